package app.dispatch;

import android.adservices.customaudience.CustomAudience;
import android.adservices.measurement.MeasurementManager;
import android.content.pm.ShortcutManager;
import android.graphics.Insets;
import android.hardware.camera2.CaptureRequest;
import android.os.Parcel;
import android.os.ProfilingManager;
import android.view.contentcapture.ContentCaptureSession;

import androidx.constraintlayout.core.state.Interpolator;
import androidx.constraintlayout.core.state.Transition;

import com.facebook.internal.instrument.crashshield.CrashShieldHandler;
import app.filter.FilterRuleManager;
import app.functions.TriFunction;
import io.reactivex.functions.Consumer;
import app.remote.IRemoteService;
import mvp.RxSchedulers;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import app.stream.Transformer2;
import app.tasks.DeferredTask;

import com.facebook.FacebookSdk;
import com.facebook.appevents.aam.MetadataIndexer;
import com.facebook.appevents.ml.ModelManager;
import com.facebook.internal.FeatureManager;
import com.facebook.internal.Utility;
import com.github.jalvitra.klinechart.interfaces.ChildIndicatorFactory;
import com.github.jalvitra.klinechart.interfaces.DefaultChildIndicatorFactory;
import com.google.android.gms.internal.measurement.n7_2;
import com.zalnotix.app.home.presenter.HomePresenter;
import com.zalnotix.module.base.models.BaseInfo;
import com.zalnotix.module.core.socket.WebSocketManager2;
import com.zalnotix.module.core.socket.WebSocketService;
import com.zalnotix.module.trade.trade.manager.TradeDataManager;

import java.time.Instant;

import java.math.BigDecimal;

import kotlin.Result;

/**
 * Shared handler; kind selects the accept and onCompleted bodies, and the other methods ignore it.
 */
public final class TradeEventHandler implements FeatureManager.Callback, Interpolator, Transformer2, Consumer, ChildIndicatorFactory.TRIXFactory, TriFunction {
    // Selects which callback body runs in onCompleted and accept.
    public final int kind;

    public TradeEventHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object data1, Object data2, Object data3) {
        // Each argument must be a BaseInfo, or the cast throws ClassCastException.
        return HomePresenter.combineHomeInfo((BaseInfo) data1, (BaseInfo) data2, (BaseInfo) data3);
    }

    @Override
    public final void accept(Object data) {
        // Kind 22 (re)starts the socket; every other kind takes the throttled balance refresh.
        switch (kind) {
            case 22:
                // The start flag is set even when a connection is already in progress; reConnect
                // runs only when none is.
                WebSocketManager2.getInstance().setStartWebSocket(true);
                if (!WebSocketManager2.getInstance().isConnecting()) {
                    WebSocketService.reConnect(true);
                    return;
                }
                return;
            default:
                try {
                    TradeDataManager.Companion companion = TradeDataManager.Companion;
                    // Refreshes only after at least one execution and at least 1000 ms since
                    // lastUpdateTime. With the last update at 10 000 ms, a call at 10 999 is
                    // skipped and one at 11 000 refreshes. Exceptions are dropped.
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
        return RxSchedulers.applySchedulers(observable);
    }

    @Override
    public final void onCompleted(boolean enabled) {
        switch (kind) {
            case 0:
                if (enabled) {
                    // Kind 0 sets FacebookSdk.bypassAppSwitch; the other kinds are guarded by crashingObjects.
                    FacebookSdk.bypassAppSwitch = true;
                    return;
                }
                return;
            case 17:
                if (enabled) {
                    MetadataIndexer metadataIndexer = MetadataIndexer.INSTANCE;
                    if (!CrashShieldHandler.isObjectCrashing(MetadataIndexer.class)) {
                        try {
                            try {
                                // Work runs on the FacebookSdk.getExecutor() executor. An Exception from
                                // submitting is dropped; an Error goes to handleThrowable.
                                FacebookSdk.getExecutor().execute(new DispatchRunnable(5));
                                return;
                            } catch (Exception e) {
                                Utility utility = Utility.INSTANCE;
                                FacebookSdk facebookSdk = FacebookSdk.INSTANCE;
                                return;
                            }
                        } catch (Throwable th) {
                            CrashShieldHandler.handleThrowable(th, MetadataIndexer.class);
                            return;
                        }
                    }
                    return;
                }
                return;
            case 18:
                if (enabled) {
                    FilterRuleManager filterRuleManager = FilterRuleManager.INSTANCE;
                    if (!CrashShieldHandler.isObjectCrashing(FilterRuleManager.class)) {
                        try {
                            FilterRuleManager.INSTANCE.load();
                            // load() runs first. The flag is set only when rules are non-empty and
                            // is never cleared here.
                            if (FilterRuleManager.rules.isEmpty()) {
                                return;
                            }
                            FilterRuleManager.enabled = true;
                            return;
                        } catch (Throwable th2) {
                            CrashShieldHandler.handleThrowable(th2, FilterRuleManager.class);
                            return;
                        }
                    }
                    return;
                }
                return;
            default:
                if (enabled) {
                    ModelManager modelManager = ModelManager.INSTANCE;
                    if (!CrashShieldHandler.isObjectCrashing(ModelManager.class)) {
                        try {
                            // Only an Error from creating or submitting the task reaches
                            // handleThrowable; an Exception from execute is swallowed.
                            DeferredTask task = new DeferredTask(2);
                            Utility utility = Utility.INSTANCE;
                            try {
                                FacebookSdk.getExecutor().execute(task);
                            } catch (Exception ignored) {
                                // Execution failures are ignored.
                            }
                            return;
                        } catch (Throwable th3) {
                            CrashShieldHandler.handleThrowable(th3, ModelManager.class);
                            return;
                        }
                    }
                    return;
                }
                return;
        }
    }

    @Override
    public float getInterpolation(float fraction) {
        return Transition.c(fraction);
    }

    @Override
    public String trix() {
        return DefaultChildIndicatorFactory.e();
    }

    public static int configurationCorrectionBit(int value, int first, int second) {
        return n7_2.B(value) + first + second;
    }

    public static int getTop(Insets tmp) {
        return tmp.top;
    }

    public static int hashMix(BigDecimal value, int high, int shift) {
        // BigDecimal hashCode depends on scale, so 1.0 and 1.00 give different results. The int
        // product can overflow and wrap.
        return (value.hashCode() + high) * shift;
    }

    public static CustomAudience.Builder setActivationTime(CustomAudience.Builder builder, Instant instant) {
        return builder.setActivationTime(instant);
    }

    public static ShortcutManager asShortcutManager(Object obj) {
        return (ShortcutManager) obj;
    }

    public static ProfilingManager asProfilingManager(Object obj) {
        return (ProfilingManager) obj;
    }

    public static ContentCaptureSession asContentCaptureSession(Object obj) {
        return (ContentCaptureSession) obj;
    }

    public static Class getMeasurementManagerClass() {
        return MeasurementManager.class;
    }

    public static Object failureResult(Throwable e) {
        // Wraps the throwable as a failed Result value for callers expecting a Kotlin result.
        return Result.constructor_impl(new Result.Failure(e));
    }

    public static String concatThree(String lastTxt, String lastTxt2, String lastTxt3) {
        return new StringBuilder(lastTxt).append(lastTxt2).append(lastTxt3).toString();
    }

    public static StringBuilder newBuilderFrom(CharSequence text) {
        return new StringBuilder().append(text);
    }

    public static IRemoteService readBinderFrom(Parcel parcel) {
        // The parcel is recycled after the binder is read; callers must not use it afterwards.
        IRemoteService result = IRemoteService.Stub.asInterface(parcel.readStrongBinder());
        parcel.recycle();
        return result;
    }

    public static CaptureRequest.Key getExtensionStrengthKey() {
        return CaptureRequest.EXTENSION_STRENGTH;
    }
}
