/*
 * Child row of an expandable notice group that wraps one notice and reports the item type defined
 * on InstrumentNoticeMultiItem.
 */
package com.zalnotix.module.trade.trade.model

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.zalnotix.module.core.model.InstrumentNoticeInfo

import java.io.Serializable

data class ItemNoticeInfo(
    val info: InstrumentNoticeInfo
) : MultiItemEntity,Serializable{
    override fun getItemType(): Int {
        return InstrumentNoticeMultiItem.type_item
    }
}
