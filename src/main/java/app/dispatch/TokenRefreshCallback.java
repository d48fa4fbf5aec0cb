/*
 * When the response has JSON, copies access_token, expires_at, expires_in,
 * data_access_expiration_time and graph_domain into the shared token state object. A response
 * without JSON leaves the state untouched.
 */
package app.dispatch;

import com.facebook.AccessTokenManager;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;

import org.json.JSONObject;

/**
 * Copies the refreshed token fields of a Graph API response into the token state.
 */
public final class TokenRefreshCallback implements GraphRequest.b_2 {
    public final AccessTokenManager.c_2 tokenState;

    public TokenRefreshCallback(AccessTokenManager.c_2 tokenState) {
        this.tokenState = tokenState;
    }

    @Override
    public final void a(GraphResponse graphResponse) {
        JSONObject jSONObject = graphResponse.d;
        if (jSONObject == null) {
            return;
        }
        String accessToken = jSONObject.optString("access_token");
        AccessTokenManager.c_2 state = this.tokenState;
        state.a = accessToken;
        // Missing expiry values read as 0, and a missing graph_domain becomes null rather than an
        // empty string.
        state.b = jSONObject.optInt("expires_at");
        state.c = jSONObject.optInt("expires_in");
        state.d = jSONObject.optLong("data_access_expiration_time");
        state.e = jSONObject.optString("graph_domain", null);
    }
}
