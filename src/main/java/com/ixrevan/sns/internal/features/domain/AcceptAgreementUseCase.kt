/*
 * Records that an applicant accepted an agreement. Unless the agreement already has an acceptance
 * time and the call is not forced, the request goes through the applicant data source, and the
 * returned model is stored in the dynamic repository. Any exception is logged and turned into a
 * failed Result by the error mapper, which is also given the common repository.
 */
package com.ixrevan.sns.internal.features.domain

import com.ixrevan.sns.internal.core.domain.SNSDomain
import com.ixrevan.sns.internal.core.domain.base.ErrorMapper
import com.ixrevan.sns.internal.features.data.model.common.AgreementModel
import com.ixrevan.sns.internal.features.data.model.common.remote.AgreementRequest
import com.ixrevan.sns.internal.features.data.repository.applicant.ApplicantDataSource
import com.ixrevan.sns.internal.features.data.repository.common.CommonRepository
import com.ixrevan.sns.internal.features.data.repository.dynamic.DynamicRepository
import com.ixrevan.sns.internal.log.AppLogger
import com.ixrevan.sns.internal.log.e
import com.ixrevan.sns.internal.log.logTag

internal class AcceptAgreementUseCase(
    private val commonRepository: CommonRepository,
    private val dynamicRepository: DynamicRepository,
) {

    constructor(domain: SNSDomain) : this(
        commonRepository = domain.commonRepository(),
        dynamicRepository = domain.dynamicRepository(),
    )

    /**
     * `force` defaults to true, so by default the request is sent even when the agreement already
     * has an acceptance time.
     */
    suspend fun accept(
        applicantDataSource: ApplicantDataSource,
        agreementModel: AgreementModel,
        agreementRequest: AgreementRequest,
        force: Boolean = true,
    ) = try {
        // An already accepted agreement is sent again only when forced
        val model = if(agreementModel.acceptedAt != null && !force) {
            agreementModel
        } else {
            applicantDataSource.submitRemoteAction(agreementRequest)
        }

        // The stored model is either the caller's own model or the server's reply. Success is
        // returned only after this update finishes.
        dynamicRepository.updateAgreement(model)
        Result.success(Unit)
    } catch (e: Exception) {
        AppLogger.e(logTag, "Error during agreement acceptance", throwable = e)
        Result.failure(ErrorMapper.map(commonRepository, e))
    }
}
