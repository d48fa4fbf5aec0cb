/*
 * Turns a TCF vendor's purposes, special features, features, special purposes, legitimate interest
 * purposes, data categories and standard retention into titled bullet-list sections for the
 * predefined UI. Every section is built eagerly when the mapper is constructed. Each list-based
 * section joins the vendor's IdAndName entries through RetentionPeriodFormatter, which reads the
 * mapper's holder for display names and per-id retention text. An empty list yields a null
 * section, so callers must handle absent sections.
 */
package com.usercentrics.sdk.v2.banner.service.mapper.tcf

import com.usercentrics.sdk.VendorProps
import com.usercentrics.sdk.models.settings.PredefinedUIServiceContentSection
import com.usercentrics.sdk.models.settings.PredefinedUISimpleServiceContent
import com.usercentrics.sdk.models.settings.TCFHolder
import com.usercentrics.sdk.models.tcf.TCFLabels
import com.usercentrics.sdk.services.tcf.interfaces.IdAndName
import com.usercentrics.sdk.v2.settings.data.UsercentricsSettings
import com.usercentrics.tcf.core.model.gvl.RetentionPeriod

/**
 * Formats one entry as a bullet line. It uses the holder's purpose name when there is one, and the
 * entry's own name otherwise. The retention text for that id follows only when a retention period
 * was given. Without one, the line ends in a trailing space, e.g. "• Cookies ".
 */
private class RetentionPeriodFormatter(
    private val retentionPeriod: RetentionPeriod?,
    private val mapper: TcfPredefinedSectionsMapper
) : Function1<IdAndName, String> {
    override fun invoke(input: IdAndName): String {
        val holder = mapper.holder
        val name = holder.getPurposeNameOrNull(input) ?: input.name
        val days = retentionPeriod?.let { holder.getRetentionForId(it, input.id) } ?: ""
        return "• $name $days"
    }
}

internal class TcfPredefinedSectionsMapper(
    vendorProps: VendorProps,
    private val settings: UsercentricsSettings,
    private val labels: TCFLabels
) {
    /**
     * Throws a NullPointerException when the settings carry no TCF settings, so the mapper must
     * only be built for TCF configurations.
     */
    private val tcfSettings = settings.tcfSettings!!
    /**
     * This must stay declared above the section properties. Those properties are initialized in
     * declaration order, and their formatters read holder during construction.
     */
    val holder = TCFHolder(vendorProps, tcfSettings.hideLegitimateInterestToggles)
    private val vendor = vendorProps.vendor

    val purposesSection = buildSection(
        list = vendor.purposes,
        retentionPeriod = vendor.dataRetention?.purposes,
        title = tcfSettings.vendorPurpose
    )

    val specialFeaturesSection = buildSection(
        list = vendor.specialFeatures,
        retentionPeriod = null,
        title = tcfSettings.vendorSpecialFeatures
    )

    val stdRetentionSection = vendor.dataRetention?.stdRetention?.let {
        PredefinedUIServiceContentSection(
            title = tcfSettings.dataRetentionPeriodLabel,
            data = PredefinedUISimpleServiceContent(
                content = "• $it"
            )
        )
    }

    val featuresSection = buildSection(
        list = vendor.features,
        retentionPeriod = null,
        title = tcfSettings.vendorFeatures
    )

    val specialPurposesSection = buildSection(
        list = vendor.specialPurposes,
        retentionPeriod = vendor.dataRetention?.specialPurposes,
        title = tcfSettings.vendorSpecialPurposes
    )

    val legitimateInterestSection = buildSection(
        list = vendor.legitimateInterestPurposes,
        retentionPeriod = null,
        title = tcfSettings.vendorLegitimateInterestPurposes
    )

    val vendorsSection = buildSection(
        list = vendor.dataCategories,
        retentionPeriod = null,
        title = tcfSettings.vendorDataCategories
    )

    private fun buildSection(
        list: List<IdAndName>,
        retentionPeriod: RetentionPeriod?,
        title: String
    ): PredefinedUIServiceContentSection? {
        // The result is empty only for an empty list, because every line starts with a bullet and
        // is never blank. That empty case is the only one that returns null.
        val content = list.joinToString(
            separator = "\n",
            transform = RetentionPeriodFormatter(retentionPeriod, this)
        )
        return when {
            content.isNotBlank() -> PredefinedUIServiceContentSection(
                title = title,
                data = PredefinedUISimpleServiceContent(
                    content = content
                )
            )
            else -> null
        }
    }
}
