/*
 * Gathers what a questionnaire needs. It reads the stored agreement from the dynamic repository
 * and fetches the MRTD result by id. Both are combined into a QuestionnaireInfo whose submit model
 * carries the agreement's id and values. If either call throws, a failed Result holds the raw
 * exception.
 */
package com.ixrevan.sns.internal.features.domain

import com.ixrevan.sns.internal.core.domain.SNSDomain
import com.ixrevan.sns.internal.features.data.model.common.IdentityRequest
import com.ixrevan.sns.internal.features.data.model.common.remote.response.QuestionnaireResponse
import com.ixrevan.sns.internal.features.data.repository.applicant.ApplicantMrtdApi
import com.ixrevan.sns.internal.features.data.repository.dynamic.DynamicRepository

internal class QuestionnaireUseCase(
    private val applicantMrtdApi: ApplicantMrtdApi,
    private val dynamicRepository: DynamicRepository,
) {

    /**
     * The submit model's type allows null, but invoke always fills it with the stored agreement.
     */
    data class QuestionnaireInfo(
        val questionnaireResponse: QuestionnaireResponse,
        val questionnaireSubmitModel: IdentityRequest?,
    )

    constructor(domain: SNSDomain) : this(
        applicantMrtdApi = domain.applicantMrtdApi(),
        dynamicRepository = domain.dynamicRepository(),
    )

    suspend operator fun invoke(mrtdId: String) = try {
        /**
         * The agreement is read first, so if this read throws, the MRTD fetch is never made.
         */
        val applicantAgreementInfo = dynamicRepository.fetchAgreement()
        val questionnaireResponse = applicantMrtdApi.fetchMrtdResult(
            mrtdId = mrtdId
        )
        Result.success(
            QuestionnaireInfo(
                questionnaireResponse = questionnaireResponse,
                questionnaireSubmitModel = IdentityRequest(
                    agreementId = applicantAgreementInfo.agreementId,
                    agreement = applicantAgreementInfo.agreementValues,
                )
            )
        )
    } catch (e: Exception) {
        Result.failure(e)
    }
}
