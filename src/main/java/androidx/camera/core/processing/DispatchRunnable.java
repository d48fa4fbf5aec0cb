/*
 * Runs one of many deferred actions on a single stored target, chosen by the int kind passed with
 * it. The actions cover camera surface and node release, audio silence and screen-flash callbacks,
 * the end of a window-area session, dialog and popup handling, chart and list refreshes, an
 * app-indexing session check, a messaging sync, startup trace logging, scrolling, keyboard display
 * and native buffer freeing. The target is stored untyped and cast only inside run(), so each kind
 * must be paired with an object of the type its case casts to, or run() throws ClassCastException.
 */
package androidx.camera.core.processing;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ScrollView;

import app.action.DialogHelper;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.processing.concurrent.DualSurfaceProcessorNode;
import androidx.camera.video.internal.audio.AudioStream;
import androidx.camera.video.internal.audio.SilentAudioStream;
import androidx.fragment.app.FragmentActivity;
import androidx.window.area.WindowAreaControllerImpl;

import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.appevents.codeless.CodelessManager;
import com.facebook.appevents.codeless.ViewIndexer;
import com.facebook.internal.AttributionIdentifiers;
import com.facebook.internal.InternalUtility;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.perf.metrics.AppStartTrace;
import com.google.firebase.perf.util.Timer;
import com.google.firebase.perf.util.TraceNames;
import com.zalnotix.app.home.view.HomeFragment;
import com.zalnotix.app.main.view.MainActivity;
import com.zalnotix.module.core.constants.NavigationTarget;
import com.zalnotix.module.core.popup.OrderStatePop;
import com.zalnotix.module.trade.R;
import com.zalnotix.module.trade.databinding.ActivityEditPendingOrderBinding;
import com.zalnotix.module.trade.market.model.QuotationInfo;
import com.zalnotix.module.trade.position.view.EditPendingOrderActivity;
import com.zalnotix.module.trade.position.view.OpenPositionActivity;
import com.zalnotix.module.trade.trade.manager.TradeDataManager;
import com.zalnotix.module.trade.trade.view.ChartFragment;
import com.zalnotix.module.trade.trade.view.TradeFavoriteFragment;
import com.zalnotix.module.trade.widgets.LeveragePop;
import com.zalnotix.module.user.widgets.VerifyCodeInputView;
import com.ixrevan.sns.internal.util.camera.CameraHelper;

import device.DeviceInfo;

import app.ui.callbacks.CheckStatusCallBack;
import app.ui.callbacks.OpenStreamDialog;

import functions.Action;

import io.github.garvitia.libyuv.Yuv;

import java.math.BigDecimal;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

import metrics.Listener;
import metrics.TraceMetric;

import org.json.JSONArray;
import org.json.JSONObject;

import com.facebook.internal.instrument.crashshield.CrashShieldHandler;

import utils.LifecycleUtils;
import app.util.ToastUtils;

import app.web.bridge.WebViewHolder;

public final class DispatchRunnable implements Runnable {
    /**
     * Values 0 to 18 each have their own case, and every other value, negatives included, takes
     * the default case, which dismisses an OrderStatePop.
     */
    public final int kind;
    public final Object target;

    public DispatchRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        Object target = this.target;
        // The flag starts true and is cleared only in case 9, when the response does not carry a
        // true is_app_indexing_enabled value.
        boolean indexingEnabled = true;
        // Both stay null unless their case finds a value, and each case tests for null before
        // using it.
        MainActivity mainActivity = null;
        BigDecimal price = null;
        switch (kind) {
            case 0:
                SurfaceEdge.closeEdge((SurfaceEdge) target);
                return;
            case 1:
                DualSurfaceProcessorNode.releaseNode((DualSurfaceProcessorNode) target);
                return;
            case 2:
                SilentAudioStream.notifySilence((AudioStream.AudioStreamCallback) target);
                return;
            case 3:
                ((ImageCapture.ScreenFlashListener) target).onCompleted();
                return;
            case 4:
                WindowAreaControllerImpl.RearDisplaySessionConsumer.notifySessionEnded((WindowAreaControllerImpl.RearDisplaySessionConsumer) target);
                return;
            case 5:
                // A new dialog is built and shown on the target activity each time this runs,
                // always with the switch-demo navigation target.
                new OpenStreamDialog((Activity) target, NavigationTarget.GO_TO_SWITCH_DEMO).show();
                return;
            case 6:
                ChartFragment chartFragment = (ChartFragment) target;
                // Nothing is refreshed once the fragment's activity is no longer active.
                if (LifecycleUtils.isActive(chartFragment.activity)) {
                    QuotationInfo quotationInfo = TradeDataManager.Companion.shareManager().quotations.get(chartFragment.symbol);
                    QuotationInfo quotationInfo2 = chartFragment.currentQuotation;
                    // The fragment's own current quotation is preferred. The shared manager's sell
                    // price for the symbol is used only when that quotation or its current price
                    // is null, and if both are missing the price stays null.
                    if (quotationInfo2 != null && quotationInfo2.getCurrentPrice() != null) {
                        price = chartFragment.currentQuotation.getCurrentPrice();
                    } else if (quotationInfo != null) {
                        price = quotationInfo.getSellPrice();
                    }
                    // The price line is updated only when both a price and a paint object exist,
                    // but refreshChart(true) runs in either case.
                    if (price != null && chartFragment.chartView.getCurrentPaint() != null) {
                        chartFragment.chartView.getCurrentPaint().setCurrentPrice(price);
                        chartFragment.chartView.getCurrentPaint().setLineTitle(chartFragment.getString(R.string.chart_tag_price));
                        chartFragment.chartView.notifyChanged();
                    }
                    chartFragment.refreshChart(true);
                    return;
                }
                return;
            case 7:
                TradeFavoriteFragment tradeFavoriteFragment = (TradeFavoriteFragment) target;
                TradeFavoriteFragment.Companion favoriteCompanion = TradeFavoriteFragment.Companion;
                tradeFavoriteFragment.refreshVisibleRows();
                return;
            case 8:
                CameraHelper.CameraStateCallback.invokeOnDisconnect((Action) target);
                return;
            case 9:
                // Here the target is the application id, and it is formatted into the
                // app_indexing_session request path.
                String applicationId = (String) target;
                // The whole session check is skipped while the crash shield has flagged
                // CodelessManager. Any throwable raised inside is handed to that shield instead of
                // being propagated.
                if (!CrashShieldHandler.isObjectCrashing(CodelessManager.class)) {
                    try {
                        Bundle bundle = new Bundle();
                        Context context = FacebookSdk.getApplicationContext();
                        AttributionIdentifiers attributionIdentifiers = AttributionIdentifiers.Companion.getAttributionIdentifiers(context);
                        // extinfo is a JSON array of five strings in a fixed order: device model,
                        // advertiser id, a literal "0", an emulator flag, and the language_country
                        // locale. For example, model M1 on a real device with no advertiser id and
                        // an English US locale gives ["M1","","0","0","en_US"].
                        JSONArray jSONArray = new JSONArray();
                        String model = Build.MODEL;
                        // A null model becomes an empty string so that the array keeps all five
                        // positions.
                        if (model == null) {
                            model = "";
                        }
                        jSONArray.put(model);
                        if ((attributionIdentifiers != null ? attributionIdentifiers.getAndroidAdvertiserId() : null) != null) {
                            jSONArray.put(attributionIdentifiers.getAndroidAdvertiserId());
                        } else {
                            jSONArray.put("");
                        }
                        jSONArray.put("0");
                        jSONArray.put(DeviceInfo.isEmulator() ? "1" : "0");
                        InternalUtility internalUtility = InternalUtility.INSTANCE;
                        Locale locale = null;
                        // Reading the configuration locale may throw. A failure or a null result
                        // falls back to Locale.getDefault().
                        try {
                            locale = FacebookSdk.getApplicationContext().getResources().getConfiguration().locale;
                        } catch (Exception unused) {
                        }
                        if (locale == null) {
                            locale = Locale.getDefault();
                        }
                        jSONArray.put(locale.getLanguage() + "_" + locale.getCountry());
                        String jSONArray2 = jSONArray.toString();
                        bundle.putString("device_session_id", CodelessManager.getCurrentDeviceSessionId());
                        bundle.putString("extinfo", jSONArray2);
                        // executeAndWait blocks this thread until the response is returned.
                        GraphRequest newPostRequestWithBundle = GraphRequest.Companion.newPostRequestWithBundle(null, String.format(Locale.US, "%s/app_indexing_session", Arrays.copyOf(new Object[]{applicationId}, 1)), bundle, null);
                        JSONObject responseJson = GraphRequest.Companion.executeAndWait(newPostRequestWithBundle).jsonObject;
                        AtomicBoolean atomicBoolean = CodelessManager.isAppIndexingEnabled;
                        // A null response, a missing flag or a false flag all disable indexing.
                        if (responseJson == null || !responseJson.optBoolean("is_app_indexing_enabled", false)) {
                            indexingEnabled = false;
                        }
                        atomicBoolean.set(indexingEnabled);
                        // When indexing is off, the device session id is cleared. When it is on,
                        // the view indexer is scheduled if one exists.
                        if (!atomicBoolean.get()) {
                            CodelessManager.deviceSessionId = null;
                        } else {
                            ViewIndexer viewIndexer = CodelessManager.viewIndexer;
                            if (viewIndexer != null) {
                                viewIndexer.schedule();
                            }
                        }
                        // The flag is reset only on this path; when a throwable is caught,
                        // isCheckingSession is left unchanged.
                        CodelessManager.isCheckingSession = false;
                        return;
                    } catch (Throwable error) {
                        CrashShieldHandler.handleThrowable(error, CodelessManager.class);
                        return;
                    }
                } else {
                    return;
                }
            case 10:
                FirebaseMessaging firebaseMessaging = (FirebaseMessaging) target;
                // The sync starts only while auto-init is enabled; otherwise this case does
                // nothing.
                if (firebaseMessaging.autoInit.isEnabled()) {
                    firebaseMessaging.startSync();
                    return;
                }
                return;
            case 11:
                FragmentActivity fragmentActivity = ((HomeFragment) target).activity;
                // The popup is shown only when the fragment's activity is a MainActivity. A null
                // or different activity fails instanceof and leaves mainActivity null.
                if (fragmentActivity instanceof MainActivity) {
                    mainActivity = (MainActivity) fragmentActivity;
                }
                if (mainActivity != null) {
                    mainActivity.showNextPopup();
                    return;
                }
                return;
            case 12:
                Context context2 = ((WebViewHolder) target).fragment.getContext();
                // When the fragment gives no context, no failure toast is shown.
                if (context2 != null) {
                    ToastUtils.show(context2.getString(com.zalnotix.module.core.R.string.msg_get_fail_try_again));
                    return;
                }
                return;
            case 13:
                OpenStreamDialog openStreamDialog = ((CheckStatusCallBack) target).presenter;
                // The dialog is dismissed first, and only then is the helper told about the
                // dialog's activity.
                openStreamDialog.dismiss();
                DialogHelper.onDialogDismissed(openStreamDialog.activity);
                return;
            case 14:
                // Builds one app-start trace that spans from the start timer to onResumeTime,
                // attaches its phase sub-traces and the start session, and logs it.
                AppStartTrace appStartTrace = (AppStartTrace) target;
                Timer classLoadTime = AppStartTrace.classLoadTime;
                TraceMetric.Builder traceBuilder = TraceMetric.newBuilder();
                traceBuilder.setName(TraceNames.APP_START_TRACE_NAME.toString());
                traceBuilder.setStartTime(appStartTrace.getStartTimer().wallClockMicros);
                traceBuilder.setDuration(appStartTrace.getStartTimer().getDurationMicros(appStartTrace.onResumeTime));
                // A capacity of 3 matches the largest number of sub-traces this case adds.
                ArrayList arrayList = new ArrayList(3);
                // The sub-traces chain end to end. onCreate starts at the start timer, onStart
                // starts at onCreateTime and onResume starts at onStartTime, so their spans
                // together cover the same range as the total duration.
                TraceMetric.Builder onCreateBuilder = TraceMetric.newBuilder();
                onCreateBuilder.setName(TraceNames.ON_CREATE_TRACE_NAME.toString());
                onCreateBuilder.setStartTime(appStartTrace.getStartTimer().wallClockMicros);
                onCreateBuilder.setDuration(appStartTrace.getStartTimer().getDurationMicros(appStartTrace.onCreateTime));
                arrayList.add(onCreateBuilder.build());
                // Without onStartTime, only the onCreate sub-trace is sent. The onStart and
                // onResume sub-traces are added together or not at all.
                if (appStartTrace.onStartTime != null) {
                    TraceMetric.Builder onStartBuilder = TraceMetric.newBuilder();
                    onStartBuilder.setName(TraceNames.ON_START_TRACE_NAME.toString());
                    onStartBuilder.setStartTime(appStartTrace.onCreateTime.wallClockMicros);
                    onStartBuilder.setDuration(appStartTrace.onCreateTime.getDurationMicros(appStartTrace.onStartTime));
                    arrayList.add(onStartBuilder.build());
                    TraceMetric.Builder onResumeBuilder = TraceMetric.newBuilder();
                    onResumeBuilder.setName(TraceNames.ON_RESUME_TRACE_NAME.toString());
                    onResumeBuilder.setStartTime(appStartTrace.onStartTime.wallClockMicros);
                    onResumeBuilder.setDuration(appStartTrace.onStartTime.getDurationMicros(appStartTrace.onResumeTime));
                    arrayList.add(onResumeBuilder.build());
                }
                traceBuilder.addSubtraces(arrayList);
                traceBuilder.addSessions(appStartTrace.startSession.toProtos());
                appStartTrace.transport.logTrace(traceBuilder.build(), Listener.FOREGROUND_BACKGROUND);
                return;
            case 15:
                ActivityEditPendingOrderBinding binding = ((EditPendingOrderActivity) target).binding;
                // If the binding or its scroll view is null, no scroll happens; otherwise the view
                // jumps to its bottom.
                if (binding != null) {
                    ScrollView scrollView = binding.scrollView;
                    if (scrollView != null) {
                        scrollView.fullScroll(View.FOCUS_DOWN);
                    }
                }
                return;
            case 16:
                OpenPositionActivity.Companion positionCompanion = OpenPositionActivity.Companion;
                ((LeveragePop) target).dismiss();
                return;
            case 17:
                VerifyCodeInputView.showKeyboard((AppCompatEditText) target);
                return;
            case 18:
                Yuv.INSTANCE.freeNativeBuffer((ByteBuffer) target);
                return;
            default:
                OrderStatePop orderStatePop = (OrderStatePop) target;
                int popupStyle = OrderStatePop.popupStyle;
                orderStatePop.dismiss();
                return;
        }
    }
}
