/*
 * One class implements many unrelated callback interfaces: interpolation, chart indicator and
 * colour factories, dialog callbacks, value formatting, registrar lookups, feature-enable handling
 * and Adjust failure handling. Callers pass an instance wherever one of these interfaces is
 * needed. Methods with several bodies pick one with a `when` on the constructor's `tag`, so the
 * tag a caller chooses must match the interface it uses the object through. The indicator methods
 * read saved settings from IndicatorManager and turn their period lists into comma-joined strings
 * or MainInfo arrays. `accept` sends server responses, by tag, into trade data, tracking events or
 * app state.
 */
package androidx.constraintlayout.core.state

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.text.TextUtils

import b1.h_2

import com.adjust.sdk.AdjustEventFailure
import com.adjust.sdk.OnEventTrackingFailedListener
import com.facebook.GraphRequest
import com.facebook.GraphRequestBatch
import com.facebook.internal.FeatureManager
import com.facebook.internal.instrument.InstrumentData
import com.facebook.internal.instrument.crashreport.CrashHandler
import com.github.jalvitra.klinechart.base.IValueFormatter
import com.github.jalvitra.klinechart.interfaces.ChildIndicatorFactory
import com.github.jalvitra.klinechart.interfaces.ColorFactory
import com.github.jalvitra.klinechart.interfaces.DefaultChildIndicatorFactory
import com.github.jalvitra.klinechart.interfaces.DefaultColorFactory
import com.github.jalvitra.klinechart.interfaces.SelectFactory
import com.github.jalvitra.klinechart.model.MainInfo
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport
import com.google.firebase.datatransport.TransportRegistrar
import com.google.firebase.installations.FirebaseInstallationsRegistrar
import com.google.firebase.perf.v1.PerfMetric
import com.google.firebase.sessions.FirebaseSessionsRegistrar
import com.jallelor.sdk.while_.do_
import com.jallelor.sdk.while_.this_
import com.zalnotix.module.base.BaseApplication
import com.zalnotix.module.base.models.BaseInfo
import com.zalnotix.module.base.utils.ActivityUtils
import app.util.DialogUtils
import app.util.NumberFormatter
import com.zalnotix.module.core.constants.AppState
import com.zalnotix.module.core.model.QuizStatus
import com.zalnotix.module.core.provider.IUserProvider
import com.zalnotix.module.core.utils.track.AdjustEventTracker
import com.zalnotix.module.core.utils.track.AnalyticsTracker
import com.zalnotix.module.core.utils.track.EventTracking
import com.zalnotix.module.trade.market.model.PeriodListsBean
import com.zalnotix.module.trade.market.model.QuotationInfo
import com.zalnotix.module.trade.trade.manager.TradeDataManager
import com.zalnotix.module.trade.trade.utils.TradeRepository
import com.wildma.idcardcamera.camera.CameraPreview

import io.reactivex.ObservableEmitter

import indicator.IndicatorType
import indicator.IndicatorManager
import locator.ServiceLocator2
import storage.AppModeManager
import app.click.d0_2
import u0.j_2
import u0.x_2

import java.io.File
import java.math.BigDecimal
import java.math.RoundingMode
import java.nio.charset.Charset
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashMap

import kotlin.math.min

import org.json.JSONException
import org.json.JSONObject

import q5.r

// One instance per tag; the tag selects which body each shared callback runs.
class TaggedDispatcher2(val tag: Int) : Interpolator,
    FeatureManager.a_2,
    ChildIndicatorFactory.CCIFactory,
    ColorFactory.EMaFactory,
    g3.p_2.a_2,
    j7.f.a_2,
    w2.g_2,
    this_.int_,
    jg.g_2,
    hd.b,
    gg.p_2,
    CameraPreview.a_2,
    OnEventTrackingFailedListener,
    SelectFactory.MaFactory,
    ChildIndicatorFactory.KDJFactory,
    ChildIndicatorFactory.DMAFactory,
    DialogUtils.ActionCallback,
    DialogUtils.ConsumerCallback,
    IValueFormatter,
    q5.e_2 {

    /**
     * Unlike dma and kdj, this does not read IndicatorManager and returns the library's default
     * CCI parameters for every tag.
     */
    override fun cci(): String? {
        return DefaultChildIndicatorFactory.c()
    }

    /**
     * Returns null when no DMA settings are stored. Otherwise it joins the values of at most the
     * first three periods with commas, so periods 10, 50, 10, 20 give "10,50,10", and an empty
     * list gives "".
     */
    override fun dma(): String? {
        val indicatorInfo =
            IndicatorManager.getIndicatorInfo(IndicatorType.DMA, false) ?: return null
        val sb = StringBuilder()
        val periodLists: List<PeriodListsBean?> = indicatorInfo.periodLists
        // Periods past the third are ignored, even if more are configured.
        val firstParametersCount: Int = min(periodLists.size, 3)
        for (j in 0 until firstParametersCount) {
            if (j == 0) {
                // The first value is written without a separator, so the result never starts with
                // a comma; a null entry throws NullPointerException at the !!.
                sb.append(periodLists[0]!!.value)
            } else {
                sb.append(",")
                sb.append(periodLists[j]!!.value)
            }
        }
        return sb.toString()
    }

    /**
     * Same joining rule as dma, but over the KDJ settings: null when nothing is stored, at most
     * three comma-joined values otherwise.
     */
    override fun kdj(): String? {
        val indicatorInfo =
            IndicatorManager.getIndicatorInfo(IndicatorType.KDJ, false) ?: return null

        val sb = StringBuilder()
        val periodLists: List<PeriodListsBean?> = indicatorInfo.periodLists
        val firstParametersCount: Int = min(periodLists.size, 3)
        for (j in 0 until firstParametersCount) {
            if (j == 0) {
                sb.append(periodLists[0]!!.value)
            } else {
                sb.append(",")
                sb.append(periodLists[j]!!.value)
            }
        }
        return sb.toString()
    }

    /**
     * Every tag returns the library's default EMA colours.
     */
    override fun ema_2(): IntArray {
        return DefaultColorFactory.a()
    }

    /**
     * Unlike dma and kdj, this keeps every SMA period, in list order, each with its selected flag
     * and value. It returns null when nothing is stored and an empty array for an empty list.
     */
    override fun ma(): Array<MainInfo?>? {
        val indicatorInfo =
            IndicatorManager.getIndicatorInfo(IndicatorType.SMA, false) ?: return null

        val infos = arrayOfNulls<MainInfo>(indicatorInfo.periodLists.size)
        for (i in infos.indices) {
            infos[i] = MainInfo(
                indicatorInfo.periodLists.get(i)!!.isSelect(),
                indicatorInfo.periodLists.get(i)!!.value
            )
        }
        return infos
    }

    /**
     * The tag is ignored, and every instance hands the arithmetic to do_.f unchanged.
     */
    override fun evaluateOperator(number: Double, operator: Char, number2: Double): Double {
        return do_.f(number, operator, number2)
    }

    /**
     * Each branch casts the argument to the type its tag expects, and a mismatch throws
     * ClassCastException. Any tag other than 12 and 22 to 25 takes the quiz-status branch.
     */
    override fun accept(argument: Any?) {
        when (tag) {
            12 -> {
                val instanceID = argument as String?
                try {
                    // Exceptions raised while getting the instance or attaching the listeners are
                    // swallowed, so an analytics failure never reaches the caller. Tags 15 and 12
                    // select the bodies run by the listener classes.
                    FirebaseAnalytics.getInstance(BaseApplication.instance)
                        .a()
                        .addOnSuccessListener(TaggedSuccessListener(15))
                        .addOnFailureListener(TaggedFailureListener(12))
                } catch (e: Exception) {
                }
            }
            // Both lists are refetched, and subscribe() is called with no consumers, so results
            // and errors are not handled here.
            22 -> {
                val type = argument as Int?
                TradeRepository.fetchAlertList().subscribe()
                TradeRepository.fetchMonitorList().subscribe()
            }
            23 -> {
                val platformResponseData = argument as BaseInfo<*>
                // Nothing is tracked for a failed response. A missing user provider counts as a
                // non-demo account, so events are still sent then.
                if (platformResponseData.isSuccessful()) {
                    val userProvider =
                        ServiceLocator2.getInstance().userProvider
                    if (userProvider == null || !userProvider.isDemoAccount()) {
                        var distinctId = AnalyticsTracker.getDistinctId()
                        var deviceUUID = AppModeManager.instance.getString("DeviceUUID")
                        val eventParams = HashMap<String, String>()
                        // The same distinct id goes to both Adjust and Firebase, while the device
                        // UUID is added only to the Firebase bundle.
                        eventParams["sc_distinct_id"] = distinctId
                        AdjustEventTracker.trackEvent(
                            EventTracking.adjustFinishOpenPosition,
                            eventParams
                        )
                        val paramsBundle = Bundle()
                        paramsBundle.putString("sc_distinct_id", distinctId)
                        paramsBundle.putString("deviceUUID", deviceUUID)
                        AnalyticsTracker.sendFirebaseEvent(paramsBundle, "Finish_OpenPosition")
                    }
                }
            }
            24 -> {
                val quotationInfoResponseData = argument as BaseInfo<*>
                // Each quote in the list is passed to TradeDataManager with true, in list order;
                // an unsuccessful response or a null value changes nothing.
                if (quotationInfoResponseData.isSuccessful() && quotationInfoResponseData.getValue() != null) {
                    val quotationInfoListList =
                        quotationInfoResponseData.getValue() as MutableList<QuotationInfo>?
                    for (quotationInfo: QuotationInfo in quotationInfoListList!!) {
                        TradeDataManager
                            .shareManager()
                            .updateQuotation(quotationInfo, true)
                    }
                }
            }
            25 ->{
                val quotationInfoResponseData = argument as BaseInfo<*>
                // Error code 20001 is handled like success, so the symbol list is still replaced;
                // the value is cast to a nullable list and passed as it is.
                if (quotationInfoResponseData.isSuccessful() ||  quotationInfoResponseData.getErrCode() == 20001) {
                    TradeDataManager.shareManager().updateQuoteSymbols(quotationInfoResponseData.getValue() as MutableList<String>?)
                }
            }
            else -> {
                // Only this branch accepts a null argument. The stored quiz status is overwritten
                // only by a successful response, and that response's value may itself be null.
                val quizStatusResponseData = argument as BaseInfo<*>?
                if (quizStatusResponseData != null && quizStatusResponseData.isSuccessful()) {
                    AppState.quizStatus = quizStatusResponseData.getValue() as QuizStatus?
                }
            }
        }
    }

    /**
     * Turns a record into bytes by tag. Tag 9 expects a CrashlyticsReport and returns its JSON
     * text encoded as UTF-8. Every other tag expects a PerfMetric and returns its own serialized
     * bytes.
     */
    override fun apply(item: Any): Any {
        return when (tag) {
            9 -> {
                val report = item as CrashlyticsReport
                val reportJson = a6.a_2.b.reportToJson(report).toByteArray(Charset.forName("UTF-8"))
                reportJson
            }
            else -> {
                val input = item as PerfMetric
                val output = input.toByteArray()
                return output
            }
        }
    }

    /**
     * Tag 0 goes to TransportRegistrar, 1 to FirebaseInstallationsRegistrar and 2 to
     * FirebaseSessionsRegistrar.e; any other tag uses FirebaseSessionsRegistrar.a.
     */
    override fun g(item: r): Any? {
        return when (tag) {
            0 -> {
                TransportRegistrar.a(item)
            }
            1 -> {
                FirebaseInstallationsRegistrar.a(item)
            }
            2 -> {
                FirebaseSessionsRegistrar.e(item)
            }
            else -> {
                FirebaseSessionsRegistrar.a(item)
            }
        }
    }

    /**
     * Tag 0 maps the input through Transition.c, and every other tag through Transition.h.
     */
    override fun getInterpolation(v: Float): Float {
        return when (tag) {
            0 -> {
                Transition.c(v)
            }
            else -> {
                Transition.h(v)
            }
        }

    }

    /**
     * Runs when a feature's enabled state is reported. For tags other than 2, a false flag does
     * nothing.
     */
    override fun i(isEnabled: Boolean) {
        when (tag) {
            2 -> {
                if (isEnabled) {
                    j_2.p = true
                } else {
                    j_2.a
                }
            }
            3 -> {
                if (isEnabled) {
                    h_2.a
                    // Runs the setup only when w1.a_2.b returns false for h_2's class. Any
                    // Throwable is handed to w1.a_2.a with that class instead of being rethrown.
                    if (!w1.a_2.b(h_2::class.java)) {
                        try {
                            h_2.b.set(true)
                            h_2.a()
                        } catch (e: Throwable) {
                            w1.a_2.a(h_2::class.java, e)
                        }
                    }
                }
            }
            else -> {
                if (isEnabled) {
                    // CrashHandler is enabled whenever the flag is true, before and regardless of
                    // the CrashShield check.
                    CrashHandler.enable()
                    if (FeatureManager.b(FeatureManager.Feature.CrashShield)) {
                        t1.b.a = true
                        j_2.a
                        // Stored instrument files are collected only when x_2.b() is true and
                        // d0_2.A() is false.
                        if (x_2.b() && !d0_2.A()) {
                            val extractedDir: File? = t1.d_2.b()
                            val files =
                                extractedDir?.listFiles(r1.m_2(1)) ?: emptyArray<File>()
                            val validReports: MutableList<GraphRequest> = ArrayList()
                            for (file in files) {
                                val instrument: InstrumentData =
                                    InstrumentData.a_2.c(file)
                                // Only files whose InstrumentData passes a() become requests. A
                                // JSONException drops just that file and the rest of the batch
                                // carries on.
                                if (instrument.a()) {
                                    val params = JSONObject()
                                    try {
                                        params.put("crash_shield", instrument.toString())
                                        // Each request posts to "<j_2.b()>/instruments" with a
                                        // null access token and its own t1.a_2 callback built from
                                        // that instrument.
                                        val request = GraphRequest
                                            .newPostRequest(
                                                null,
                                                String.format(
                                                    "%s/instruments",
                                                    *arrayOf<Any>(j_2.b())
                                                ),
                                                params,
                                                t1.a_2(instrument)
                                            )
                                        validReports.add(request)
                                    } catch (e: JSONException) {
                                    }
                                }
                            }
                            // All collected requests go out together in one async batch, and
                            // nothing is sent when none were built.
                            if (!validReports.isEmpty()) {
                                val batch = GraphRequestBatch(validReports)
                                GraphRequest.executeBatchAsync(batch)
                            }
                        }
                        // Set whenever CrashShield is enabled, whether or not any reports were
                        // found or sent.
                        w1.a_2.b_3 = true
                    }
                    // ThreadCheck is checked independently of CrashShield, and only when the flag
                    // is true.
                    if (FeatureManager.b(FeatureManager.Feature.ThreadCheck)) {
                        y1.a_2.a
                    }
                }
            }
        }
    }

    /**
     * Every tag, 20 included, closes the current activity through ActivityUtils.
     */
    override fun onAction() {
        when (this.tag) {
            20 -> {
                ActivityUtils.getInstance().finishCurrent()
            }
            else -> {
                ActivityUtils.getInstance().finishCurrent()
            }
        }
    }

    // The tag doubles as the number of decimal places.
    override fun format(value: Float): String {
        // The tag sets the number of decimal places, rounded half-up. For example, tag 2 turns
        // 3.14159 into 3.14 before NumberFormatter formats it. NaN gives an empty string instead
        // of throwing in BigDecimal.valueOf.
        return if (java.lang.Float.isNaN(value)) ""
        else NumberFormatter.formatWithDefaults(BigDecimal.valueOf(value.toDouble())
                .setScale(tag, RoundingMode.HALF_UP), false)
    }

    /**
     * Emits exactly one default-constructed BaseInfo and does not call onComplete or onError.
     */
    override fun f(emitter: ObservableEmitter<Any?>) {
        emitter.onNext(BaseInfo<Any?>())
    }

    /**
     * Checks run in order and the first match wins: tv, watch, auto, then embedded only on API 26
     * (O) or later. A device reporting both watch and automotive gives "watch", and no match gives
     * "".
     */
    override fun d(context: Context): String {
        val apiLevel = Build.VERSION.SDK_INT
        val packageManager = context.packageManager

        if (packageManager.hasSystemFeature(PackageManager.FEATURE_TELEVISION)) {
            return "tv";
        } else if (packageManager.hasSystemFeature(PackageManager.FEATURE_WATCH)) {
            return "watch";
        } else if (packageManager.hasSystemFeature(PackageManager.FEATURE_AUTOMOTIVE)) {
            return "auto";
        } else if (apiLevel >= Build.VERSION_CODES.O) {
            if (packageManager.hasSystemFeature(PackageManager.FEATURE_EMBEDDED)) {
                return "embedded";
            }
        }
        return ""
    }

    /**
     * Resends the event under the same token with empty parameters, but only when Adjust will not
     * retry it itself and the token is non-empty. A null failure is ignored.
     */
    override fun onFinishedEventTrackingFailed(failure: AdjustEventFailure?) {
        if (failure != null && !failure.willRetry && !TextUtils.isEmpty(failure.eventToken)) {
            val eventToken: String = failure.eventToken
            AdjustEventTracker.trackEvent(eventToken, LinkedHashMap())
        }
    }
}
