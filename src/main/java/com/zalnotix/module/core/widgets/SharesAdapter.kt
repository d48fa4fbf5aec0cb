/*
 * Binds one banner page of share targets. Each page gets a list of SocialShareInfo and fills up to
 * eight icon-and-label slots from item_shares. A tap on the icon or the label of a filled slot
 * goes to the single OnShareClickListener set through setOnItemClickListener.
 */
package com.zalnotix.module.core.widgets

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.zalnotix.module.core.R
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

class SharesAdapter : BaseBannerAdapter<List<SocialShareInfo>>() {

    private var itemClickListener: OnShareClickListener? = null

    override fun bindData(
        holder: BaseViewHolder<List<SocialShareInfo>>,
        data: List<SocialShareInfo>,
        position: Int
    ) {
        // 前 8 个为图标，后 8 个为对应的文字
        val views = listOf(
            holder.findViewById<View>(R.id.ivIcon1),
            holder.findViewById<View>(R.id.ivIcon2),
            holder.findViewById<View>(R.id.ivIcon3),
            holder.findViewById<View>(R.id.ivIcon4),
            holder.findViewById<View>(R.id.ivIcon5),
            holder.findViewById<View>(R.id.ivIcon6),
            holder.findViewById<View>(R.id.ivIcon7),
            holder.findViewById<View>(R.id.ivIcon8),
            holder.findViewById<View>(R.id.tvLabel1),
            holder.findViewById<View>(R.id.tvLabel2),
            holder.findViewById<View>(R.id.tvLabel3),
            holder.findViewById<View>(R.id.tvLabel4),
            holder.findViewById<View>(R.id.tvLabel5),
            holder.findViewById<View>(R.id.tvLabel6),
            holder.findViewById<View>(R.id.tvLabel7),
            holder.findViewById<View>(R.id.tvLabel8)
        )

        // views.size / 2 is 8, and slot i pairs views[i] with views[i + 8]. A view that is missing
        // or of the wrong type ends the loop and leaves the later slots as they were.
        for (index in 0 until views.size / 2) {
            val icon = views[index] as? ImageView ?: break
            val text = views[index + 8] as? TextView ?: break

            // Long clicks are cleared on every bind, so a reused holder keeps no earlier
            // long-click handler.
            icon.setOnLongClickListener(null)
            text.setOnLongClickListener(null)

            // 显示 or 隐藏
            if (data.size - 1 >= index) {
                text.visibility = View.VISIBLE
                icon.visibility = View.VISIBLE

                val itemData = data[index]

                // 根据 index 设置图标和文本
                icon.setImageResource(itemData.iconRes)
                text.text = itemData.name

                // Each bind replaces the slot's click handlers, which capture this slot's item.
                icon.setOnClickListener {
                    itemClickListener?.onShareClick(itemData)
                }

                text.setOnClickListener {
                    itemClickListener?.onShareClick(itemData)
                }

            } else {
                // INVISIBLE rather than GONE keeps the empty slots' space. A page with 5 items
                // hides slots 5 to 7 without moving the filled ones.
                text.visibility = View.INVISIBLE
                icon.visibility = View.INVISIBLE
            }
        }

    }


    override fun getLayoutId(viewType: Int): Int = R.layout.item_shares

    // 设置点击监听器
    fun setOnItemClickListener(listener: OnShareClickListener?) {
        this.itemClickListener = listener
    }

    // 定义点击事件回调接口
    interface OnShareClickListener {
        fun onShareClick(info: SocialShareInfo)
    }
}
