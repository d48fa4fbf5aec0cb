/*
 * Hosts the market fragment in a bare FragmentActivity and checks that tapping its more icon opens
 * the tab-manage dialog. The dialog is looked up by tag in the fragment's child fragment manager.
 */
package com.zalnotix.module.trade.trade.view;

import static org.junit.Assert.assertNotNull;

import androidx.fragment.app.FragmentActivity;

import com.zalnotix.module.trade.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** Job: the market page's "more" icon opens the tab-manage dialog (ClickDispatcher case 11). */
@RunWith(RobolectricTestRunner.class)
public class TradeMarketFragmentTest {

    @Test
    public void moreIconOpensTabManageDialog() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        TradeMarketFragment fragment = TradeMarketFragment.getInstance();
        // commitNow attaches the fragment synchronously, so requireView() works on the next lines.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ShadowLooper.idleMainLooper();
        fragment.requireView().findViewById(R.id.img_tab_more).performClick();
        ShadowLooper.idleMainLooper();
        // The dialog is added under the fragment's child manager, so looking it up in the
        // activity's manager would not find it.
        assertNotNull(fragment.getChildFragmentManager().findFragmentByTag("TradeTabsManageDialog"));
    }
}
