package app.callbacks

import android.content.Context
import android.content.Intent
import android.os.Environment
import android.text.TextPaint
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider

import api.ApiService

import com.zalnotix.module.base.BaseApplication

import com.github.jalvitra.klinechart.KLineEntity
import com.ixrerex.camerax.CameraXManager
import com.ixrerex.core.data.country.Country
import com.ixrerex.core.models.MrzDataModel
import com.ixrerex.defaultui.view.CountrySelectionFragment
import com.zalnotix.app.home.vm.HomeRecommendVM
import com.zalnotix.app.opportunity.view.StrategyContentFragment
import com.zalnotix.app.opportunity.view.TecIndicatorEntryFragment
import com.zalnotix.app.opportunity.vm.TecIndicatorVM
import com.zalnotix.app.splash.view.GuideActivity
import com.zalnotix.app.splash.view.SplashActivity
import com.zalnotix.app.widgets.QuotationTextView
import com.zalnotix.easybridge.ResultCallBack
import com.zalnotix.module.base.jetp.StateLiveData.LoadState
import com.zalnotix.module.base.models.BaseInfo
import com.zalnotix.module.base.net.exception.ThrowableMessages
import com.zalnotix.module.base.utils.UiUtils
import com.zalnotix.module.core.constants.NavigationTarget
import com.zalnotix.module.core.provider.IAppProvider
import com.zalnotix.module.core.provider.IUserProvider
import com.zalnotix.module.core.utils.LocalPushUtils
import com.zalnotix.module.core.web.WebFragment
import com.zalnotix.module.information.foryou.vm.FeedForYouVM
import com.zalnotix.module.trade.R
import com.zalnotix.module.trade.databinding.FrTradeFavoriteBinding
import com.zalnotix.module.trade.databinding.FrTradeMarketBinding
import com.zalnotix.module.trade.databinding.FrgTradingviewPortraitBinding
import com.zalnotix.module.trade.dialog.MarginWarningDialogs
import com.zalnotix.module.trade.market.model.ChartBaseInfo
import com.zalnotix.module.trade.market.model.QuotationInfo
import com.zalnotix.module.trade.position.view.OpenPositionActivity
import com.zalnotix.module.trade.trade.manager.TradeDataManager
import com.zalnotix.module.trade.trade.model.OrderDetailsInfo
import com.zalnotix.module.trade.trade.model.OrderInfo
import com.zalnotix.module.trade.trade.view.PositionsCloseInfoActivity
import com.zalnotix.module.trade.trade.view.TradeFavoriteFragment
import com.zalnotix.module.trade.trade.view.TradeMarketFragment
import com.zalnotix.module.trade.trade.view.TradeRecFragment
import com.zalnotix.module.trade.trade.view.TradingPortraitFragment
import com.zalnotix.module.trade.trade.vm.CategoryPageItem
import com.zalnotix.module.trade.trade.vm.PositionsCloseInfoSharedVM
import com.zalnotix.module.trade.trade.vm.TradeContentViewModel
import com.zalnotix.module.trade.trade.vm.TradeMarketVM
import com.zalnotix.module.trade.widgets.MiNumberInputView
import com.zalnotix.module.user.dialog.ReleaseDormantDialog
import com.zalnotix.module.user.mine.view.TestActivity
import com.zalnotix.module.user.setting.security.view.NetworkDetectionActivity

import app.ui.callbacks.OpenStreamDialog

import app.action.DialogHelper
import network.ServiceFactory

import order.OrderDirection
import order.OrderStatus

import com.tbruyelle.rxpermissions2.Permission

import com.alibaba.android.arouter.launcher.ARouter

import series.LabelledSeries

import locator.ServiceLocator2

import app.dispatch.SdkInitTask
import strings.StringConcat

import app.picker.OrderUtils
import app.picker.TradeActions

import app.util2.ActivityStackManager
import app.util2.DateUtils
import app.util2.DialogUtils
import app.util2.KeyValueStore
import app.util2.NumberFormatter
import app.util2.ToastUtils

import kotlinx.serialization.json.JsonElement

import org.json.JSONObject

import java.io.File
import java.math.BigDecimal
import java.util.Date

/** Single-argument callback that runs one of several handlers on [target], chosen by [kind]. */
class ActionDispatcher(val target: Any, val kind: Int) : Function1<Any?, Any?> {
    /**
     * Picks the handler by kind. Any kind outside 0 to 28 falls through to the progress-text
     * branch, so a new kind must be added as its own branch. Each branch casts target and arg, and
     * a mismatched pair throws ClassCastException.
     */
    override fun invoke(arg: Any?): Any? = when (kind) {
        0 -> CameraXManager.e(target as CameraXManager, arg as Boolean)
        // Builds "label: title" for index i, e.g. "Jan: Sales". An index outside either list
        // throws.
        1 -> (target as LabelledSeries).let { s -> val i = arg as Int; s.labels[i] + ": " + s.series[i].title }
        // True only when the order has orderInfo and its status equals the captured status.
        2 -> (target as OrderStatus).let { s -> val orderInfo = (arg as OrderDetailsInfo).orderInfo; orderInfo != null && orderInfo.status == s }
        3 -> CountrySelectionFragment.R2(target as CountrySelectionFragment, arg as Country)
        // Posts the error message to the LiveData as an error with false as the second argument,
        // as do kinds 7, 10, 17 and 18.
        4 -> { (target as HomeRecommendVM).recommendLiveData.postError(ThrowableMessages.getMessage(arg as Throwable), false); Unit }
        5 -> (target as StrategyContentFragment).let { fr ->
            @Suppress("UNCHECKED_CAST")
            val data = arg as Map<String, String>
            val mAdapter = fr.adapter
            if (mAdapter != null) {
                for (item in mAdapter.data) {
                    // Symbols missing from the map get a null label, which clears any label they
                    // had before.
                    item.operationLabel = data[item.symbol]
                }
                mAdapter.notifyDataSetChanged()
            }
        }
        // A null tab type becomes an empty string before the reload.
        6 -> (target as TecIndicatorEntryFragment).let { f -> f.tabType = (arg as String?) ?: ""; f.reloadData(false); Unit }
        7 -> { (target as TecIndicatorVM).toastState.postError(ThrowableMessages.getMessage(arg as Throwable), false); Unit }
        // Skip is disabled while loading is in progress and enabled again when it ends.
        8 -> (target as GuideActivity).let { a -> val b = arg as Boolean; val vb = a.binding; vb.rlSkip.isEnabled = !b; a.updateLoadingIndicator(vb.tvSkip, vb.ivSkip, b); Unit }
        9 -> (target as SplashActivity).let { a ->
            if (arg == LoadState.Error) {
                val h = BaseApplication.instance.authHelper
                if (h != null) {
                    val t = h.fetch()
                    t?.addOnCompleteListener(a, androidx.camera.lifecycle.a_2(1, a, h))
                }
            }
        }
        10 -> { (target as FeedForYouVM).items.postError(ThrowableMessages.getMessage(arg as Throwable), false); Unit }
        // Updates are matched to the screen's symbol without regard to case. A null or empty
        // symbol ignores every update.
        11 -> (target as PositionsCloseInfoActivity).let { a -> val info = arg as QuotationInfo; val s = a.symbol; if (!s.isNullOrEmpty() && info.symbol.equals(s, true)) a.updateMiniChart(info) }
        12 -> (target as TradeFavoriteFragment).let { f ->
            when (arg as LoadState?) {
                // Success changes the status only when the favorites list is empty. Error always
                // changes it, and other states leave the layout untouched.
                LoadState.Success -> if (f.favorites.isEmpty()) (f.binding as? FrTradeFavoriteBinding)?.loadingLayout?.setStatus(4)
                LoadState.Error -> (f.binding as? FrTradeFavoriteBinding)?.loadingLayout?.setStatus(2)
                else -> Unit
            }
            Unit
        }
        13 -> (target as TradeMarketFragment).let { fr ->
            if (arg == LoadState.Error) {
                val switcher = (fr.binding as? FrTradeMarketBinding)?.tradeTitle?.hintSwitcher
                if (switcher != null) {
                    // The hint rotation is cancelled and the job reference cleared, so a later
                    // restart does not find a cancelled job.
                    switcher.switchJob?.cancel(null)
                    switcher.switchJob = null
                }
                (fr.binding as? FrTradeMarketBinding)?.tradeTitle?.setSearchHintVisible(true)
            }
            Unit
        }
        14 -> (target as TradeRecFragment).let { f ->
            val info = arg as CategoryPageItem?
            val pending = f.pendingItems
            // Without an adapter the pending list is left as it is. A null page clears it, and
            // items of itemType 2 are never added.
            if (f.adapter != null) {
                pending.clear()
                if (info != null) {
                    val firstPage = info.symbolList?.filterNot { it.itemType == 2 }
                    if (firstPage != null) {
                        pending.addAll(firstPage)
                    }
                }
                pending.size
                f.showPagedItems(pending)
            }
        }
        15 -> (target as TradingPortraitFragment).let { p ->
            val result = arg as BaseInfo<*>
            val order = result.value as OrderInfo?
            if (!result.isSuccessful || order == null) {
                val errCode = result.errCode
                // Error codes are checked in a fixed order: 20028 opens the release-dormant
                // dialog, -1013 shows the no-tick toast, -1029 shows the margin dialog and -1062
                // deals with leverage. Any other code shows the server message. This mapping
                // matches the one used when opening a position.
                if (errCode != 20028) {
                    if (errCode != -1013) {
                        if (errCode != -1029) {
                            if (errCode != -1062) {
                                ToastUtils.show(result.message)
                            } else {
                                // In quick-trade mode -1062 opens the dynamic-leverage dialog, and
                                // only when the instrument has dynamic leverages. Otherwise the
                                // bottom panel refreshes its leverage.
                                if (p.quickTradeEnabled) {
                                    (p.binding as? FrgTradingviewPortraitBinding)?.quickTradeView?.instrumentInfo
                                        ?.let { q ->
                                            if (!q.getDynamicLeverages().isNullOrEmpty()) {
                                                ActivityStackManager.getInstance().topActivity()?.let { top ->
                                                    TradeActions.showDynamicLeverageDialog(top, true, q, null)
                                                }
                                            }
                                        }
                                    Unit
                                } else {
                                    (p.binding as? FrgTradingviewPortraitBinding)?.bottomTradeView?.refreshLeverage(
                                        true
                                    )
                                }
                            }
                        } else {
                            MarginWarningDialogs.showMarginDialog(
                                p.getActivity(),
                                p.userProvider,
                                null
                            )
                        }
                    } else {
                        ToastUtils.show(p.getString(R.string.create_order_notick))
                    }
                } else {
                    p.getActivity()?.let { ac ->
                        OpenStreamDialog(
                            ac,
                            NavigationTarget.GO_TO_RELEASE_DORMANT
                        ).show()
                    }
                }
            } else {
                val ud = ServiceLocator2.getInstance().userProvider
                // The per-user "live_traded" flag is written only for an executed order from a
                // user without SMS verification whose tradeStatus is not 1.
                if (!ud.isSmsVerified() && order.status == OrderStatus.EXECUTED && ud.getUserInfo().tradeStatus != 1) {
                    KeyValueStore.putBoolean(
                        "live_traded" + ud.getUserId(),
                        true,
                        false
                    )
                    if (ud.isAlertEnabled() && ud.hasCode("CNMV2")) {
                        LocalPushUtils.pushInterceptorReceiver(
                            p.hostContext,
                            2
                        )
                    }
                }
                // Every successful order stores its quantity under its symbol, so the next order
                // on that symbol can start from it.
                TradeDataManager.Companion.shareManager()
                    .saveLastQuantity(order.instrumentSymbol, order.quantity)
                val price = order.openingPrice
                LocalPushUtils.pushOpenTrade(
                    p.getActivity(),
                    p.getString(R.string.txt_open_position_success),
                    p.symbolName,
                    String.format(
                        "%s %s  %s %s",
                        p.getString(
                            if (p.tradeSide == OrderDirection.BUY) R.string.all_buy else R.string.all_sell
                        ),
                        SdkInitTask.concat3(
                            OrderUtils.formatOrderQuantity(
                                order.instrumentSymbol,
                                order.quantity
                            ), " ", p.getString(
                                R.string.lots
                            )
                        ),
                        p.getString(R.string.execute_order_price),
                        NumberFormatter.formatWithDefaults(price, false)
                    ),
                    order.orderId
                )
                // Quick trade keeps its input after an order; the bottom panel is reset.
                if (!p.quickTradeEnabled) {
                    (p.binding as? FrgTradingviewPortraitBinding)?.bottomTradeView?.resetInput()
                }
            }
            Unit
        }
        16 -> (target as PositionsCloseInfoSharedVM).let { vm ->
            @Suppress("UNCHECKED_CAST")
            val ev = arg as BaseInfo<ChartBaseInfo>
            val data = ev.value?.getData()
            // Returns null when the request failed or returned no candles. Otherwise it returns
            // one KLineEntity per entry, in server order.
            if (ev.isSuccessful && data != null && data.isNotEmpty()) data.map { entry ->
                KLineEntity().apply {
                    Open = entry.open
                    Close = entry.close
                    High = entry.high
                    Low = entry.low
                    Date =
                        if (vm.marketData.getValue()?.isHm() == true) DateUtils.formatShortDateTime(
                            entry.datetime
                        )
                        else {
                            val format = DateUtils.defaultDateFormat()
                            val parsed: java.util.Date? = try {
                                format.parse(entry.datetime)
                            } catch (e: Exception) {
                                null
                            }
                            if (parsed == null) "- -"
                            else DateUtils.formatDate(parsed.time, DateUtils.DatePattern.NORMAL.text)
                        }
                    // Timestamp always keeps the raw server string, whichever display format was
                    // chosen.
                    Timestamp = entry.datetime
                }
            } else null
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
        19 -> (target as MiNumberInputView).let { v ->
            val elapsed = System.currentTimeMillis() - v.pressStartTime
            var m = v.difference
            val ten = BigDecimal(10)
            // Scales the step by how long the press has lasted: under 200 ms the step is
            // unchanged, from 200 ms up to 2 s it is ×10, and after that ×30. With a step of 0.01,
            // a 500 ms press gives 0.1 and a 3 s press gives 0.3.
            if (elapsed < 200L) Unit
            else if (elapsed < 2000L) m = m.multiply(ten)
            else m = m.multiply(ten.multiply(BigDecimal(3)))
            v.differenceValue = m
            m.toString()
            Unit
        }
        20 -> (target as Context).let { ctx ->
            val v = arg as View
            ARouter.getInstance()
            ARouter.build("/user/loginActivity").navigation(ctx)
            Unit
        }
        // Colors the clickable span and removes its underline. getContext()!! throws if the dialog
        // is not attached.
        21 -> (target as ReleaseDormantDialog).let { f -> val ds = arg as TextPaint; ds.color = ContextCompat.getColor(f.getContext()!!, com.zalnotix.module.base.R.color.color_B1); ds.isUnderlineText = false }
        22 -> (target as TestActivity).let { a ->
            val json = arg as JSONObject
            json.toString()
            // getBoolean throws JSONException when "success" is absent. On success "value" is the
            // payment id, and on failure it is the message shown.
            if (json.getBoolean("success")) {
                val amt = a.price.toString()
                val payId = json.getString("value")
                UiUtils.subscribeIoObserveMain(
                    ServiceFactory.INSTANCE.create(
                        ApiService::class.java
                    ).submitPayment(amt, payId, "WorldpayWPGGooglepayAUS")
                ).subscribe(TestActivity.ToastResultObserver())
            } else {
                ToastUtils.show(json.getString("value"))
            }
            Unit
        }
        // toPlainString avoids exponent notation, so a price of 1E-5 shows as 0.00001.
        23 -> (target as QuotationTextView).setText((arg as QuotationInfo).currentPrice.toPlainString())
        24 -> (target as WebFragment).let { f ->
            val permRes = arg as Permission
            if (permRes.granted) {
                // Cleared before the camera is launched, so a stale request code is not matched
                // later.
                f.pendingRequestCode = 0
                val cameraIntent = Intent("android.media.action.IMAGE_CAPTURE")
                val ctx = f.getActivity()
                if (ctx != null && cameraIntent.resolveActivity(ctx.packageManager) != null) {
                    // This authority is used unless the whole try block completes. If creating the
                    // temp file or the provider lookup throws, this value is kept and
                    // cameraPhotoFile keeps whatever it held before.
                    var provider = "com.zalnotix.stock.fileProvider"
                    try {
                        val host = f.getActivity()
                        f.cameraPhotoFile = if (host != null) File.createTempFile(
                            StringConcat.join3("JPEG_", DateUtils.dateFormat("yyyyMMdd_HHmmss").format(Date()), "_"),
                            ".jpg",
                            host.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
                        ) else null
                        // the app's own authority is used only once the app provider is available
                        ServiceLocator2.getInstance().appProvider
                        provider = "com.zalnotix.mobile.fileProvider"
                    } catch (ex: Exception) {
                    }
                    val photo = f.cameraPhotoFile
                    if (photo != null) {
                        val apkURI = FileProvider.getUriForFile(ctx, provider, photo)
                        cameraIntent.putExtra("output", apkURI)
                        // The captured photo comes back to onActivityResult under request code 6,
                        // written to the URI passed as "output".
                        f.startActivityForResult(cameraIntent, 6)
                    }
                }
            } else if (permRes.shouldShowRequestPermissionRationale) {
                ToastUtils.show(f.getString(com.zalnotix.module.core.R.string.tip_permission_camera))
            } else {
                // When the permission is denied and no rationale is to be shown, only the camera
                // permission gets the settings dialog; any other name gets the toast.
                if ("android.permission.CAMERA" == permRes.name) {
                    f.getActivity()?.let { DialogHelper.showCameraApplyDialog(it) }
                } else {
                    ToastUtils.show(f.getString(com.zalnotix.module.core.R.string.tip_permission_camera))
                }
            }
            Unit
        }
        // Forwards the string and returns null, not Unit.
        25 -> { (target as ResultCallBack).onResult(arg as String); null }
        // Writes through the Ref so that the enclosing code sees the new element after the
        // callback returns.
        26 -> { (target as kotlin.jvm.internal.Ref.ObjectRef<JsonElement?>).element = arg as JsonElement?; Unit }
        27 -> MrzDataModel.f(target as MrzDataModel, arg as String)
        28 -> (target as OpenPositionActivity).let { a ->
            @Suppress("UNCHECKED_CAST")
            val result = arg as BaseInfo<OrderInfo>
            val order = result.value
            if (!result.isSuccessful || order == null) {
                val c = result.errCode
                when (c) {
                    -1078 -> {
                        // -1078 and -1077 show the same single-button alert, because the negative
                        // button is hidden.
                        DialogUtils.showAlertDialog(a, a.getString(R.string.setup_failed), result.message ?: "", true,
                                null, a.getString(R.string.verify_ok_btn))?.let {
                                it.findViewById<TextView?>(R.id.tvNegative)?.visibility = View.GONE
                                it.show()
                            }
                    }
                    -1077 -> {
                        DialogUtils.showAlertDialog(a, a.getString(R.string.setup_failed), result.message ?: "", true,
                                null, a.getString(R.string.verify_ok_btn))?.let {
                                it.findViewById<TextView?>(R.id.tvNegative)?.visibility = View.GONE
                                it.show()
                            }
                    }
                    20028 -> {
                        OpenStreamDialog(a, NavigationTarget.GO_TO_RELEASE_DORMANT).show()
                    }
                    -1013 -> {
                        ToastUtils.show(a.getString(R.string.create_order_notick))
                    }
                    -1029 -> {
                        MarginWarningDialogs.showMarginDialog(a, a.userProvider, null)
                    }
                    -1062 -> {
                        a.checkDynamicLeverage(true)
                    }
                    else -> {
                        ToastUtils.show(result.message)
                    }
                }
            } else {
                val ud2 = ServiceLocator2.getInstance().userProvider
                if (!ud2.isSmsVerified() && order.status == OrderStatus.EXECUTED && ud2.getUserInfo().tradeStatus != 1) {
                    KeyValueStore.putBoolean(
                        "live_traded" + ud2.getUserId(),
                        true,
                        false
                    )
                    if (ud2.isAlertEnabled() && ud2.hasCode("CNMV2")) {
                        LocalPushUtils.pushInterceptorReceiver(
                            a.hostContext,
                            2
                        )
                    }
                }
                TradeDataManager.Companion.shareManager()
                    .saveLastQuantity(order.instrumentSymbol, order.quantity)
                // Pending orders report the price the user entered, not the opening price. If no
                // price is available, no push is sent, but the screen still closes.
                val msgPrice = if (a.isPending) a.orderPrice?.let { BigDecimal(it) }
                else order.openingPrice
                if (msgPrice != null) {
                    LocalPushUtils.pushOpenTrade(
                        a,
                        a.getString(
                            if (a.isPending) R.string.pending_order_success
                            else R.string.txt_open_position_success
                        ),
                        a.symbolName ?: null,
                        String.format(
                            "%s %s  %s %s",
                            a.getString(
                                if (a.tradeSide == OrderDirection.BUY) R.string.all_buy else R.string.all_sell
                            ),
                            SdkInitTask.concat3(
                                OrderUtils.formatOrderQuantity(
                                    order.instrumentSymbol,
                                    order.quantity
                                ), " ", a.getString(
                                    R.string.lots
                                )
                            ),
                            a.getString(
                                if (a.isPending) R.string.pending_order_price
                                else R.string.execute_order_price
                            ),
                            NumberFormatter.formatWithDefaults(msgPrice,
                                false
                            )
                        ),
                        order.orderId
                    )
                }
                // The screen closes only on success. On failure it stays open so the user can act
                // on the dialog or toast.
                a.finish()
            }
            Unit
        }
        else -> (target as NetworkDetectionActivity).let { a ->
            a.binding.progressText.setText((arg as Int).toString())
        }
    }
}
