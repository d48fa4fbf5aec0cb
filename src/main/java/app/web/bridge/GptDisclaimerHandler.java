/*
 * Handles a web-page bridge call that either reads or writes the stored disclaimer agreement flag,
 * depending on two boolean fields in the JSON payload. A read sends the stored value back through
 * the callback. A write stores writeFlag and sends no reply.
 */
package app.web.bridge;

import com.zalnotix.easybridge.EasyBridgeWebView;
import com.zalnotix.easybridge.ResultCallBack;
import com.zalnotix.easybridge.handler.BaseBridgeHandler;

import app.util.KeyValueStore;

import org.json.JSONException;
import org.json.JSONObject;

public final class GptDisclaimerHandler extends BaseBridgeHandler {
    public GptDisclaimerHandler(String action, EasyBridgeWebView webView) {
        super(action, webView);
    }

    @Override
    public void onCall(String data, ResultCallBack resultCallback) {
        android.util.Log.d("webView", "readOrWriteGPTDisclaimerFlag->" + data);

        try {
            JSONObject json = new JSONObject(data);
            // A missing key counts as false, so a payload with neither key writes false;
            // {"writeFlag":true} stores true, and {"isRead":true} ignores writeFlag entirely.
            boolean isRead = json.has("isRead") && json.getBoolean("isRead");
            boolean writeFlag = json.has("writeFlag") && json.getBoolean("writeFlag");

            if (isRead) {
                boolean readFlag = KeyValueStore.getBoolean("agree_gpt_disclaimer");
                JSONObject response = new JSONObject();
                response.put("isRead", true);
                // The reply echoes isRead as true next to the stored value, e.g.
                // {"isRead":true,"readFlag":false}.
                response.put("readFlag", readFlag);
                resultCallback.onResult(response.toString());
            } else {
                KeyValueStore.putBoolean("agree_gpt_disclaimer", writeFlag, false);
            }
        } catch (JSONException e) {
            // Malformed JSON is only printed, so the page gets no reply and nothing is stored.
            e.printStackTrace();
        }
    }
}
