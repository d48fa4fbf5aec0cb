/*
 * Bridge handler that logs each calendar-subscribe payload from the page under the webView tag and
 * sends no answer through the result callback.
 */
package app.web.bridge;

import android.text.TextUtils;

import com.ft.sdk.garble.utils.TrackLog;
import com.zalnotix.easybridge.EasyBridgeWebView;
import com.zalnotix.easybridge.ResultCallBack;
import com.zalnotix.easybridge.handler.BaseBridgeHandler;


public final class CalendarSubscribeHandler extends BaseBridgeHandler {
    @Override
    public final void onCall(String data, ResultCallBack callBack) {
        TrackLog.d("webView", "subscribeCalendar->" + data);
        if (TextUtils.isEmpty(data)) {
            return;
        }
    }
    /**
     * The page calls this handler by the name given here, not by a fixed name.
     */
    public CalendarSubscribeHandler(String name, EasyBridgeWebView webView) {
        super(name, webView);
    }
}
