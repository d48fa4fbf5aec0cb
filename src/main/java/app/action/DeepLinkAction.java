/*
 * When invoked, stores true under key and logs a deeplink launch for target and key. It then hands
 * target to DeepLinkHandler2 and sets its paused flag, or stores "notarget" when target is null or
 * empty.
 */
package app.action;

import analytics.EventTracker;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import app.util.KeyValueStore;

public final class DeepLinkAction implements Function0 {

    public final String key;
    public final String target;

    public DeepLinkAction(String key, String target) {
        this.key = key;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        String key = this.key;
        KeyValueStore.putBoolean(key, true, false);
        String target = this.target;
        EventTracker.trackDeeplinkLaunch(target, key);
        if (target != null && target.length() != 0) {
            DeepLinkHandler2.paused = true;
            DeepLinkHandler2.storeDeepLink(target);
        } else {
            DeepLinkHandler2.storeDeepLink("notarget");
        }
        return Unit.INSTANCE;
    }
}
