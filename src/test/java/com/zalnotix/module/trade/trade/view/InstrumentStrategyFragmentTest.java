/*
 * Opens a symbol's GPT entry for a signed-in user, with an analysis for XAUUSD already in the
 * shared trade data manager. It then ticks and accepts the disclaimer and checks that the latest
 * dialog is a showing GptResultDialog. The fragment comes from its companion factory and is
 * attached to a bare Robolectric activity.
 */
package com.zalnotix.module.trade.trade.view;

import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import androidx.fragment.app.FragmentActivity;

import app.config.NetworkConfig;
import app.util.AppUtils;
import app.util.KeyValueStore;

import com.zalnotix.module.core.model.GptSymbolInfo;
import com.zalnotix.module.trade.R;
import com.zalnotix.module.trade.trade.manager.TradeDataManager;
import com.zalnotix.module.trade.gpt.GptResultDialog;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** A symbol's GPT entry: a signed-in user agrees to the disclaimer once, then the GPT sheet opens. */
@RunWith(RobolectricTestRunner.class)
public class InstrumentStrategyFragmentTest {

    @Test
    public void theEntryOpensTheSheetAfterTheDisclaimer() {
        String host = NetworkConfig.defaultDomain();
        // Points the network config at the default domain, as the chart fragment tests do.
        NetworkConfig.getInstance().updateDomain("https://app." + host, host);
        KeyValueStore.putString("USER_MODEL", "{}"); // a signed-in user
        TradeDataManager.Companion.shareManager().getGptSymbols().put("XAUUSD",
                new GptSymbolInfo(1L, "Gold holds above its support", System.currentTimeMillis(), "en", "bullish", "XAUUSD", Collections.emptyList()));
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        InstrumentStrategyFragment fragment = InstrumentStrategyFragment.Companion.getInstance("XAUUSD", null, false);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        AppUtils.lastClickTime = 0L; // the app-wide click guard
        fragment.binding.symbolGptView.getBinding().tvStartGpt.performClick();
        // The disclaimer opened by the tap is the most recent dialog.
        Dialog disclaimer = ShadowDialog.getLatestDialog();
        // Agreeing needs the checkbox ticked first, so it is clicked before the positive button.
        disclaimer.findViewById(R.id.chbDesc).performClick();
        AppUtils.lastClickTime = 0L; // the user reads the disclaimer before agreeing
        disclaimer.findViewById(R.id.btnPositive).performClick();
        // The looper is run so that main-thread work queued by agreeing can show the sheet.
        ShadowLooper.idleMainLooper();
        assertTrue(ShadowDialog.getLatestDialog() instanceof GptResultDialog && ShadowDialog.getLatestDialog().isShowing());
    }
}
