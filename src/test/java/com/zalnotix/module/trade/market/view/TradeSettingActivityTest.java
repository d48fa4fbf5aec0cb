/*
 * Robolectric tests of the trade settings screen. open() recreates the ActivityStackManager
 * singleton on the test application before building the activity. click() presses a button in the
 * most recent dialog and checks that the dialog closed. The layout test checks that the title is
 * the root's first child and that the quick-open text and switch share one row. The switch tests
 * check that switching on asks in a dialog, that only the confirm button stores true while the
 * other turns the switch back, and that switching off is stored at once; the quick-open test
 * points altStore at a per-user MMKV instance, which the @After resets to null.
 */
package com.zalnotix.module.trade.market.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import app.util.AppUtils;
import app.util.ActivityStackManager;
import app.util.KeyValueStore;

import com.zalnotix.module.base.BaseApplication;
import com.zalnotix.module.core.constants.AppState;
import com.zalnotix.module.trade.R;

import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Trade settings: the title heads the page, the quick-open row reads its words beside its switch; the quick-open and quick-close switches ask first, in words, and keep the choice. */
@RunWith(RobolectricTestRunner.class)
public class TradeSettingActivityTest {

    @After
    public void logOut() {
        // altStore is static, so leaving it set would carry one test's per-user store into the
        // next.
        KeyValueStore.altStore = null;
    }

    private static TradeSettingActivity open() {
        // The stack singleton follows this test's application, which tracks each created activity.
        ActivityStackManager.instance = null;
        // The cast requires the Robolectric application to be a BaseApplication.
        ActivityStackManager.init((BaseApplication) RuntimeEnvironment.getApplication());
        TradeSettingActivity activity = Robolectric.buildActivity(TradeSettingActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private static void click(int id) {
        AppUtils.lastClickTime = 0; // the app-wide click guard
        // getLatestDialog returns the dialog shown last, so click() must follow the switch change
        // that opened it.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
        // Every button used here is expected to close its dialog.
        assertFalse(dialog.isShowing());
    }

    @Test
    public void titleHeadsThePageAndQuickOpenReadsItsWords() {
        TradeSettingActivity activity = open();
        // The title must be the root's first child, at index 0.
        assertEquals(R.id.tvChartTradeTitle, ((ViewGroup) activity.getBinding().getRoot()).getChildAt(0).getId());
        TextView words = activity.getBinding().quickOpenView.getBinding().tvTitle;
        View onOff = activity.getBinding().quickOpenView.getBinding().switchBtn;
        assertEquals(activity.getString(R.string.quick_open_position_short), words.getText().toString());
        // one row: the words at the start, the switch at the end beside them
        assertTrue(words.getRight() <= onOff.getLeft() && onOff.getRight() > activity.getBinding().getRoot().getWidth() / 2);
        // Equal tops together with the left/right check above place the words and the switch on
        // one row.
        assertEquals(onOff.getTop(), words.getTop());
    }

    @Test
    public void quickOpenIsStoredOnlyOnceConfirmed() {
        // Quick-open is read and written in this per-user store, opened under the id a login would
        // use.
        KeyValueStore.altStore = MMKV.mmkvWithID("token-1"); // the per-user store a login opens
        TradeSettingActivity activity = open();
        CompoundButton quickOpen = activity.getBinding().quickOpenView.getBinding().switchBtn;

        AppUtils.lastClickTime = 0;
        // Changing the switch fires its listener, which the test expects to open a confirmation
        // dialog instead of saving.
        quickOpen.setChecked(true);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.quick_open_position), ((TextView) dialog.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals(activity.getString(R.string.trade_confirm), ((TextView) dialog.findViewById(R.id.btnNegative)).getText().toString());
        // The dialog's other button turns the switch back.
        assertEquals(activity.getString(R.string.trade_cancel), ((TextView) dialog.findViewById(R.id.btnPositive)).getText().toString());
        // btnPositive carries the cancel text, so pressing it must uncheck the switch and store
        // nothing.
        click(R.id.btnPositive);
        assertFalse(quickOpen.isChecked());
        // With a default of false, reading false shows that true was not saved.
        assertFalse(KeyValueStore.getBooleanOr("quick_open", false, true));

        AppUtils.lastClickTime = 0;
        quickOpen.setChecked(true);
        click(R.id.btnNegative);
        // The default is false here, so true can only come from a write made on confirming.
        assertTrue(KeyValueStore.getBooleanOr("quick_open", false, true));

        // Turning it off needs no dialog.
        AppUtils.lastClickTime = 0;
        quickOpen.setChecked(false);
        // The default is now true, so false proves the switch-off was written without any dialog.
        assertFalse(KeyValueStore.getBooleanOr("quick_open", true, true));
    }

    @Test
    public void quickCloseIsStoredOnceConfirmedAndShownOnReopen() {
        TradeSettingActivity activity = open();
        CompoundButton quickClose = activity.getBinding().quickCloseView.getBinding().tradeQuickClose;

        quickClose.setChecked(true);
        // btnConfirm is the quick-close dialog's accepting button; the flag is then read under
        // AppState.quickCloseKey().
        click(R.id.btnConfirm);
        assertTrue(KeyValueStore.getBooleanFlag(AppState.quickCloseKey(), false));
        // open() resets the stack manager and builds a new activity, whose switch can only come
        // from the stored flag.
        assertTrue(open().getBinding().quickCloseView.getBinding().tradeQuickClose.isChecked());

        // Cancelling a new switch-on turns it back off.
        quickClose.setChecked(false);
        // Default true, so false shows that switching quick-close off was stored at once.
        assertFalse(KeyValueStore.getBooleanFlag(AppState.quickCloseKey(), true));
        quickClose.setChecked(true);
        // btnDismiss cancels, and the switch must fall back to off.
        click(R.id.btnDismiss);
        assertFalse(quickClose.isChecked());
    }
}
