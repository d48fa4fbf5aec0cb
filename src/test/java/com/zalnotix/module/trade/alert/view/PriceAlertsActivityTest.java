/*
 * Opens the price alert activity for PATEST with buy 1.2000 and sell 1.1998 and checks the alert
 * form's buy-side validation. The mapping and instrument info go into the shared TradeDataManager
 * before the launch and are removed after the test, along with the foreground flag. The test
 * checks that the form starts at the buy price, that pressing set at that price shows the
 * equal-price toast, and that 1.26 yields a higher-than-current text of 5%.
 */
package com.zalnotix.module.trade.alert.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;
import android.widget.Toast;

import app.config.NetworkConfig;
import app.util.AppUtils;

import com.google.gson.Gson;
import com.zalnotix.module.base.BaseApplication;
import com.zalnotix.module.trade.R;
import com.zalnotix.module.trade.trade.manager.TradeDataManager;
import com.zalnotix.module.trade.trade.model.InstrumentInfo;
import com.zalnotix.module.trade.trade.model.InstrumentMapping;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import order.OrderDirection;

/** Setting a price alert: the buy side starts at the live price, a price equal to it is refused, another shows its distance. */
@RunWith(RobolectricTestRunner.class)
public class PriceAlertsActivityTest {

    /**
     * Runs after each test: lowers the foreground flag and drops PATEST's shared entries so later
     * tests don't see them.
     */
    @After
    public void forgetSymbol() {
        TradeDataManager.Companion.shareManager().getInstrumentMappings().remove("PATEST");
        BaseApplication.instance.isForeground = false;
        TradeDataManager.Companion.shareManager().getInstrumentInfos().remove("PATEST");
    }

    @Test
    public void anAlertNeedsAPriceAwayFromTheLiveOne() {
        String host = NetworkConfig.defaultDomain();
        NetworkConfig.getInstance().updateDomain("https://app." + host, host);
        InstrumentMapping mapping = new InstrumentMapping();
        mapping.setSymbol("PATEST");
        mapping.setType("FX");
        TradeDataManager.Companion.shareManager().getInstrumentMappings().put("PATEST", mapping);
        TradeDataManager.Companion.shareManager().putInstrumentInfo(
                new Gson().fromJson("{\"symbol\":\"PATEST\",\"decimalPlace\":4}", InstrumentInfo.class));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PriceAlertsActivity.class)
                .putExtra("extra_symbol", "PATEST")
                .putExtra("extra_buy_price", new BigDecimal("1.2000"))
                .putExtra("extra_sell_price", new BigDecimal("1.1998"));
        PriceAlertsActivity activity = Robolectric.buildActivity(PriceAlertsActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        AlertFragment alert = activity.getAlertFragment();

        assertEquals(OrderDirection.BUY, alert.getTradeSide());
        // compareTo ignores scale, so 1.2000 and 1.2 compare equal, where BigDecimal.equals would
        // not.
        assertEquals(0, new BigDecimal(alert.binding.nvPrice.getInputNumber4Calculate()).compareTo(new BigDecimal("1.2")));

        BaseApplication.instance.isForeground = true; // toasts show only in front
        // The presenter's push-state answer: alerts are on, so the set button submits.
        activity.setPushState(false, true);
        AppUtils.lastClickTime = 0; // the app-wide click guard
        // The price still equals the live buy price 1.2, which is the case the equal-price toast
        // covers.
        activity.findViewById(R.id.btnSetRemind).performClick();
        ShadowLooper.idleMainLooper();
        // a fetch that fails off the network may toast after it: look among all shown
        List<String> shown = new ArrayList<>();
        for (Toast toast : shadowOf(activity.getApplication()).getShownToasts()) shown.add(((TextView) toast.getView()).getText().toString());
        // shown.toString() is the failure message, so a failing check lists every toast text.
        assertTrue(shown.toString(), shown.contains(activity.getString(R.string.remind_equal_toast)));

        alert.binding.nvPrice.setNumber(new BigDecimal("1.26"));
        // Distance from the buy price: (1.26 − 1.2) / 1.2 = 0.05, shown as 5% in the
        // higher_than_current text.
        assertEquals(String.format(activity.getString(R.string.higher_than_current), "5%"), alert.buildRateText());
    }
}
