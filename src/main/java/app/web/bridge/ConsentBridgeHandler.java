package app.web.bridge;

import com.zalnotix.easybridge.EasyBridgeWebView;
import com.zalnotix.easybridge.ResultCallBack;
import com.zalnotix.easybridge.handler.BaseBridgeHandler;

/**
 * Bridge event collectConsent: it only logs the call (the consent step is in
 * ConsentBridgeHandlerOtherCases.java). callBack is never invoked.
 */
public final class ConsentBridgeHandler extends BaseBridgeHandler {

    public ConsentBridgeHandler(String eventName, EasyBridgeWebView bridgeWebView) {
        super(eventName, bridgeWebView);
    }

    @Override
    public final void onCall(String data, ResultCallBack callBack) {
        android.util.Log.d("webView", "collectConsent->" + data);
    }
}
