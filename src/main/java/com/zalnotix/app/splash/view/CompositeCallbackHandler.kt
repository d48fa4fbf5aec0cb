/*
 * Bundles Rx callbacks, chart indicator factories, a dialog negative-button callback and static
 * helpers in one class. The constructor's kind picks which branch of accept, apply and onAction
 * runs, while ma, cci and subscribe ignore it. As a Consumer it stores quotations, posts the
 * rating event or saves quiz status. As a Function it turns a Throwable into a failed BaseInfo, or
 * returns a successful one. The companion's static helpers do not use kind.
 */
package com.zalnotix.app.splash.view

import android.app.Dialog
import android.content.Context
import android.os.Parcel
import android.view.View
import android.widget.TextView
import indicator.IndicatorType
import com.ft.sdk.FTAutoTrack
import com.github.jalvitra.klinechart.interfaces.ChildIndicatorFactory
import com.github.jalvitra.klinechart.interfaces.SelectFactory
import com.github.jalvitra.klinechart.model.MainInfo
import com.zalnotix.module.base.models.BaseInfo
import com.zalnotix.module.core.constants.AppState
import com.zalnotix.module.core.event.AppRatingEvent
import com.zalnotix.module.core.model.QuizStatus
import com.zalnotix.module.trade.market.model.QuotationInfo
import com.zalnotix.module.trade.trade.manager.TradeDataManager
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import io.reactivex.ObservableEmitter
import app.kline.ChartSettings
import app.util.DialogHelper
import com.zalnotix.module.base.net.exception.ThrowableMessages
import network.NetworkErrorChecker
import factory.BaseInfoFactory
import analytics.EventTracker
import com.google.android.gms.internal.fido.UserManager
import java.nio.file.Path
import java.util.ArrayList
import java.util.HashSet
import java.util.LinkedHashMap

/**
 * Implements several callback interfaces; [kind] selects the behaviour.
 */
class CompositeCallbackHandler(
    private val kind: Int
) : io.reactivex.functions.Function<Any?, Any?>, io.reactivex.functions.Consumer<Any?>, SelectFactory.MaFactory,
    ChildIndicatorFactory.CCIFactory, DialogHelper.NegativeCallback, io.reactivex.ObservableOnSubscribe<Any?> {

    /**
     * Kinds other than 6, 8 and 10 ignore the value; each branch casts value to its own type, so a
     * mismatched value throws.
     */
    @Suppress("UNCHECKED_CAST")
    override fun accept(value: Any?) {
        when (kind) {
            6 -> {
                val info = value as BaseInfo<List<QuotationInfo>?>
                // A failed response or a null list stores nothing.
                if (!info.isSuccessful || info.value == null) return
                for (item in info.value!!) {
                    TradeDataManager.shareManager().putQuotation(item, true)
                }
            }
            8 -> {
                AppRatingEvent.post()
            }
            10 -> {
                val info = value as BaseInfo<QuizStatus?>?
                if (info == null || !info.isSuccessful) return
                // Stores the value even when it is null, as long as the response succeeded.
                AppState.quizStatus = info.value
            }
            else -> {
                // Errors are ignored.
            }
        }
    }

    /**
     * Kinds 4 and 5 cast the input to Throwable; any kind except 4, 5 and 23 returns a new
     * successful BaseInfo whatever the input.
     */
    @Suppress("UNCHECKED_CAST")
    override fun apply(value: Any): Any? {
        when (kind) {
            4 -> {
                val e = value as Throwable
                val info = BaseInfoFactory.create<Any?>(false)
                // Network errors get code 404 and anything else 0; the message comes from
                // ThrowableMessages in both cases.
                info.errCode = if (NetworkErrorChecker.isNetworkError(e)) 404 else 0
                info.message = ThrowableMessages.getMessage(e)
                return info
            }
            // Unlike kind 4, this sets 404 whatever the error is and keeps the Throwable itself on
            // the result.
            5 -> {
                val e = value as Throwable
                val info = BaseInfo<Any?>()
                info.errCode = 404
                info.throwable = e
                info.isSuccessful = false
                info.message = ThrowableMessages.getMessage(e)
                return info
            }
            23 -> {
                val model = value as BaseInfo<*>
                UserManager.getInstance()
                model.isSuccessful
                return ""
            }
            else -> {
                return BaseInfoFactory.create<Any?>(true)
            }
        }
    }

    /**
     * The dialog's negative button: kind 15 (the push-permission dialog) tracks the close.
     */
    override fun onAction() {
        // Every other kind does nothing when the negative button is pressed.
        when (kind) {
            15 -> {
                EventTracker.trackEvent("push", "close", "none", "none")
            }
        }
    }

    /**
     * Returns null when no SMA indicator is found; otherwise returns one MainInfo per period in
     * order, copying its selected flag and value, so three periods give an array of three.
     */
    override fun ma(): Array<MainInfo>? {
        val info = ChartSettings.findIndicator(IndicatorType.SMA, false) ?: return null
        val size = info.periodLists.size
        return Array(size) { i -> MainInfo(info.periodLists[i].isSelect(), info.periodLists[i].value) }
    }

    /**
     * Returns null when no CCI indicator exists, the first period's value as text when there are
     * periods, and an empty string when the list is empty.
     */
    override fun cci(): String? {
        val info = ChartSettings.findIndicator(IndicatorType.CCI, false) ?: return null
        val list = info.periodLists
        if (list.size > 0) {
            return "" + list[0].value
        }
        return ""
    }

    /**
     * Emits one empty BaseInfo and does not call onComplete here, so downstream sees a single
     * item.
     */
    override fun subscribe(emitter: ObservableEmitter<Any?>) {
        emitter.onNext(BaseInfo<Any?>())
    }

    companion object {
        /**
         * Stores list under key i, replacing any earlier entry, and returns a new list of the
         * given capacity that already holds secondEntry; the map does not keep the returned list.
         */
        @JvmStatic
        fun putAndCreateList(
            i: Int, map: HashMap<Int, ArrayList<String>>, list: ArrayList<String>,
            capacity: Int, secondEntry: String
        ): ArrayList<String> {
            map[i] = list
            val result = ArrayList<String>(capacity)
            result.add(secondEntry)
            return result
        }

        @JvmStatic
        fun addAllStrings(set: HashSet<String>, a: String, b: String, c: String, d: String) {
            set.add(a)
            set.add(b)
            set.add(c)
            set.add(d)
        }

        /**
         * Only the first count arguments reach the format; a count above args.size pads with
         * nulls, so count 3 on two args formats with a trailing null, and a negative count throws.
         */
        @JvmStatic
        fun setFormattedText(
            args: Array<Any?>, count: Int, fmt: String, textView: TextView
        ) {
            textView.text = java.lang.String.format(fmt, *java.util.Arrays.copyOf(args, count))
        }

        /**
         * Records the click with both tracking SDKs, view with FT and targetView with Sensors, and
         * dismisses the dialog between the two calls.
         */
        @JvmStatic
        fun dismissAndTrack(view: View, dialog: Dialog, targetView: View) {
            FTAutoTrack.trackViewOnClick(view)
            dialog.dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(targetView)
        }

        /**
         * Reads the next string from the parcel into map under k, so calls must follow the order
         * the parcel was written in; the return is just base + value, e.g. 4 and 1 give 5.
         */
        @JvmStatic
        fun readStringInto(parcel: Parcel, map: LinkedHashMap<String, String?>, k: String, base: Int, value: Int): Int {
            map[k] = parcel.readString()
            return base + value
        }

        @JvmStatic
        fun failure(e: Exception): Result<Any?> = Result.failure(e)

        /**
         * Unchecked cast: anything that is not a Path throws, and so does null, because the return
         * type is non-null.
         */
        @JvmStatic
        fun asPath(o: Any?): Path = o as Path
    }
}
