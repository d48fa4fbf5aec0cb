/*
 * Runs one of several fixed background tasks, chosen by the integer code given at construction.
 * Codes 1 to 3 call static camera helpers, and code 4 passes each distinct application ID from a
 * set of AccessTokenAppIdPair values to com.facebook.internal.c_2.k. Any other code loads metadata
 * rules from fetched app settings when tracking is not limited. The SDK steps check
 * CrashShieldHandler first, so a class already flagged as crashing is skipped, and a caught
 * throwable is handed to the handler instead of propagating.
 */
package app.dispatch;

import com.facebook.internal.instrument.crashshield.CrashShieldHandler;

import android.content.Context;

import androidx.camera.camera2.internal.Camera2CameraControlImpl;
import androidx.camera.core.processing.DefaultSurfaceProcessor;
import androidx.camera.core.processing.concurrent.DualSurfaceProcessor;

import com.facebook.GraphRequestBatch;
import com.facebook.appevents.AccessTokenAppIdPair;
import com.facebook.appevents.aam.MetadataRule;
import com.facebook.internal.AttributionIdentifiers;
import com.facebook.internal.FetchedAppSettings;

import java.util.HashSet;
import java.util.Set;


public final class SimpleTaskRunnable implements Runnable {
    public final int type;

    public SimpleTaskRunnable(int type) {
        this.type = type;
    }

    @Override
    public final void run() {
        // Negative codes also reach the default branch, as do codes above 4.
        switch (type) {
            // throw null raises a NullPointerException, so run never returns normally for type 0.
            case 0:
                //noinspection ConstantConditions
                throw null;

            case 1:
                Camera2CameraControlImpl.a();
                break;

            case 2:
                DefaultSurfaceProcessor.j();
                break;

            case 3:
                DualSurfaceProcessor.b();
                break;

            case 4:
                // The HashSet drops duplicate IDs, so pairs (A,t1), (A,t2), (B,t3) give two calls
                // below, one for A and one for B.
                Set<String> appIDs = new HashSet<>();
                Set<AccessTokenAppIdPair> accessTokenAppIdPairs = null;
                String str = com.facebook.appevents.c_2.a;
                // If the class is flagged as crashing or the lookup throws, the set stays null and
                // the loop below makes no calls.
                if (!CrashShieldHandler.isObjectCrashing(com.facebook.appevents.c_2.class)) {
                    try {
                        accessTokenAppIdPairs = com.facebook.appevents.c_2.c.e();
                    }
                    catch (Throwable throwable) {
                        CrashShieldHandler.handleThrowable(throwable, com.facebook.appevents.c_2.class);
                    }
                }
                if (accessTokenAppIdPairs != null) {
                    for (AccessTokenAppIdPair mAccessTokenAppIdPair : accessTokenAppIdPairs) {
                        appIDs.add(mAccessTokenAppIdPair.getApplicationId());
                    }
                }
                for (String appID : appIDs) {
                    // The second argument is true here and false in the default branch.
                    com.facebook.internal.c_2.k(appID, true);
                }
                break;

            default: {
                Context appContext;
                if (!CrashShieldHandler.isObjectCrashing(com.facebook.appevents.aam.a_2.class)) {
                    try {
                        appContext = com.facebook.a_2.a();
                        // Returning here leaves the flag assigned at the end of this block
                        // unchanged.
                        if (AttributionIdentifiers.f.isTrackingLimited(appContext)) {
                            return;
                        }
                        com.facebook.appevents.aam.a_2 automaticAnalyticsInstance = com.facebook.appevents.aam.a_2.a;
                        automaticAnalyticsInstance.getClass();
                        if (!CrashShieldHandler.isObjectCrashing(automaticAnalyticsInstance)) {
                            try {
                                String appID = com.facebook.a_2.b();
                                // Rules are updated only when both the settings and their rules
                                // string are non-null; otherwise the current rules stay as they
                                // are.
                                FetchedAppSettings appSettings = com.facebook.internal.c_2.k(appID, false);
                                if (appSettings != null) {
                                    String rules = appSettings.m;
                                    if (rules != null) {
                                        MetadataRule.d.updateRules(rules);
                                    }
                                }
                            } catch (Throwable throwable) {
                                CrashShieldHandler.handleThrowable(throwable, automaticAnalyticsInstance);
                            }
                        }
                        // This assignment still runs when the inner block threw, because that
                        // throwable is handled there. It is skipped only on the early return above
                        // or on a throw from the outer block.
                        com.facebook.appevents.aam.a_2.b = true;
                    } catch (Throwable throwable) {
                        CrashShieldHandler.handleThrowable(throwable, com.facebook.appevents.aam.a_2.class);
                    }
                }
            }
        }
    }

    /**
     * Both arguments are ignored, so an instance built this way has type 0.
     */
    public SimpleTaskRunnable(GraphRequestBatch.b_2 callback, com.facebook.c_2 extra) {
        this.type = 0;
    }
}
