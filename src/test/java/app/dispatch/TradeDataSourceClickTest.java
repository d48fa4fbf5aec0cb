/*
 * Adds a TradeDataFragment for EURUSD to a bare FragmentActivity and taps its data-source text.
 * The newest dialog should show the disclaimer title and text from the trade module's strings, and
 * its positive button should dismiss it. The domain, ANDROID_ID and click guard are set before the
 * fragment is added and clicked.
 */
package app.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.config.NetworkConfig;
import app.util.AppUtils;

import com.zalnotix.module.trade.R;
import com.zalnotix.module.trade.trade.view.TradeDataFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The trade-data page's data-source link (ClickDispatcher 9): it opens the data's disclaimer, which its button closes. */
@RunWith(RobolectricTestRunner.class)
public class TradeDataSourceClickTest {

    @Test
    public void dataSourceOpensTheDisclaimerAndItsButtonClosesIt() {
        String host = NetworkConfig.defaultDomain();
        NetworkConfig.getInstance().updateDomain("https://app." + host, host);
        // A device always has an ANDROID_ID (a request header); Robolectric's settings start without one.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
        // A bare FragmentActivity hosts the fragment, so nothing but the fragment's own screen is
        // built.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        TradeDataFragment fragment = new TradeDataFragment();
        Bundle args = new Bundle();
        args.putString("string_symbol", "EURUSD");
        fragment.setArguments(args);
        // commitNow attaches the fragment synchronously, so its binding exists before the click.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        AppUtils.lastClickTime = 0; // the app-wide one-second click guard

        fragment.binding.tvDataSource.performClick();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Both texts are compared with the module's string resources rather than literal wording,
        // so the check holds in any locale the resources provide.
        assertEquals(fragment.getString(R.string.strategy_disclaimer_title), ((TextView) dialog.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals(fragment.getString(R.string.disclaimer_content), ((TextView) dialog.findViewById(R.id.tvContent)).getText().toString());

        dialog.findViewById(R.id.btnPositive).performClick();
        // The positive button dismisses the same dialog that was just shown.
        assertFalse(dialog.isShowing());
    }
}
