// From app.dispatch.StartupCallback (another version): its original implements clause and its FeatureManager.Callback (onCompleted, kinds 0, 24, default), Interpolator (getInterpolation) and WRFactory (wr) roles: nothing constructs them (the Facebook SDK, constraintlayout and the k-line library run their own callbacks) and they name what exists nowhere (app.monitor.MonitorManager, FetchedAppSettings.r with Utility.g, Transition.e, DefaultChildIndicatorFactory.c); moved out unchanged so that StartupCallback compiles. Not built.
import androidx.constraintlayout.core.state.Interpolator;
import androidx.constraintlayout.core.state.Transition;
import com.facebook.internal.instrument.crashshield.CrashShieldHandler;
import app.filter.RestrictedKeyStore;
import app.monitor.MonitorManager;
import com.facebook.FacebookSdk;
import com.facebook.internal.FeatureManager;
import com.facebook.internal.FetchedAppSettings;
import com.facebook.internal.FetchedAppSettingsManager;
import com.facebook.internal.Utility;
import com.github.jalvitra.klinechart.interfaces.ChildIndicatorFactory;
import com.github.jalvitra.klinechart.interfaces.DefaultChildIndicatorFactory;
import java.util.HashSet;
public final class StartupCallback implements FeatureManager.Callback, Interpolator, Consumer, ChildIndicatorFactory.WRFactory {
    @Override
    public final void onCompleted(boolean enabled) {
        // Kind 0 sets FacebookSdk.ignoreAppSwitchToLoggedOut, kind 24 loads restricted keys, and any other kind starts
        // MonitorManager.
        switch (kind) {
            case 0:
                if (enabled) {
                    FacebookSdk.ignoreAppSwitchToLoggedOut = true;
                    return;
                }
                return;
            case 24:
                if (enabled) {
                    RestrictedKeyStore restrictedKeyStore = RestrictedKeyStore.INSTANCE;
                    // The outer guard and handler are keyed by the class; the inner ones are keyed
                    // by INSTANCE.
                    if (!CrashShieldHandler.isObjectCrashing(RestrictedKeyStore.class)) {
                        try {
                            RestrictedKeyStore restrictedKeyStore2 = RestrictedKeyStore.INSTANCE;
                            if (!CrashShieldHandler.isObjectCrashing(restrictedKeyStore2)) {
                                try {
                                    // A failure while fetching or parsing only skips the update;
                                    // the keys check below still runs.
                                    FetchedAppSettings fetchedAppSettings = FetchedAppSettingsManager.queryAppSettings(FacebookSdk.getApplicationId(), false);
                                    if (fetchedAppSettings != null) {
                                        HashSet<String> piiFilters = Utility.g(fetchedAppSettings.r);
                                        // A null result keeps whatever keys were stored before.
                                        if (piiFilters != null) {
                                            RestrictedKeyStore.keys = piiFilters;
                                        }
                                    }
                                } catch (Throwable th) {
                                    CrashShieldHandler.handleThrowable(th, restrictedKeyStore2);
                                }
                            }
                            HashSet<String> hashSet = RestrictedKeyStore.keys;
                            // Enabled only when a non-empty key set exists. Nothing here resets
                            // the flag, so a later empty set leaves an earlier true in place.
                            if (hashSet == null || hashSet.isEmpty()) {
                                return;
                            }
                            RestrictedKeyStore.enabled = true;
                            return;
                        } catch (Throwable th2) {
                            CrashShieldHandler.handleThrowable(th2, RestrictedKeyStore.class);
                            return;
                        }
                    }
                    return;
                }
                return;
            default:
                if (enabled) {
                    MonitorManager monitorManager = MonitorManager.INSTANCE;
                    if (!CrashShieldHandler.isObjectCrashing(MonitorManager.class)) {
                        try {
                            // The flag is set before start(), so it stays true if start() throws.
                            MonitorManager.enabled = true;
                            MonitorManager.INSTANCE.start();
                            return;
                        } catch (Throwable th3) {
                            CrashShieldHandler.handleThrowable(th3, MonitorManager.class);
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
        return Transition.e(fraction);
    }

    @Override
    public String wr() {
        return DefaultChildIndicatorFactory.c();
    }

