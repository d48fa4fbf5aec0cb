/*
 * Posts an app rating event each time the page invokes its command. The data is used only in a
 * debug log, and the callback is never answered.
 */
package app.web.bridge;

import com.zalnotix.easybridge.EasyBridgeWebView;
import com.zalnotix.easybridge.ResultCallBack;
import com.zalnotix.easybridge.handler.BaseBridgeHandler;
import com.zalnotix.module.core.event.AppRatingEvent;

public final class RatingBridgeHandler extends BaseBridgeHandler {

    public RatingBridgeHandler(final String cmd, final EasyBridgeWebView webView) {
        super(cmd, webView);
    }

    @Override
    public final void onCall(final String data, final ResultCallBack callBack) {
        android.util.Log.d("webView", "reportSubscribed->" + data);
        AppRatingEvent.Companion.post();
    }
}
