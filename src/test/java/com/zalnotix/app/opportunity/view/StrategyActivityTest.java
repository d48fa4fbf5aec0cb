package com.zalnotix.app.opportunity.view;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.zalnotix.module.trade.trade.manager.TradeDataManager;

import app.config.NetworkConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The full strategy list: one page per market, opened on the market a link names. */
@RunWith(RobolectricTestRunner.class)
public class StrategyActivityTest {

    @Test
    public void linkWithTabOpensThatMarketsPage() {
        String host = NetworkConfig.defaultDomain();
        NetworkConfig.getInstance().updateDomain("https://app." + host, host);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StrategyActivity.class).putExtra("tab", "FX");
        StrategyActivity activity = Robolectric.buildActivity(StrategyActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();

        assertEquals(8, activity.getBinding().viewPager.getAdapter().getItemCount());
        assertEquals(4, activity.getBinding().viewPager.getCurrentItem());
        // the shown market is what the content pages compare against
        assertEquals("FX", TradeDataManager.Companion.shareManager().getFifthText());

        // a later link for an unknown market leaves the page as it is
        activity.onNewIntent(new Intent().putExtra("tab", "share"));
        assertEquals(4, activity.getBinding().viewPager.getCurrentItem());
    }
}
