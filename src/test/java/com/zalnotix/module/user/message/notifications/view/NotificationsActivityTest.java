/*
 * Tests the notifications list fragment by feeding it data directly, as its presenter would,
 * rather than through server replies. The first test checks that repeated ids are dropped on
 * display and that tapping a row starts the details screen with that row's id. It then checks that
 * confirming a long-press delete and signalling success removes exactly the pressed row. The
 * second test checks that a read event for one id flips only the row with that id and lowers the
 * shared unread counter by one.
 */
package com.zalnotix.module.user.message.notifications.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.zalnotix.module.user.R;
import com.zalnotix.module.user.databinding.FrgMainNotificationBinding;
import com.zalnotix.module.user.message.notifications.model.NotificationItemInfo;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import app.config.NetworkConfig;
import app.notification.NotificationCountManager;
import app.util.AppUtils;
import events.AccountEventHolder;

/** Notifications: the list drops repeats, a tap opens the notice, a long press deletes the pressed one, a read notice marks only its own row. */
@RunWith(RobolectricTestRunner.class)
public class NotificationsActivityTest {

    /**
     * Every notice starts out read; the list assertions below compare fresh copies with the
     * adapter's items, so they rely on NotificationItemInfo equality by value.
     */
    private static NotificationItemInfo notice(String id) {
        NotificationItemInfo info = new NotificationItemInfo();
        info.setId(id);
        info.setTitle("notice " + id);
        info.setRead(true);
        return info;
    }

    @Test
    public void pressedNoticeIsTheOneDeleted() {
        String host = NetworkConfig.defaultDomain();
        NetworkConfig.getInstance().updateDomain("https://app." + host, host); // the host the start sets
        NotificationsActivity activity = Robolectric.buildActivity(NotificationsActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        NotificationsFragment fragment = activity.listFragment;
        NotificationAdapter adapter = (NotificationAdapter) ((FrgMainNotificationBinding) fragment.binding).recyclerView.getAdapter();
        // the first page the presenter loads, with a repeat
        fragment.showNotifications(Arrays.asList(notice("1"), notice("2"), notice("1")));
        // Of the two notices with id 1 only the first stays, so the order follows first
        // appearance: 1, then 2.
        assertEquals(Arrays.asList(notice("1"), notice("2")), adapter.getData());

        // Reset so this tap is not swallowed as a repeat of an earlier click inside the guard
        // window.
        AppUtils.lastClickTime = 0; // the app-wide one-second click guard
        adapter.getOnItemClickListener().onItemClick(adapter, new View(activity), 0);
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(NotificationDetailsActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1", detail.getStringExtra("EXTRA_ID"));

        // Position 1 is notice 2; the confirm button sends the delete, and the success callback is
        // then called by hand because no server reply is scripted here.
        adapter.getOnItemLongClickListener().onItemLongClick(adapter, null, 1);
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.tv_goto).performClick(); // delete
        fragment.onNotificationDeleted(); // the server's answer
        // Only notice 2 is gone, which shows the delete targets the pressed position and not the
        // first row.
        assertEquals(Arrays.asList(notice("1")), adapter.getData());
    }

    @Test
    public void readNoticeMarksOnlyItsOwnRow() {
        NotificationsActivity activity = Robolectric.buildActivity(NotificationsActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        NotificationsFragment fragment = activity.listFragment;
        // Ids 1 and 12 share a leading character, so matching by prefix or by contains would
        // wrongly mark both rows.
        NotificationItemInfo first = notice("1"), twelfth = notice("12");
        first.setRead(false);
        twelfth.setRead(false);
        fragment.showNotifications(Arrays.asList(first, twelfth));
        // The counter is set to the two unread notices, so the event's effect shows as a drop from
        // 2 to 1.
        NotificationCountManager.getInstance().setUnreadCount(2);
        AccountEventHolder read = new AccountEventHolder();
        read.id = "1"; // notice 1 opened
        fragment.onNotificationHasReadEvent(read);
        assertTrue(first.getRead());
        assertFalse(twelfth.getRead());
        assertEquals(1, NotificationCountManager.getInstance().getUnreadCount());
    }
}
