/*
 * Binds hot-search rows to SearchItemHotView, resetting each item's checked flag on bind and
 * giving the view a SearchHotItemCheckListener. When the view reports a check, the listener calls
 * onFavoriteToggled. That method starts a symbol-info request to add a favorite, or calls
 * deleteSymbol to remove one, and then shows a success toast.
 */
package com.zalnotix.module.trade.search

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import mvp.RxSchedulers
import com.zalnotix.module.trade.R
import com.zalnotix.module.trade.trade.model.CategoriesMultipleItem
import com.zalnotix.module.trade.widgets.SearchItemHotView
import app.picker.CallBackObserver
import app.picker.TradeRequests
import app.ui.callbacks.DispatchCallBack
import app.util.ToastUtils

/**
 * Each row is item_search_hot, whose root is the SearchItemHotView (hotView) that convert binds.
 */
class SearchHotAdapter protected constructor() :
    BaseQuickAdapter<CategoriesMultipleItem, BaseViewHolder>(R.layout.item_search_hot) {

    /**
     * The item may be null. The view then gets a null symbol and name, and the flag reset is
     * skipped.
     */
    override fun convert(holder: BaseViewHolder, item: CategoriesMultipleItem?) {
        // 重置选中状态
        item?.isChecked = false

        val view = holder.getView<SearchItemHotView>(R.id.hotView)

        view.setOnSearchHotItemCallback(null) // 先清空旧回调
        view.setOnSearchHotItemCallback(SearchHotItemCheckListener(this, item))
        view.item = item

        view.setSymbol(item?.mSymbol)

        view.setSymbolName(item?.mSymbolName)
        view.initListener()
        view.initData()
    }

    /**
     * 定义监听器接口
     */
    interface OnSearchHotItemListener{
    }

    fun getItems(): List<CategoriesMultipleItem?> {
        return getData()
    }

    fun setOnSearchHotItemListener(listener: OnSearchHotItemListener?) {
    }

    fun findPositionBySymbol(symbol: String?): Int {
        for (i in getData().indices) {
            // Every item must be non-null here, because a null entry throws NullPointerException
            // from the !!.
            if (getData().get(i)!!.mSymbol
                    .equals(symbol, ignoreCase = true)
            ) {
                return i
            }
        }
        return -1
    }

    /**
     * 收藏或取消收藏
     * [item] 当前的数据项
     * [isAdd] true为收藏，false为取消
     */
    fun onFavoriteToggled(adapterRef: SearchHotAdapter, item: CategoriesMultipleItem?, isAdd: Boolean) {
        // The toast appears as soon as the request is started or the delete is issued, without
        // waiting for a result.
        val targetItem = item ?: return // 利用 Kotlin 空安全特性平替 if != null

        if (isAdd) {
            TradeRequests.fetchSymbolInfo(targetItem.mSymbol, true)
                .compose(RxSchedulers.rxSchedulerHelper())
                .subscribe(CallBackObserver(DispatchCallBack(adapterRef, 1)))

        } else {
            TradeRequests.deleteSymbol(targetItem.mSymbol)
        }

        // 弹出成功提示
        ToastUtils.show(if (isAdd) adapterRef.mContext.getString(R.string.add_success) else adapterRef.mContext.getString(R.string.cancel_success))
    }
}
