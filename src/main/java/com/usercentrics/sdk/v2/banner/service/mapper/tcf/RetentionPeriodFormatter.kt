/*
 * Formats one purpose or feature as a bullet line, adding its retention period when one is known
 * for its id.
 */
package com.usercentrics.sdk.v2.banner.service.mapper.tcf

import com.usercentrics.sdk.services.tcf.interfaces.IdAndName
import com.usercentrics.tcf.core.model.gvl.RetentionPeriod

class RetentionPeriodFormatter(
    private val period: RetentionPeriod?,
    private val tcfPredefinedSectionsMapper: TcfPredefinedSectionsMapper
) : (IdAndName) -> CharSequence {
    override fun invoke(idAndName: IdAndName): CharSequence {
        // Example: id 3 mapped to 30 gives "• Name (label: 30)" with the retention label from
        // tcfSettings. A null period or an unknown id gives just "• Name".
        val retentionPeriod = period?.idAndPeriod?.get(idAndName.id)?.let {
            "• ${idAndName.string.trim()} (${tcfPredefinedSectionsMapper.tcfSettings.dataRetentionPeriodLabel}: $it)"
        } ?: "• ${idAndName.string.trim()}"

        return retentionPeriod
    }
}
