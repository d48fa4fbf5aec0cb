/*
 * Reacts to events by kind and applies the project's schedulers to observables. With kind 22,
 * accept marks the web socket as wanted and asks the service to reconnect when no connection
 * attempt is running. Any other kind triggers a throttled balance refresh through the shared trade
 * data manager. apply hands the stream to RxSchedulers regardless of kind, and the static helpers
 * cast platform objects, return keys and class literals, or build strings without touching
 * instance state.
 */
package app.dispatch;

import android.adservices.customaudience.CustomAudience;
import android.adservices.measurement.MeasurementManager;
import android.content.pm.ShortcutManager;
import android.graphics.Insets;
import android.hardware.camera2.CaptureRequest;
import android.os.ProfilingManager;
import android.view.contentcapture.ContentCaptureSession;


import io.reactivex.functions.Consumer;
import mvp.RxSchedulers;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

import com.zalnotix.module.core.socket.WebSocketManager;
import com.zalnotix.module.core.socket.WebSocketService;
import com.zalnotix.module.trade.trade.manager.TradeDataManager;

import java.time.Instant;

import java.math.BigDecimal;


/**
 * Shared handler; kind selects the accept body, and the other methods ignore it (the other
 * version's roles are in TradeEventHandlerOtherCases.java, not built).
 */
public final class TradeEventHandler implements ObservableTransformer, Consumer {
    // Selects which callback body runs in accept.
    public final int kind;

    public TradeEventHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(Object data) {
        switch (kind) {
            case 22:
                // The start flag is set before the connecting check, so it is recorded even when
                // an attempt is already under way and no reconnect is issued.
                WebSocketManager.getInstance().setStartWebSocket(true);
                if (!WebSocketManager.getInstance().isConnecting()) {
                    WebSocketService.reConnect(true);
                    return;
                }
                return;
            default:
                try {
                    TradeDataManager.Companion companion = TradeDataManager.Companion;
                    // Refreshes only when executions were counted and at least 1000 ms have passed
                    // since the last update. For example, an update 400 ms ago skips the refresh,
                    // while one 1500 ms ago triggers it. Each step asks shareManager again instead
                    // of reusing dataManager.
                    if (companion.shareManager().getExecutedCount() > 0) {
                        TradeDataManager dataManager = companion.shareManager();
                        if (System.currentTimeMillis() - dataManager.getLastUpdateTime() >= 1000) {
                            companion.shareManager().refreshBalance();
                        }
                    }
                    return;
                } catch (Exception ignored) {
                    return;
                }
        }
    }

    @Override
    public ObservableSource apply(Observable observable) {
        // As an ObservableTransformer, this delegates entirely to RxSchedulers.applySchedulers,
        // and kind has no effect here.
        return RxSchedulers.applySchedulers(observable);
    }

    public static int getTop(Insets tmp) {
        return tmp.top;
    }

    public static int hashMix(BigDecimal value, int high, int shift) {
        // Int arithmetic wraps on overflow. For example, hashCode 10, high 2 and shift 3 give (10
        // + 2) * 3 = 36. BigDecimal's hashCode depends on scale, so 1.0 and 1.00 give different
        // results.
        return (value.hashCode() + high) * shift;
    }

    public static CustomAudience.Builder setActivationTime(CustomAudience.Builder builder, Instant instant) {
        return builder.setActivationTime(instant);
    }

    public static ShortcutManager asShortcutManager(Object value) {
        return (ShortcutManager) value;
    }

    public static ProfilingManager asProfilingManager(Object value) {
        return (ProfilingManager) value;
    }

    public static ContentCaptureSession asContentCaptureSession(Object value) {
        return (ContentCaptureSession) value;
    }

    public static Class getMeasurementManagerClass() {
        return MeasurementManager.class;
    }

    public static String concatThree(String lastTxt, String lastTxt2, String lastTxt3) {
        // A null first argument makes the StringBuilder constructor throw a NullPointerException,
        // while a null second or third argument is appended as "null".
        return new StringBuilder(lastTxt).append(lastTxt2).append(lastTxt3).toString();
    }

    public static StringBuilder newBuilderFrom(CharSequence text) {
        return new StringBuilder().append(text);
    }

    public static CaptureRequest.Key getExtensionStrengthKey() {
        return CaptureRequest.EXTENSION_STRENGTH;
    }
}
