/*
 * Tests the "for you" feed fragment in Robolectric by feeding its FeedForYouVM directly rather
 * than through a server. Items are built with toFeedItems, set on the view model's items LiveData,
 * and then marked Success; the fragment turns this into adapter rows and a SUCCESS loading state.
 * The tests then call the adapter's item and child click listeners directly. They read started
 * intents from the activity shadow and the latest dialog from ShadowDialog. A separate test with
 * no UI checks how toFeedItems picks row types and attaches trend data.
 */
package com.zalnotix.module.information.foryou.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.zalnotix.mobile.R;
import com.zalnotix.module.base.jetp.StateLiveData;
import com.zalnotix.module.base.widgets.LoadingLayout;
import com.zalnotix.module.core.model.CalendarContent;
import com.zalnotix.module.core.model.ForYouInfo;
import com.zalnotix.module.core.model.NewsContent;
import com.zalnotix.module.core.model.TrendModel;
import com.zalnotix.module.core.web.WebActivity;
import com.zalnotix.module.trade.trade.view.TradeDetailsActivity;
import com.zalnotix.module.information.foryou.model.ForYouMultipleItem;
import com.zalnotix.module.information.foryou.vm.FeedForYouVM;

import app.config.NetworkConfig;
import app.util.AppUtils;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** "For you" feed: the home variant lists strategy/news/calendar items; a calendar item opens its detail page, a news row's price change its order page. */
@RunWith(RobolectricTestRunner.class)
public class FeedForYouFragmentTest {

    /**
     * Builds a news item with a single instrument carrying the given symbol; the type string is
     * passed through unchanged so that tests can vary its case, and the other two content slots of
     * ForYouInfo stay null.
     */
    private static ForYouInfo news(long id, String type, String symbol) {
        NewsContent content = new NewsContent(Collections.singletonList(new NewsContent.Instrument("0.5", "1", symbol, symbol)),
                false, false, "", "", "", 1700000000, "Gold climbs", null);
        return new ForYouInfo(id, type, null, content, null);
    }

    @Test
    public void homeFeedAndCalendarItem() {
        String host = NetworkConfig.defaultDomain();
        // The domain is set before the fragment starts, because detail URLs are built from this
        // config's channel.
        NetworkConfig.getInstance().updateDomain("https://app." + host, host);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // SCENE_HOME is the home variant: its header is hidden and its "view more" link is shown,
        // as asserted below.
        FeedForYouFragment fragment = FeedForYouFragment.Companion.newInstance(FeedForYouFragment.Companion.getSCENE_HOME());
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, fragment.binding.getRoot().findViewById(R.id.cslHeader).getVisibility());
        assertEquals(View.VISIBLE, fragment.binding.tvViewMore.getVisibility());

        CalendarContent nfp = new CalendarContent("US", null, null, "180K", "", "", "150K", "", "Nonfarm Payrolls", false, 3);
        // toFeedItems takes the raw infos and an optional trend list; null here means no trend is
        // attached to any news row.
        List<ForYouMultipleItem> items = FeedForYouVM.Companion.toFeedItems(
                Arrays.asList(news(7, "NEWS", "XAUUSD"), new ForYouInfo(42, "CALENDAR", nfp, null, null)), null);
        // ViewModelProvider(fragment) returns the fragment's own view model, so values set here
        // reach the observers the fragment registered.
        FeedForYouVM vm = new ViewModelProvider(fragment).get(FeedForYouVM.class);
        // The rows come from the items value and the loading layout from its state, so both are
        // set before checking the adapter and the layout.
        vm.getItems().setValue(items);
        vm.getItems().getState().setValue(StateLiveData.LoadState.Success);
        assertEquals(2, fragment.getAdapter().getData().size());
        assertEquals(LoadingLayout.SUCCESS, fragment.binding.loadingLayout.getStatus());

        AppUtils.lastClickTime = 0L; // taps are throttled app-wide
        // Position 1 is the calendar item; its id 42 and the type "data" make up the detail URL.
        fragment.getAdapter().getOnItemClickListener().onItemClick(fragment.getAdapter(), fragment.binding.rvList, 1);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(NetworkConfig.getInstance().channel + "/h5/assist/economic2-detail/index.html?id=42&type=data",
                opened.getStringExtra("URL"));

        // a news row's price change opens its instrument's order page (MultiActionListener 18)
        View change = new View(activity);
        change.setId(R.id.llNewsDailyChange);
        AppUtils.lastClickTime = 0L;
        fragment.getAdapter().getOnItemChildClickListener().onItemChildClick(fragment.getAdapter(), change, 0);
        Intent order = shadowOf(activity).getNextStartedActivity();
        assertEquals(TradeDetailsActivity.class.getName(), order.getComponent().getClassName());
        // The symbol comes from the row's first instrument, which news(7, ...) set to XAUUSD.
        assertEquals("XAUUSD", order.getStringExtra("extra_symbol"));
    }

    @Test
    public void aCalendarCardMarkedNotInterestedLeavesTheFeed() {
        String host = NetworkConfig.defaultDomain();
        NetworkConfig.getInstance().updateDomain("https://app." + host, host);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FeedForYouFragment fragment = FeedForYouFragment.Companion.newInstance(FeedForYouFragment.Companion.getSCENE_OPPOR()); // the home variant hides the menu
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ShadowLooper.idleMainLooper();

        CalendarContent nfp = new CalendarContent("US", null, null, "180K", "", "", "150K", "", "Nonfarm Payrolls", false, 3);
        List<ForYouMultipleItem> items = FeedForYouVM.Companion.toFeedItems(
                Arrays.asList(news(7, "NEWS", "XAUUSD"), new ForYouInfo(42, "CALENDAR", nfp, null, null)), null);
        FeedForYouVM vm = new ViewModelProvider(fragment).get(FeedForYouVM.class);
        vm.getItems().setValue(items);
        vm.getItems().getState().setValue(StateLiveData.LoadState.Success);

        // the calendar card's menu (MultiActionListener 18), then "not interested" in its sheet
        View dots = new View(activity);
        dots.setId(R.id.ivVerticalDots);
        AppUtils.lastClickTime = 0L;
        // Position 1 is the calendar card; its menu opens a dialog, and the dialog's "not
        // interested" view is clicked next.
        fragment.getAdapter().getOnItemChildClickListener().onItemChildClick(fragment.getAdapter(), dots, 1);
        ShadowDialog.getLatestDialog().findViewById(R.id.tvUninterested).performClick();

        // Only the news row is left, so the calendar card was removed from the adapter without
        // another load.
        assertEquals(1, fragment.getAdapter().getData().size());
        assertEquals(ForYouMultipleItem.TYPE_NEWS, ((ForYouMultipleItem) fragment.getAdapter().getData().get(0)).getItemType());
    }

    @Test
    public void newsTakeTheirInstrumentsTrend() {
        TrendModel gold = new TrendModel();
        gold.symbol = "XAUUSD";
        // The trend values [1, 10] are what the matching news row should carry afterwards.
        gold.data = Arrays.asList(BigDecimal.ONE, BigDecimal.TEN);
        ForYouInfo lower = news(2, "news", "XAUUSD");
        ForYouInfo other = news(3, "NEWS", "EURUSD");
        List<ForYouMultipleItem> items = FeedForYouVM.Companion.toFeedItems(
                Arrays.asList(news(1, "STRATEGY", null), lower, other), Collections.singletonList(gold));
        assertEquals(ForYouMultipleItem.TYPE_STRATEGY, items.get(0).getItemType());
        // the trend is matched whatever the case, the row type only for "NEWS"
        assertEquals(gold.data, lower.getNewsContent().getTrendData());
        // The lower-case type is not recognised as a news row, so its item type is -1 even though
        // the trend was attached.
        assertEquals(-1, items.get(1).getItemType());
        assertEquals(ForYouMultipleItem.TYPE_NEWS, items.get(2).getItemType());
        // No trend has the EURUSD symbol, so that row's trend data stays null.
        assertNull(other.getNewsContent().getTrendData());
    }
}
