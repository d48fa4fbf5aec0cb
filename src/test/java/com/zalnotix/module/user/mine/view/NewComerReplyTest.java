/*
 * Scripts the newcomer-activity reply, hosts the Mine fragment in a bare activity and asks its
 * presenter for the newcomer info directly. The test waits until the fragment's newcomer card
 * holds the parsed info. It then checks the card's three tasks, that the second is the verify task
 * and that the third's deposit condition is 100. Finally it checks that the card is showing.
 */
package com.zalnotix.module.user.mine.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import com.zalnotix.module.core.model.NewComerInfo;

import network.ServerReplies;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The newcomer activity against the server's replies: a guest's card on the account page holds the activity's tasks as the server tells them. */
@RunWith(RobolectricTestRunner.class)
public class NewComerReplyTest {

    @Rule
    public final ServerReplies server = new ServerReplies();

    @Test
    public void aGuestsCardHoldsTheActivitysTasks() {
        // Three pending tasks, in the order signup, kyc, deposit; only the deposit task carries a
        // depositCondition, 100, and the kyc task a validDays config.
        server.answer("/api/v3/operation/newcomer-activity", ServerReplies.ok("{\"link\":\"https://app.app-host.example/h5/activity/bonus\",\"isApply\":false,"
                + "\"activityId\":\"newcomer-1\",\"activityStartTime\":1797500000000,\"activityEndTime\":1800092000000,\"activityAmount\":50,"
                + "\"tasks\":[{\"taskId\":\"t1\",\"taskType\":\"signup\",\"taskName\":\"Sign up\",\"status\":\"PENDING\"},"
                + "{\"taskId\":\"t2\",\"taskType\":\"kyc\",\"taskName\":\"Verify your identity\",\"status\":\"PENDING\",\"taskConfig\":{\"kycConfig\":{\"validDays\":7}}},"
                + "{\"taskId\":\"t3\",\"taskType\":\"deposit\",\"taskName\":\"Make a first deposit\",\"status\":\"PENDING\","
                + "\"taskConfig\":{\"depositConfig\":{\"validDays\":14,\"depositCondition\":100}}}]}"));
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MineFragment mine = new MineFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, mine).commitNow();

        // The request goes through the presenter held by the fragment's mvp delegate, so the reply
        // reaches the card by the same path a normal load takes.
        mine.mvpDelegate.getPresenter().getActivitiesNewComerInfo();
        ServerReplies.await(() -> mine.binding.mineNewComerActivityView.getNewComerInfo() != null);
        NewComerInfo shown = mine.binding.mineNewComerActivityView.getNewComerInfo();
        assertEquals(3, shown.getTasks().size());
        assertTrue(shown.getTasks().get(1).isVerifyTask());
        // Compared as a double with zero tolerance, so the reply's 100 must come out exactly as
        // 100.0.
        assertEquals(100.0, shown.getTasks().get(2).getTaskConfig().getDepositConfig().getDepositCondition(), 0);
        // isShown needs the card and every one of its parents to be visible.
        assertTrue(mine.binding.mineNewComerActivityView.isShown());
    }
}
