package com.zalnotix.module.user.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.zalnotix.module.user.databinding.DialogAmlCheckBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** Dormant-account check: the birthday is typed as digits over DD/MM/YYYY; commit waits for all eight. */
@RunWith(RobolectricTestRunner.class)
public class ReleaseDormantDialogTest {

    @Test
    public void birthdayFillsTheMaskAndArmsCommit() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ReleaseDormantDialog dialog = ReleaseDormantDialog.Companion.getInstance(0, "home");
        dialog.show(activity.getSupportFragmentManager(), "dormant");
        ShadowLooper.idleMainLooper();
        DialogAmlCheckBinding binding = dialog.getViewBinding();
        EditText input = binding.bvBirthDay.getEditText();

        input.setText("0102");
        assertEquals("01/02/YYYY", binding.bvBirthDay.getBinding().tvHintBirth.getText().toString());
        assertFalse(binding.tvCommit.isEnabled());
        input.setText("01021990");
        assertEquals("01/02/1990", binding.bvBirthDay.getBinding().tvHintBirth.getText().toString());
        assertTrue(binding.tvCommit.isEnabled());
        // a ninth digit is not taken
        input.append("5");
        assertEquals("01021990", input.getText().toString());
    }
}
