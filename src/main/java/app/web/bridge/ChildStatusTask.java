/*
 * Deferred task whose mode picks its work. Mode 0 reads the child query parameter from a URL,
 * posts event 1 with a trade code for it (or bare event 1 when the URL has no child), then clears
 * the shared redirect URL. Any other mode schedules a SymbolSubscribeTask to run 100 ms later.
 */
package app.web.bridge;

import android.os.Handler;
import android.text.TextUtils;

import com.zalnotix.module.core.constants.AppState;
import com.zalnotix.module.core.web.WebRouteUtil;

import app.action.WebUrls;
import kotlin.jvm.functions.Function0;
import event.EventMessage;

public final class ChildStatusTask implements Function0 {
    public final String input;
    public final int mode;
    public ChildStatusTask(String input, int mode) {
        this.mode = mode;
        this.input = input;
    }
    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                String url = input;
                if (url.contains("child")) {
                    String child = WebUrls.getQueryParam(url, "child");
                    if (!TextUtils.isEmpty(child)) {
                        // Any child value containing share is reduced to the single key share
                        // before lookup, so share_post and share_link both look up share.
                        if (child.contains("share")) {
                            child = "share";
                        }
                        int tradeCode = WebRouteUtil.tradeProvider.getTradeCode(child);
                        // A negative code from the provider is replaced by 1, so the posted
                        // parameter is never below zero.
                        if (tradeCode < 0) {
                            tradeCode = 1;
                        }
                        EventMessage.postEventWithParam(1, tradeCode);
                    }
                } else {
                    EventMessage.postEvent(1);
                }
                // Runs whenever mode 0 handles the URL, even when an empty child posted no event.
                AppState.redirectUrl = "";
                break;
            default:
                // new Handler() binds to the calling thread's Looper, so this branch must run on a
                // thread that has one.
                new Handler().postDelayed(new app.lambdas.SymbolSubscribeTask(input, 1), 100L);
                break;
        }

        return null;
    }
}
