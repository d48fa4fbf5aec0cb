/*
 * Binds each DetectionItemInfo to an item_check_network row. When getContent gives a pair, its
 * title and status are set, with the item's colour on the status; the divider gets a flag that
 * differs only on the last row.
 */
package com.zalnotix.module.user.setting.security.view

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zalnotix.module.user.R
import com.zalnotix.module.user.setting.security.model.DetectionItemInfo

class NetworkDetectionAdapter : BaseQuickAdapter<DetectionItemInfo, BaseViewHolder>(R.layout.item_check_network, null)  {
    override fun convert(holder: BaseViewHolder, item: DetectionItemInfo?) {
        item?.let { info ->
            info.getContent(mContext)?.let {
                holder.setText(R.id.tvTitle, it.first)
                holder.setText(R.id.tvStatus, it.second)
                holder.setTextColor(R.id.tvStatus, info.getResultColor(mContext))
            }
            // The flag is true for every row but the last: with three items, positions 0 and 1
            // pass true and position 2 passes false.
            holder.setGone(R.id.divider, holder.layoutPosition != data.size - 1)
        }
    }
}
