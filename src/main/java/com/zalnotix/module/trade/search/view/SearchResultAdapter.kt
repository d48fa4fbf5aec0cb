/*
 * Shows instrument search results, each row with its name and its alias or symbol. When
 * showCheckBox is true, each row also has a watchlist checkbox that starts checked only for a
 * logged-in user whose favourites contain the symbol. Toggling it adds the symbol through
 * fetchSymbolInfo or removes it through deleteSymbol, then notifies the item listener and shows a
 * toast. A logged-out user is sent to login instead. Without checkboxes the box is hidden and a
 * bottom divider separates rows.
 */
package com.zalnotix.module.trade.search.view

import android.widget.CheckBox
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import mvp.RxSchedulers
import com.zalnotix.module.core.provider.IUserProvider
import com.zalnotix.module.core.utils.track.AnalyticsTracker
import com.zalnotix.module.trade.R
import com.zalnotix.module.trade.trade.manager.TradeDataManager
import com.zalnotix.module.trade.trade.model.InstrumentMapping
import com.zalnotix.module.trade.trade.view.MultiActionCallBack
import app.picker.CallBackObserver
import app.picker.TradeRequests
import locator.ServiceLocator2
import app.util.ToastUtils
import app.camera.upload.FavouriteWatchlist
import java.util.ArrayList

class SearchResultAdapter(
    content: ArrayList<InstrumentMapping>,
    val showCheckBox: Boolean,
    val activity: androidx.fragment.app.FragmentActivity?,
) :
    BaseQuickAdapter<InstrumentMapping, BaseViewHolder>(R.layout.item_search_result, content) {

    private var listener: OnSearchResultItemListener? = null
    fun setOnSearchResultItemListener(listener: OnSearchResultItemListener) {
        this.listener = listener
    }

    /**
     * The third argument receives the new checked state, so isCancel is true when the symbol was
     * added.
     */
    interface OnSearchResultItemListener {
        fun onItemSelected(name: String, type: String, isCancel: Boolean)
    }

    override fun convert(holder: BaseViewHolder, item: InstrumentMapping) {
        holder.setText(R.id.tv_symbol, item.name)
        holder.setText(
            R.id.tv_desc,
            TradeDataManager.shareManager().getCustomAliasOrSymbol(item.symbol)
        )

        if (showCheckBox) {
            val chb = R.id.chb
            // Clears any earlier listener first, because a recycled holder may still carry one
            // bound to another item and the isChecked assignment below would fire it.
            holder.setOnCheckedChangeListener(chb, null)
            val symbolName = item.symbol
            val chbCheck = holder.getView<CheckBox>(chb)
            val isContains =
                if ((ServiceLocator2.getInstance().userProvider).isLoggedIn())
                    FavouriteWatchlist.getInstance().favourites.contains(symbolName)
                else false
            chbCheck.isChecked = isContains
            holder.setOnCheckedChangeListener(chb) { _, isChecked ->
                val userProvider = ServiceLocator2.getInstance().userProvider
                if (!userProvider.isLoggedIn()) {
                    // not logged in: open the login page and undo the toggle
                    userProvider.openLoginPage(mContext)
                    chbCheck.isChecked = !isChecked
                    // Returning here means a logged-out user triggers no add, delete, listener
                    // call or toast.
                    return@setOnCheckedChangeListener
                }
                if (isChecked) {
                    AnalyticsTracker.trackEvent("Click_FinishAddSelect_2")
                    val symbolName = item.symbol
                    TradeRequests.fetchSymbolInfo(symbolName, true)
                        .compose(RxSchedulers.rxSchedulerHelper())
                        .subscribe(CallBackObserver(MultiActionCallBack(this, 3)))
                } else {
                    TradeRequests.deleteSymbol(item.symbol)
                }
                listener?.onItemSelected(item.symbol, item.type, isChecked)
                ToastUtils.show(if (isChecked) mContext.getString(R.string.add_success) else mContext.getString(R.string.cancel_success))
            }
        } else {
            // setGone here takes a visible flag. The checkbox is hidden, and the divider shows on
            // every row but the last; for example, with three items rows 0 and 1 show it and row 2
            // does not.
            holder.setGone(R.id.chb, false)
            holder.setGone(
                R.id.dividerBottom,
                holder.layoutPosition != data.size - 1
            )
        }
    }
}
