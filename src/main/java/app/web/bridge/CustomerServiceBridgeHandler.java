/*
 * Serves two customer-service calls chosen by mode. Mode 0 answers {"isOn": ...} from
 * NetworkUtils.isNetworkAvailable(). Any other mode saves the page's raw string under
 * "cs_bind_code" without answering.
 */
package app.web.bridge;

import com.ft.sdk.garble.utils.TrackLog;
import com.zalnotix.easybridge.EasyBridgeWebView;
import com.zalnotix.easybridge.ResultCallBack;
import com.zalnotix.easybridge.handler.BaseBridgeHandler;

import app.util.KeyValueStore;
import app.util.NetworkUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class CustomerServiceBridgeHandler extends BaseBridgeHandler {

    public final int mode;

    public CustomerServiceBridgeHandler(String cmd, EasyBridgeWebView webView, int mode) {
        super(cmd, webView);
        this.mode = mode;
    }

    @Override
    public final void onCall(final String data, final ResultCallBack callBack) {
        switch (mode) {
            case 0:
                try {
                    final JSONObject jsonObject = new JSONObject();
                    jsonObject.put("isOn", NetworkUtils.isNetworkAvailable());
                    callBack.onResult(jsonObject.toString());
                } catch (JSONException ignore) {

                }
                return;
            default:
                TrackLog.d("webView", "setCustomerServiceCode->" + data);
                // The literal text "undefined", in any case, is not saved, so a JavaScript
                // undefined sent as text cannot overwrite a stored code.
                if (!"undefined".equalsIgnoreCase(data))
                    KeyValueStore.putString("cs_bind_code", data);
        }
    }

}
