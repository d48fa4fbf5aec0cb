package app.base;

import android.app.Activity;

import app.util.ActivityStackManager;

import com.usercentrics.sdk.Usercentrics;
import com.zalnotix.module.core.utils.track.ConsentInitializer;
import com.zalnotix.module.core.utils.track.ConsentReadyHandler;
import com.zalnotix.module.core.utils.track.NoOpConsentErrorCallback;

/**
 * The user's privacy consent (the consent SDK): collects it when it is due (a page's collectConsent)
 * and shows the privacy preferences (About's privacy row), over the top activity.
 */
public final class AppConfigHolder {

    /** First layer while consent must be collected; otherwise the given consents are applied again. */
    public void collectConsent() {
        Activity activity = ActivityStackManager.getInstance().getTopActivity();
        if (ActivityStackManager.isActivityAlive(activity)) {
            Usercentrics.INSTANCE.isReady(new ConsentReadyHandler(activity), NoOpConsentErrorCallback.INSTANCE);
        }
    }

    /** The second layer, where the user changes the consents. */
    public void showPreferences() {
        Activity activity = ActivityStackManager.getInstance().getTopActivity();
        if (ActivityStackManager.isActivityAlive(activity)) {
            Usercentrics.INSTANCE.isReady(new ConsentInitializer(activity), NoOpConsentErrorCallback.INSTANCE);
        }
    }
}
