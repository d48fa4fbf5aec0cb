/*
 * Lists the document type keys that a country offers and that the agreement requires for a given
 * document type. The country counts only if it appears in the config's countries extra, and the
 * config and agreement are read on each run.
 */
package com.ixrevan.sns.internal.features.domain

import com.ixrevan.sns.internal.core.domain.SNSDomain
import com.ixrevan.sns.internal.core.domain.base.BaseUseCase
import com.ixrevan.sns.internal.features.data.model.common.DocumentType
import com.ixrevan.sns.internal.features.data.model.common.DocumentTypeKey
import com.ixrevan.sns.internal.features.data.repository.dynamic.DynamicRepository

internal class DocumentTypesUseCase constructor(private val dynamicRepository: DynamicRepository):
    BaseUseCase<DocumentTypesUseCase.Params, DocumentTypesUseCase.CountryDocuments>() {

    constructor(domain: SNSDomain) : this(domain.dynamicRepository)

    class Params(
        val countryKey: String?,
        val documentType: String?
    )

    data class CountryDocuments(val currentCountryKey: String?, val documents: List<DocumentTypeKey>) {
        override fun toString(): String = "Result(currentCountryKey=$currentCountryKey, documents=$documents)"
    }

    override suspend fun run(params: Params): CountryDocuments {
        val configuration = dynamicRepository.getConfig()
        val agreement = dynamicRepository.getAgreement()

        val documentsByCountry = configuration.documentsByCountry

        // The country key is kept only when extra["countries"] is a map that holds it as a String
        // key with a String value; otherwise it becomes null.
        val currentCountryKey = params.countryKey?.takeIf { (configuration.extra?.get("countries") as? Map<*, *>)?.filter { entry -> entry.key is String && entry.value is String }?.containsKey(it) == true }
        val requiredTypes = params.documentType?.let { agreement.documentsFor(DocumentType(it))?.map { it.value }?.toSet() }.orEmpty()
        // The country's config key order is kept: keys [ID_CARD, PASSPORT, SELFIE] with required
        // {PASSPORT, ID_CARD} give [ID_CARD, PASSPORT], and a null country or document type gives
        // an empty list.
        val documents = (currentCountryKey?.let { documentsByCountry?.get(it) } as? Map<*, *>)?.keys?.filterIsInstance<String>()?.intersect(requiredTypes)?.map { DocumentTypeKey.from(it) }.orEmpty()

        return CountryDocuments(currentCountryKey, documents)
    }
}
