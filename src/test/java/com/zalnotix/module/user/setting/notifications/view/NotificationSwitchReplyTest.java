package com.zalnotix.module.user.setting.notifications.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;

import com.zalnotix.module.user.R;

import network.ServerReplies;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The notification switches against the server's replies: the account's switches are listed, and a switch turned off is sent and kept off once the server takes it. */
@RunWith(RobolectricTestRunner.class)
public class NotificationSwitchReplyTest {

    @Rule
    public final ServerReplies server = new ServerReplies();

    @Test
    public void aSwitchTurnedOffIsSentAndKept() {
        server.answer("/api/v1/notifications/settings", ServerReplies.ok("[{\"type\":\"market\",\"code\":\"information\",\"channel\":\"app\","
                        + "\"open\":true,\"grey\":false,\"marginCallDegree\":0},{\"type\":\"report\",\"code\":\"profitLoss\",\"channel\":\"app\","
                        + "\"open\":true,\"grey\":false,\"marginCallDegree\":0}]"))
                .answer("/api/v1/customers/settings", ServerReplies.ok("{}"))
                .answer("/api/v1/notifications/settings/switch", ServerReplies.ok("{}"));
        NotificationManagerActivity activity = Robolectric.buildActivity(NotificationManagerActivity.class).setup().get();
        ServerReplies.await(() -> activity.adapter.getData().size() == 2);
        // the placeholder screen layout leaves the list no height: lay it out on its own
        RecyclerView list = activity.binding.recyclerView;
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 320, 800);

        AppUtils.lastClickTime = 0; // the app-wide one-second click guard
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ivSwitchCover).performClick();
        assertEquals("code=profitLoss&channel=app&open=false",
                server.request("/api/v1/notifications/settings/switch", "profitLoss").getBody().readUtf8());
        ServerReplies.await(() -> !activity.adapter.getData().get(1).getOpen());
        assertFalse(activity.adapter.getData().get(1).getOpen());
    }
}
