// From app.dispatch.ActionCallback (another version): its original implements clause and its FeatureManager.Callback (onCompleted: kinds 0, 26, default), EncoderFactory, Interpolator and ATRFactory roles: nothing constructs an ActionCallback (callers use only its static helpers) and they name what exists nowhere (app.filter.FilterConfigManager, app.settings.SettingsWatcher/SettingsCallback, app.startup.StartupHooks, FetchedAppSettingsManager.d, EncoderImpl's R8 constructor, Transition.h, DefaultChildIndicatorFactory.b); moved out unchanged so that ActionCallback compiles. Not built.
import androidx.camera.video.internal.encoder.Encoder;
import androidx.camera.video.internal.encoder.EncoderConfig;
import androidx.camera.video.internal.encoder.EncoderFactory;
import androidx.camera.video.internal.encoder.EncoderImpl;
import androidx.camera.video.internal.encoder.InvalidConfigException;
import androidx.constraintlayout.core.state.Interpolator;
import androidx.constraintlayout.core.state.Transition;
import com.facebook.internal.instrument.crashshield.CrashShieldHandler;
import app.filter.FilterConfigManager;
import app.settings.SettingsCallback;
import app.settings.SettingsWatcher;
import app.startup.StartupHooks;
import com.facebook.internal.FeatureManager;
import com.facebook.internal.FetchedAppSettingsManager;
import com.github.jalvitra.klinechart.interfaces.ChildIndicatorFactory;
import com.github.jalvitra.klinechart.interfaces.DefaultChildIndicatorFactory;
import java.util.concurrent.Executor;
public final class ActionCallback implements FeatureManager.Callback, EncoderFactory, Interpolator, ChildIndicatorFactory.ATRFactory {
    @Override
    public final void onCompleted(boolean enabled) {
        // Only kinds 0 and 26 have their own bodies; any other value falls through to
        // StartupHooks.start(). A disabled feature does nothing in every case.
        switch (kind) {
            case 0:
                if (enabled) {
                    int state = SettingsWatcher.state;
                    // Classes listed in crashingObjects are skipped. Any Throwable is passed to
                    // handleThrowable, keyed by the same class, instead of reaching the caller.
                    if (!CrashShieldHandler.isObjectCrashing(SettingsWatcher.class)) {
                        try {
                            // Registration comes first, so the callback is already in f when d()
                            // runs.
                            FetchedAppSettingsManager.f.add(new SettingsCallback());
                            FetchedAppSettingsManager.d();
                            return;
                        } catch (Throwable th) {
                            CrashShieldHandler.handleThrowable(th, SettingsWatcher.class);
                            return;
                        }
                    }
                    return;
                }
                return;
            case 26:
                if (enabled) {
                    FilterConfigManager filterConfigManager = FilterConfigManager.INSTANCE;
                    if (!CrashShieldHandler.isObjectCrashing(FilterConfigManager.class)) {
                        try {
                            // The flag is set before load(), so it stays true even if load()
                            // throws.
                            FilterConfigManager.enabled = true;
                            FilterConfigManager.INSTANCE.load();
                            return;
                        } catch (Throwable th) {
                            CrashShieldHandler.handleThrowable(th, FilterConfigManager.class);
                            return;
                        }
                    }
                    return;
                }
                return;
            default:
                if (enabled) {
                    // This branch has no crash guard, so a throw from start() reaches the caller.
                    StartupHooks.start();
                    return;
                }
                return;
        }
    }

    @Override
    public String atr() {
        return DefaultChildIndicatorFactory.b();
    }

    @Override
    public Encoder createEncoder(Executor executor, EncoderConfig encoderConfig) throws InvalidConfigException {
        return new EncoderImpl(executor, encoderConfig);
    }

    @Override
    public float getInterpolation(float fraction) {
        return Transition.h(fraction);
    }

