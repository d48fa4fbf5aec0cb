package com.zalnotix.module.user.setting;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.zalnotix.mobile.R;

import app.util.AppUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Settings: the logout confirmation (a two-button dialog) shows both of its buttons. */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    @Test
    public void theLogoutConfirmationShowsBothButtons() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        AppUtils.lastClickTime = 0;
        settings.findViewById(R.id.tvLogout).performClick();

        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView confirm = dialog.findViewById(R.id.btnPositive);
        TextView cancel = dialog.findViewById(R.id.btnNegative);
        assertEquals(View.VISIBLE, confirm.getVisibility());
        assertEquals(settings.getString(R.string.confirm_logout), confirm.getText().toString());
        assertEquals(View.VISIBLE, cancel.getVisibility());
        assertEquals(settings.getString(R.string.all_cancel), cancel.getText().toString());
    }
}
