package com.zalnotix.module.user.setting.language.view;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.zalnotix.module.base.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.appinfo.RequestHeaders;
import app.config.NetworkConfig;
import app.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

/** Language setting: the current language starts checked, confirm is offered only for another one; five quick taps on the hint show the environment. */
@RunWith(RobolectricTestRunner.class)
public class SelectLanguageActivityTest {

    private static void tapRow(RecyclerView list, int position) {
        AppUtils.lastClickTime = 0; // the app-wide one-second click guard
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** Every toast shown: a request of an earlier test that fails off the network may toast at any idle. */
    private static List<String> shownToasts(Activity activity) {
        List<String> shown = new ArrayList<>();
        for (Toast toast : shadowOf(activity.getApplication()).getShownToasts()) shown.add(((TextView) toast.getView()).getText().toString());
        return shown;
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
        String environment = NetworkConfig.getInstance().domain + " " + RequestHeaders.getHeader("channel");
        for (int i = 0; i < 4; i++) activity.binding.hintView.performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(shownToasts(activity).contains(environment));

        activity.binding.hintView.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(shownToasts(activity).contains(environment));
    }
}
