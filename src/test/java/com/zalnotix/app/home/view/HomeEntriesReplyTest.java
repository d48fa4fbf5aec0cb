/*
 * Drives a HomeFragment hosted in a bare FragmentActivity against canned answers from the
 * ServerReplies rule, then checks what it drew from them. All three endpoints are answered before
 * the fragment is committed. The announcement text arrives from a reply and is awaited. The tab
 * row and the web page opened by a tab click are then checked without waiting.
 */
package com.zalnotix.app.home.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.util.AppUtils;

import com.zalnotix.mobile.R;

import network.ServerReplies;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Home's operation entries and announcement against the server's replies: the scene's crumbs are the tabs, a tab opens its link, the newest announcement heads the bar. */
@RunWith(RobolectricTestRunner.class)
public class HomeEntriesReplyTest {

    /**
     * As a JUnit rule, its answers and recorded requests are set up and torn down around each test
     * method.
     */
    @Rule
    public final ServerReplies server = new ServerReplies();

    @Test
    public void theHomeScenesEntriesAndNewestAnnouncement() {
        // The entry answer carries two crumbs, the second with a title padded by spaces, which the
        // tab assertion below expects trimmed to "Bonus". The announcement page holds one unread
        // item.
        server.answer("/api/v3/operation/impression", ServerReplies.ok("[]")) // no campaign
                .answer("/api/v3/operation/entry?scene=HOME", ServerReplies.ok("{\"crumbs\":[{\"position\":\"home_crumb\",\"event\":\"crumb_leaderboard\","
                        + "\"title\":\"Leaderboard\",\"link\":\"https://app.app-host.example/h5/assist/leader-board/index.html\",\"dot\":false},"
                        + "{\"position\":\"home_crumb\",\"event\":\"crumb_bonus\",\"title\":\" Bonus \",\"link\":\"https://app.app-host.example/h5/activity/bonus\","
                        + "\"dot\":false}],\"configure\":[]}"))
                .answer("/api/v1/announcements/page", ServerReplies.ok("{\"total\":1,\"pageSize\":10,\"currentPage\":0,\"unReadSize\":1,\"hasMore\":false,"
                        + "\"resultList\":[{\"id\":301,\"title\":\"Trading hours over the holidays\",\"time\":\"1797540000\",\"read\":false}]}"));
        // setup() takes the host through create, start and resume, so commitNow() brings the
        // fragment straight to the host's state.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HomeFragment home = new HomeFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();

        TextView announcement = home.binding.announcementBinding.tvAnnouncementContent;
        // The text comes from a network reply, so the test waits until it has landed before
        // asserting.
        ServerReplies.await(() -> "Trading hours over the holidays".contentEquals(announcement.getText()));
        assertEquals("Trading hours over the holidays", announcement.getText().toString());
        // One tab's name view leads to its item (parent) and then to the container of all tabs
        // (grandparent), whose child count is the number of crumbs: two here.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) home.binding.guideView.findViewById(R.id.tvTabName).getParent()).getParent();
        assertEquals(2, tabs.getChildCount());
        assertEquals("Bonus", ((TextView) tabs.getChildAt(1).findViewById(R.id.tvTabName)).getText().toString());

        // Zeroed so the click below is not treated as a repeat of an earlier one.
        AppUtils.lastClickTime = 0;
        tabs.getChildAt(1).performClick();
        // Robolectric records the Intent the click started; its URL extra must be the second
        // crumb's link.
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals("https://app.app-host.example/h5/activity/bonus", opened.getStringExtra("URL"));
    }
}
