/*
 * Runs a background check that, once several gates pass, sends a Graph API request on the "app"
 * path asking only for auto_event_setup_enabled for the device's advertiser id. It then stores the
 * boolean answer with the timestamp given at construction and hands the updated state to
 * com.facebook.e_2.a.m. A failed gate skips the request with no error. Throwables go to
 * CrashShieldHandler instead of propagating, and the whole run is skipped while the shield marks
 * com.facebook.e_2 as crashing.
 */
package app.dispatch;

import com.facebook.internal.instrument.crashshield.CrashShieldHandler;

import android.content.Context;
import android.os.Bundle;

import com.facebook.GraphRequest;
import com.facebook.internal.AttributionIdentifiers;
import com.facebook.internal.FetchedAppSettings;


import org.json.JSONObject;

/**
 * Asks the Graph API whether automatic event setup is enabled for this advertiser id and stores the answer.
 */
public final class AutoEventSetupCheck implements Runnable {
    /**
     * Time stored with the answer; it is fixed at construction, not taken when the request runs.
     */
    public final long timestamp;

    public AutoEventSetupCheck(long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        long checkTime = this.timestamp;
        if (CrashShieldHandler.isObjectCrashing(com.facebook.e_2.class)) {
            return;
        }
        try {
            if (com.facebook.e_2.g_3.a()) {
                // Null settings or a false j flag end the run without a request.
                FetchedAppSettings settings = com.facebook.internal.c_2.k(com.facebook.a_2.b(), false);
                if (settings != null && settings.j) {
                    Context applicationContext = com.facebook.a_2.a();
                    AttributionIdentifiers attributionIdentifiers = AttributionIdentifiers.f.getAttributionIdentifiers(applicationContext);
                    // A null identifiers object and a null a() value both give a null id, and then
                    // the request is skipped instead of being sent without one.
                    String advertiserId = (attributionIdentifiers == null || attributionIdentifiers.a() == null) ? null : attributionIdentifiers.a();
                    if (advertiserId != null) {
                        Bundle bundle = new Bundle();
                        bundle.putString("advertiser_id", advertiserId);
                        bundle.putString("fields", "auto_event_setup_enabled");
                        GraphRequest.Companion companion = GraphRequest.j;
                        GraphRequest newGraphPathRequest = companion.newGraphPathRequest(null, "app", null);
                        newGraphPathRequest.d = bundle;
                        // executeAndWait runs the request synchronously on the calling thread; a
                        // null JSON object on the response leaves the stored state unchanged.
                        JSONObject jSONObject = companion.executeAndWait(newGraphPathRequest).b;
                        if (jSONObject != null) {
                            com.facebook.e_2.a_2 setupState = com.facebook.e_2.h;
                            // A missing field reads as false, so a reply without it turns the flag
                            // off instead of throwing.
                            setupState.c = jSONObject.optBoolean("auto_event_setup_enabled", false);
                            setupState.d = checkTime;
                            com.facebook.e_2.a.m(setupState);
                        }
                    }
                }
            }
            // d is reset on every path that finishes without throwing, including the skipped ones;
            // a throwable bypasses it and goes to the crash shield.
            com.facebook.e_2.d.set(false);
        } catch (Throwable th) {
            CrashShieldHandler.handleThrowable(th, com.facebook.e_2.class);
        }
    }
}
