/*
 * Runs one of many short handlers for a one-argument callback. Each instance binds a receiver
 * object and an integer selector, and invoke casts both the receiver and the argument to the types
 * that selector expects. The handlers post error messages to view models, refresh list adapters,
 * toggle loading controls, filter quotes by symbol, open the login route, style link text, handle
 * a payment JSON result and store values in a holder. Any selector without its own branch falls to
 * the last one, which treats the receiver as a network-detection screen. A target or argument of
 * the wrong type fails at its cast with ClassCastException.
 */
package app.callbacks

import android.content.Context
import android.content.Intent
import android.os.Environment
import android.text.TextPaint
import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider

import api.ApiService


import com.zalnotix.app.home.vm.HomeRecommendVM
import com.zalnotix.app.opportunity.view.StrategyContentFragment
import com.zalnotix.app.opportunity.view.TecIndicatorEntryFragment
import com.zalnotix.app.opportunity.vm.TecIndicatorVM
import com.zalnotix.app.opportunity.model.StrategyInfo
import com.zalnotix.app.splash.view.GuideActivity
import com.zalnotix.app.widgets.QuotationTextView
import com.zalnotix.easybridge.ResultCallBack
import com.zalnotix.module.base.net.exception.ThrowableMessages
import com.zalnotix.module.base.utils.UiUtils
import com.zalnotix.module.core.provider.IAppProvider
import com.zalnotix.module.core.provider.IUserProvider
import com.zalnotix.module.core.web.WebFragment
import com.zalnotix.module.information.foryou.vm.FeedForYouVM
import com.zalnotix.module.trade.R
import com.zalnotix.module.trade.market.model.QuotationInfo
import com.zalnotix.module.trade.trade.model.OrderDetailsInfo
import com.zalnotix.module.trade.trade.view.PositionsCloseInfoActivity
import com.zalnotix.module.trade.trade.view.TradeRecFragment
import com.zalnotix.module.trade.trade.vm.CategoryPageItem
import com.zalnotix.module.trade.trade.vm.TradeContentViewModel
import com.zalnotix.module.trade.trade.vm.TradeMarketVM
import com.zalnotix.module.user.dialog.ReleaseDormantDialog
import com.zalnotix.module.user.mine.view.TestActivity
import com.zalnotix.module.user.setting.security.view.NetworkDetectionActivity


import app.action.DialogHelper
import network.ServiceFactory

import order.OrderStatus

import com.tbruyelle.rxpermissions2.Permission

import com.alibaba.android.arouter.launcher.ARouter


import locator.ServiceLocator2



import app.util.DateUtils
import app.util.ToastUtils

import kotlinx.serialization.json.JsonElement

import org.json.JSONObject

import java.io.File
import java.util.Date

/** Single-argument callback that runs one of several handlers on [target], chosen by [kind]. */
class ActionDispatcher(val target: Any, val kind: Int) : Function1<Any?, Any?> {
    /**
     * Only kind 2 gives a Boolean result and kind 25 gives null. Many other branches end with
     * Unit, so callers should not depend on the return value elsewhere.
     */
    override fun invoke(arg: Any?): Any? = when (kind) {
        // True only when orderInfo is non-null and its status equals the bound status. A null
        // orderInfo yields false.
        2 -> (target as OrderStatus).let { s -> val orderInfo = (arg as OrderDetailsInfo).orderInfo; orderInfo != null && orderInfo.status == s }
        // Kinds 4, 7, 10, 17 and 18 share this pattern: they turn the Throwable into a message and
        // post it with false to the receiver's live data.
        4 -> { (target as HomeRecommendVM).recommendLiveData.postError(ThrowableMessages.getMessage(arg as Throwable), false); Unit }
        5 -> (target as StrategyContentFragment).let { fr ->
            @Suppress("UNCHECKED_CAST")
            val data = arg as Map<String, String>
            // With no adapter, the labels are not updated and nothing is refreshed.
            val mAdapter = fr.adapter
            if (mAdapter != null) {
                for (item in mAdapter.data) {
                    item as StrategyInfo
                    // The label is looked up by the item's symbol. A symbol missing from the map
                    // sets the label to null, which clears any earlier label.
                    item.operationLabel = data[item.symbol]
                }
                mAdapter.notifyDataSetChanged()
            }
        }
        // A null argument becomes an empty tab type before the reload.
        6 -> (target as TecIndicatorEntryFragment).let { f -> f.tabType = (arg as String?) ?: ""; f.reloadData(false); Unit }
        7 -> { (target as TecIndicatorVM).toastState.postError(ThrowableMessages.getMessage(arg as Throwable), false); Unit }
        // While loading (true), the skip control is disabled; false enables it again.
        8 -> (target as GuideActivity).let { a -> val b = arg as Boolean; val vb = a.binding; vb.rlSkip.isEnabled = !b; a.updateLoadingIndicator(vb.tvSkip, vb.ivSkip, b); Unit }
        10 -> { (target as FeedForYouVM).items.postError(ThrowableMessages.getMessage(arg as Throwable), false); Unit }
        // The update is skipped when the activity's symbol is null or empty. Matching ignores
        // case, so "btcusdt" matches "BTCUSDT".
        11 -> (target as PositionsCloseInfoActivity).let { a -> val info = arg as QuotationInfo; val s = a.symbol; if (!s.isNullOrEmpty() && info.symbol.equals(s, true)) a.updateMiniChart(info) }
        14 -> (target as TradeRecFragment).let { f ->
            val info = arg as CategoryPageItem?
            val pending = f.allFavRecDataList
            // The list is cleared before it is refilled, so entries from an earlier call do not
            // carry over. A null page leaves it empty, and the empty list is still shown.
            if (f.adapter != null) {
                pending.clear()
                if (info != null) {
                    // Entries whose itemType is 2 are dropped. A null symbolList adds nothing.
                    val firstPage = info.symbolList?.filterNot { it.itemType == 2 }
                    if (firstPage != null) {
                        pending.addAll(firstPage)
                    }
                }
                pending.size
                f.showPagedItems(pending)
            }
        }
        17 -> {
            (target as TradeContentViewModel).tradeListLiveData.postError(
                ThrowableMessages.getMessage(arg as Throwable),
                false
            )
            Unit
        }
        18 -> {
            (target as TradeMarketVM).eidvStatusLiveData.postError(
                ThrowableMessages.getMessage(arg as Throwable),
                false
            )
            Unit
        }
        20 -> (target as Context).let { ctx ->
            val v = arg as View
            ARouter.getInstance()
            // The login route is opened from the bound Context.
            ARouter.getInstance().build("/user/loginActivity").navigation(ctx)
            Unit
        }
        // Colors the link text with color_B1 and removes its underline. The dialog must have a
        // context here, or the !! throws.
        21 -> (target as ReleaseDormantDialog).let { f -> val ds = arg as TextPaint; ds.color = ContextCompat.getColor(f.getContext()!!, com.zalnotix.module.base.R.color.color_B1); ds.isUnderlineText = false }
        22 -> (target as TestActivity).let { a ->
            val json = arg as JSONObject
            json.toString()
            // getBoolean throws JSONException if "success" is absent. On success, the price and
            // the "value" id are submitted on the IO scheduler, and the result is observed on the
            // main thread.
            if (json.getBoolean("success")) {
                val amt = a.price.toString()
                val payId = json.getString("value")
                UiUtils.subscribeIoObserveMain(
                    ServiceFactory.INSTANCE.create(
                        ApiService::class.java
                    ).submitPayment(amt, payId, "WorldpayWPGGooglepayAUS")
                ).subscribe(TestActivity.ToastResultObserver())
            } else {
                // On failure, "value" holds the text shown to the user.
                ToastUtils.show(json.getString("value"))
            }
            Unit
        }
        // toPlainString avoids exponent notation, so a price of 1E+3 shows as 1000.
        23 -> (target as QuotationTextView).setText((arg as QuotationInfo).currentPrice.toPlainString())
        24 -> (target as WebFragment).onCameraPermission(arg as Permission)
        25 -> { (target as ResultCallBack).onResult(arg as String); null }
        // Writes the argument into the shared reference. Any code holding the same ObjectRef sees
        // the new element, and null is allowed.
        26 -> { (target as kotlin.jvm.internal.Ref.ObjectRef<JsonElement?>).element = arg as JsonElement?; Unit }
        else -> (target as NetworkDetectionActivity).let { a ->
            a.binding.progressText.setText((arg as Int).toString())
        }
    }
}
