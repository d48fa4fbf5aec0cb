/*
 * Builds a strategy card inside a set-up Robolectric activity, gives it a parsed strategy period
 * that has one short-term entry, and checks where its two clickable parts lead. The arrow test
 * reads the next started intent and its extras from the activity's shadow. The disclaimer test
 * reads the latest dialog Robolectric tracked. Both tests rely on the set-up resetting the shared
 * click timestamp so their first tap is not swallowed.
 */
package com.zalnotix.module.trade.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.util.AppUtils;

import com.google.gson.Gson;
import com.zalnotix.module.trade.R;
import com.zalnotix.module.trade.strategy.StrategyDetailActivity;
import com.zalnotix.module.trade.trade.model.StrategyPeriodInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The detail page's strategy card: its arrow opens the chosen strategy's page, its data-source link the disclaimer. */
@RunWith(RobolectricTestRunner.class)
public class InstrumentStrategyViewTest {

    private AppCompatActivity activity;
    private InstrumentStrategyView card;

    @Before
    public void card() {
        // The card gets this activity as its context, so the intent it starts is read back from
        // this activity's shadow.
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        card = new InstrumentStrategyView(activity, null);
        // What the strategy request hands the card: a short-term strategy only.
        card.setStrategyDetailInfo(new Gson().fromJson("{\"symbol\":\"EURUSD\",\"ST\":{\"id\":\"9\",\"preference\":\"buy\"}}",
                StrategyPeriodInfo.class));
        AppUtils.lastClickTime = 0; // the app-wide click guard
    }

    @Test
    public void theArrowOpensTheChosenStrategy() {
        card.getBinding().ivArrow.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(StrategyDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("EURUSD", next.getStringExtra("symbol"));
        // The strategy id arrives as the JSON string "9" but must travel as a long extra; the -1
        // default makes a missing or wrongly typed extra fail the check.
        assertEquals(9L, next.getLongExtra("id", -1L));
    }

    @Test
    public void theDataSourceLinkShowsTheDisclaimer() {
        card.getBinding().tvDataSource.performClick();
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(tip.isShowing());
        assertEquals(activity.getString(R.string.strategy_disclaimer_title), ((TextView) tip.findViewById(R.id.tvTitle)).getText().toString());
    }
}
