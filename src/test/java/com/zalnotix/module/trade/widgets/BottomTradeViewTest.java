package com.zalnotix.module.trade.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.util.AppUtils;

import com.zalnotix.module.trade.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The order panel: a swipe folds or slides it, the leverage value toggles its picker, the margin label and its icon explain the margin. */
@RunWith(RobolectricTestRunner.class)
public class BottomTradeViewTest {

    private static boolean touch(View head, int action, float y) {
        long now = SystemClock.uptimeMillis();
        return shadowOf(head).getOnTouchListener().onTouch(head, MotionEvent.obtain(now, now, action, 10f, y, 0));
    }

    @Test
    public void aSwipeDownOnTheHeadFoldsTheOrderPanelAndASwipeUpSlidesOnce() {
        BottomTradeView view = new BottomTradeView(RuntimeEnvironment.getApplication());
        View head = view.getBinding().viewHeadTouch;
        view.setExpanded(true);

        touch(head, MotionEvent.ACTION_DOWN, 0f);
        assertFalse(touch(head, MotionEvent.ACTION_MOVE, 200f));
        assertFalse(view.getExpanded());

        touch(head, MotionEvent.ACTION_DOWN, -10f);
        assertFalse(touch(head, MotionEvent.ACTION_MOVE, -200f));
        assertTrue(view.slideAnimator.isStarted());
        // Further upward moves of the same gesture start nothing more.
        assertTrue(touch(head, MotionEvent.ACTION_MOVE, -300f));
        touch(head, MotionEvent.ACTION_UP, -300f);
        assertFalse(view.leverageLoading);
    }

    @Test
    public void theLeverageValueTogglesItsPickerAndTheMarginLabelExplainsTheMargin() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        BottomTradeView view = new BottomTradeView(activity);
        View picker = view.getBinding().mlvLeverage;
        AppUtils.lastClickTime = 0; // the app-wide click guard
        view.getBinding().tvCurrentLever.performClick();
        assertEquals(View.GONE, picker.getVisibility());
        AppUtils.lastClickTime = 0;
        view.getBinding().tvCurrentLever.performClick();
        assertEquals(View.VISIBLE, picker.getVisibility());

        for (View label : new View[]{view.getBinding().tvMaintenanceMarginDesc, view.getBinding().ivMaintenanceMarginDesc}) {
            AppUtils.lastClickTime = 0;
            label.performClick();
            Dialog tip = ShadowDialog.getLatestDialog();
            assertTrue(tip.isShowing());
            assertEquals(activity.getString(R.string.txt_margin), ((TextView) tip.findViewById(R.id.tvTitle)).getText().toString());
            tip.dismiss();
        }
    }
}
