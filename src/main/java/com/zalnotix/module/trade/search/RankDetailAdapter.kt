/*
 * Binds rank detail rows: it sets rank and favorite state and wires a RankDetailItemCheckListener,
 * as RankAdapter does. Row clicks come from llRank, and each row adds an expandable description.
 * An empty description is hidden. Otherwise the view gets the full text and two arrow drawables
 * from buildArrowDrawable, then refreshText is called.
 */
package com.zalnotix.module.trade.search

import app.click.ClickDispatcher2
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zalnotix.module.base.widgets.ExpandableTextView
import com.zalnotix.module.trade.R
import com.zalnotix.module.trade.search.model.RankPage
import com.zalnotix.module.trade.trade.manager.TradeDataManager
import com.zalnotix.module.trade.widgets.SearchItemRankView
import app.action.ImageDrawable
import app.action.loadTintedDrawable

class RankDetailAdapter(layoutResId: Int, data: MutableList<RankPage.RankItem>?) :
    BaseQuickAdapter<RankPage.RankItem, BaseViewHolder>(layoutResId, data) {
    var checkedPosition: Int = -1
    var listener: OnRankDetailItemListener? = null

    /**
     * Flips the recorded row's flag and redraws that row, then resets the index to -1 in every
     * case. An out-of-range index only skips the flip.
     */
    fun clearChecked() {
        if (checkedPosition >= 0 && checkedPosition < this.data.size) {
            val item = this.data.get(checkedPosition)
            item.isChecked = !item.isChecked
            notifyItemChanged(checkedPosition)
        }
        this.checkedPosition = -1
    }

    override fun convert(helper: BaseViewHolder, item: RankPage.RankItem) {
        // Set before setData, so the view gets the 1-based rank, for example position 0 gives 1.
        item.rank = helper.bindingAdapterPosition + 1

        val isChecked = TradeDataManager.isFavoriteSymbol(item.symbol)
        item.isChecked = isChecked

        val rankView: SearchItemRankView = helper.getView(R.id.rankView)
        rankView?.setOnSearchRankItemCallback(null)
        rankView?.setOnSearchRankItemCallback(RankDetailItemCheckListener(this, item))

        // Row clicks are taken from llRank and report the item's symbol and type to the listener.
        val llRank: LinearLayout? = helper.getView(R.id.llRank)
        llRank?.setOnClickListener(null)
        llRank?.setOnClickListener { listener?.onRankDetailItemClicked(item.symbol, item.type) }

        rankView.setData(item)

        val textView: ExpandableTextView? = helper.getView(R.id.tvDesc)
        val fullText = item.description

        // 1. 设置可见性：空字符串隐藏，有字符串显示
        textView?.visibility = if (fullText.length > 0) View.VISIBLE else View.GONE
        // Clearing the click listener first means a recycled row with an empty description keeps
        // no handler from an earlier item.
        textView?.setOnClickListener(null)

        if (fullText.length > 0 && textView != null) {
            // 提前构建好两个状态下的箭头
            val drawableExpand = buildArrowDrawable(true)
            val drawableCollapse = buildArrowDrawable(false)

            // These are assigned before refreshText, so the refresh uses this row's text and
            // arrows rather than those of a recycled row.
            textView.fullText = fullText
            textView.expandDrawable = drawableExpand
            textView.suffixDrawable = drawableCollapse
            textView.refreshText() // 刷新文本显示

            textView.setOnClickListener(ClickDispatcher2(textView, 8))
        }
    }

    fun getItems(): List<RankPage.RankItem> {
        return this.data
    }

    fun setOnRankItemListener(listener: OnRankDetailItemListener?) {
        this.listener = listener
    }

    fun findPositionBySymbol(symbol: String?): Int {
        for (i in this.data.indices) {
            if (this.data.get(i).symbol.equals(symbol, ignoreCase = true)) {
                return i
            }
        }
        return -1
    }

    interface OnRankDetailItemListener {
        fun onRankDetailItemClicked(symbol: String, type: String)
        fun onRankDetailItemChecked(symbol: String, type: String, checked: Boolean)
    }

    /**
     * Returns the arrow rotated 0 degrees when expanded and 180 when collapsed, tinted ct_text_h2.
     * It returns null when mContext is null or the drawable fails to load. mutate keeps the tint
     * from reaching other users of the same drawable resource.
     */
    fun buildArrowDrawable(isExpanded: Boolean): ImageDrawable? {
        // 使用 ?.let 确保只有在上下文不为 null 时才执行逻辑
        return mContext?.let { ctx ->
            val angle = if (isExpanded) 0f else 180f
            val tintColor = ContextCompat.getColor(ctx, R.color.ct_text_h2)

            val drawable = ctx.loadTintedDrawable(R.drawable.svg_ic_arrow_down)
                ?.mutate()
                ?.apply {
                    // 染色逻辑
                    DrawableCompat.setTint(this, tintColor)
                }

            drawable?.let {
                ImageDrawable(it, angle)
            }
        }
    }

}
