/*
 * Looks up an applicant by sending a field and value as a form payload whose idDocType is fixed to
 * "applicant". The data source's reply is wrapped in a Result.
 */
package com.ixrevan.sns.internal.features.domain

import com.ixrevan.sns.internal.features.data.model.common.remote.ApplicantPayload
import com.ixrevan.sns.internal.features.data.repository.applicant.ApplicantDataSource

internal class FetchApplicantUseCase(
    private val applicantDataSource: ApplicantDataSource,
) {
    suspend operator fun invoke(field: String, value: String) = try {
        Result.success(
            applicantDataSource.submitRemoteForm(
                data = ApplicantPayload(
                    idDocType = "applicant",
                    field = field,
                    value = value
                )
            )
        )
    } catch (e: Exception) {
        // The raw exception is returned without logging or mapping through ErrorMapper.
        Result.failure(e)
    }
}
