/*
 * Loads the announcements list from a canned first page of two unread items, then taps the second
 * one. The tap opens that item's link in a new activity and posts a read request for its id. The
 * item's read flag changes only after that reply is handled. The test checks the page query, the
 * opened URL, the read body and both items' flags.
 */
package com.zalnotix.module.user.message.announcements.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import network.ServerReplies;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Announcements against the server's replies: the first page, and a tapped unread one opens its page and is marked read once the server takes it. */
@RunWith(RobolectricTestRunner.class)
public class AnnouncementReadReplyTest {

    @Rule
    public final ServerReplies server = new ServerReplies();

    @Test
    public void aTappedAnnouncementIsMarkedRead() {
        // Both items start unread, and the read reply echoes the id as a JSON string.
        server.answer("/api/v1/announcements/page", ServerReplies.ok("{\"total\":2,\"pageSize\":10,\"currentPage\":0,\"unReadSize\":2,\"hasMore\":false,"
                        + "\"resultList\":[{\"id\":301,\"title\":\"Trading hours over the holidays\",\"time\":\"1797540000\",\"description\":\"Some markets close early.\","
                        + "\"link\":\"https://app.app-host.example/announcements/301\",\"read\":false},"
                        + "{\"id\":302,\"title\":\"New crypto pairs\",\"time\":\"1797460000\",\"description\":\"Two new pairs.\","
                        + "\"link\":\"https://app.app-host.example/announcements/302\",\"read\":false}]}"))
                .answer("/api/v1/announcements/read", ServerReplies.ok("\"302\""));
        AnnouncementsActivity activity = Robolectric.buildActivity(AnnouncementsActivity.class).setup().get();
        AnnouncementsAdapter adapter = activity.fragment.adapter;
        // The list fills only after the page reply is handled, so the test waits for both items
        // before it looks at the request.
        ServerReplies.await(() -> adapter.getData().size() == 2);
        // The whole query is compared, so the parameter order and the empty license and userToken
        // values are part of the check.
        assertEquals("page=0&size=10&license=&userToken=", server.request("/api/v1/announcements/page").getRequestUrl().encodedQuery());

        // Position 1 is the second item, id 302.
        activity.fragment.onItemClick(adapter, new View(activity), 1);
        // The opened page gets the item's link as its URL extra.
        assertEquals("https://app.app-host.example/announcements/302", shadowOf(activity).getNextStartedActivity().getStringExtra("URL"));
        assertEquals("id=302", server.request("/api/v1/announcements/read", "302").getBody().readUtf8());
        // The flag flips only once the read reply arrives, hence the wait.
        ServerReplies.await(() -> adapter.getData().get(1).read);
        assertTrue(adapter.getData().get(1).read);
        // The first item, never tapped, stays unread.
        assertEquals(false, adapter.getData().get(0).read);
    }
}
