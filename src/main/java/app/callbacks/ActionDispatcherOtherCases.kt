// Kinds 0, 1, 3, 9, 12, 13, 15, 16, 19, 27 and 28 of app.callbacks.ActionDispatcher from another version: nothing constructs them and they name what exists nowhere (CameraXManager.e, series.LabelledSeries, CountrySelectionFragment.R2, BaseApplication.authHelper with androidx.camera.lifecycle.a_2, TradeFavoriteFragment.favorites, TradeMarketFragment.binding.tradeTitle.hintSwitcher/switchJob, the order-result handlers of another TradingPortraitFragment/OpenPositionActivity (quickTradeView.instrumentInfo, bottomTradeView.refreshLeverage/resetInput, hostContext, symbolName, tradeSide, isPending, checkDynamicLeverage, TradeDataManager.saveLastQuantity, MarginWarningDialogs.showMarginDialog), ChartBaseInfo.getData with open/close/high/low/datetime, MiNumberInputView.pressStartTime/difference/differenceValue, MrzDataModel.f); moved out unchanged so that ActionDispatcher compiles. Not built.
import android.widget.TextView
import com.zalnotix.module.base.BaseApplication
import com.github.jalvitra.klinechart.KLineEntity
import com.ixrerex.camerax.CameraXManager
import com.ixrerex.core.data.country.Country
import com.ixrerex.core.models.MrzDataModel
import com.ixrerex.defaultui.view.CountrySelectionFragment
import com.zalnotix.app.splash.view.SplashActivity
import com.zalnotix.module.base.jetp.StateLiveData.LoadState
import com.zalnotix.module.base.models.BaseInfo
import com.zalnotix.module.core.constants.NavigationTarget
import com.zalnotix.module.core.utils.LocalPushUtils
import com.zalnotix.module.trade.databinding.FrTradeFavoriteBinding
import com.zalnotix.module.trade.databinding.FrTradeMarketBinding
import com.zalnotix.module.trade.databinding.FrgTradingviewPortraitBinding
import com.zalnotix.module.trade.dialog.MarginWarningDialogs
import com.zalnotix.module.trade.market.model.ChartBaseInfo
import com.zalnotix.module.trade.position.view.OpenPositionActivity
import com.zalnotix.module.trade.trade.manager.TradeDataManager
import com.zalnotix.module.trade.trade.model.OrderInfo
import com.zalnotix.module.trade.trade.view.TradeFavoriteFragment
import com.zalnotix.module.trade.trade.view.TradeMarketFragment
import com.zalnotix.module.trade.trade.view.TradingPortraitFragment
import com.zalnotix.module.trade.trade.vm.PositionsCloseInfoSharedVM
import com.zalnotix.module.trade.widgets.MiNumberInputView
import app.ui.callbacks.OpenStreamDialog
import order.OrderDirection
import series.LabelledSeries
import app.dispatch.SdkInitTask
import app.picker.OrderUtils
import app.picker.TradeActions
import app.util.ActivityStackManager
import app.util.DialogUtils
import app.util.KeyValueStore
import app.util.NumberFormatter
import java.math.BigDecimal
        /**
         * Kind 0 passes the target and a Boolean argument straight to CameraXManager.e, and the
         * branch yields whatever that call returns. A dispatcher built with another target or
         * argument type fails here with ClassCastException.
         */
        0 -> CameraXManager.e(target as CameraXManager, arg as Boolean)
        /**
         * Kind 1 builds a label for the index carried in arg. For i = 2 it joins labels[2], ": "
         * and series[2].title. An index past the end of either list throws
         * IndexOutOfBoundsException.
         */
        1 -> (target as LabelledSeries).let { s -> val i = arg as Int; s.labels[i] + ": " + s.series[i].title }
        /**
         * Kind 3 hands the fragment and the chosen Country to CountrySelectionFragment.R2
         * unchanged.
         */
        3 -> CountrySelectionFragment.R2(target as CountrySelectionFragment, arg as Country)
        /**
         * Kind 9 reacts only to LoadState.Error. Any other state, null included, leaves the splash
         * activity alone and yields Unit.
         */
        9 -> (target as SplashActivity).let { a ->
            if (arg == LoadState.Error) {
                // When authHelper is null, nothing is fetched and the error is otherwise ignored.
                val h = BaseApplication.instance.authHelper
                if (h != null) {
                    // fetch may return no task, and then no completion listener is attached. The
                    // listener is given both the activity and the helper.
                    val t = h.fetch()
                    t?.addOnCompleteListener(a, androidx.camera.lifecycle.a_2(1, a, h))
                }
            }
        }
        /**
         * Kind 12 drives the favourites loading layout from the load state. Success sets status 4
         * only when the favourites list is empty. Error sets status 2. Null and other states
         * change nothing.
         */
        12 -> (target as TradeFavoriteFragment).let { f ->
            when (arg as LoadState?) {
                // The safe cast on binding skips the update when the view binding is gone or has
                // another type.
                LoadState.Success -> if (f.favorites.isEmpty()) (f.binding as? FrTradeFavoriteBinding)?.loadingLayout?.setStatus(4)
                LoadState.Error -> (f.binding as? FrTradeFavoriteBinding)?.loadingLayout?.setStatus(2)
                else -> Unit
            }
            // This keeps the branch's value Unit, whatever the when expression produced.
            Unit
        }
        13 -> (target as TradeMarketFragment).let { fr ->
            if (arg == LoadState.Error) {
                // Each step of this chain is a safe call, so a missing binding, title or switcher
                // skips the cancel.
                val switcher = (fr.binding as? FrTradeMarketBinding)?.tradeTitle?.hintSwitcher
                if (switcher != null) {
                    // Cancelling first and then nulling switchJob stops the running hint rotation
                    // and drops the fragment's reference to the cancelled job.
                    switcher.switchJob?.cancel(null)
                    switcher.switchJob = null
                }
                (fr.binding as? FrTradeMarketBinding)?.tradeTitle?.setSearchHintVisible(true)
            }
            Unit
        }
        /**
         * Kind 15 handles an order result for the portrait trade page. The failure path runs when
         * the response is unsuccessful or carries no OrderInfo.
         */
        15 -> (target as TradingPortraitFragment).let { p ->
            val result = arg as BaseInfo<*>
            val order = result.value as OrderInfo?
            if (!result.isSuccessful || order == null) {
                // The error code picks one action. 20028 opens the dormant-release stream dialog.
                // -1013 shows the no-tick toast. -1029 shows the margin dialog. -1062 handles
                // leverage. Any other code, for example 500, falls through all four checks and
                // toasts the server message.
                val errCode = result.errCode
                if (errCode != 20028) {
                    if (errCode != -1013) {
                        if (errCode != -1029) {
                            if (errCode != -1062) {
                                ToastUtils.show(result.message)
                            } else {
                                // With quick trade on, the dynamic leverage dialog opens only when
                                // the instrument has a non-empty dynamic leverage list and a top
                                // activity exists. Otherwise the bottom trade view refreshes its
                                // leverage.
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
                    // The dialog needs a host activity, so a detached fragment shows nothing.
                    p.getActivity()?.let { ac ->
                        OpenStreamDialog(
                            ac,
                            NavigationTarget.GO_TO_RELEASE_DORMANT
                        ).show()
                    }
                }
            } else {
                // Success path. The per-user "live_traded" flag is written only when all three
                // hold: the user is not SMS-verified, the order status is EXECUTED, and
                // tradeStatus is not 1. Adding the user id to the key keeps a separate flag for
                // each account.
                val ud = ServiceLocator2.getInstance().userProvider
                if (!ud.isSmsVerified() && order.status == OrderStatus.EXECUTED && ud.getUserInfo().tradeStatus != 1) {
                    KeyValueStore.putBoolean(
                        "live_traded" + ud.getUserId(),
                        true,
                        false
                    )
                    // The interceptor push with code 2 is sent only when alerts are enabled and
                    // the user holds the code "CNMV2".
                    if (ud.isAlertEnabled() && ud.hasCode("CNMV2")) {
                        LocalPushUtils.pushInterceptorReceiver(
                            p.hostContext,
                            2
                        )
                    }
                }
                // The quantity is remembered under the order's instrument symbol. The next order
                // for that symbol can then be prefilled.
                TradeDataManager.Companion.shareManager()
                    .saveLastQuantity(order.instrumentSymbol, order.quantity)
                val price = order.openingPrice
                // The push body follows "%s %s  %s %s": the buy or sell word, then the formatted
                // quantity, a space and the lots word, then the price label, then the opening
                // price. There are two spaces before the price label.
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
                // The bottom input is cleared only when quick trade is off. The quick trade view
                // keeps its values.
                if (!p.quickTradeEnabled) {
                    (p.binding as? FrgTradingviewPortraitBinding)?.bottomTradeView?.resetInput()
                }
            }
            Unit
        }
        /**
         * Kind 16 turns chart data into KLineEntity rows in the same order as the source. It
         * yields null, not an empty list, when the request failed, the value is null or the data
         * is empty.
         */
        16 -> (target as PositionsCloseInfoSharedVM).let { vm ->
            @Suppress("UNCHECKED_CAST")
            val ev = arg as BaseInfo<ChartBaseInfo>
            val data = ev.value?.getData()
            if (ev.isSuccessful && data != null && data.isNotEmpty()) data.map { entry ->
                KLineEntity().apply {
                    Open = entry.open
                    Close = entry.close
                    High = entry.high
                    Low = entry.low
                    // When the market is in Hm mode, the short date-time format is used. Otherwise
                    // the string is parsed with the default format and reformatted with the NORMAL
                    // pattern.
                    Date =
                        if (vm.marketData.getValue()?.isHm() == true) DateUtils.formatShortDateTime(
                            entry.datetime
                        )
                        else {
                            val format = DateUtils.defaultDateFormat()
                            // A parse exception or a null result becomes "- -". One bad datetime
                            // therefore does not fail the whole list.
                            val parsed: java.util.Date? = try {
                                format.parse(entry.datetime)
                            } catch (e: Exception) {
                                null
                            }
                            if (parsed == null) "- -"
                            else DateUtils.formatDate(parsed.time, DateUtils.DatePattern.NORMAL.text)
                        }
                    // The raw datetime string is kept as Timestamp, whichever display format Date
                    // got.
                    Timestamp = entry.datetime
                }
            } else null
        }
        /**
         * Kind 19 scales the step by how long the press has lasted. Under 200 ms the step is
         * unchanged. From 200 to 1999 ms it is multiplied by 10. From 2000 ms on it is multiplied
         * by 30. For example, a difference of 0.01 held for 2500 ms gives 0.30.
         */
        19 -> (target as MiNumberInputView).let { v ->
            val elapsed = System.currentTimeMillis() - v.pressStartTime
            var m = v.difference
            val ten = BigDecimal(10)
            if (elapsed < 200L) Unit
            else if (elapsed < 2000L) m = m.multiply(ten)
            else m = m.multiply(ten.multiply(BigDecimal(3)))
            // Only differenceValue gets the scaled step. difference itself stays untouched, so
            // every press scales from the same base.
            v.differenceValue = m
            m.toString()
            Unit
        }
        /**
         * Kind 27 passes the model and the string straight to MrzDataModel.f.
         */
        27 -> MrzDataModel.f(target as MrzDataModel, arg as String)
        /**
         * Kind 28 is the open-position screen's version of kind 15. It maps the same error codes,
         * and finishes the activity after a success.
         */
        28 -> (target as OpenPositionActivity).let { a ->
            @Suppress("UNCHECKED_CAST")
            val result = arg as BaseInfo<OrderInfo>
            val order = result.value
            if (!result.isSuccessful || order == null) {
                val c = result.errCode
                when (c) {
                    -1078 -> {
                        // -1078 and -1077 show the same single-button alert with the server
                        // message, or an empty string when the message is null. The negative
                        // button is hidden before show, so only the OK button remains.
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
                        // Here -1062 goes to the activity's own leverage check, instead of the
                        // quick-trade or bottom-view handling used in kind 15.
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
                // For a pending order, the message price is orderPrice parsed into a BigDecimal. A
                // null orderPrice skips the push, and a non-numeric string throws
                // NumberFormatException. An executed order uses openingPrice.
                val msgPrice = if (a.isPending) a.orderPrice?.let { BigDecimal(it) }
                else order.openingPrice
                // The title and the price label both switch between the pending and executed
                // strings to match the price chosen above.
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
                // The activity closes after every successful order, whether or not a push was
                // sent.
                a.finish()
            }
            Unit
        }
