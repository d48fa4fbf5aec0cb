/*
 * Adds HomeCalendarFragment to a bare activity before each test and waits for its featured-events
 * request to fail, so every test starts in the error state. Tests then feed results straight into
 * showFeatureInfo or showFeatureList, click retry, or return a result through the settings
 * launcher. They check the loading layout's status, the adapter, the marked dates, or an event's
 * isAdded flag.
 */
package com.zalnotix.app.home.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.zalnotix.mobile.R;
import com.zalnotix.module.base.widgets.LoadingLayout;
import com.zalnotix.module.information.economics.model.EconomicsFeatureInfo;
import com.zalnotix.module.information.economics.model.EconomicsInfo;

import app.config.NetworkConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

/** Home calendar: the featured events fill its list, none shows the empty state, a failed request the error state and its retry; marked days. */
@RunWith(RobolectricTestRunner.class)
public class HomeCalendarFragmentTest {

    private HomeCalendarFragment fragment;

    /**
     * Uses the same string for id and title, which is enough for a list row and for matching the
     * id a result returns.
     */
    private static EconomicsInfo event(String id) {
        EconomicsInfo info = new EconomicsInfo();
        info.id = id;
        info.title = id;
        return info;
    }

    @Before
    public void startHomeCalendar() throws InterruptedException {
        String host = NetworkConfig.defaultDomain();
        NetworkConfig.getInstance().updateDomain("https://app." + host, host);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        fragment = new HomeCalendarFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // no server here: the featured-events request fails into the error state
        awaitError();
    }

    /**
     * Polls up to 500 times, sleeping 10 ms and running posted main-thread work each time, so it
     * waits about five seconds at most. The failure arrives from another thread, so the loop must
     * keep running posted work to see it. The final assertion fails the test if the error state
     * never came.
     */
    private void awaitError() throws InterruptedException {
        for (int i = 0; i < 500 && fragment.binding.loadingLayout.getStatus() != LoadingLayout.ERROR; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(LoadingLayout.ERROR, fragment.binding.loadingLayout.getStatus());
    }

    @Test
    public void retryAsksAgain() throws InterruptedException {
        // The retry button sits inside the loading layout. Clicking it switches to LOADING
        // synchronously, before the new request has time to fail.
        fragment.binding.loadingLayout.findViewById(R.id.error_reload_btn).performClick();
        assertEquals(LoadingLayout.LOADING, fragment.binding.loadingLayout.getStatus());
        // the new request fails as well
        awaitError();
    }

    @Test
    public void featuredEventsFillTheList() {
        fragment.showFeatureInfo(new EconomicsFeatureInfo(Arrays.asList(event("nfp"), event("cpi")), null));
        assertEquals(LoadingLayout.SUCCESS, fragment.binding.loadingLayout.getStatus());
        // Two events give three adapter items, so the adapter holds one row besides the events.
        assertEquals(3, fragment.featureAdapter.getData().size());

        // A null event list with all-null main info is expected to show the empty state, not an
        // empty list.
        fragment.showFeatureInfo(new EconomicsFeatureInfo(null, new EconomicsFeatureInfo.MainInfo(null, null, null, null, null, null)));
        assertEquals(LoadingLayout.EMPTY, fragment.binding.loadingLayout.getStatus());
    }

    @Test
    public void daysAreMarkedOncePerKey() {
        // Dates are recorded once per key: the second call with "202612" still leaves one entry in
        // schemeDates, whatever its list holds.
        fragment.showFeatureList("202612", new ArrayList<>(Arrays.asList("2026-12-25", "holiday")));
        // the same key again adds nothing
        fragment.showFeatureList("202612", new ArrayList<>(Collections.singletonList("2026-12-31")));
        assertEquals(1, fragment.schemeDates.size());
    }

    @Test
    public void aReminderRemovedOnTheDetailPageIsUnmarked() {
        EconomicsInfo nfp = event("nfp");
        fragment.showFeatureInfo(new EconomicsFeatureInfo(Collections.singletonList(nfp), null));
        // Marks the event as added before the detail page returns, so the assertion can see the
        // flag cleared.
        nfp.isAdded = true;
        // Robolectric records this launch as an activity started for a result, and the host shadow
        // reads it back below.
        fragment.settingsLauncher.launch(new Intent());
        // the detail page closes with its reminder removed: the calendar holds none now
        ShadowActivity host = shadowOf(fragment.requireActivity());
        // Delivers result code 999 with the event's id. The fragment is expected to find the event
        // "nfp" among its featured events and clear its isAdded.
        host.receiveResult(host.getNextStartedActivityForResult().intent, 999, new Intent().putExtra("id", "nfp"));
        assertFalse(nfp.isAdded);
    }
}
