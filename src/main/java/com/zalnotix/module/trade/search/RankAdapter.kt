/*
 * Binds rank rows to SearchItemRankView and works out each row's favorite flag from
 * TradeDataManager and its 1-based rank from its position. Each row gets a RankItemCheckListener,
 * which finds the item by symbol, records checkedPosition and forwards the change to
 * OnRankItemListener. clearChecked later flips the flag of that recorded row.
 */
package com.zalnotix.module.trade.search

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zalnotix.module.trade.R
import com.zalnotix.module.trade.search.model.RankPage
import com.zalnotix.module.trade.trade.manager.TradeDataManager
import com.zalnotix.module.trade.widgets.SearchItemRankView

class RankAdapter(layoutResId: Int, data: MutableList<RankPage.RankItem>?) :
    BaseQuickAdapter<RankPage.RankItem, BaseViewHolder>(layoutResId, data) {
    /**
     * -1 means no row is recorded. Any other value is an index into data, which clearChecked
     * checks against the list bounds before use.
     */
    var checkedPosition: Int = -1
    var listener: OnRankItemListener? = null

    fun clearChecked() {
        if (checkedPosition >= 0 && checkedPosition < this.data.size) {
            val item = this.data[checkedPosition]
            item.isChecked = !item.isChecked
            notifyItemChanged(checkedPosition)
        }
        this.checkedPosition = -1
    }

    override fun convert(helper: BaseViewHolder, item: RankPage.RankItem) {
        // This is recomputed on every bind, so once the row rebinds the favorite store overrides
        // any flag set by a check callback.
        item.isChecked = TradeDataManager.isFavoriteSymbol(item.symbol)

        val rankView: SearchItemRankView = helper.getView(R.id.rankView)
        rankView?.setOnSearchRankItemCallback(null)
        rankView?.setOnSearchRankItemCallback(RankItemCheckListener(this, item))
        rankView?.setOnClickListener(null)
        rankView?.setOnClickListener { listener?.onRankItemClicked(item.symbol, item.type) }

        // The rank is the holder's adapter position plus one, for example position 2 shows rank 3.
        item.rank = helper.bindingAdapterPosition + 1

        rankView.setData(item)
    }

    fun getItems(): List<RankPage.RankItem> {
        return this.data
    }

    fun setOnRankItemListener(listener: OnRankItemListener?) {
        this.listener = listener
    }

    fun findPositionBySymbol(symbol: String?): Int {
        for (i in this.data.indices) {
            if (this.data[i].symbol.equals(symbol, ignoreCase = true)) {
                return i
            }
        }
        return -1
    }

    interface OnRankItemListener {
        fun onRankItemClicked(symbol: String, type: String)
        fun onRankItemChecked(symbol: String, type: String, checked: Boolean)
    }
}
