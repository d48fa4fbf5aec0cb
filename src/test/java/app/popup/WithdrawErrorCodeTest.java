/*
 * Checks the three callbacks of VerifyDialogs.handleWithdrawErrorCode through a shared list that
 * records which callbacks ran, in call order.
 */
package app.popup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.Dialog;

import com.zalnotix.mobile.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class WithdrawErrorCodeTest {

    /**
     * Callback names in the order they ran; one list spans the whole test.
     */
    private final List<String> calls = new ArrayList<>();

    private Function0<Unit> record(String name) {
        return () -> {
            calls.add(name);
            return Unit.INSTANCE;
        };
    }

    private void handle(Activity activity, int code) {
        // The second and fourth arguments are null. The pass, retry and action callbacks each add
        // their own name to calls.
        VerifyDialogs.handleWithdrawErrorCode(activity, null, code, null, record("pass"), record("retry"), record("action"));
    }

    @Test
    public void passAndRetryCodesRunAtOnceAndABankAccountCodeRunsItsActionFromTheDialogButton() {
        // No activity is given here, so these codes must run their callback without showing
        // anything: 10042 runs pass and 10025 runs retry.
        handle(null, 10042);
        handle(null, 10025);
        assertEquals(Arrays.asList("pass", "retry"), calls);

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        handle(activity, 20023);
        // Still two, because 20023 shows a dialog and runs nothing until its button is clicked.
        assertEquals(2, calls.size());
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btnPositive).performClick();
        assertEquals(Arrays.asList("pass", "retry", "action"), calls);
        assertFalse(dialog.isShowing());
    }
}
