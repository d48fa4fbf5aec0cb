/*
 * Replies to a web-page bridge call with whether app notifications are enabled, as
 * {"isPushOpen":true} or {"isPushOpen":false}. The incoming payload is only logged.
 */
package app.web.bridge;

import com.zalnotix.easybridge.EasyBridgeWebView;
import com.zalnotix.easybridge.ResultCallBack;
import com.zalnotix.easybridge.handler.BaseBridgeHandler;

import app.util.ActivityLauncher;

import org.json.JSONException;
import org.json.JSONObject;

public final class PushStatusHandler extends BaseBridgeHandler {
    public PushStatusHandler(String action, EasyBridgeWebView webView) {
        super(action, webView);
    }

    @Override
    public void onCall(String data, ResultCallBack resultCallback) {
        android.util.Log.d("webView", "isPushOpen->" + data);

        try {
            JSONObject response = new JSONObject();
            response.put("isPushOpen", ActivityLauncher.isNotificationEnabled());
            // If building the reply throws JSONException, the empty catch leaves the page without
            // an answer.
            resultCallback.onResult(response.toString());
        } catch (JSONException e) {

        }
    }
}
