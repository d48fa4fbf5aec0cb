/*
 * Hosts DiscoverFragment in a bare activity, sends it a jump message, and checks the pager's page
 * and the calendar child's selected section. The main looper is idled after the commit and again
 * after the jump, because part of the work is posted.
 */
package com.zalnotix.app.discover.view;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.zalnotix.module.information.economics.view.EconomicsFragment;

import app.config.NetworkConfig;
import event.EventMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** Discover: opportunity, news and calendar pages; a jump message opens a page and a section in it. */
@RunWith(RobolectricTestRunner.class)
public class DiscoverFragmentTest {

    @Test
    public void jumpOpensTheCalendarOnItsHolidaysTab() {
        String host = NetworkConfig.defaultDomain();
        NetworkConfig.getInstance().updateDomain("https://app." + host, host);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        DiscoverFragment fragment = DiscoverFragment.Companion.getInstance();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ShadowLooper.idleMainLooper();
        // The three pages must already be in the adapter after the commit and one idle.
        assertEquals(3, fragment.binding.viewPager.getAdapter().getItemCount());

        EventMessage jump = new EventMessage();
        // param1 picks the page index (2, the calendar) and message names the section inside it.
        // "holidays" is expected to select the type "holiday".
        jump.param1 = 2;
        jump.message = "holidays";
        fragment.jumpToTab(jump);
        ShadowLooper.idleMainLooper(); // the calendar tab is chosen in a posted step
        assertEquals(2, fragment.binding.viewPager.getCurrentItem());
        EconomicsFragment economics = null;
        // Looks for the calendar among the discover fragment's children. If it was never created,
        // economics stays null and the next assertion fails.
        for (Fragment child : fragment.getChildFragmentManager().getFragments()) {
            if (child instanceof EconomicsFragment) economics = (EconomicsFragment) child;
        }
        assertEquals("holiday", economics.getSelectedType());
        // holidays have no important-only filter
        assertEquals(View.GONE, economics.binding.onlyImportantCheckBox.getVisibility());
    }
}
