/*
 * Callback for UpdatePositionsActivity covering dialog buttons and keyboard visibility. On the
 * positive action, code 1 clears updatePending and finishes, while any other code calls
 * saveChanges. On a keyboard height change it hides the commit container immediately when the
 * keyboard shows, and posts a RunnableTask with code 22 on the container 150 ms later when it
 * hides.
 */
package trade.position.listeners;

import android.view.View;

import app.dispatch.RunnableTask;
import app.util.DialogHelper;
import ui.keyboard.KeyboardUtils;
import com.zalnotix.module.trade.databinding.ActivityUpdatePositionsBinding;
import com.zalnotix.module.trade.position.view.UpdatePositionsActivity;

public final class UpdatePositionsCallback implements KeyboardUtils.SearchCallback, DialogHelper.PositiveCallback, DialogHelper.NegativeCallback {
    public final int action;
    public final UpdatePositionsActivity activity;

    public UpdatePositionsCallback(UpdatePositionsActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override // app.util.DialogHelper.PositiveCallback
    public void onAction() {
        int action = this.action;
        UpdatePositionsActivity activity = this.activity;
        switch (action) {
            case 1:
                // updatePending is cleared before finish is called, so the flag is already false
                // when the activity closes.
                activity.updatePending = false;
                activity.finish();
                return;
            default:
                UpdatePositionsActivity.Companion companion = UpdatePositionsActivity.Companion;
                activity.saveChanges();
                return;
        }
    }

    @Override // ui.keyboard.KeyboardUtils.SearchCallback
    public void onHeightChanged(int height, boolean isShow) {
        UpdatePositionsActivity.Companion companion = UpdatePositionsActivity.Companion;
        UpdatePositionsActivity activity = this.activity;
        ActivityUpdatePositionsBinding activityUpdatePositionsBinding = activity.binding;
        if (activityUpdatePositionsBinding != null) {
            final View commitContainer = activityUpdatePositionsBinding.flCommit;
            if (isShow) {
                // The commit bar hides at once when the keyboard opens.
                commitContainer.setVisibility(View.GONE);
            } else {
                // The delay applies only when the keyboard hides. The task is posted on the
                // container itself, and nothing happens when the binding is null.
                commitContainer.postDelayed(new RunnableTask(commitContainer, 22), 150L);
            }
        }
    }
}
