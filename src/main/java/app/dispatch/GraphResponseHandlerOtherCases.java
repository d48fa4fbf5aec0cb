// Kind 0 and the default of app.dispatch.GraphResponseHandler (Facebook SDK internals copied in: the Me-request callback and the single-report upload), moved out unchanged so that GraphResponseHandler compiles: nothing constructs them (only kind 1, by sdk.anr.AnrReporter), and they name what exists nowhere (GraphRequest.d_2, GraphResponse fields b/c/d, InstrumentData.a, reports.InstrumentReporter). Not built.
import login.FacebookGraphCallback;
import com.zalnotix.module.user.login.model.FbModel;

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
