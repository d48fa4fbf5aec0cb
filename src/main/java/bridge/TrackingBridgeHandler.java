package bridge;

import com.zalnotix.easybridge.EasyBridgeWebView;
import com.zalnotix.easybridge.ResultCallBack;
import com.zalnotix.easybridge.handler.BaseBridgeHandler;
import com.zalnotix.module.core.utils.track.AnalyticsTracker;

/**
 * The page's tracking call ("sendTrackingEvent"): its message is passed to the page-event tracker
 * as it came; nothing is answered.
 */
public final class TrackingBridgeHandler extends BaseBridgeHandler {

    public TrackingBridgeHandler(String cmd, EasyBridgeWebView webView) {
        super(cmd, webView);
    }

    @Override
    public final void onCall(String data, ResultCallBack callBack) {
        android.util.Log.d("webView", "sendTrackingEvent->" + data);
        AnalyticsTracker.trackWebEvent(data);
    }
}
