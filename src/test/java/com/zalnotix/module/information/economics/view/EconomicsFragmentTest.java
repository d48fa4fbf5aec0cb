/*
 * Tests EconomicsFragment hosted in a plain FragmentActivity, with the app domain set through
 * NetworkConfig. startCalendar runs before each test, commits the fragment synchronously and idles
 * the main looper. Tests then feed data through the fragment's own show methods instead of server
 * replies. With no server answering, the fragment's day request fails, and awaitError waits for
 * that. The tests also drive tabs, the important-only box, the date button, item clicks, the
 * banner and the result launcher, then check views, adapter data, stored flags and started
 * intents.
 */
package com.zalnotix.module.information.economics.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.internal.fido.UserManager;
import com.zalnotix.app.splash.view.GuideActivity;
import com.zalnotix.mobile.R;
import com.zalnotix.module.base.ui.dialog.CalendarDialog;
import com.zalnotix.module.base.widgets.LoadingLayout;
import com.zalnotix.module.core.model.UserInfo;
import com.zalnotix.module.core.web.WebActivity;
import com.zalnotix.module.information.economics.model.EconomicsInfo;
import com.zalnotix.module.information.economics.model.FeatureMultipleItem;

import app.config.NetworkConfig;
import app.util.AppUtils;
import app.util.KeyValueStore;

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

/** Economic calendar: holidays marked per month, a day's list per tab, each tab's own empty text; a failed day's retry, the important-only switch, the date picker, an event's detail, the weekly page. */
@RunWith(RobolectricTestRunner.class)
public class EconomicsFragmentTest {

    /**
     * A new fragment per test, created in startCalendar; tests reach its binding, adapters and
     * fields directly.
     */
    private EconomicsFragment fragment;

    @Before
    public void startCalendar() {
        String host = NetworkConfig.defaultDomain();
        NetworkConfig.getInstance().updateDomain("https://app." + host, host);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        fragment = new EconomicsFragment();
        // commitNow attaches the fragment before the method returns, so its binding exists when
        // each test runs.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // Runs the main-looper work queued while the fragment was created.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void aMonthsHolidaysAreMarkedOnce() {
        // Holidays arrive keyed by month as yyyyMM, with the days as yyyy-MM-dd strings.
        fragment.showFeatureList("202612", new ArrayList<>(Arrays.asList("2026-12-25", "2026-12-26")));
        // the same month again (a second answer) adds nothing
        fragment.showFeatureList("202612", new ArrayList<>(Collections.singletonList("2026-12-31")));
        // Two schemes remain: the first call's two days are kept and the repeated month's day is
        // not added.
        assertEquals(2, fragment.monthSchemes.size());
        com.haibin.calendarview.Calendar christmas = new com.haibin.calendarview.Calendar();
        christmas.setYear(2026);
        christmas.setMonth(12);
        christmas.setDay(25);
        // The key is the string form of a calendar-view day set to 25 December 2026.
        assertTrue(fragment.monthSchemes.containsKey(christmas.toString()));
    }

    @Test
    public void eachTabShowsItsDayOrItsEmptyText() {
        fragment.selectTab(1);
        assertEquals("event", fragment.getSelectedType());
        // An empty list on the event tab must switch the loading layout to its empty state,
        // showing that tab's own text.
        fragment.showEconomicsList(new ArrayList<>(), false);
        LoadingLayout loading = fragment.binding.loadingLayout;
        assertEquals(LoadingLayout.EMPTY, loading.getStatus());
        assertEquals(fragment.getString(R.string.today_no_event),
                ((TextView) loading.findViewById(R.id.empty_text)).getText().toString());

        // Tab 2 lists holidays, so one holiday must give a single feature row of the HOLIDAY type.
        fragment.selectTab(2);
        EconomicsInfo holiday = new EconomicsInfo();
        holiday.title = "Christmas Day";
        fragment.showEconomicsList(new ArrayList<>(Collections.singletonList(holiday)), false);
        assertEquals(LoadingLayout.SUCCESS, loading.getStatus());
        assertEquals(1, fragment.featureAdapter.getData().size());
        assertEquals(FeatureMultipleItem.HOLIDAY, fragment.featureAdapter.getData().get(0).getItemType());
    }

    @Test
    public void theImportantOnlySwitchIsKept() {
        fragment.selectTab(0); // it filters the data and event tabs
        CheckBox important = fragment.binding.onlyImportantCheckBox;
        AppUtils.lastClickTime = 0L; // changes within 300 ms of the last tap are dropped
        important.setPressed(true); // only a user's press counts
        important.performClick();
        // The tick must both set the fragment's flag and be stored under the only_important key,
        // so the choice outlasts this fragment.
        assertTrue(fragment.onlyImportant);
        assertTrue(KeyValueStore.getBooleanFlag("only_important", false));
    }

    /** No server here: waits for the day's request to fail. */
    private void awaitError() throws InterruptedException {
        // Polls up to 500 times, 10 ms apart (about five seconds), idling the looper each time so
        // a result posted to the main thread is applied.
        for (int i = 0; i < 500 && fragment.binding.loadingLayout.getStatus() != LoadingLayout.ERROR; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        // Fails the test if the error state never came within the polling budget.
        assertEquals(LoadingLayout.ERROR, fragment.binding.loadingLayout.getStatus());
    }

    @Test
    public void retryAsksAgain() throws InterruptedException {
        awaitError();
        fragment.binding.loadingLayout.findViewById(R.id.error_reload_btn).performClick();
        // The reload button must put the layout back into LOADING at once, before the new request
        // ends.
        assertEquals(LoadingLayout.LOADING, fragment.binding.loadingLayout.getStatus());
        // the new request fails as well
        awaitError();
    }

    @Test
    public void theDateButtonOpensThePicker() throws InterruptedException {
        awaitError(); // the picker stays shut while a day loads
        AppUtils.lastClickTime = 0L; // taps are throttled app-wide
        fragment.binding.selectImage.performClick();
        ShadowLooper.idleMainLooper();
        // The picker is shown as a child fragment under the tag calendarDialog; idling first lets
        // that transaction commit.
        assertTrue(fragment.getChildFragmentManager().findFragmentByTag("calendarDialog") instanceof CalendarDialog);
    }

    @Test
    public void aHolidayOpensItsDetailPage() {
        fragment.selectTab(2);
        EconomicsInfo holiday = new EconomicsInfo();
        holiday.id = "xmas";
        fragment.showEconomicsList(new ArrayList<>(Collections.singletonList(holiday)), false);
        // Item clicks pass the same app-wide throttle, so the last-click time is reset before the
        // adapter's listener is fired directly.
        AppUtils.lastClickTime = 0L;
        fragment.featureAdapter.getOnItemClickListener().onItemClick(fragment.featureAdapter, fragment.binding.recyclerView, 0);
        Intent opened = shadowOf(fragment.requireActivity()).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), opened.getComponent().getClassName());
        // The detail URL is the channel base plus the detail path, carrying the event id and
        // type=holiday.
        assertEquals(NetworkConfig.getInstance().channel + "/h5/assist/economic2-detail/index.html?id=xmas&type=holiday",
                opened.getStringExtra("URL"));
    }

    @Test
    public void theWeeklyBannerNeedsASignIn() {
        // signed out: the login entry (the guide, with no earlier login)
        fragment.binding.calendarBanner.performClick();
        // With no user stored, the banner must start GuideActivity.
        assertEquals(GuideActivity.class.getName(), shadowOf(fragment.requireActivity()).getNextStartedActivity().getComponent().getClassName());

        UserInfo user = new UserInfo();
        user.setUserToken("tok-eco");
        // A saved user with a token counts as signed in for the banner.
        UserManager.getInstance().saveUserInfo(user); // signed in: the weekly calendar page
        try {
            fragment.binding.calendarBanner.performClick();
            assertEquals(NetworkConfig.getInstance().channel + "/h5/assist/financial-weekly-calendar/index.html?needTitle=true",
                    shadowOf(fragment.requireActivity()).getNextStartedActivity().getStringExtra("URL"));
        } finally {
            // The stored user is cleared in finally so later tests start signed out.
            UserManager.getInstance().clearUserInfo();
        }
    }

    @Test
    public void aReminderRemovedOnTheDetailPageIsUnmarked() {
        fragment.selectTab(1);
        EconomicsInfo cpi = new EconomicsInfo();
        cpi.id = "cpi";
        fragment.showEconomicsList(new ArrayList<>(Collections.singletonList(cpi)), false);
        // The mark is set after listing, so the result handler has a mark to clear.
        cpi.isAdded = true;
        // Launching through the fragment's result launcher records a pending request on the host;
        // the intent's content does not matter.
        fragment.activityLauncher.launch(new Intent());
        // the detail page closes with its reminder removed: the calendar holds none now
        ShadowActivity host = shadowOf(fragment.requireActivity());
        // Delivers result code 999 with the event id; the handler must clear isAdded on the listed
        // event with that id.
        host.receiveResult(host.getNextStartedActivityForResult().intent, 999, new Intent().putExtra("id", "cpi"));
        assertFalse(cpi.isAdded);
    }
}
