/*
 * Answers web-page bridge calls about native app state, choosing behaviour only by the mode given
 * at construction and never by the command name. Mode 0 reads a header JSON from the page, stores
 * a changed session token in the shared request headers, echoes it back and posts a login event.
 * Mode 1 answers with the configured network domain as "host". Mode 2 clears trade data through
 * the locator's trade provider without answering.
 */
package app.web.bridge;

import com.ft.sdk.garble.utils.TrackLog;
import com.zalnotix.easybridge.EasyBridgeWebView;
import com.zalnotix.easybridge.ResultCallBack;
import com.zalnotix.easybridge.handler.BaseBridgeHandler;
import com.zalnotix.module.core.provider.ITradeProvider;

import app.appinfo.RequestHeaders;
import app.util.KeyValueStore;
import app.config.NetworkConfig;
import org.greenrobot.eventbus.EventBus;
import locator.ServiceLocator2;
import events.LoginStateEvent;

import org.json.JSONException;
import org.json.JSONObject;

public final class AppStateBridgeHandler extends BaseBridgeHandler {

    public final int mode;

    public AppStateBridgeHandler(String cmd, EasyBridgeWebView webView, int mode) {
        super(cmd, webView);
        this.mode = mode;
    }

    @Override
    public final void onCall(final String data, final ResultCallBack callBack) {
        switch (mode) {
            case 0:
                try {
                    JSONObject headers = new JSONObject(data);
                    // Nothing happens unless the token is present and differs from the current
                    // header, so a repeated token gets no callback. For example, if the header is
                    // already "abc" and the page sends "abc", the page gets no answer.
                    if (headers.has("Session-Token")
                            && !headers.getString("Session-Token").equals(RequestHeaders.getHeader("Session-Token"))) {
                        final String token = headers.getString("Session-Token");
                        RequestHeaders.putHeader("Session-Token", token);
                        final JSONObject jsonObject = new JSONObject();
                        jsonObject.put("Session-Token", token);
                        callBack.onResult(jsonObject.toString());
                        // The header is updated before the event is posted, so listeners that read
                        // RequestHeaders see the new token.
                        EventBus.getDefault().post(new LoginStateEvent(true));
                    }
                } catch (JSONException ignore) {
                }
                return;
            case 1:
                android.util.Log.d("webView", "mHandlerOpenH5Detail->" + data);
                try {
                    final JSONObject jsonObject = new JSONObject();
                    jsonObject.put("host", NetworkConfig.getInstance().domain);
                    callBack.onResult(jsonObject.toString());
                } catch (Exception ignored) {
                }
                return;
            case 2:
                TrackLog.d("webView", "didAgreeTranslateDisclaimer->" + data);
                // A null provider skips the clearing, and this mode never answers the page.
                final ITradeProvider tradeProvider = ServiceLocator2.getInstance().tradeProvider;
                if (tradeProvider != null) {
                    tradeProvider.clearTradeData();
                }
                return;
            default:
                // getConsents: answers the marketing consent the page stored through syncData.
                try {
                    // Reads the same key and flag that WebDataBridgeHandler writes with
                    // putBoolean("consent", ..., true) in its syncData branch.
                    callBack.onResult(new JSONObject().put("marketing", KeyValueStore.getBooleanOr("consent", false, true)).toString());
                } catch (JSONException ignored) {
                }
        }
    }

}
