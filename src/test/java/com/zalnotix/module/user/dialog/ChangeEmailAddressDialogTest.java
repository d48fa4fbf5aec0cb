/*
 * Shows the change-email sheet on a bare host activity and re-creates that activity. It then
 * expects the fragment manager to restore the sheet under the same tag, with its dialog still
 * showing.
 */
package com.zalnotix.module.user.dialog;

import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** Change email: the sheet is shown again when its screen is re-created, as on a rotation. */
@RunWith(RobolectricTestRunner.class)
public class ChangeEmailAddressDialogTest {

    @Test
    public void sheetOutlivesARotation() {
        ActivityController<FragmentActivity> screen = Robolectric.buildActivity(FragmentActivity.class).setup();
        ChangeEmailAddressDialog.Companion.getInstance("jane@mail.example", email -> Unit.INSTANCE)
                .show(screen.get().getSupportFragmentManager(), "ChangeEmailAddressDialog");
        // Idling the main looper runs the pending fragment transaction, so the sheet is added
        // before the re-creation starts.
        ShadowLooper.idleMainLooper();
        screen.recreate();
        ShadowLooper.idleMainLooper();
        // The lookup tag must match the one passed to show, otherwise the lookup yields null and
        // requireDialog fails.
        ChangeEmailAddressDialog dialog = (ChangeEmailAddressDialog) screen.get().getSupportFragmentManager()
                .findFragmentByTag("ChangeEmailAddressDialog");
        assertTrue(dialog.requireDialog().isShowing());
    }
}
