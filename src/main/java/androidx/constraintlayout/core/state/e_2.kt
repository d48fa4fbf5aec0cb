/*
 * Implements many single-method callback interfaces in one class, with the constructor's kind
 * value choosing the branch in the methods that have more than one behaviour: accept,
 * createComponents, i and onFailure. Most other methods forward to a static helper or read shared
 * singletons. The indicator repository supplies EMA, MACD and WR period values, AppState and
 * LanguageManager receive fetched results, and analytics properties are built from the user
 * provider, stored settings and Adjust attribution. Instances hold no state beyond kind, so which
 * branch runs depends only on the value passed at construction.
 */
package androidx.constraintlayout.core.state

import android.content.Context
import android.database.Cursor

import androidx.activity.result.ActivityResultCallback

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAttribution
import com.facebook.appevents.ml.ModelManager
import com.facebook.internal.FeatureManager
import com.github.jalvitra.klinechart.interfaces.ChildIndicatorFactory
import com.github.jalvitra.klinechart.interfaces.DataFactory
import com.github.jalvitra.klinechart.interfaces.DefaultChildIndicatorFactory
import com.github.jalvitra.klinechart.interfaces.DefaultSelectFactory
import com.github.jalvitra.klinechart.interfaces.SelectFactory
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import com.google.firebase.sessions.FirebaseSessionsRegistrar
import com.jallelor.sdk.while_.do_
import com.jallelor.sdk.while_.this_
import com.zalnotix.module.base.BaseApplication
import com.zalnotix.module.base.language.LanguageManager
import com.zalnotix.module.base.models.BaseInfo
import com.zalnotix.module.base.models.ConfigTextsInfo
import com.zalnotix.module.base.utils.ActivityUtils
import com.zalnotix.module.base.utils.DeviceInfoUtils
import app.util.LanguageUtils
import com.zalnotix.module.base.utils.MmkvUtils
import com.zalnotix.module.core.constants.AppState
import com.zalnotix.module.core.model.EmptyImplObserver
import com.zalnotix.module.core.model.ProVerifyStatus
import com.zalnotix.module.core.provider.IUserProvider
import com.zalnotix.module.user.info.verify.presenter.VerifyEmailPresenter
import com.sensorsdata.analytics.android.sdk.SensorsDataDynamicSuperProperties

import storage.CursorHelper

import functions.ValueCombiner
import io.reactivex.functions.Consumer

import org.json.JSONObject

import components.ComponentSupplier
import components.Registry

import transport.ScheduleCallback

import dialog.ConfirmDialog

import logging.Logger2

import safety.CrashGuard

import threading.ThreadUtils

import tasks.ModelTask

import indicator.IndicatorRepository

import indicator.IndicatorType

import locator.ServiceLocator2

import settings.AppModeManager

import types.AppType

import app.device.login.DeviceRegistrar

import executors.EmptyComponent

/**
 * Shared callback implementation; [kind] selects the behaviour of the members that serve more than one caller.
 */
class e_2(val kind: Int) : Interpolator, FeatureManager.a_2, ActivityResultCallback<Any?>,
    ChildIndicatorFactory.KDJFactory, ChildIndicatorFactory.DMAFactory, SelectFactory.BollFactory, ScheduleCallback,
    CursorHelper.Mapper<Any?, Any?>, ConfirmDialog.Callback, Continuation<Any?, Int>, this_.int_,
    OnFailureListener, Consumer<BaseInfo<*>?>, SensorsDataDynamicSuperProperties,
    DataFactory.EmaFactory, ChildIndicatorFactory.MACDFactory, ChildIndicatorFactory.WRFactory,
    DeviceInfoUtils.InfoProvider, ValueCombiner<Any?, Any?, Any?>, ComponentSupplier<Any> {

    override fun onSchedule(e: Exception?) {
        // Scheduling errors are ignored.
    }

    /**
     * Kind 13 treats the payload as config texts, and every other kind treats it as a
     * pro-verification status.
     */
    override fun accept(info: BaseInfo<*>?) {
        when (kind) {
            13 -> {
                // The non-null assertion means kind 13 throws on a null info, while a null value
                // inside a non-null info is only skipped by the check below.
                val value = info!!.value as ConfigTextsInfo?
                if (info.isSuccessful && value != null) {
                    // The current language is reset from the application's language setting before
                    // the texts are passed on, so both steps run only for a successful, non-null
                    // payload.
                    LanguageManager.currentLanguage =
                        AppType.fromTypeName(LanguageUtils.getLanguage(BaseApplication.instance))
                    MmkvUtils.mmkv?.m(value)
                    LanguageManager.applyConfigTexts(value)
                }
            }
            else -> {
                if (info != null && info.isSuccessful) {
                    // A failed or null result leaves the stored status as it was, but a successful
                    // result whose value is null sets the status to null.
                    AppState.proVerifyStatus = info.value as ProVerifyStatus?
                }
            }
        }
    }

    override fun apply(value: Any?): Any? {
        val cursor = value as Cursor
        // Yields true when the cursor has at least one row and false when it is empty; no row is
        // read, so the cursor position is left unchanged.
        return if (cursor.getCount() > 0) true else false
    }

    override fun cancelPendingOrder() {
        ActivityUtils.getInstance().finishCurrent()
    }

    override fun boll(): String {
        return DefaultSelectFactory.b()
    }

    override fun getTargetSdkVersion(context: Context): String {
        val applicationInfo = context.applicationInfo
        // Gives the target SDK as a decimal string, so 33 becomes "33", or an empty string when
        // the context has no application info.
        return if (applicationInfo != null) applicationInfo.targetSdkVersion.toString() else ""
    }

    override fun dma(): String {
        return DefaultChildIndicatorFactory.e()
    }

    override fun combine(first: Any?, second: Any?): Any? {
        // Both inputs must be BaseInfo instances, and any other type fails the cast before
        // merging.
        return VerifyEmailPresenter.mergeResults(first as BaseInfo<*>, second as BaseInfo<*>)
    }

    override fun ema(): IntArray? {
        val indicatorInfo =
            IndicatorRepository.getIndicator(IndicatorType.EMA, false) ?: return null
        val result = IntArray(indicatorInfo.periodLists.size)
        val season = indicatorInfo.periodLists.size
        for (i in 0 until season) {
            result[i] = indicatorInfo.periodLists[i].value
        }
        return result
    }

    override fun evaluateOperator(p0: Double, p1: Char, p2: Double): Double {
        return do_.d(p0, p1, p2)
    }

    override fun createComponents(registry: Registry): Any {
        return when (kind) {
            // Kind 0 supplies the empty component, and every other kind delegates to the Firebase
            // sessions registrar with the given registry.
            0 -> EmptyComponent.INSTANCE
            else -> FirebaseSessionsRegistrar.c(registry)
        }
    }

    override fun getDynamicSuperProperties(): JSONObject? {
        // Any exception while building the properties is printed, and null is returned instead of
        // a partly filled object.
        return try {
            JSONObject().apply {
                put("language", AppModeManager.getString("locale"))
                val userProvider = ServiceLocator2.getInstance().userProvider
                // Account is "live" or "demo" for a valid session and "tourist" otherwise, so
                // is_login is true exactly when account is not "tourist".
                put(
                    "account",
                    if (userProvider.isSessionValid()) {
                        if (userProvider.isDemoAccount()) "demo" else "live"
                    } else {
                        "tourist"
                    }
                )
                put("is_login", userProvider.isSessionValid())
                put("deviceUUID", AppModeManager.getString("DeviceUUID"))
                val attribution: AdjustAttribution? = Adjust.getAttribution()
                // The channel, campaign and Adjust id keys are added only once Adjust reports an
                // attribution, so they are absent before then.
                if (attribution != null) {
                    put("channel_type", attribution.network)
                    put("campaign_type", attribution.campaign)
                    put("adjust_id", Adjust.getAdid())
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    override fun getInterpolation(input: Float): Float {
        return Transition.b(input)
    }

    override fun i(enabled: Boolean) {
        // Kind 1 only turns logging on, so a false flag never turns it off. Other kinds schedule a
        // model task off the UI thread when enabled.
        when (kind) {
            1 -> {
                if (enabled) {
                    Logger2.enabled = true
                }
            }
            else -> {
                if (enabled) {
                    // Scheduling is skipped once the crash guard has flagged ModelManager, and a
                    // throwable from scheduling goes to the guard instead of propagating.
                    if (!CrashGuard.isCrashing(ModelManager::class.java)) {
                        try {
                            ThreadUtils.runOnNonUiThread(ModelTask(1))
                        } catch (e: Throwable) {
                            CrashGuard.handleThrowable(ModelManager::class.java, e)
                        }
                    }
                }
            }
        }
    }

    override fun kdj(): String {
        return DefaultChildIndicatorFactory.b()
    }

    override fun macd(): String? {
        val indicatorInfo =
            IndicatorRepository.getIndicator(IndicatorType.MACD, false) ?: return null
        val sb = StringBuilder()
        // At most the first three MACD periods are joined with commas, so periods 12, 26, 9 and 5
        // give "12,26,9", and an empty list gives an empty string.
        val min = Math.min(indicatorInfo.periodLists.size, 3)
        for (i in 0 until min) {
            if (i == 0) {
                sb.append(indicatorInfo.periodLists[i].value)
            } else {
                sb.append(",").append(indicatorInfo.periodLists[i].value)
            }
        }
        return sb.toString()
    }

    override fun onActivityResult(result: Any?) {
        // The result is not used.
    }

    override fun onFailure(p0: Exception) {
        when (kind) {
            // Kind 12 registers the device with an empty string argument and discards the outcome
            // through a no-op observer, while other kinds leave the exception unhandled beyond
            // reading its message.
            12 -> DeviceRegistrar.registerDevice("").subscribe(EmptyImplObserver())
            else -> {
                p0.message
            }
        }
    }

    override fun then(task: Task<Any?>): Int {
        // Always yields -1, whatever the task's outcome.
        return -1
    }

    override fun wr(): String? {
        val indicatorInfo =
            IndicatorRepository.getIndicator(IndicatorType.WR, false) ?: return null
        val sb = StringBuilder()
        // Works like the MACD builder but caps the list at two periods, so 14, 6 and 20 give
        // "14,6", and null comes back when no WR indicator is found.
        val min = Math.min(indicatorInfo.periodLists.size, 2)
        for (i in 0 until min) {
            if (i == 0) {
                sb.append(indicatorInfo.periodLists[i].value)
            } else {
                sb.append(",").append(indicatorInfo.periodLists[i].value)
            }
        }
        return sb.toString()
    }
}
