/*
 * Opens the device's email app with a mailto address built from email, then closes the dialog.
 * Both analytics SDKs record the click.
 */
package app.action;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.ft.sdk.FTAutoTrack;
import com.zalnotix.module.user.setting.AboutActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public final class EmailDialogClickListener implements View.OnClickListener {

    public final AboutActivity activity;
    public final Dialog dialog;
    public final String email;

    public EmailDialogClickListener(String email, AboutActivity aboutActivity, Dialog dialog) {
        this.email = email;
        this.activity = aboutActivity;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        String email = this.email;
        Activity activity = this.activity;
        FTAutoTrack.trackViewOnClick(view);
        try {
            // If no app can handle SENDTO, the exception is swallowed, so the dialog still closes.
            activity.startActivity(new Intent("android.intent.action.SENDTO", Uri.parse("mailto:".concat(email))));
        } catch (Exception ignored) {
        }
        dialog.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
