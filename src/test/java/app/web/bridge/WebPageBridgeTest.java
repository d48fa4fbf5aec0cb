/*
 * Opens WebActivity on a help page and plays the page's side of the bridge. post sends messages to
 * the web view's EasyBridgeNative object, and call reads the script the app evaluates in reply.
 * Setup fixes the domain, gives the device an ANDROID_ID and clears any cached session token, so
 * headers start the same in every test. Each test then checks one handler's effect: a header, a
 * started activity, a dialog or the activity finishing.
 */
package app.web.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

import app.appinfo.RequestHeaders;
import app.config.NetworkConfig;
import app.util.AppUtils;
import app.util.ActivityStackManager;
import com.zalnotix.module.base.BaseApplication;

import com.usercentrics.sdk.Usercentrics;
import com.zalnotix.easybridge.EasyBridgeWebView;
import com.zalnotix.mobile.R;
import com.zalnotix.module.core.web.WebActivity;
import com.zalnotix.module.core.web.WebViewFragment;
import com.zalnotix.module.trade.trade.view.TradeDetailsActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Method;

/** Calls a page in WebActivity makes to the handlers its WebViewFragment registers. */
@RunWith(RobolectricTestRunner.class)
public class WebPageBridgeTest {

    private WebActivity activity;
    private WebViewFragment page;
    private EasyBridgeWebView webView;

    @Before
    public void openPage() {
        String host = NetworkConfig.defaultDomain();
        NetworkConfig.getInstance().updateDomain("https://app." + host, host);
        // A device always has an ANDROID_ID (a header); Robolectric's settings start without one.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
        // A token left by an earlier test would show in the headers, so it is removed before and
        // after each test.
        RequestHeaders.headerCache.remove("Session-Token");
        // The stack singleton follows this test's application, which tracks each created activity.
        ActivityStackManager.instance = null;
        ActivityStackManager.init((BaseApplication) RuntimeEnvironment.getApplication());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class)
                .putExtra("URL", "https://h5." + host + "/h5/help/index.html");
        activity = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        // The WebViewFragment sits in the webViewLty container, and its web view is the one the
        // bridge is attached to.
        page = (WebViewFragment) activity.getSupportFragmentManager().findFragmentById(R.id.webViewLty);
        webView = page.webView;
    }

    @After
    public void forgetToken() {
        RequestHeaders.headerCache.remove("Session-Token");
    }

    /** The page's script posts a message to the bridge object the web view exposes. */
    private void post(String message) throws Exception {
        Object bridge = shadowOf(webView).getJavascriptInterface("EasyBridgeNative");
        Method postMessage = bridge.getClass().getMethod("postMessage", String.class);
        // The bridge object's class may not be public, and invoking a method through such a class
        // needs access turned on.
        postMessage.setAccessible(true);
        postMessage.invoke(bridge, message);
        // Handlers can post their work to the main thread, so the looper is idled before any
        // check.
        ShadowLooper.idleMainLooper();
    }

    /** The page calls handler with data; returns the JSON the page gets back. */
    private JSONObject call(String handler, String data) throws Exception {
        // The callback id is "js_" plus the handler name, which lets the reply be found by its
        // prefix.
        post(new JSONObject().put("handlerName", handler).put("data", data).put("callbackId", "js_" + handler).toString());
        String script = shadowOf(webView).getLastEvaluatedJavascript();
        String prefix = "window.EasyBridge&&EasyBridge._onResult(\"js_" + handler + "\",";
        assertTrue(script, script.startsWith(prefix));
        // The reply is a JSON string literal followed by ")". Wrapping it as {"r":...} lets
        // JSONObject unescape it, and the unescaped text is then parsed again; for
        // _onResult("js_x","{\"a\":1}") this yields {"a":1}.
        return new JSONObject(new JSONObject("{\"r\":" + script.substring(prefix.length(), script.length() - 1) + "}").getString("r"));
    }

    @Test
    public void pageTakesOverTheSessionAndReadsItBackInTheHeaders() throws Exception {
        // setSession answers with the token it took.
        assertEquals("new-token", call("setSession", "{\"Session-Token\":\"new-token\"}").getString("Session-Token"));
        JSONObject headers = call("getHeader", "");
        assertEquals("new-token", headers.getString("Session-Token"));
        assertEquals("android", headers.getString("system"));
        assertEquals(activity.getPackageName(), headers.getString("appIdentifier"));
    }

    @Test
    public void aPageOpensTheTradePageOfASymbol() throws Exception {
        String msg = new JSONObject().put("symbol", "XAUUSD").put("source_module", "news").put("source_page", "detail").toString();
        // The data is JSON holding "msg", which is itself JSON text holding the symbol and source.
        // This message has no callbackId.
        post(new JSONObject().put("handlerName", "executeH5Native").put("data", new JSONObject().put("msg", msg).toString()).toString());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(TradeDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("XAUUSD", next.getStringExtra("extra_symbol"));
        assertEquals("news", next.getStringExtra("extra_source_module"));
    }

    @Test
    public void anExpiredSessionReportedByThePageAsksForALogin() throws Exception {
        AppUtils.lastClickTime = 0L; // error reports share the app-wide 3 s guard
        // The data is doubly encoded here too: the error's errCode sits inside a JSON string.
        post("{\"handlerName\":\"sendError\",\"data\":\"{\\\"error\\\":{\\\"errCode\\\":10009}}\",\"callbackId\":\"\"}");
        assertTrue(page.permissionDialog.isShowing());
    }

    @Test
    public void aPageThatCannotGoBackIsClosedByTheBackKey() throws Exception {
        shadowOf(webView).setCanGoBack(true);
        // While the web view can go back, the fragment handles the back action itself.
        assertTrue(page.goBackWebView());
        post("{\"handlerName\":\"canGoBack\",\"data\":\"{\\\"can_back\\\":false}\",\"callbackId\":\"\"}");
        // The page has said it cannot go back, so the back key now closes the activity even though
        // the web view could still go back.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aPageOpensTheMailAppOnADeviceWithoutOne() throws Exception {
        // No mail app is installed: starting one fails as it does on such a device.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // Robolectric now fails any start that has no matching activity. The activity must stay
        // open after the handler meets that failure.
        post("{\"handlerName\":\"openEmail\",\"data\":\"\",\"callbackId\":\"\"}");
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aPageCollectsTheConsentOnceItIsDue() throws Exception {
        Usercentrics.answered = false; // no banner answered yet
        post("{\"handlerName\":\"collectConsent\",\"data\":\"\",\"callbackId\":\"\"}");
        AlertDialog request = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(request.isShowing());
        // Confirming the request records the consent as answered.
        request.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        // Answered, the consent is no longer asked: the page's next call shows nothing.
        ShadowDialog.reset();
        post("{\"handlerName\":\"collectConsent\",\"data\":\"\",\"callbackId\":\"\"}");
        assertNull(ShadowDialog.getLatestDialog());
    }
}
