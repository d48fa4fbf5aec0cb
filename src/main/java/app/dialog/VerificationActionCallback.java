/*
 * Positive-button callback whose mode picks the destination. Mode 0 shows OpenStreamDialog with
 * the ID verification target. Any other mode opens the online chat URL from WebUrls in
 * WebActivity, with false as the last argument.
 */
package app.dialog;

import android.app.Activity;

import com.zalnotix.module.core.constants.NavigationTarget;
import com.zalnotix.module.core.web.WebActivity;

import app.action.WebUrls;
import app.ui.callbacks.OpenStreamDialog;
import app.util.DialogHelper;

/** Opens the ID verification flow (mode 0) or the online chat page. */
public final class VerificationActionCallback implements DialogHelper.PositiveCallback {

    public final int mode;
    public final Activity activity;

    public VerificationActionCallback(
        Activity activity,
        int mode
    ) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onAction() {
        // No analytics event is recorded on either path, whereas OpenAccountCallback records one.
        switch (mode) {
            case 0: {
                new OpenStreamDialog(activity,
                    NavigationTarget.GO_TO_ID_VERIFICATION).show();
                break;
            }
            default: {
                Activity activity = this.activity;
                WebActivity.Companion.startActivity(activity,
                    WebUrls.getOnlineChatUrl(),
                    false);
            }
        }
    }
}
