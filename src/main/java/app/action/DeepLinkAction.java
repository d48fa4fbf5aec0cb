package app.action;

import analytics.EventTracker;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import app.util.KeyValueStore;

public final class DeepLinkAction implements Function0 {

    public final String key;
    public final String target;

    public DeepLinkAction(String str1, String str2) {
        this.key = str1;
        this.target = str2;
    }

    @Override
    public final Object invoke() {
        String str1 = this.key;
        // The flag is set and the launch tracked even when the target is empty.
        KeyValueStore.putBoolean(str1, true, false);
        String str2 = this.target;
        EventTracker.trackDeeplinkLaunch(str2, str1);
        // A null or empty target stores "notarget" and leaves the handler unpaused.
        if (str2 != null && str2.length() != 0) {
            DeepLinkHandler2.paused = true;
            DeepLinkHandler2.storeDeepLink(str2);
        } else {
            DeepLinkHandler2.storeDeepLink("notarget");
        }
        return Unit.INSTANCE;
    }
}
