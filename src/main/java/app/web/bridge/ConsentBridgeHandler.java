/*
 * Handles a web page's consent bridge event by logging the payload and passing the work to the
 * application's config holder.
 */
package app.web.bridge;

import app.base.AppConfigHolder;
import com.zalnotix.easybridge.EasyBridgeWebView;
import com.zalnotix.module.base.BaseApplication;
import com.zalnotix.easybridge.ResultCallBack;
import com.zalnotix.easybridge.handler.BaseBridgeHandler;

/**
 * Bridge event collectConsent: collects the user's privacy consent when it is due. callBack is
 * never invoked.
 */
public final class ConsentBridgeHandler extends BaseBridgeHandler {

    public ConsentBridgeHandler(String eventName, EasyBridgeWebView bridgeWebView) {
        super(eventName, bridgeWebView);
    }

    @Override
    public final void onCall(String data, ResultCallBack callBack) {
        android.util.Log.d("webView", "collectConsent->" + data);
        // configHolder may be unset; then the call is only logged and nothing is collected.
        AppConfigHolder appConfigHolder = BaseApplication.instance.configHolder;
        if (appConfigHolder != null) {
            appConfigHolder.collectConsent();
        }
    }
}
