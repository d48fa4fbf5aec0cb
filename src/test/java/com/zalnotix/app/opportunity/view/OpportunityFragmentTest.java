/*
 * Adds OpportunityFragment to a bare activity and finds its strategy and indicator child
 * fragments. Two strategies are pushed straight into the strategy view model's list state, and the
 * adapter and loading layout must follow. The test then checks that the strategy, indicator and
 * feed containers stack top to bottom in that order. Finally each section header must open its
 * full-list activity. The click throttle is reset before each tap.
 */
package com.zalnotix.app.opportunity.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.zalnotix.app.databinding.FrgOpportunityBinding;
import com.zalnotix.app.opportunity.model.StrategyInfo;
import com.zalnotix.module.base.widgets.LoadingLayout;

import app.config.NetworkConfig;
import app.util.AppUtils;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** Opportunities: a strategy section and a technical-indicator section, one under the other; loaded strategies fill the strategy list; each header opens its full list. */
@RunWith(RobolectricTestRunner.class)
public class OpportunityFragmentTest {

    /**
     * The symbol also serves as id and name. Quotation, trends and the last field are null.
     */
    private static StrategyInfo strategy(String symbol) {
        return new StrategyInfo(symbol, symbol, symbol, "Breakout", "", "", "H1", "1700000000", "up", "bullish",
                "FX", null, null, null);
    }

    @Test
    public void loadedStrategiesFillTheStrategySection() {
        String host = NetworkConfig.defaultDomain();
        NetworkConfig.getInstance().updateDomain("https://app." + host, host);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        OpportunityFragment fragment = OpportunityFragment.Companion.getInstance();
        // commitNow attaches the fragment synchronously. The idle after it lets the fragment add
        // its children.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ShadowLooper.idleMainLooper();
        StrategyEntryFragment strategies = null;
        TecIndicatorEntryFragment indicators = null;
        // The last match of each type wins. strategies is not null-checked, so a missing strategy
        // child fails at the setValue below.
        for (Fragment child : fragment.getChildFragmentManager().getFragments()) {
            if (child instanceof StrategyEntryFragment) strategies = (StrategyEntryFragment) child;
            if (child instanceof TecIndicatorEntryFragment) indicators = (TecIndicatorEntryFragment) child;
        }
        assertNotNull(indicators);

        // Setting the list state on the main thread must update the adapter to two rows and switch
        // the loading layout to SUCCESS.
        strategies.getViewModel().getListState().setValue(Arrays.asList(strategy("EURUSD"), strategy("XAUUSD")));
        assertEquals(2, strategies.getAdapter().getData().size());
        assertEquals(LoadingLayout.SUCCESS, strategies.binding.loadingLayout.getStatus());
        // the sections stand one under another in the page's scroll, where scrollToIndicator/scrollToFeed find their tops
        ShadowLooper.idleMainLooper();
        // Each container must start at or below the bottom of the one above it: strategy, then
        // indicator, then feed.
        FrgOpportunityBinding page = fragment.binding;
        assertTrue(page.strategyContainer.getHeight() > 0);
        assertTrue(page.indicatorContainer.getY() >= page.strategyContainer.getY() + page.strategyContainer.getHeight());
        assertTrue(page.feedContainer.getY() >= page.indicatorContainer.getY() + page.indicatorContainer.getHeight());

        // each section's header opens its full list
        AppUtils.lastClickTime = 0L; // taps are throttled app-wide
        // The strategy header must start StrategyActivity.
        strategies.binding.cslHeader.performClick();
        assertEquals(StrategyActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Cleared again because the previous tap recorded a fresh click time, which would throttle
        // the next tap.
        AppUtils.lastClickTime = 0L;
        indicators.binding.headerLayout.performClick();
        assertEquals(TecIndicatorActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
