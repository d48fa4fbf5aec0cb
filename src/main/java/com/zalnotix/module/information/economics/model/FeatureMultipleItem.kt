/*
 * Turns economics data into flat rows for a multi-type list adapter. Each row carries an itemType
 * constant, which the adapter reads through getItemType. getFeatureItemList builds the feature
 * layout from a feature response: a title row and full rows for hot events, then a second title
 * and subtitle-plus-detail blocks for each country. The other two builders wrap a plain result
 * list instead. Rows are mutable objects filled in apply blocks after construction, and flags such
 * as isLastFull and isLastMajorDetail mark the final row of each block.
 */
package com.zalnotix.module.information.economics.model

import android.content.Context

import locator.ServiceLocator2

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.zalnotix.module.core.provider.IUserProvider
import com.zalnotix.module.information.R

import app.util.StringUtils

import java.util.Locale

class FeatureMultipleItem : MultiItemEntity{

    /**
     * canGo2Detail treats only FEATURE_FULL, DATA, EVENT and HOLIDAY as openable types.
     */
    companion object{
        const val FEATURE_TITLE = 1
        const val FEATURE_SUB_TITLE = 2
        const val FEATURE_FULL = 3
        const val FEATURE_INFO = 4
        const val DATA = 5
        const val EVENT = 6
        const val HOLIDAY = 7

        /**
         * Adds nothing for a null or empty list. Otherwise it adds one subtitle row, then one
         * FEATURE_INFO row per event, and flags only the last row isLastMajorDetail; for three
         * events, indexes 0, 1, 2 give false, false, true.
         */
        private fun addHalfItem(context: Context, eventList: List<EconomicsInfo>?, countryCode: String, list: MutableList<FeatureMultipleItem>) {
            if (!eventList.isNullOrEmpty()) {
                list.add(getSubTitle(context, countryCode))
                eventList.forEachIndexed() {
                        index, economicsInfo ->
                    list.add(com.zalnotix.module.information.economics.model.FeatureMultipleItem().apply {
                        itemType = com.zalnotix.module.information.economics.model.FeatureMultipleItem.Companion.FEATURE_INFO
                        isLastMajorDetail = index == eventList.size - 1
                        info = economicsInfo
                    })
                }
            }
        }

        private fun getSubTitle(context: Context, countryCode: String) : FeatureMultipleItem {
            return com.zalnotix.module.information.economics.model.FeatureMultipleItem().apply {
                itemType = com.zalnotix.module.information.economics.model.FeatureMultipleItem.Companion.FEATURE_SUB_TITLE
                // The text comes from a resource name built from the code, so "EMU" looks up
                // emu_country_name.
                subTitle = StringUtils.getStringByName(context, "${countryCode.lowercase(Locale.ROOT)}_country_name")
                this.countryCode = countryCode
            }
        }

        private fun getTitle(context: Context, isPopular: Boolean) : FeatureMultipleItem {
            return com.zalnotix.module.information.economics.model.FeatureMultipleItem().apply {
                itemType = com.zalnotix.module.information.economics.model.FeatureMultipleItem.Companion.FEATURE_TITLE
                // isPopular chooses between the popular and major heading strings, and the row
                // keeps it as well.
                title = context.getString(if (isPopular) R.string.popular_economic else R.string.major_economic)
                this.isPopular = isPopular
            }
        }

        /**
         * Hot events always come first, and main events are skipped when fromHome is true. A null
         * or empty recordIds leaves every isAdded flag as it was.
         */
        fun getFeatureItemList(context: Context, info: EconomicsFeatureInfo, recordIds: MutableList<String>?,
                               fromHome: Boolean = false) : List<FeatureMultipleItem> {
            val list = mutableListOf<FeatureMultipleItem>()
            if (info.hasHotEvents()) {
                list.add(com.zalnotix.module.information.economics.model.FeatureMultipleItem.Companion.getTitle(context, true))
                recordIds?.let { ids ->
                    if (ids.isNotEmpty()) {
                        // an event counts as added when any record id matches it
                        info.hotEvents?.forEach {
                            // The match ignores case. This writes isAdded on the EconomicsInfo
                            // objects taken from info, so the caller sees the change too, and an
                            // event with no match is reset to false.
                            it.isAdded = ids.any { recordId -> recordId.equals(it.id, true) }
                        }
                    }
                }
                info.hotEvents?.forEachIndexed() {
                    index, economicsInfo ->
                    list.add(com.zalnotix.module.information.economics.model.FeatureMultipleItem().apply {
                        itemType = com.zalnotix.module.information.economics.model.FeatureMultipleItem.Companion.FEATURE_FULL
                        this.info = economicsInfo
                        // The !! cannot fail here because forEachIndexed runs only when hotEvents
                        // is non-null. Only the final hot event gets isLastFull.
                        this.isLastFull = index == info.hotEvents!!.size - 1
                    })
                }
            }
            if (!fromHome && info.hasMainEvents()) {
                // The order of regions depends on this check of userToken2 against "AU", which
                // ignores case. US always leads; AU comes second when the check matches and last
                // when it does not.
                val isAustralia = "AU".equals((ServiceLocator2.getInstance().userProvider).userToken2, true)
                list.add(com.zalnotix.module.information.economics.model.FeatureMultipleItem.Companion.getTitle(context, false))
                addHalfItem(context, info.mainEvents?.US, "US", list)
                if (isAustralia) {  //如果是澳洲环境的接口
                    addHalfItem(context, info.mainEvents?.AU, "AU", list)
                    addHalfItem(context, info.mainEvents?.CN, "CN", list)
                    addHalfItem(context, info.mainEvents?.EMU, "EMU", list)
                    addHalfItem(context, info.mainEvents?.UK, "UK", list)
                    addHalfItem(context, info.mainEvents?.JP, "JP", list)
                }else{  //非澳洲的接口
                    addHalfItem(context, info.mainEvents?.CN, "CN", list)
                    addHalfItem(context, info.mainEvents?.EMU, "EMU", list)
                    addHalfItem(context, info.mainEvents?.UK, "UK", list)
                    addHalfItem(context, info.mainEvents?.JP, "JP", list)
                    addHalfItem(context, info.mainEvents?.AU, "AU", list)
                }
            }
            return list
        }

        /**
         * Wraps each result as a standalone full row. isOnlyFull marks it as built outside the
         * feature layout, and no title or last-row flag is set.
         */
        fun getMajorItemList(list: List<EconomicsInfo>) : List<FeatureMultipleItem> {
            val rows = mutableListOf<FeatureMultipleItem>()
            list.forEach {
                val item = com.zalnotix.module.information.economics.model.FeatureMultipleItem().apply {
                    itemType =
                        com.zalnotix.module.information.economics.model.FeatureMultipleItem.Companion.FEATURE_FULL
                    info = it
                    isOnlyFull = true
                }
                rows.add(item)
            }
            return rows
        }

        /**
         * tabKind picks one type for every row, matched case-sensitively: "data" gives DATA,
         * "event" gives EVENT, and any other value gives HOLIDAY. The string is also stored in
         * fromTab.
         */
        fun getNoFeatureItemList(tabKind: String, list: MutableList<EconomicsInfo>) : List<FeatureMultipleItem> {
            val rows = mutableListOf<FeatureMultipleItem>()
            list.forEach {
                val item = com.zalnotix.module.information.economics.model.FeatureMultipleItem().apply {
                    itemType = when (tabKind) {
                        "data" -> com.zalnotix.module.information.economics.model.FeatureMultipleItem.Companion.DATA
                        "event" -> com.zalnotix.module.information.economics.model.FeatureMultipleItem.Companion.EVENT
                        else -> com.zalnotix.module.information.economics.model.FeatureMultipleItem.Companion.HOLIDAY
                    }
                    info = it
                    this.fromTab = tabKind
                }
                rows.add(item)
            }
            return rows
        }
    }

    var title: String? = null
    var subTitle: String? = null
    var info: EconomicsInfo? = null
    var isPopular = false   //major | hot
    var isLastFull = false
    var isLastMajorDetail = false
    var isOnlyFull = false
    var countryCode: String? = null //分组国家的code
    /**
     * Stays "feature" unless getNoFeatureItemList overwrites it with the tab kind.
     */
    var fromTab: String = "feature"

    @JvmField
    var itemType = 0

    override fun getItemType(): Int = itemType

    /**
     * Returns false for title, subtitle and FEATURE_INFO rows, and for the unset default of 0.
     */
    fun canGo2Detail() : Boolean {
        return itemType == FEATURE_FULL || itemType == DATA || itemType == EVENT || itemType == HOLIDAY
    }
}
