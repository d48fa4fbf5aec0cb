/*
 * Adds a HomeFragment to a bare FragmentActivity and checks its child sections. It then drives the
 * fragment's render methods directly with hand-built models rather than server replies. The
 * announcement bar is checked once with text and once with an empty HomeTopInfo. The newcomer card
 * is chosen by passing a successful answer through NewComerActivityDisplayInfo.select and checking
 * which of the three card views is visible.
 */
package com.zalnotix.app.home.view;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.zalnotix.app.databinding.FragmentMainHomeBinding;
import com.zalnotix.app.home.model.HomeTopInfo;
import com.zalnotix.module.base.models.BaseInfo;
import com.zalnotix.module.core.model.ActivitiesNewComerInfo;
import com.zalnotix.module.core.model.NewComerActivityDisplayInfo;

import app.config.NetworkConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** Home: its sections, the announcement bar and the newcomer-activity card. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    @Test
    public void sectionsAnnouncementAndActivityCard() {
        String host = NetworkConfig.defaultDomain();
        // Sets the API host the way the app's start does, with the app subdomain, before any
        // fragment makes a request.
        NetworkConfig.getInstance().updateDomain("https://app." + host, host);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HomeFragment fragment = new HomeFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // Runs the main-looper work posted during startup so the child fragments are attached
        // before they are counted.
        ShadowLooper.idleMainLooper();
        // one-dollar trades, recommendations, risers/fallers and the calendar
        assertEquals(4, fragment.getChildFragmentManager().getFragments().size());

        FragmentMainHomeBinding binding = fragment.binding;
        HomeTopInfo top = new HomeTopInfo();
        top.setAnnounceZeroString("Maintenance tonight");
        // Announce text makes the bar visible with that text. The fresh HomeTopInfo below has none
        // and hides the bar as GONE, not INVISIBLE.
        fragment.renderHomeTopInfo(top);
        assertEquals(View.VISIBLE, binding.announcementBinding.getRoot().getVisibility());
        assertEquals("Maintenance tonight", binding.announcementBinding.tvAnnouncementContent.getText().toString());
        fragment.renderHomeTopInfo(new HomeTopInfo());
        assertEquals(View.GONE, binding.announcementBinding.getRoot().getVisibility());

        // an applied old-style activity, running, with money left, platinum theme: the platinum card only
        ActivitiesNewComerInfo old = new ActivitiesNewComerInfo();
        old.setApply(true);
        old.setAmountRemaining(50.0);
        old.setTheme("Platinum_Variant");
        // One hour past now, in seconds since the epoch, so the activity is still running.
        old.setActivityEndTime(System.currentTimeMillis() / 1000 + 3600);
        BaseInfo<ActivitiesNewComerInfo> answer = new BaseInfo<>();
        answer.setSuccessful(true);
        answer.setValue(old);
        // Only the old-style answer is passed, with the second argument null. Its platinum theme
        // must show operationView2 and leave both other card views hidden.
        fragment.showNewComerActivity(NewComerActivityDisplayInfo.select(answer, null));
        assertEquals(View.VISIBLE, binding.operationView2.getVisibility());
        assertEquals(View.GONE, binding.operationView.getVisibility());
        assertEquals(View.GONE, binding.newComerActivityView.getVisibility());
    }
}
