/*
 * Exercises the order panel BottomTradeView one control at a time, mostly on a view built from the
 * application context with no host page. Taps go through performClick after clearing the app-wide
 * click guard, and swipes are fed straight into the head's touch listener. What the panel hands on
 * is caught by a Recorder trade listener, as strings in the order it arrives. The panel's state is
 * read back through getExpanded, its binding's view visibility, the latest dialog or started
 * activity, and KeyValueStore.
 */
package com.zalnotix.module.trade.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.trade.callbacks.FillCallback;
import app.util.AppUtils;
import app.util.KeyValueStore;

import com.zalnotix.module.core.model.OperationEntryInfo;
import com.zalnotix.module.core.web.WebActivity;
import com.zalnotix.module.trade.R;
import com.zalnotix.module.trade.market.model.QuotationInfo;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The order panel: buy and sell hand the order on with their side's price, the reward label asks for the choice, close and the lever label fold it, a swipe folds or slides it, the leverage value toggles its picker, the margin label and its icon explain the margin. */
@RunWith(RobolectricTestRunner.class)
public class BottomTradeViewTest {

    /** Records what the panel hands to its trade listener, as the portrait page receives it. */
    private static final class Recorder implements FillCallback {
        /**
         * Holds one string per callback, in arrival order, so a test can compare the whole
         * sequence at once.
         */
        final List<String> events = new ArrayList<>();

        @Override
        public void onFillReported(BigDecimal price, boolean isHigh, BigDecimal volume, String leverage) {
            // Written as "price isHigh volume leverage"; for example, a buy at 1.1002 with 0.25
            // lots and leverage 100 is "1.1002 false 0.25 100".
            events.add(price + " " + isHigh + " " + volume + " " + leverage);
        }

        @Override
        public void onStarted() {
            // The reward label's tap arrives here.
            events.add("started");
        }

        @Override
        public void onAmountUpdated(BigDecimal amount) {
        }

        @Override
        public void onStateChanged(int status, BigDecimal data, boolean isActive) {
        }
    }

    /**
     * Builds a one-pointer event at x = 10 and the given y, hands it to the listener the head
     * registered, and returns whether that listener consumed it.
     */
    private static boolean touch(View head, int action, float y) {
        long now = SystemClock.uptimeMillis();
        return shadowOf(head).getOnTouchListener().onTouch(head, MotionEvent.obtain(now, now, action, 10f, y, 0));
    }

    @Test
    public void aSwipeDownOnTheHeadFoldsTheOrderPanelAndASwipeUpSlidesOnce() {
        BottomTradeView view = new BottomTradeView(RuntimeEnvironment.getApplication());
        View head = view.getBinding().viewHeadTouch;
        // Every swipe starts with the panel open, so a fold can be seen through getExpanded.
        view.setExpanded(true);

        touch(head, MotionEvent.ACTION_DOWN, 0f);
        // y grows downward on screen: moving from 0 to 200 is a downward swipe, which folds the
        // panel and is not consumed.
        assertFalse(touch(head, MotionEvent.ACTION_MOVE, 200f));
        assertFalse(view.getExpanded());

        touch(head, MotionEvent.ACTION_DOWN, -10f);
        // Moving from -10 to -200 is an upward swipe; the first such move starts the slide
        // animation.
        assertFalse(touch(head, MotionEvent.ACTION_MOVE, -200f));
        assertTrue(view.slideAnimator.isStarted());
        // Further upward moves of the same gesture start nothing more.
        assertTrue(touch(head, MotionEvent.ACTION_MOVE, -300f));
        touch(head, MotionEvent.ACTION_UP, -300f);
        // After the gesture ends, leverageLoading is left false.
        assertFalse(view.leverageLoading);
    }

    @Test
    public void theLeverageValueTogglesItsPickerAndTheMarginLabelExplainsTheMargin() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        BottomTradeView view = new BottomTradeView(activity);
        View picker = view.getBinding().mlvLeverage;
        AppUtils.lastClickTime = 0; // the app-wide click guard
        // The first tap leaves the picker GONE and the second makes it VISIBLE, so each tap flips
        // it.
        view.getBinding().tvCurrentLever.performClick();
        assertEquals(View.GONE, picker.getVisibility());
        AppUtils.lastClickTime = 0;
        view.getBinding().tvCurrentLever.performClick();
        assertEquals(View.VISIBLE, picker.getVisibility());

        // The text label and its info icon each have to open the same margin tip on their own.
        for (View label : new View[]{view.getBinding().tvMaintenanceMarginDesc, view.getBinding().ivMaintenanceMarginDesc}) {
            AppUtils.lastClickTime = 0;
            label.performClick();
            Dialog tip = ShadowDialog.getLatestDialog();
            assertTrue(tip.isShowing());
            assertEquals(activity.getString(R.string.txt_margin), ((TextView) tip.findViewById(R.id.tvTitle)).getText().toString());
            // Dismissing the tip makes sure that the next getLatestDialog returns the dialog
            // opened by the icon, not this one.
            tip.dismiss();
        }
    }

    @Test
    public void buyAndSellHandTheOrderOnWithTheirSidesPriceTheVolumeAndLeverage() {
        BottomTradeView view = new BottomTradeView(RuntimeEnvironment.getApplication());
        Recorder sent = new Recorder();
        view.setOnTradeListener(sent);
        view.setSymbol("EURUSD");
        QuotationInfo quote = new QuotationInfo();
        quote.setSymbol("EURUSD");
        quote.setBuyPrice(new BigDecimal("1.1002"));
        quote.setSellPrice(new BigDecimal("1.1000"));
        view.pushQuotationInfo(quote); // as the quote stream delivers it
        // Volume and leverage are the last two fields in each recorded event.
        view.setVolume(new BigDecimal("0.25"));
        view.setLeverage(100);

        AppUtils.lastClickTime = 0; // the app-wide click guard
        // Buy uses the quote's buyPrice of 1.1002, and sell uses its sellPrice of 1.1000.
        view.getBinding().tvBuy.performClick();
        AppUtils.lastClickTime = 0;
        view.getBinding().tvSell.performClick();
        // buy hands on false: the portrait page inverts the flag for the order side
        assertEquals("[1.1002 false 0.25 100, 1.1000 true 0.25 100]", sent.events.toString());
    }

    @Test
    public void closeAndTheLeverLabelFoldTheOpenPanel() {
        BottomTradeView view = new BottomTradeView(RuntimeEnvironment.getApplication());
        view.setExpanded(true);
        AppUtils.lastClickTime = 0;
        // With the panel open, the close icon folds it.
        view.getBinding().ivClose.performClick();
        assertFalse(view.getExpanded());

        view.setExpanded(true);
        AppUtils.lastClickTime = 0;
        // The lever label also folds an open panel.
        view.getBinding().tvLeverLabel.performClick();
        assertFalse(view.getExpanded());
    }

    @Test
    public void theRewardLabelAsksForTheRewardChoice() {
        BottomTradeView view = new BottomTradeView(RuntimeEnvironment.getApplication());
        Recorder sent = new Recorder();
        view.setOnTradeListener(sent);
        AppUtils.lastClickTime = 0;
        // The tap reaches the label view inside the reward options view's own binding.
        view.getBinding().rovRewardOptions.getBinding().labelClickView.performClick();
        assertEquals("[started]", sent.events.toString());
        // The tap also stores show_reward_option_dot as true in the key-value store.
        assertTrue(KeyValueStore.getBoolean("show_reward_option_dot"));
    }

    @Test
    public void tappingTheAdvancedContractLabelOpensItsInstructionsPage() {
        BottomTradeView view = new BottomTradeView(RuntimeEnvironment.getApplication());
        OperationEntryInfo.ConfigInfo pro = new OperationEntryInfo.ConfigInfo();
        pro.title = "Pro";
        pro.link = "https://x";
        // The leverage choices are 1 and 5, with 5 selected; the pro config supplies the label's
        // title and the page link.
        view.getBinding().mlvLeverage.setLeverageData(Arrays.asList(1, 5), 5, pro, null);
        TextView label = view.getBinding().mlvLeverage.findViewById(R.id.tvProContent);
        // Passing a config with a title makes the pro label visible and shows that title.
        assertEquals(View.VISIBLE, label.getVisibility());
        assertEquals("Pro", label.getText().toString());

        label.performClick();
        // The view was built on the application context, so the started activity is looked up on
        // the application.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(WebActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("https://x", next.getStringExtra("URL"));
    }
}
