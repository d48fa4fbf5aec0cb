/*
 * Positive-button callback that records an openaccount click for the page, with value as the
 * event's last field. It then shows OpenStreamDialog on the activity for the given navigation
 * target.
 */
package app.dialog;

import android.app.Activity;

import com.zalnotix.module.core.constants.NavigationTarget;

import analytics.EventTracker;
import app.ui.callbacks.OpenStreamDialog;
import app.util.DialogHelper;

/**
 Positive callback that tracks a modal click and opens the account-opening dialog.
 */
public final class OpenAccountCallback implements DialogHelper.PositiveCallback {

    public final NavigationTarget target;
    public final Activity activity;
    public final String page;
    public final String value;

    public OpenAccountCallback(String page, String value, Activity activity, NavigationTarget target) {
        this.page = page;
        this.value = value;
        this.activity = activity;
        this.target = target;
    }

    @Override
    public final void onAction() {
        // Tracking runs before the dialog is built, so the event is already recorded if showing it
        // fails.
        EventTracker.trackEvent(page, "click", "none", "openaccount",
            value);
        new OpenStreamDialog(activity, target).show();
    }
}
