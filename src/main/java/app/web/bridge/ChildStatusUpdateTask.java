/*
 * Deferred task switched on mode. Mode 0 turns the URL's child parameter into event 2 with a
 * status code, or posts bare event 2 when the URL has no child. It then clears the shared redirect
 * URL. Any other mode schedules a SymbolSubscribeTask after 100 ms on the calling thread's looper.
 */
package app.web.bridge;

import android.os.Handler;
import android.text.TextUtils;

import com.zalnotix.module.core.constants.AppState;

import app.action.WebUrls;
import kotlin.jvm.functions.Function0;
import app.lambdas.SymbolSubscribeTask;
import event.EventMessage;

public final class ChildStatusUpdateTask implements Function0 {
    public final String input;
    public final int mode;
    public ChildStatusUpdateTask(String input, int mode) {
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
                    // An empty or missing child value posts nothing, though the redirect URL is
                    // still cleared below.
                    if (!TextUtils.isEmpty(child)) {
                        // The match is case-sensitive: closed maps to 2, pending to 1, and any
                        // other non-empty value to 0. For example child=open posts event 2 with 0,
                        // and child=Closed also gives 0.
                        switch (child) {
                            case "closed":
                                EventMessage.postEventWithParam(2, 2);
                                break;
                            case "pending":
                                EventMessage.postEventWithParam(2, 1);
                                break;
                            default:
                                EventMessage.postEventWithParam(2, 0);
                                break;
                        }
                    }
                } else {
                    EventMessage.postEvent(2);
                }
                AppState.redirectUrl = "";
                break;
            default:
                // Needs a Looper on the calling thread, because new Handler() attaches to it.
                new Handler().postDelayed(new SymbolSubscribeTask(input, 1), 100L);
                break;
        }

        return null;
    }
}
