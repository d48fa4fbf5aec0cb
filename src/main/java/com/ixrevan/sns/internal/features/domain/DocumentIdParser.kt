/*
 * Deletes applicants by numeric id and returns the ids it handled as a Result, turning any failure
 * into a mapped error.
 */
package com.ixrevan.sns.internal.features.domain

import com.ixrevan.sns.internal.core.domain.base.mapException
import com.ixrevan.sns.internal.features.data.repository.applicant.ApplicantDataSource
import com.ixrevan.sns.internal.features.data.repository.common.CommonRepository

internal class DocumentIdParser constructor(
    private val commonRepository: CommonRepository,
    private val applicantRepository: ApplicantDataSource
) {

    suspend fun parseIds(ids: List<String>): Result<List<String>> = try {
        // Ids are converted and deleted in list order, so a non-numeric id or a failing delete
        // stops the loop and leaves the earlier deletions done.
        Result.success(ids.map { id ->
            applicantRepository.deleteById(id.toInt())
            return@map id
        })
    } catch (e: Exception) {
        Result.failure(commonRepository.mapException(e))
    }
}
