package com.zalnotix.app.main.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.provider.Settings;

import androidx.fragment.app.Fragment;

import com.zalnotix.app.home.view.HomeCalendarFragment;

import app.config.NetworkConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The bottom tabs: tapping a tab shows its page; the home calendar's "view more" opens Discover's calendar. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static MainActivity start() {
        String host = NetworkConfig.defaultDomain();
        NetworkConfig.getInstance().updateDomain("https://app." + host, host);
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void tappingATabShowsItsPage() {
        MainActivity main = start();

        main.binding.rbTabPositions.performClick();

        assertEquals(2, main.binding.vpContent.getCurrentItem());
        assertTrue(main.getPositionsFragment().isResumed());
    }

    @Test
    public void homeCalendarsViewMoreOpensTheDiscoverCalendar() {
        MainActivity main = start();
        ShadowLooper.idleMainLooper();
        HomeCalendarFragment calendar = null;
        for (Fragment child : main.getHomeFragment().getChildFragmentManager().getFragments()) {
            if (child instanceof HomeCalendarFragment) calendar = (HomeCalendarFragment) child;
        }

        calendar.binding.tvViewMore.performClick();
        ShadowLooper.idleMainLooper(); // the jump is handled in a posted step
        assertEquals(3, main.binding.vpContent.getCurrentItem());
        assertEquals(2, main.getDiscoverFragment().binding.viewPager.getCurrentItem());
    }
}
