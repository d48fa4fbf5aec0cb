package com.zalnotix.module.user.setting.language.view;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.util.AppUtils;

/** Language setting: the current language starts checked; confirm is offered only for another one. */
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
}
