/*
 * Dialog confirm callback that runs an action on the given FragmentActivity, chosen by type.
 */
package app.action;

import androidx.fragment.app.FragmentActivity;

import app.util.ActivityLauncher;
import app.util.DialogHelper;

public final class FinishActionCallback implements DialogHelper.PositiveCallback {

    public final int type;
    public final FragmentActivity activity;

    public FinishActionCallback(FragmentActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onAction() {
        // Type 0 opens the app's settings page. Any other value just finishes the activity.
        switch (type) {
            case 0: {
                ActivityLauncher.openSettingPage(this.activity);
                break;
            }
            default: {
                this.activity.finish();
                break;
            }
        }
    }
}
