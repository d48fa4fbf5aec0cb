// From app.dispatch.TradeEventHandler (another version): its original implements clause and import of app.stream.Transformer2 (RxJava's ObservableTransformer, mended in place), and its TriFunction (apply: HomePresenter.combineHomeInfo), FeatureManager.Callback (onCompleted), Interpolator and TRIXFactory roles and the helpers configurationCorrectionBit, failureResult, readBinderFrom: nothing constructs or calls them and they name what exists nowhere (app.functions.TriFunction, HomePresenter.combineHomeInfo, app.filter.FilterRuleManager, app.tasks.DeferredTask, a DispatchRunnable(int) constructor, Transition.c, DefaultChildIndicatorFactory.e, gms internal measurement n7_2, Result.constructor_impl, app.remote.IRemoteService); moved out unchanged so that TradeEventHandler compiles. Not built.
import android.os.Parcel;
import androidx.constraintlayout.core.state.Interpolator;
import androidx.constraintlayout.core.state.Transition;
import com.facebook.internal.instrument.crashshield.CrashShieldHandler;
import app.filter.FilterRuleManager;
import app.functions.TriFunction;
import app.remote.IRemoteService;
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
import kotlin.Result;
/**
 * One object serves several callback roles. The kind fixed at construction picks the onCompleted
 * branch, while apply, getInterpolation and trix never read it.
 */
public final class TradeEventHandler implements FeatureManager.Callback, Interpolator, Transformer2, Consumer, ChildIndicatorFactory.TRIXFactory, TriFunction {
    /**
     * Read only by onCompleted. Kinds 0, 17 and 18 have their own branches, and every other value,
     * for example 3, takes the default ModelManager branch.
     */
    private final int kind;

    public TradeEventHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object data1, Object data2, Object data3) {
        // Each argument is cast to BaseInfo, so a non-null argument of another type throws
        // ClassCastException before combineHomeInfo runs. The combined result is returned
        // unchanged.
        return HomePresenter.combineHomeInfo((BaseInfo) data1, (BaseInfo) data2, (BaseInfo) data3);
    }

    @Override
    public final void onCompleted(boolean enabled) {
        // Every branch does nothing when enabled is false. So onCompleted(false) never touches the
        // SDK, whatever the kind.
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
                    // If the crash shield already marks MetadataIndexer as crashing, the branch
                    // returns without submitting anything and does not retry.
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
                            // Anything thrown inside the guarded block that is not an Exception,
                            // such as an Error, is recorded against MetadataIndexer rather than
                            // thrown to the caller.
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
                            // The rules are loaded before the check, because the isEmpty test
                            // reads what load filled in.
                            FilterRuleManager.INSTANCE.load();
                            // An empty rule list returns without touching
                            // FilterRuleManager.enabled, so a flag that was already true stays
                            // true.
                            if (FilterRuleManager.rules.isEmpty()) {
                                return;
                            }
                            FilterRuleManager.enabled = true;
                            return;
                        } catch (Throwable th2) {
                            // A Throwable from load or from the rule check lands here, and enabled
                            // is not set.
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
                            // The task is built inside the outer try. A Throwable from its
                            // constructor goes to handleThrowable under ModelManager, while a
                            // failure to submit it is swallowed by the inner catch.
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

    /**
     * Adds first and second to n7_2.B(value). The int sum wraps silently on overflow.
     */
    public static int configurationCorrectionBit(int value, int first, int second) {
        return n7_2.B(value) + first + second;
    }

    public static Object failureResult(Throwable e) {
        // Wraps e in a Kotlin Result.Failure through Result.constructor_impl. The caller receives
        // the failure as a value instead of a thrown exception.
        return Result.constructor_impl(new Result.Failure(e));
    }

    public static IRemoteService readBinderFrom(Parcel parcel) {
        // The binder is read before recycle, since a recycled Parcel must not be read again. This
        // method takes ownership of parcel, so callers must neither read nor recycle it
        // afterwards.
        IRemoteService result = IRemoteService.Stub.asInterface(parcel.readStrongBinder());
        parcel.recycle();
        return result;
    }
}

