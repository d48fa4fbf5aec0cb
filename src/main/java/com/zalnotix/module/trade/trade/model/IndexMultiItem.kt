/*
 * Wraps a title or an index row for a multi-type list adapter.
 */
package com.zalnotix.module.trade.trade.model

import com.chad.library.adapter.base.entity.MultiItemEntity

class IndexMultiItem:MultiItemEntity {
    companion object {
        const val TITLE = 0x0000001
        const val CONTENT = 0x0000002
    }
    var type =0
    var titleInfo: IndexTitleInfo? = null
    var indexInfo: InstrumentIndexInfo? = null
    /**
     * type stays 0 until it is set to TITLE or CONTENT.
     */
    override fun getItemType(): Int = type

}
