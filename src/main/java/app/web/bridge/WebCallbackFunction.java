/*
 * Two-argument bridge callback whose kind picks its behaviour. Kind 0 reads a consent payload and
 * stores its marketing flag. Kind 1 answers the page with the configured network domain. Other
 * kinds do nothing. Each branch casts its arguments to a String payload and a ResultCallBack, and
 * every path returns Unit.
 */
package app.web.bridge;

import com.zalnotix.easybridge.ResultCallBack;
import com.zalnotix.module.core.web.SimpleWebFragment;
import com.zalnotix.module.core.web.WebFragment;

import app.config.NetworkConfig;
import kotlin.Unit;
import app.util.KeyValueStore;

import kotlin.jvm.functions.Function2;



import org.json.JSONException;
import org.json.JSONObject;

public final class WebCallbackFunction implements Function2 {
    public final int kind;
    public WebCallbackFunction(int kind) {
        this.kind = kind;
    }
    @Override
    public final Object invoke(Object first, Object second) {
        switch (kind) {
            case 0: {
                String data = (String) first;
                ResultCallBack call = (ResultCallBack) second;
                SimpleWebFragment.Companion companion = SimpleWebFragment.Companion;

                // A null or empty payload is ignored, and the consent branch never answers the
                // callback either way.
                if (data != null && data.length() != 0) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        // Both keys must be present. For example
                        // {"type":"consent","marketing":true} stores true, while a payload
                        // carrying only marketing stores nothing.
                        if (jsonObject.has("type") && jsonObject.has("marketing")) {
                            boolean consentGiven = jsonObject.getBoolean("marketing");

                            KeyValueStore.putBoolean("consent", consentGiven, true);
                        }
                    } catch (Exception ignored) {}
                    return Unit.INSTANCE;
                }

                return Unit.INSTANCE;
            }
            case 1: {
                String data = (String) first;
                ResultCallBack call = (ResultCallBack) second;
                int defaultCode = WebFragment.DEFAULT_CODE;

                android.util.Log.d("webView", "getBaseHost->" + data);
                try {
                    JSONObject object = new JSONObject();
                    object.put("host", NetworkConfig.getInstance().domain);
                    // The reply has the form {"host":"<domain>"}. The payload is only logged and
                    // does not affect the answer.
                    call.onResult(object.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return Unit.INSTANCE;
            }
        }
        return Unit.INSTANCE;
    }
}
