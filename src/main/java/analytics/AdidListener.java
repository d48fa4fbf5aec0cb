/*
 * Receives the read advertising ID and passes it to StringUtilKt.isNotNullOrEmpty with a
 * PresenterCallbackFunction1 built with 4.
 */
package analytics;

import com.adjust.sdk.OnAdidReadListener;
import com.ixrerex.core.util.StringUtilKt;
import com.zalnotix.module.trade.position.presenter.PresenterCallbackFunction1;

public final class AdidListener implements OnAdidReadListener {
    @Override
    public final void onAdidRead(String adid) {
        StringUtilKt.isNotNullOrEmpty(adid, new PresenterCallbackFunction1(4));
    }
}
