package app.dispatch;

import com.facebook.internal.instrument.crashshield.CrashShieldHandler;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.internal.instrument.InstrumentData;
import com.zalnotix.module.user.login.model.FbModel;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Graph response callback whose handling is selected by {@code kind}.
 */
public final class GraphResponseHandler implements GraphRequest.Callback {
    public final int kind;
    public final Object payload;

    /**
     * What payload holds depends on kind. For 0 it is a GraphRequest.d_2 callback, which may be
     * null. For 1 it is a List of InstrumentData, and for any other kind a single InstrumentData.
     */
    public GraphResponseHandler(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final void onCompleted(GraphResponse response) {
        switch (kind) {
            case 0:
                GraphRequest.d_2 graphCallback = (GraphRequest.d_2) this.payload;
                if (graphCallback != null) {
                    JSONObject body = response.b;
                    login.FacebookGraphCallback facebookCallback = (login.FacebookGraphCallback) graphCallback;
                    // A null body means the callback is never invoked. Exceptions are printed, and
                    // onSuccess is not called.
                    if (body != null) {
                        try {
                            // If "email" is absent, FbModel gets an empty string instead.
                            String email = body.has("email") && body.getString("email") != null ? body.getString("email") : "";
                            facebookCallback.callback.onSuccess(new FbModel(facebookCallback.accessToken, email));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                return;
            case 1:
                Iterable instruments = (List) this.payload;
                if (!CrashShieldHandler.isObjectCrashing(sdk.anr.AnrReporter.class)) {
                    try {
                        // Reports are removed only after the server confirmed them.
                        if (response.c == null) {
                            JSONObject json = response.d;
                            // getBoolean throws JSONException when "success" is missing. The catch
                            // below then returns and every report is kept.
                            if (json != null && json.getBoolean("success")) {
                                for (InstrumentData data : (Iterable<InstrumentData>) instruments) {
                                    reports.InstrumentReporter.deleteReport(data.a);
                                }
                                return;
                            }
                            return;
                        }
                        return;
                    } catch (JSONException e) {
                        return;
                    } catch (Throwable e) {
                        CrashShieldHandler.handleThrowable(e, sdk.anr.AnrReporter.class);
                        return;
                    }
                }
                return;
            default:
                // Same rule as case 1, but for one report and without the disabled-class check. A
                // JSONException leaves the report in place.
                InstrumentData instrument = (InstrumentData) this.payload;
                try {
                    if (response.c == null) {
                        JSONObject json = response.d;
                        if (json != null && json.getBoolean("success")) {
                            reports.InstrumentReporter.deleteReport(instrument.a);
                        }
                    }
                } catch (JSONException e) {
                }
                return;
        }
    }
}
