// From app.dispatch.FeatureInitTask (another version): its original implements clause, its SingleTransformer, Consumer, Interpolator, MACD/DMA factory and FeatureManager.Callback (onCompleted: kinds 22, 23, default) roles, and the helpers hashAdd and appendExceptionLabel: nothing constructs a FeatureInitTask (callers use only its static helpers) and they name what exists nowhere (mvp.RxSchedulers.applySchedulers for a Single, loader.FeatureLoader, integrity.ParamRulesFilter, app.filter.RestrictedDataFilter, gms internal measurement n7_2, RecyclerView's package-private exceptionLabel, R8 members of constraintlayout and the k-line library); moved out unchanged so that FeatureInitTask compiles. Not built.
import androidx.constraintlayout.core.state.Interpolator;
import androidx.constraintlayout.core.state.Transition;
import androidx.recyclerview.widget.RecyclerView;
import com.facebook.internal.FeatureManager;
import com.github.jalvitra.klinechart.interfaces.ChildIndicatorFactory;
import com.github.jalvitra.klinechart.interfaces.DefaultChildIndicatorFactory;
import com.google.android.gms.internal.measurement.n7_2;
import com.zalnotix.module.core.socket.WebSocketManager;
import com.zalnotix.module.core.socket.WebSocketService;
import com.facebook.internal.instrument.crashshield.CrashShieldHandler;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import integrity.ParamRulesFilter;
import app.filter.RestrictedDataFilter;
import loader.FeatureLoader;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;
import mvp.RxSchedulers;
public final class FeatureInitTask implements Interpolator, FeatureManager.Callback, SingleTransformer, Consumer,
        ChildIndicatorFactory.MACDFactory, ChildIndicatorFactory.DMAFactory {
    @Override
    public SingleSource apply(Single upstream) {
        return RxSchedulers.applySchedulers(upstream);
    }

    @Override
    public void accept(Object obj) {
        // The Disposable is not used. The start flag is always set, but a reconnect is requested
        // only when no connection attempt is already running.
        Disposable disposable = (Disposable) obj;
        WebSocketManager.getInstance().setStartWebSocket(true);
        if (!WebSocketManager.getInstance().isConnecting()) {
            WebSocketService.reConnect(true);
        }
    }

    public static int hashAdd(int hash, int k1, int xorShl, int xorShr) {
        return n7_2.B(hash) + k1 + xorShl + xorShr;
    }

    public static String appendExceptionLabel(RecyclerView recyclerView, StringBuilder out) {
        out.append(recyclerView.exceptionLabel());
        return out.toString();
    }

    @Override
    public float getInterpolation(float input) {
        return Transition.g(input);
    }

    @Override
    public String dma() {
        return DefaultChildIndicatorFactory.h();
    }

    @Override
    public String macd() {
        return DefaultChildIndicatorFactory.g();
    }

    @Override
    public void onCompleted(boolean enabled) {
        switch (this.kind) {
            case 22:
                if (enabled) {
                    RestrictedDataFilter instance = RestrictedDataFilter.INSTANCE;
                    if (!CrashShieldHandler.isObjectCrashing(RestrictedDataFilter.class)) {
                        try {
                            // Keys are loaded only while the filter is disabled. It is enabled
                            // only if at least one key was found, so an empty result lets the next
                            // call try again.
                            if (!RestrictedDataFilter.enabled) {
                                RestrictedDataFilter.INSTANCE.loadRestrictedKeys();
                                RestrictedDataFilter.enabled = !RestrictedDataFilter.restrictedKeys.isEmpty();
                            }
                        } catch (Throwable th) {
                            CrashShieldHandler.handleThrowable(th, RestrictedDataFilter.class);
                        }
                    }
                }
                return;
            case 23:
                if (enabled) {
                    ParamRulesFilter instance = ParamRulesFilter.INSTANCE;
                    if (!CrashShieldHandler.isObjectCrashing(ParamRulesFilter.class)) {
                        try {
                            // Rules are reloaded on every call; the filter is enabled when either
                            // rule list is non-empty.
                            ParamRulesFilter.INSTANCE.loadRules();
                            ParamRulesFilter.enabled = !ParamRulesFilter.primaryRules.isEmpty() || !ParamRulesFilter.secondaryRules.isEmpty();
                        } catch (Throwable th2) {
                            CrashShieldHandler.handleThrowable(th2, ParamRulesFilter.class);
                        }
                    }
                }
                return;
            default:
                if (enabled) {
                    FeatureLoader instance = FeatureLoader.INSTANCE;
                    if (!CrashShieldHandler.isObjectCrashing(FeatureLoader.class)) {
                        try {
                            // The flag is set before loading, so it stays true even if load()
                            // throws.
                            FeatureLoader.enabled = true;
                            FeatureLoader.INSTANCE.load();
                        } catch (Throwable th3) {
                            CrashShieldHandler.handleThrowable(th3, FeatureLoader.class);
                        }
                    }
                }
                return;
        }
    }
