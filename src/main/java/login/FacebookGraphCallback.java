package login;

import com.zalnotix.module.user.login.model.FbModel;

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
        // A null body means the callback is never invoked. If "email" is absent, FbModel gets an
        // empty string instead; exceptions are printed and onSuccess is not called.
        if (jsonObject != null) {
            try {
                String email = jsonObject.has("email") ? jsonObject.getString("email") : "";
                this.callback.onSuccess(new FbModel(this.accessToken, email));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
