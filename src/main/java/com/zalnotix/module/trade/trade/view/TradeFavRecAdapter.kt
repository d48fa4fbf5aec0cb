/*
 * Binds each list row to a TradeItemRecView: it hands the view the row's category item, symbol,
 * name and user provider, then makes the view set itself up. Favourite changes coming back from
 * the view are passed to one adapter-level listener.
 */
package com.zalnotix.module.trade.trade.view

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.zalnotix.module.core.provider.IUserProvider
import com.zalnotix.module.trade.R
import com.zalnotix.module.trade.trade.model.CategoriesMultipleItem
import com.zalnotix.module.trade.widgets.TradeItemRecView

/**
 * 自选列表/榜单列表
 */
class TradeFavRecAdapter(
    dataList: ArrayList<MultiItemEntity>,
    private val userProvider: IUserProvider
) :
    BaseQuickAdapter<MultiItemEntity, BaseViewHolder>(
        R.layout.item_trade_recommend,
        dataList
    ) {

    var listener: OnTradeFavRecItemListener? = null

    override fun convert(helper: BaseViewHolder, item: MultiItemEntity?) {
        // The cast throws if a non-null item is not a CategoriesMultipleItem, so every entry in
        // the list must be that type.
        val itemCategory: CategoriesMultipleItem? = item as CategoriesMultipleItem?
        helper.getView<TradeItemRecView>(R.id.recommend_view).apply {
            // A new callback is set on every bind, because row views are reused for other items.
            setOnTradeFavRecItemCallback(object: TradeItemRecView.TradeFavRecItemCallback {
                override fun onFavChanged(mSymbol: String?, isFavorite: Boolean) {
                    // Only an unshare reaches the listener.
                    if (!isFavorite) listener?.onItemClick()
                }
            })
            this.item = itemCategory
            this.userProvider = this@TradeFavRecAdapter.userProvider
            setSymbol(itemCategory?.mSymbol)
            setSymbolName(itemCategory?.mSymbolName)

            // These run after the item, provider, symbol and name are assigned, so the view sets
            // itself up from the new row's data.
            initListener()
            initData()
        }
    }

    fun setOnTradeFavRecItemListener(listener: OnTradeFavRecItemListener) {
        this.listener = listener
    }

    interface OnTradeFavRecItemListener {

        fun onItemClick()
    }
}
