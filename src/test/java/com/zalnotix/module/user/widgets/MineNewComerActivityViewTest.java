/*
 * Shows a newcomer card in a plain activity with a signed-in user saved and feeds it one completed
 * kyc task and one pending deposit task. updateWithInfo returns whether the card is shown, and the
 * test checks that return and the visibility before and after apply is set. Clicking the action
 * then opens the deposit dialog. The saved user is cleared in finally.
 */
package com.zalnotix.module.user.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.internal.fido.UserManager;
import com.zalnotix.module.base.BaseApplication;
import com.zalnotix.module.core.model.NewComerInfo;
import com.zalnotix.module.core.model.UserInfo;
import com.zalnotix.module.user.R;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.config.NetworkConfig;
import app.ui.callbacks.OpenStreamDialog;
import app.util.ActivityStackManager;

/** Newcomer card on the profile: the first unstarted task is offered (a deposit opens the deposit flow); a signed-in user outside the activity gets no card. */
@RunWith(RobolectricTestRunner.class)
public class MineNewComerActivityViewTest {

    /**
     * Builds a task with one reward entry holding the given amount.
     */
    private static NewComerInfo.Task task(String type, String status, double reward) {
        NewComerInfo.Task task = new NewComerInfo.Task();
        task.setTaskType(type);
        task.setStatus(status);
        NewComerInfo.TaskReward taskReward = new NewComerInfo.TaskReward();
        taskReward.setActivityAmount(reward);
        task.setTaskRewards(new ArrayList<>(Arrays.asList(taskReward)));
        return task;
    }

    @Test
    public void depositTaskOpensTheDepositFlow() {
        String host = NetworkConfig.defaultDomain();
        NetworkConfig.getInstance().updateDomain("https://app." + host, host); // the host the start sets
        ActivityStackManager.instance = null;
        ActivityStackManager.init((BaseApplication) RuntimeEnvironment.getApplication());
        UserInfo user = new UserInfo();
        // A user with a token counts as signed in.
        user.setUserToken("tok-newcomer");
        UserManager.getInstance().saveUserInfo(user);
        try {
            Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
            MineNewComerActivityView card = new MineNewComerActivityView(activity);
            // Starting hidden lets the first check prove that updateWithInfo left the card hidden.
            card.setVisibility(View.GONE);
            NewComerInfo info = new NewComerInfo();
            // kyc is done and deposit is pending, so deposit is the first unstarted task and the
            // action reads deposit_n.
            info.setTasks(Arrays.asList(task("kyc", "COMPLETED", 10), task("deposit", "PENDING", 50)));
            // 60 is the sum of the two task rewards, 10 and 50.
            info.setActivityAmount(60);
            info.setActivityEndTime(System.currentTimeMillis() / 1000 + 86400); // seconds; an ended countdown hides the card
            // not joined yet: a signed-in user gets no card
            assertFalse(card.updateWithInfo(info));
            assertEquals(View.GONE, card.getVisibility());

            info.setApply(true);
            // Once apply is set, the same info shows the card and the method returns true.
            assertTrue(card.updateWithInfo(info));
            assertEquals(View.VISIBLE, card.getVisibility());
            TextView action = card.findViewById(R.id.tvAction);
            assertEquals(activity.getString(R.string.deposit_n), action.getText().toString());
            action.performClick();
            // The deposit flow opens as an OpenStreamDialog over the activity.
            assertTrue(ShadowDialog.getLatestDialog() instanceof OpenStreamDialog);
        } finally {
            // In finally, so the signed-in state does not reach other tests when an assertion
            // fails.
            UserManager.getInstance().clearUserInfo();
        }
    }
}
