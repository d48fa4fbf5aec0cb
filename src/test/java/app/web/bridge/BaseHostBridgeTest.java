/*
 * Points NetworkConfig at a test domain and calls handler 1 of WebCallbackFunction with an empty
 * JSON object. Checks the "host" field in the JSON that the handler hands back.
 */
package app.web.bridge;

import static org.junit.Assert.assertEquals;

import app.config.NetworkConfig;

import com.zalnotix.easybridge.ResultCallBack;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BaseHostBridgeTest {

    @Test
    public void getBaseHostAnswersThePageWithTheDomainInUse() throws Exception {
        NetworkConfig config = NetworkConfig.getInstance();
        String channel = config.channel;
        String domain = config.domain;
        config.updateDomain(channel, "https://api.test.example");
        // The anonymous class cannot assign a local variable, so it writes the result into this
        // one-slot array.
        String[] reply = new String[1];
        ResultCallBack page = new ResultCallBack(null, "cb1") {
            @Override
            public void onResult(String result) {
                reply[0] = result;
            }
        };

        // WebFragment registers this handler as the page's "getBaseHost" call.
        new WebCallbackFunction(1).invoke("{}", page);

        // Restored before asserting, so a failed check still leaves the shared config as it was.
        config.updateDomain(channel, domain);
        assertEquals("https://api.test.example", new JSONObject(reply[0]).getString("host"));
    }
}
