// From app.dispatch.SdkInitTask (another version): its original implements clause, callFunction and its FeatureManager.Callback (onCompleted: kinds 0, 23, default), Interpolator, TextInputLayout.LengthCounter, KDJFactory and EMaFactory roles: nothing constructs them (the libraries run their own callbacks) and they name what exists nowhere (gms internal measurement R8 classes a4_2/g3_2/j_2/l_2/p_2/t_2/x_2, camera2 internal h2_2, facebook gps ara GpsAraTriggersManager, Transition.a, TextInputLayout.b, DefaultColorFactory.b, DefaultChildIndicatorFactory.f); moved out unchanged so that SdkInitTask compiles. Not built.
import com.facebook.internal.instrument.crashshield.CrashShieldHandler;
import android.text.Editable;
import androidx.camera.camera2.internal.h2_2;
import androidx.constraintlayout.core.state.Interpolator;
import androidx.constraintlayout.core.state.Transition;
import com.facebook.FacebookSdk;
import com.facebook.appevents.gps.GpsDebugLogger;
import com.facebook.appevents.gps.ara.GpsAraTriggersManager;
import com.facebook.internal.FeatureManager;
import com.facebook.internal.FetchedAppSettings;
import com.facebook.internal.FetchedAppSettingsManager;
import com.github.jalvitra.klinechart.interfaces.ChildIndicatorFactory;
import com.github.jalvitra.klinechart.interfaces.ColorFactory;
import com.github.jalvitra.klinechart.interfaces.DefaultChildIndicatorFactory;
import com.github.jalvitra.klinechart.interfaces.DefaultColorFactory;
import com.google.android.gms.internal.measurement.a4_2;
import com.google.android.gms.internal.measurement.g3_2;
import com.google.android.gms.internal.measurement.j_2;
import com.google.android.gms.internal.measurement.l_2;
import com.google.android.gms.internal.measurement.p_2;
import com.google.android.gms.internal.measurement.t_2;
import com.google.android.gms.internal.measurement.x_2;
import com.google.android.material.textfield.TextInputLayout;
import com.zalnotix.module.user.info.verify.presenter.ModeDispatcher;
import instrument.BaseInfoFactory;
import app.filter.EventParamFilter;
import java.util.ArrayList;
import java.util.Set;
/**
 * One instance of this class answers several library callback interfaces. The kind given to the
 * constructor is read only by onCompleted. Every other override ignores it and forwards straight
 * to a static library method.
 */
public final class SdkInitTask implements FeatureManager.Callback, Interpolator, ObservableTransformer,
        ChildIndicatorFactory.KDJFactory, ColorFactory.EMaFactory, TextInputLayout.LengthCounter {
    /**
     * Set once in the constructor. onCompleted branches on it: 0 and 23 have their own cases, and
     * any other value falls to the default case.
     */
    private final int kind;

    public SdkInitTask(int kind) {
        this.kind = kind;
    }

    /**
     * Resolves a call by its name, call.a. If scope.e accepts the name, the value from scope.b is
     * invoked as a j_2. Otherwise the only name accepted is "hasOwnProperty". Every other unknown
     * name throws IllegalArgumentException.
     */
    public static p_2 callFunction(l_2 scope, t_2 call, g3_2 interpreter, ArrayList args) {
        String function = call.a;
        if (scope.e(function)) {
            p_2 value = scope.b(function);
            // A name that resolves to anything other than a j_2 is rejected here, before the value
            // is used as a function.
            if (!(value instanceof j_2)) {
                throw new IllegalArgumentException(StringUtil.concat(function, " is not a function"));
            }
            return ((j_2) value).f(interpreter, args);
        }
        // A name that the scope itself supplies is handled above, so it takes priority over the
        // built-in "hasOwnProperty".
        if (!"hasOwnProperty".equals(function)) {
            throw new IllegalArgumentException(h2_2.a("Object has no function ", function));
        }
        // Passes the name, the count 1 and the argument list to a4_2.a before args.get(0) is read
        // on the next line.
        a4_2.a("hasOwnProperty", 1, args);
        // The single argument is first passed through the interpreter's x_2 with c. The key string
        // is then taken from that result, not from the raw argument.
        p_2 resolved = ((x_2) interpreter.b).c(interpreter, (p_2) args.get(0));
        // The answer is one of two shared constants, p_2.v0 or p_2.w0, picked by the same scope.e
        // test that callFunction uses for names.
        return scope.e(resolved.zzc()) ? p_2.v0 : p_2.w0;
    }

    @Override
    public int[] ema() {
        return DefaultColorFactory.b();
    }

    @Override
    public void onCompleted(boolean enabled) {
        // z is never reassigned, so in case 23 the conditional expression reduces to "at least one
        // rule list is non-empty".
        int kindValue = kind;
        boolean z = true;
        switch (kindValue) {
            case 0:
                // Both the callback flag and the static call must be true. Only then are the three
                // features checked, in order: CrashReport, ErrorReport, AnrReport. Each check gets
                // its own callback object.
                if (enabled && com.facebook.e_2.c()) {
                    FeatureManager.Feature feature = FeatureManager.Feature.CrashReport;
                    FeatureManager.checkFeature(feature, new BaseInfoFactory());
                    FeatureManager.Feature feature2 = FeatureManager.Feature.ErrorReport;
                    FeatureManager.checkFeature(feature2, new com.github.jalvitra.klinechart.interfaces.c_2(25));
                    FeatureManager.Feature feature3 = FeatureManager.Feature.AnrReport;
                    FeatureManager.checkFeature(feature3, new ModeDispatcher(26));
                    return;
                }
                return;
            case 23:
                if (enabled) {
                    EventParamFilter instance = EventParamFilter.INSTANCE;
                    // The CrashShieldHandler guard skips the whole branch while the class is
                    // marked as crashing. Any Throwable inside goes to handleThrowable and does
                    // not reach the caller.
                    if (!CrashShieldHandler.isObjectCrashing(EventParamFilter.class)) {
                        try {
                            // Rules are loaded only while the filter is still off. Once enabled
                            // becomes true, later true callbacks skip the settings query.
                            if (!EventParamFilter.enabled) {
                                EventParamFilter filter = EventParamFilter.INSTANCE;
                                if (!CrashShieldHandler.isObjectCrashing(filter)) {
                                    try {
                                        // Passing false to queryAppSettings asks for settings
                                        // without forcing a fresh fetch. If it returns null, the
                                        // rule lists are left as they were before this call.
                                        FetchedAppSettings settings = FetchedAppSettingsManager.queryAppSettings(FacebookSdk.getApplicationId(), false);
                                        if (settings != null) {
                                            filter.loadRules(settings.u);
                                        }
                                    } catch (Throwable th) {
                                        CrashShieldHandler.handleThrowable(th, filter);
                                    }
                                }
                                // Example: 0 regex rules and 2 exact rules give true. Both lists
                                // empty give false, and then the next true callback tries the load
                                // again.
                                EventParamFilter.enabled = (EventParamFilter.regexRules.isEmpty() && EventParamFilter.exactRules.isEmpty()) ? false : z;
                            }
                        } catch (Throwable th) {
                            CrashShieldHandler.handleThrowable(th, EventParamFilter.class);
                        }
                    }
                }
                return;
            default:
                if (enabled) {
                    // The instance is read but not used. All work below goes through static fields
                    // of GpsAraTriggersManager.
                    GpsAraTriggersManager instance = GpsAraTriggersManager.a;
                    if (!CrashShieldHandler.isObjectCrashing(GpsAraTriggersManager.class)) {
                        try {
                            // c is set before the logger is built. If the GpsDebugLogger
                            // constructor throws, c stays true while d and e keep their earlier
                            // values.
                            GpsAraTriggersManager.c = true;
                            GpsAraTriggersManager.d = new GpsDebugLogger(FacebookSdk.getApplicationContext());
                            // The host part comes from FacebookSdk.getFacebookDomain() as it stands when this branch
                            // runs.
                            GpsAraTriggersManager.e = "https://www." + FacebookSdk.getFacebookDomain() + "/privacy_sandbox/mobile/register/trigger";
                            return;
                        } catch (Throwable th2) {
                            CrashShieldHandler.handleThrowable(th2, GpsAraTriggersManager.class);
                            return;
                        }
                    }
                }
                return;
        }
    }

    @Override
    public float getInterpolation(float input) {
        // The input passes unchanged to Transition.a, and its result is the interpolated value.
        return Transition.a(input);
    }

    @Override
    public int countLength(Editable editable) {
        // The length comes from TextInputLayout.b applied to the same Editable.
        return TextInputLayout.b(editable);
    }

    @Override
    public String kdj() {
        return DefaultChildIndicatorFactory.f();
    }
}
