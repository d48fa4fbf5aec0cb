package login;

import app.order.listener.FacebookLoginCallback;

import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;

import org.json.JSONObject;

/**
 * Forwards the Graph response, together with the access token captured when this callback was
 * created, to the login callback.
 */
public final class FacebookGraphCallback implements GraphRequest.GraphJSONObjectCallback {
    public final FacebookLoginCallback callback;
    public final AccessToken accessToken;

    public FacebookGraphCallback(FacebookLoginCallback callback, AccessToken accessToken) {
        this.callback = callback;
        this.accessToken = accessToken;
    }

    @Override
    public final void onCompleted(JSONObject jsonObject, GraphResponse graphResponse) {
        FacebookLoginCallback.lambda$new$0(this.callback, this.accessToken, jsonObject, graphResponse);
    }
}
