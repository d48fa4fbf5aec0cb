/*
 * Each time the dialog it listens to is dismissed, for whatever reason, sends a Popup_UserRating
 * page event with flag false to analytics.
 */
package com.zalnotix.module.core.utils;

import android.content.DialogInterface;

import com.zalnotix.module.core.utils.track.AnalyticsTracker;

public final class RatingPopupDismissListener implements DialogInterface.OnDismissListener {
    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        AnalyticsTracker.trackPageEntryOrLeave("Popup_UserRating", false);
    }
}
