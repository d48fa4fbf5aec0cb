/*
 * Robolectric tests of the quotation settings screen, each built through open(), which also drains
 * the main looper so setup work posted during creation has run before any check. The price-side
 * test clicks the buy row, checks the stored flag and the check marks, then builds a second
 * activity to see the stored choice read back. The two colour tests start from colorMode 0 and
 * check that a choice changes the screen's preview, and that the mode is applied, stored and the
 * main screen restarted only once back is pressed. The tests share static state
 * (AppUtils.lastClickTime, MarketColorUtils.colorMode, the key-value store), so they reset the
 * fields they rely on.
 */
package com.zalnotix.module.trade.market.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import app.action.MarketColorUtils;
import app.dialog.ClickDispatchListener;
import app.util.AppUtils;
import app.util.KeyValueStore;

import com.zalnotix.app.main.view.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** Quotation settings: the buy/sell price choice is saved at once, the rise colour on leaving. */
@RunWith(RobolectricTestRunner.class)
public class QuotationSettingActivityTest {

    private static QuotationSettingActivity open() {
        QuotationSettingActivity activity = Robolectric.buildActivity(QuotationSettingActivity.class).setup().get();
        // Without idling, tasks posted during create and resume may not have run, and the views
        // could still show their layout defaults instead of the stored settings.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** A finger's tap at the middle of view: what lies on top there takes it. */
    private static void tap(View view) {
        int[] at = new int[2];
        // getLocationInWindow fills the view's top-left corner in window coordinates; adding half
        // the size gives the centre, e.g. a 200x40 view at (20, 100) is tapped at (120, 120).
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        // The events go to the root view, so hit testing picks whatever view lies on top at that
        // point, as it would for a real finger.
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // The release comes 50 ms after the press at the same point, so the pair counts as a tap
        // and not a long press.
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void priceSideIsSavedAndShownOnReopen() {
        QuotationSettingActivity activity = open();
        // Zeroing the shared click time keeps the app's click guard from dropping this click as a
        // repeat of one made by an earlier test.
        AppUtils.lastClickTime = 0;
        activity.getBinding().tradeSettingBuy.performClick();
        // The default passed is true, so reading false proves that false was actually written.
        assertFalse(KeyValueStore.getBooleanFlag("kline_direction", true));
        assertEquals(View.VISIBLE, activity.getBinding().ivBuy.getVisibility());
        assertEquals(View.GONE, activity.getBinding().ivSell.getVisibility());

        // A fresh activity has only the store to go by, so its state shows what was saved.
        QuotationSettingActivity again = open();
        assertFalse(again.isSellPrice());
        assertEquals(View.GONE, again.getBinding().ivSell.getVisibility());
    }

    @Test
    public void redUpByTheSharedListenerPreviewsTheChosenColours() {
        // colorMode is static and shared across tests; starting from 0 makes the switch to 1
        // observable.
        MarketColorUtils.colorMode = 0;
        QuotationSettingActivity activity = open();
        AppUtils.lastClickTime = 0;
        // The app's shared click listener is given the red-up row, and the activity must end with
        // up-colour mode 1 and the palette adapter on scheme 1.
        new ClickDispatchListener(activity, 6).onClick(activity.getBinding().rlRedUp);
        assertEquals(1, activity.getUpColorMode());
        assertEquals(1, activity.getColorAdapter().getColorScheme());
    }

    @Test
    @Config(qualifiers = "w360dp-h720dp") // a phone's screen, as the start's: the page fits above its colour list
    public void changedRiseColourIsAppliedOnBackAndReloadsTheApp() {
        MarketColorUtils.colorMode = 0;
        try {
            QuotationSettingActivity activity = open();
            AppUtils.lastClickTime = 0;
            tap(activity.findViewById(com.zalnotix.module.trade.R.id.tvRedUpGreenDownUp)); // the row's words: the tap lands on the row's listener
            assertEquals(View.VISIBLE, activity.getBinding().ivRedUpCheck.getVisibility());
            assertEquals(0, MarketColorUtils.colorMode); // nothing applied before leaving
            assertEquals(1, activity.getColorAdapter().getColorScheme()); // the palette previews show the choice

            // Going back through the dispatcher runs the screen's leave path, which is where the
            // chosen mode gets applied.
            activity.getOnBackPressedDispatcher().onBackPressed();
            assertEquals(1, MarketColorUtils.colorMode);
            assertEquals(1, KeyValueStore.getIntValue(0, "record_color_mode", false));
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
            assertTrue(next.getBooleanExtra("isReload", false));
            assertTrue(activity.isFinishing());
        } finally {
            // The finally block restores the default even when an assertion above fails, so later
            // tests do not start with mode 1.
            MarketColorUtils.colorMode = 0;
            KeyValueStore.putInt(0, "record_color_mode", false); // later starts load the default mode
        }
    }
}
