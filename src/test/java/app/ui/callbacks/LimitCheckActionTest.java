/*
 * Runs LimitCheckAction for the withdraw target with a limit answer, then counts the dialogs it
 * shows.
 */
package app.ui.callbacks;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.zalnotix.module.base.models.BaseInfo;
import com.zalnotix.module.core.constants.AppState;
import com.zalnotix.module.core.constants.NavigationTarget;
import com.zalnotix.module.core.model.WithdrawLimitInfo;

import java.math.BigDecimal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The withdraw limit follow-up the withdraw dialog runs when the server answers with a limit. */
@RunWith(RobolectricTestRunner.class)
public class LimitCheckActionTest {

    @Test
    public void aWithdrawLimitShowsOneVerifyPromptToAUserWhoIsNotPro() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // No pro verification status is stored, so the user counts as not pro.
        AppState.proVerifyStatus = null;
        OpenStreamDialog dialog = new OpenStreamDialog(activity, NavigationTarget.GO_TO_WITHDRAW);
        BaseInfo<WithdrawLimitInfo> info = new BaseInfo<>();
        info.setValue(new WithdrawLimitInfo(new BigDecimal("10"), 0, 0)); // ID not yet verified
        // Forgets any dialogs shown before, so the count covers only those the action shows.
        ShadowDialog.reset();

        // The action is run directly, with a WithdrawCallBack bound to the switch dialog.
        new LimitCheckAction(new WithdrawCallBack(dialog, NavigationTarget.GO_TO_WITHDRAW), info, NavigationTarget.GO_TO_WITHDRAW, 1).invoke();

        // Exactly one dialog; a second prompt would fail this count.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }
}
