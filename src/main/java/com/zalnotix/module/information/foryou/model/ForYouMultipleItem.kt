/*
 * Holds one feed entry's ForYouInfo and a type code, returned by getItemType so the multi-item
 * adapter picks one layout per entry.
 */
package com.zalnotix.module.information.foryou.model

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.zalnotix.module.core.model.ForYouInfo

class ForYouMultipleItem : MultiItemEntity {

    var feedStreamType: Int = 0

    var info: ForYouInfo? = null

    override fun getItemType(): Int = feedStreamType

    companion object {
        const val TYPE_STRATEGY = 1
        const val TYPE_NEWS = 2
        const val TYPE_CALENDAR = 3
    }
}
