/*
 * Shows the switch dialog for a user already in demo mode, with no server reply set up. Checks
 * that the dialog closes at once and that the demo switch toast appears. The user is cleared after
 * the test.
 */
package app.ui.callbacks;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.internal.fido.UserManager;
import com.zalnotix.module.base.BaseApplication;
import com.zalnotix.module.core.R;
import com.zalnotix.module.core.constants.AccountType;
import com.zalnotix.module.core.constants.NavigationTarget;
import com.zalnotix.module.core.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The account switch the switch dialog runs (OpenStreamDialog with GO_TO_SWITCH_DEMO, through UserProviderImpl.submitFeedback). */
@RunWith(RobolectricTestRunner.class)
public class OpenStreamDialogTest {

    @After
    public void logout() {
        UserManager.getInstance().clearUserInfo();
    }

    @Test
    public void switchingToTheAccountInUseNeedsNoRequest() {
        UserInfo user = new UserInfo();
        user.setUserToken("tok-3");
        user.setCurrentAccountMode("DEMO");
        user.setLoginType(AccountType.demo);
        // Saved in demo mode, the same mode the dialog targets.
        UserManager.getInstance().saveUserInfo(user);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BaseApplication.instance.isForeground = true; // toasts show only in front
        OpenStreamDialog dialog = new OpenStreamDialog(activity, NavigationTarget.GO_TO_SWITCH_DEMO);

        dialog.show();
        // Runs the dialog's posted work so it can close and show its toast before the checks.
        ShadowLooper.idleMainLooper();

        assertFalse(dialog.isShowing());
        // a request failing off the network (an earlier test's too) may toast after it: look among all shown
        List<String> shown = new ArrayList<>();
        // Toasts are gathered from the application, where Robolectric records every shown toast;
        // each view is read as a TextView.
        for (Toast toast : shadowOf(activity.getApplication()).getShownToasts()) shown.add(((TextView) toast.getView()).getText().toString());
        // The list of texts is the failure message, so a failure shows what did appear.
        assertTrue(shown.toString(), shown.contains(activity.getString(R.string.switch_toast_demo)));
    }
}
