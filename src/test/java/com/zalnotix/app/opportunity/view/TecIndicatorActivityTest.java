package com.zalnotix.app.opportunity.view;

import static org.junit.Assert.assertEquals;

import com.zalnotix.mobile.R;
import com.zalnotix.module.trade.trade.manager.TradeDataManager;

import app.config.NetworkConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** Technical-indicator list: one page per tab; the trend filter reloads the visible page with its signal. */
@RunWith(RobolectricTestRunner.class)
public class TecIndicatorActivityTest {

    @Test
    public void trendFilterReloadsTheVisiblePage() {
        String host = NetworkConfig.defaultDomain();
        NetworkConfig.getInstance().updateDomain("https://app." + host, host);
        TecIndicatorActivity activity = Robolectric.buildActivity(TecIndicatorActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        // no market tabs are configured here, so the fixed Hot / Watchlist / All tabs remain
        assertEquals(3, activity.fragments.size());
        assertEquals("Hot", TradeDataManager.Companion.shareManager().getSixthText());

        activity.getBinding().radioGroup.check(R.id.radioDown);
        assertEquals(-1, activity.selectedTabIndex);
        assertEquals(-1, activity.fragments.get(0).lastTabSignature);

        activity.getBinding().radioGroup.check(R.id.radioAll);
        assertEquals(0, activity.selectedTabIndex);
        assertEquals(0, activity.fragments.get(0).lastTabSignature);
    }
}
