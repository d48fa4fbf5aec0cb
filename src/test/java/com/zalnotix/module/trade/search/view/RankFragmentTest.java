/*
 * Checks where RankFragment's "view all" control leads for two rank types. A helper adds a fresh
 * fragment for the given type to a plain FragmentActivity, clicks cslViewAll and returns the next
 * started intent. The risers type must open WebActivity on the leaderboard page with
 * dataType=risers, and the hot type must open RankDetailActivity carrying that type.
 */
package com.zalnotix.module.trade.search.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import app.config.NetworkConfig;

import com.zalnotix.module.core.web.WebActivity;
import com.zalnotix.module.trade.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A ranking's "view all": the risers' opens the leaderboard page, the others' their rank list. */
@RunWith(RobolectricTestRunner.class)
public class RankFragmentTest {

    private static Intent viewAll(FragmentActivity activity, String rankType) {
        // As the search page's rank pager adds it.
        RankFragment rank = RankFragment.Companion.getInstance(rankType);
        // commitNow attaches the fragment synchronously, so requireView() on the next line has a
        // view to return.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, rank).commitNow();
        rank.requireView().findViewById(R.id.cslViewAll).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void viewAllOpensTheLeaderboardOrTheRankList() {
        String host = NetworkConfig.defaultDomain();
        NetworkConfig.getInstance().updateDomain("https://app." + host, host);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        // getNextStartedActivity takes each started intent off Robolectric's queue, so the second
        // call reads only the hot fragment's intent.
        Intent web = viewAll(activity, "RANK_TYPE_RISE");
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        // The URL is passed as the failure message so a mismatch shows the whole address.
        assertTrue(web.getStringExtra("URL"), web.getStringExtra("URL").endsWith("leader-board/index.html?v=1&needTitle=true&dataType=risers"));

        Intent list = viewAll(activity, "RANK_TYPE_HOT");
        assertEquals(RankDetailActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("RANK_TYPE_HOT", list.getStringExtra(RankDetailActivity.Companion.getARG_RANK_TYPE()));
    }
}
