/*
 * Click handler that dismisses its dialog, then either hands a Boolean to a CallbackDispatcher or,
 * when the user lacks the bound contact being checked, opens the online chat page in a
 * WebActivity. The bound state is read from the UserManager singleton on each click rather than
 * stored. Both analytics SDKs record the click, before and after the work.
 */
package app.popup;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import app.action.WebUrls;
import app.dispatch.CallbackDispatcher;
import com.ft.sdk.FTAutoTrack;
import com.zalnotix.module.core.web.WebActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public final class SecurityCheckClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final boolean requireSecure;
    public final CallbackDispatcher callback;
    public final Activity activity;

    public SecurityCheckClickListener(Dialog dialog, boolean requireSecure, CallbackDispatcher callbackDispatcher, Activity activity) {
        this.dialog = dialog;
        this.requireSecure = requireSecure;
        this.callback = callbackDispatcher;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        FTAutoTrack.trackViewOnClick(view);
        // Dismissing first means the dialog is already closing whether the callback runs or the
        // chat page opens.
        this.dialog.dismiss();
        // requireSecure picks which check is consulted and what the callback gets: FALSE after
        // isPhoneBound(), TRUE after isEmailBound(). When the chosen check fails, the callback is never invoked.
        if (this.requireSecure) {
            if (com.google.android.gms.internal.fido.UserManager.getInstance().isPhoneBound()) {
                this.callback.invoke(Boolean.FALSE);
            } else {
                WebActivity.Companion.startActivity(this.activity, WebUrls.getOnlineChatUrl(), false);
            }
        } else if (com.google.android.gms.internal.fido.UserManager.getInstance().isEmailBound()) {
            this.callback.invoke(Boolean.TRUE);
        } else {
            WebActivity.Companion.startActivity(this.activity, WebUrls.getOnlineChatUrl(), false);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
