/*
 * A Function0 that routes a link string by i. Kind 0 handles a deferred link: it logs, flags and
 * pauses DeepLinkHandler2, sets the redirect URL and posts a DynamicLinkEvent. Kind 1 posts a
 * tab-selection event built from the link's "child" query parameter and clears the redirect. Any
 * other kind schedules a RunnableTask of kind 15 for the value, 100 ms later.
 */
package app.action;

import android.os.Handler;
import android.text.TextUtils;

import analytics.EventTracker;
import app.channel.CountryConfigManager;
import app.dispatch.RunnableTask;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import app.util.KeyValueStore;
import com.zalnotix.module.core.constants.AppState;
import com.zalnotix.module.core.event.DynamicLinkEvent;
import event.EventMessage;

public final class LinkRouteAction implements Function0 {

    public final int i;
    public final String value;

    public LinkRouteAction(String value, int i) {
        this.i = i;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        int i = this.i;
        String lStringValue = this.value;
        switch (i) {
            case 0:
                EventTracker.trackDeeplinkLaunch(lStringValue, "ga_deferred");
                KeyValueStore.putBoolean("ga_deferred", true, false);
                DeepLinkHandler2.paused = true;
                AppState.redirectUrl = lStringValue;
                kotlin.text.StringsKt.contains(lStringValue, "sign_in", false);
                // The redirect is emptied only when no login_type key is stored and the link
                // contains "sign_up". With login_type present, the link stays as the redirect.
                if (!KeyValueStore.containsKey("login_type") && kotlin.text.StringsKt.contains(lStringValue, "sign_up", false)) {
                    AppState.redirectUrl = "";
                }
                DynamicLinkEvent.Companion.post();
                return Unit.INSTANCE;
            case 1:
                // This checks the whole string. For example, "...?child=calendar" posts 2, or 3
                // when the feed tab is shown. An unknown child posts 0 or 1. A missing or empty
                // parameter posts nothing.
                if (lStringValue.contains("child")) {
                    lStringValue = WebUrls.getQueryParam(lStringValue, "child");
                    if (!TextUtils.isEmpty(lStringValue)) {
                        // Tab index of the requested child page, shifted by one when the feed tab is present
                        switch (lStringValue) {
                            case "news":
                                i = 1;
                                break;
                            case "calendar":
                                i = 2;
                                break;
                            default:
                                i = 0;
                        }
                        EventMessage.postEventWithParam(0, CountryConfigManager.getInstance().isFeedForYou() ? i + 1 : i);
                    }
                } else {
                    // Without "child", tab 0 is posted with no feed-tab shift.
                    EventMessage.postEventWithParam(0, 0);
                }
                AppState.redirectUrl = "";
                break;
            default:
                // new Handler() binds to the calling thread's Looper, so this kind must be invoked
                // on a thread that has one.
                new Handler().postDelayed(new RunnableTask(lStringValue, 15), 100L);
                break;
        }
        // Kind 0 returns Unit; the other kinds return null.
        return null;
    }
}
