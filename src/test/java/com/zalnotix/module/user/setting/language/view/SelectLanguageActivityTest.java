package com.zalnotix.module.user.setting.language.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalnotix.module.base.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.appinfo.RequestHeaders;
import app.config.NetworkConfig;
import app.util.AppUtils;

/** Language setting: the current language starts checked, confirm is offered only for another one; five quick taps on the hint show the environment. */
@RunWith(RobolectricTestRunner.class)
public class SelectLanguageActivityTest {

    private static void tapRow(RecyclerView list, int position) {
        AppUtils.lastClickTime = 0; // the app-wide one-second click guard
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void confirmIsOfferedForAnotherLanguageOnly() {
        SelectLanguageActivity activity = Robolectric.buildActivity(SelectLanguageActivity.class).setup().get();
        RecyclerView list = activity.binding.recyclerView;
        TextView confirm = activity.binding.titleView.getRightText();
        int current = activity.checkedIndex;
        assertSame(SelectLanguageActivity.defaultLanguage, activity.languageList.get(current).getType());
        assertTrue(activity.languageList.get(current).isChecked());
        assertFalse(confirm.isEnabled());

        int other = current == 0 ? 1 : 0;
        tapRow(list, other);
        assertTrue(activity.languageList.get(other).isChecked());
        assertFalse(activity.languageList.get(current).isChecked());
        assertTrue(confirm.isEnabled());

        tapRow(list, current);
        assertFalse(activity.languageList.get(other).isChecked());
        assertFalse(confirm.isEnabled());
    }

    @Test
    public void fiveQuickTapsOnTheHintShowTheEnvironment() {
        SelectLanguageActivity activity = Robolectric.buildActivity(SelectLanguageActivity.class).setup().get();
        BaseApplication.instance.isForeground = true; // toasts show only in front
        SystemClock.setCurrentTimeMillis(60_000); // a device has been up long past the tap window
        for (int i = 0; i < 4; i++) activity.binding.hintView.performClick();
        ShadowLooper.idleMainLooper();
        assertNull(ShadowToast.getLatestToast());

        activity.binding.hintView.performClick();
        ShadowLooper.idleMainLooper();
        String shown = ((TextView) ShadowToast.getLatestToast().getView()).getText().toString();
        assertEquals(NetworkConfig.getInstance().domain + " " + RequestHeaders.getHeader("channel"), shown);
    }
}
