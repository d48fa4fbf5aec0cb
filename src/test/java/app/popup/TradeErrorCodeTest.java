/*
 * Feeds error codes to VerifyDialogs.handleTradeErrorCode, clicks the resulting dialog's buttons
 * and checks the page each click opens through the started intent's "URL" extra. The domain is set
 * before each activity is built. The expected pages are built from the channel that this setting
 * leaves in NetworkConfig.
 */
package app.popup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;

import app.config.NetworkConfig;

import com.zalnotix.mobile.R;

import kotlin.Unit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Deposit/trade error codes (VerifyDialogs.handleTradeErrorCode): a limit or review code's dialog button opens the page that helps on. */
@RunWith(RobolectricTestRunner.class)
public class TradeErrorCodeTest {

    private Activity activity;

    @Before
    public void screen() {
        String host = NetworkConfig.defaultDomain();
        NetworkConfig.getInstance().updateDomain("https://app." + host, host);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Both callbacks are no-ops returning Unit, as a Kotlin function type requires. The dialog
     * returned is whichever one Robolectric saw shown last.
     */
    private Dialog handle(int code) {
        VerifyDialogs.handleTradeErrorCode(activity, code, null, () -> Unit.INSTANCE, () -> Unit.INSTANCE);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void eachCodesButtonOpensItsPage() {
        String channel = NetworkConfig.getInstance().channel;
        // year limit: the chat; receipt to verify: payment management; pending withdrawal: its history
        int[] codes = {20012, 20022, 20019};
        String[] pages = {channel + "/h5/assist/chat-online/index.html?needTitle=true", channel + "/h5/payment/manager/management",
                channel + "/h5/payment/history/transactions?type=WITHDRAW"};
        // Each getNextStartedActivity call removes the intent it returns, so every pass reads only
        // the start made by its own click.
        for (int i = 0; i < codes.length; i++) {
            Dialog dialog = handle(codes[i]);
            dialog.findViewById(R.id.btnPositive).performClick();
            assertFalse(dialog.isShowing());
            assertEquals(pages[i], shadowOf(activity).getNextStartedActivity().getStringExtra("URL"));
        }
    }

    @Test
    public void theCloseButtonOnlyCloses() {
        Dialog dialog = handle(20012);
        dialog.findViewById(R.id.btnClose).performClick();
        assertFalse(dialog.isShowing());
        // Null means the close click started no activity at all.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
