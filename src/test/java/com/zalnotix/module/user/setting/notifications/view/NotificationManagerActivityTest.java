package com.zalnotix.module.user.setting.notifications.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalnotix.module.core.model.NotificationInfo;
import com.zalnotix.module.user.R;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.config.NetworkConfig;
import app.util.AppUtils;

/** Notification switches: only market/report/notify options are listed; a locked switch explains itself in a notice that closes, an unverified email asks for verification; the account report explains its period. */
@RunWith(RobolectricTestRunner.class)
public class NotificationManagerActivityTest {

    private static void tapSwitch(RecyclerView list, int position) {
        AppUtils.lastClickTime = 0; // the app-wide one-second click guard
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.ivSwitchCover).performClick();
    }

    @Test
    public void listedSwitchesAnswerTaps() {
        String host = NetworkConfig.defaultDomain();
        NetworkConfig.getInstance().updateDomain("https://app." + host, host); // the host the start sets
        NotificationManagerActivity activity = Robolectric.buildActivity(NotificationManagerActivity.class).setup().get();

        // the options as the presenter hands them on
        activity.showNotificationOptions(new ArrayList<>(Arrays.asList(
                new NotificationInfo("market", "market", "app", true, true, 0),
                new NotificationInfo("trade", "closePosition", "app", true, false, 0),
                new NotificationInfo("notify", "alert", "email", false, false, 0),
                new NotificationInfo("report", "accountReport", "app", true, false, 0))));
        assertEquals(3, activity.adapter.getData().size());
        // the placeholder screen layout leaves the list no height: lay it out on its own
        RecyclerView list = activity.binding.recyclerView;
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 320, 800);

        tapSwitch(list, 0);
        Dialog important = activity.adapter.importantNotifyDialog;
        assertTrue(important.isShowing());
        important.findViewById(R.id.btnPositive).performClick(); // understood
        assertFalse(important.isShowing());

        // no verified email on record
        tapSwitch(list, 1);
        Dialog verify = ShadowDialog.getLatestDialog();
        assertNotSame(important, verify);
        assertTrue(verify.isShowing());

        // the account report's row explains its period
        AppUtils.lastClickTime = 0;
        list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tvSwitchTip).performClick();
        TextView title = ShadowDialog.getLatestDialog().findViewById(R.id.tvTitle);
        assertEquals(activity.getString(R.string.indicator_tab_periods), title.getText().toString());
    }
}
