/*
 * Group header for an expandable notice list. It wraps a head notice with its child notice rows
 * and always reports the header type at expansion level 0.
 */
package com.zalnotix.module.trade.trade.model

import com.chad.library.adapter.base.entity.AbstractExpandableItem
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.zalnotix.module.core.model.InstrumentNoticeInfo

import java.io.Serializable

class InstrumentNoticeMultiItem(val headNotice: InstrumentNoticeInfo, var notices: MutableList<ItemNoticeInfo>) :
    AbstractExpandableItem<ItemNoticeInfo>(), MultiItemEntity,Serializable {

    override fun getItemType(): Int {
        return type_head
    }

    override fun getLevel(): Int {
        return 0
    }

    companion object {
        /**
         * These type ids are shared with ItemNoticeInfo, which reports type_item for child rows.
         */
        const val type_head = 0
        const val type_item = 1
    }
}
