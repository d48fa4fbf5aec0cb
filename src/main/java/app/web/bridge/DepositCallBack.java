/*
 * Runs when a deposit step completes, ignoring the completed value. If the host fragment's
 * activity is alive and is a SuperActivity, it forcibly shows the deposit dialog through that
 * activity's fragment manager. When that dialog is dismissed, it sends a close_deposit_popup
 * message back to the page through the host fragment's web view.
 */
package app.web.bridge;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.zalnotix.module.base.ui.activity.SuperActivity;
import com.zalnotix.module.base.utils.UiUtils;
import com.zalnotix.module.core.model.CallBack;
import com.zalnotix.module.core.web.DepositDialogFragment;

import app.util.ActivityStackManager;

public final class DepositCallBack extends CallBack<Object> {
    public final SessionBridgeHandler host;
    public DepositCallBack(SessionBridgeHandler host) {
        super();
        this.host = host;
    }
    @Override
    public final void complete(Object value) {
        FragmentActivity currentStack = host.fragment.getActivity();
        DepositDialogFragment dialogFragment = null;
        // Both checks guard the cast and the fragment transaction; if either fails, no dialog is
        // shown and no dismiss listener is attached.
        if (ActivityStackManager.isActivityAlive(currentStack) && currentStack instanceof SuperActivity) {
            dialogFragment = DepositDialogFragment.Companion.getInstance();
            FragmentManager fragmentManager = ((SuperActivity) currentStack).getSupportFragmentManager();

            UiUtils.showDialogForced(dialogFragment, fragmentManager, "DepositDialogFragment");
        }
        if (dialogFragment != null) {
            // The listener is attached only after the dialog is shown, and it fires once the
            // dialog closes, telling the page to close its deposit popup.
            dialogFragment.setOnDismissListener(dialog -> host.fragment.runJavascript("javascript:webPostMessage({\"type\":\"close_deposit_popup\"})"));
        }
    }
}
