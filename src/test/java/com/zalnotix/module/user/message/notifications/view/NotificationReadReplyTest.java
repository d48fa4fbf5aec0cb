/*
 * Runs the notifications list and details screens against scripted server replies, which are
 * registered on a ServerReplies rule and keyed by request path. The first test loads a page with
 * one unread notice and opens its details screen. It checks that the read request carries the
 * notice's id, that the list row and the shared unread counter follow, and that the details show
 * the title and content. The second test loads two read notices, long-presses the second row and
 * confirms through the dialog's button, expecting only the first to remain. Replies arrive off the
 * test thread, so each change is awaited with ServerReplies.await before asserting.
 */
package com.zalnotix.module.user.message.notifications.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import app.notification.NotificationCountManager;

import com.zalnotix.module.user.R;
import com.zalnotix.module.user.databinding.FrgMainNotificationBinding;

import network.ServerReplies;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Notifications against the server's replies: the list and its unread count, an unread notice's detail marks it read there and in the list, the confirmation's delete button deletes. */
@RunWith(RobolectricTestRunner.class)
public class NotificationReadReplyTest {

    /**
     * Each test registers its replies before building the activities, since the list's first page
     * is already loaded once setup returns.
     */
    @Rule
    public final ServerReplies server = new ServerReplies();

    @Test
    public void anOpenedNoticeIsMarkedRead() {
        // The notice JSON is left without its closing brace, so the page reply can close it
        // directly while the detail reply first appends more fields.
        String notice = "{\"id\":\"n1004\",\"datetime\":\"2026-12-17T23:52:00\",\"datetimeUTC\":\"2026-12-17T23:52:00\",\"read\":false,"
                + "\"level\":\"ACCOUNT\",\"title\":\"Verify your identity\",\"content\":\"Complete the identity check.\"";
        // The page holds two notices with the unread one first and unReadSize 1, which is the
        // value the unread-count check below expects.
        server.answer("/api/v1/notifications/page", ServerReplies.ok("{\"total\":2,\"pageSize\":20,\"currentPage\":0,\"unReadSize\":1,\"hasMore\":false,"
                        + "\"resultList\":[" + notice + "},{\"id\":\"n1005\",\"read\":true,\"title\":\"Markets this week\","
                        + "\"datetimeUTC\":\"2026-12-17T19:52:00\"}]}"))
                .answer("/api/v1/notifications/detail/n1004", ServerReplies.ok(notice + ",\"html\":\"\",\"type\":\"ACCOUNT\",\"del\":false}"))
                .answer("/api/v1/notifications/read", ServerReplies.ok("{}"));
        NotificationsActivity list = Robolectric.buildActivity(NotificationsActivity.class).setup().get();
        // The adapter is taken from the list fragment's RecyclerView, so the checks see what the
        // screen itself shows.
        NotificationAdapter adapter = (NotificationAdapter) ((FrgMainNotificationBinding) list.listFragment.binding).recyclerView.getAdapter();
        ServerReplies.await(() -> adapter.getData().size() == 2);
        assertEquals(1, NotificationCountManager.getInstance().getUnreadCount());
        assertFalse(adapter.getData().get(0).getRead());

        // The details screen is started directly with the id extra, the same extra a row tap
        // supplies, rather than through the list.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), NotificationDetailsActivity.class).putExtra("EXTRA_ID", "n1004");
        NotificationDetailsActivity detail = Robolectric.buildActivity(NotificationDetailsActivity.class, open).setup().get();
        // The read request's body, read as UTF-8 text, must be exactly the form field id=n1004.
        assertEquals("id=n1004", server.request("/api/v1/notifications/read", "n1004").getBody().readUtf8());
        // The list screen is still alive behind the details screen, so the read mark has to reach
        // its adapter; the wait covers that hand-off.
        ServerReplies.await(() -> adapter.getData().get(0).getRead());
        assertEquals("Verify your identity", ((TextView) detail.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("Complete the identity check.", ((TextView) detail.findViewById(R.id.tv_content)).getText().toString());
        assertTrue(adapter.getData().get(0).getRead());
        // The counter drops from the page's 1 to 0 once its only unread notice is read.
        assertEquals(0, NotificationCountManager.getInstance().getUnreadCount());
    }

    @Test
    public void theDeleteButtonDeletesTheNotice() {
        server.answer("/api/v1/notifications/page", ServerReplies.ok("{\"total\":2,\"pageSize\":20,\"currentPage\":0,\"unReadSize\":0,\"hasMore\":false,"
                        + "\"resultList\":[{\"id\":\"n1004\",\"read\":true,\"title\":\"Verify your identity\"},{\"id\":\"n1005\",\"read\":true,\"title\":\"Markets this week\"}]}"))
                .answer("/api/v1/notifications/del", ServerReplies.ok("{}"));
        NotificationsActivity list = Robolectric.buildActivity(NotificationsActivity.class).setup().get();
        NotificationAdapter adapter = (NotificationAdapter) ((FrgMainNotificationBinding) list.listFragment.binding).recyclerView.getAdapter();
        ServerReplies.await(() -> adapter.getData().size() == 2);

        // Long-pressing position 1, notice n1005, opens the confirmation; the view argument is
        // passed as null.
        adapter.getOnItemLongClickListener().onItemLongClick(adapter, null, 1);
        // The confirmation's action button is tv_goto, and its label must be the delete string.
        TextView delete = ShadowDialog.getLatestDialog().findViewById(R.id.tv_goto);
        assertEquals(list.getString(R.string.n_m_notification_delete), delete.getText().toString());
        delete.performClick();
        // After the del reply the adapter drops the pressed row, which leaves n1004 at position 0.
        ServerReplies.await(() -> adapter.getData().size() == 1);
        assertEquals(1, adapter.getData().size());
        assertEquals("n1004", adapter.getData().get(0).getId());
    }
}
