/*
 * Submits a step by passing its id to the applicant data source's fetch. The reply is discarded:
 * callers get only Unit on success, or a failure mapped through ErrorMapper with the common
 * repository.
 */
package com.ixrevan.sns.internal.features.domain

import com.ixrevan.sns.internal.core.domain.base.ErrorMapper
import com.ixrevan.sns.internal.features.data.repository.applicant.ApplicantDataSource
import com.ixrevan.sns.internal.features.data.repository.common.CommonRepository

internal class SubmitStepUseCase(
    private val commonRepository: CommonRepository,
) {

    suspend fun submitStep(stepId: String, applicantDataSource: ApplicantDataSource) = try {
        applicantDataSource.fetchByString(stepId)
        Result.success(Unit)
    } catch (e: Exception) {
        Result.failure(ErrorMapper.map(commonRepository, e))
    }

}
