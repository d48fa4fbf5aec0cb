/*
 * Opens the demo funds screen with a balance passed as an intent extra and checks that the balance
 * decides the offer. Below 50,000 the button leads to the profile form in the web screen and a
 * deposit tip shows. At 60,000 the button offers a deposit and the tip is hidden, and with no
 * balance the screen finishes at once.
 */
package com.zalnotix.module.user.mine.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.zalnotix.module.core.web.WebActivity;
import com.zalnotix.module.user.R;
import com.zalnotix.module.user.databinding.ActDemoDepositBinding;

import java.math.BigDecimal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.config.NetworkConfig;

/** Demo funds screen: the balance picks the offer (below 50,000: complete the profile; above: deposit). */
@RunWith(RobolectricTestRunner.class)
public class DemoFundsActivityTest {

    /**
     * A null balance leaves the extra out entirely, which is the case the last check relies on.
     */
    private static DemoFundsActivity open(BigDecimal balance) {
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, DemoFundsActivity.class);
        if (balance != null) {
            intent.putExtra("arg_balance", balance);
        }
        return Robolectric.buildActivity(DemoFundsActivity.class, intent).setup().get();
    }

    @Test
    public void lowBalanceOffersTheProfileFormAndHighBalanceADeposit() {
        String host = NetworkConfig.defaultDomain();
        NetworkConfig.getInstance().updateDomain("https://app." + host, host); // the host the start sets
        // 49999.999 sits just under the threshold and has a third decimal, so this one value tests
        // both the branch and the display.
        DemoFundsActivity low = open(new BigDecimal("49999.999"));
        ActDemoDepositBinding binding = low.binding;
        // truncated, never rounded up to 50,000
        assertEquals("49,999.99", binding.tvExpand.getText().toString());
        assertEquals(low.getString(R.string.title_complete_info), binding.btnPositive.getText().toString());
        assertEquals(View.VISIBLE, binding.tvDepositTip.getVisibility());
        binding.btnPositive.performClick();
        Intent form = shadowOf(low).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), form.getComponent().getClassName());

        // A second, separate screen; the first screen's binding is not reused.
        ActDemoDepositBinding high = open(new BigDecimal("60000")).binding;
        assertEquals(low.getString(R.string.trade_deposit_now), high.btnPositive.getText().toString());
        assertEquals(View.GONE, high.tvDepositTip.getVisibility());

        // without a balance there is nothing to offer
        assertTrue(open(null).isFinishing());
    }
}
