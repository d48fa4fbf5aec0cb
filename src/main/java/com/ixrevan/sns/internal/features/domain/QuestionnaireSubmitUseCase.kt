/*
 * Wraps the data source's reply to the filtered document request in a Result. Any exception is
 * returned as it is.
 */
package com.ixrevan.sns.internal.features.domain

import com.ixrevan.sns.internal.features.data.model.common.DocumentRequest
import com.ixrevan.sns.internal.features.data.repository.applicant.ApplicantDataSource

/**
 * Submits the questionnaire without the fields whose values are empty.
 */
internal class QuestionnaireSubmitUseCase {

    suspend operator fun invoke(
        applicantDataSource: ApplicantDataSource,
        documentRequest: DocumentRequest,
    ) = try {
        // Because this is a copy, the caller's request keeps its empty entries. The LinkedHashMap
        // keeps the original field order. For example, fields {a: [x], b: []} are sent as {a:
        // [x]}.
        val newRequest = documentRequest.copy(
            fieldValues = LinkedHashMap(documentRequest.fieldValues.filterValues { it.values.isNotEmpty() })
        )

        Result.success(
            applicantDataSource.submitDocumentData(
                requestData = newRequest
            )
        )
    } catch (e: Exception) {
        Result.failure(e)
    }
}
