package app.dispatch;

import com.facebook.internal.instrument.crashshield.CrashShieldHandler;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.internal.instrument.InstrumentData;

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
     * For kind 1 the payload is a List of InstrumentData (the other kinds are in
     * GraphResponseHandlerOtherCases.java).
     */
    public GraphResponseHandler(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final void onCompleted(GraphResponse response) {
        switch (kind) {
            case 1:
                Iterable instruments = (List) this.payload;
                if (!CrashShieldHandler.isObjectCrashing(sdk.anr.AnrReporter.class)) {
                    try {
                        // Reports are removed only after the server confirmed them.
                        if (response.getError() == null) {
                            JSONObject json = response.getJSONObject();
                            // getBoolean throws JSONException when "success" is missing. The catch
                            // below then returns and every report is kept.
                            if (json != null && json.getBoolean("success")) {
                                for (InstrumentData data : (Iterable<InstrumentData>) instruments) {
                                    // clear() deletes the report's file.
                                    data.clear();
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
        }
    }
}
