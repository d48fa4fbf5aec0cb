/*
 * Drives the announcements screen under Robolectric through one ordered sequence. A first page is
 * handed to the fragment as the presenter would hand it, which fills the adapter and writes a
 * newest-time value to the key-value store. Tapping a row starts the web screen, and an empty
 * later page leaves the list as it was. The title bar's right button then marks every row read and
 * zeroes the shared unread counter. The network config, notification counter and key-value store
 * are shared singletons, so the steps depend on running in this order within one test.
 */
package com.zalnotix.module.user.message.announcements.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.zalnotix.module.core.web.WebActivity;
import com.zalnotix.module.user.R;
import com.zalnotix.module.user.message.announcements.model.AnnouncementsInfo;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.config.NetworkConfig;
import app.notification.NotificationCountManager;
import app.util.KeyValueStore;

/** Announcements: the first page fills the list and stores the newest time, a tap opens the link, "read all" clears the badge. */
@RunWith(RobolectricTestRunner.class)
public class AnnouncementsActivityTest {

    /**
     * Title and link both carry the id, so rows stay distinct; the time is a numeric string
     * because the check below reads the stored newest time back as a long.
     */
    private static AnnouncementsInfo announcement(int id, String time, boolean read) {
        AnnouncementsInfo info = new AnnouncementsInfo();
        info.id = id;
        info.title = "title " + id;
        info.time = time;
        info.link = "https://example.invalid/" + id;
        info.read = read;
        return info;
    }

    @Test
    public void pageThenTapThenReadAll() {
        String host = NetworkConfig.defaultDomain();
        // Done before the activity is built, so the screen starts with a configured domain.
        NetworkConfig.getInstance().updateDomain("https://app." + host, host); // the host the start sets
        AnnouncementsActivity activity = Robolectric.buildActivity(AnnouncementsActivity.class).setup().get();
        // Runs queued main-thread work so the fragment is attached and its views exist before the
        // test reaches into it.
        ShadowLooper.idleMainLooper();
        AnnouncementsFragment fragment = activity.fragment;
        // the first page the presenter hands over
        fragment.showAnnouncements(Arrays.asList(announcement(1, "1700000000", false), announcement(2, "0", true)));
        AnnouncementsAdapter adapter = fragment.adapter;
        assertEquals(2, adapter.getData().size());
        // The stored value is the larger of the two times, 1700000000 over "0"; the 0L default is
        // what would come back if nothing had been written.
        assertEquals(1700000000L, KeyValueStore.getLongValue(0L, "latest_announcement", false));

        // Position 1 is the second row; a plain View is enough for the click, and the started
        // activity is read back from the shadow without being launched.
        fragment.onItemClick(adapter, new View(activity), 1);
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());

        // an empty later page keeps the list and only ends paging
        fragment.pageNo = 1;
        fragment.showAnnouncements(Collections.emptyList());
        assertEquals(2, adapter.getData().size());

        // A non-zero count is seeded so that the later check for 0 proves the read-all step reset
        // it.
        NotificationCountManager.getInstance().unreadCount = 5;
        activity.findViewById(R.id.tvRightBtn).performClick(); // mark all read
        // Drains the main looper so work queued by the click has run before the checks.
        ShadowLooper.idleMainLooper();
        // Row 0 was the only unread one, so its flag turning true is the visible effect of
        // read-all.
        assertTrue(adapter.getData().get(0).read);
        assertEquals(0, NotificationCountManager.getInstance().unreadCount);
    }
}
