/*
 * Runs the account switch end to end against ServerReplies, a JUnit rule whose answers are
 * registered per path. The paths cover the switch request to /api/v1/customers/mode and the reload
 * of the customer details. Each test saves a user in one mode, triggers the switch from the UI and
 * waits until the app reflects it. It then checks the request body and the stored mode, and the
 * user is cleared after each test.
 */
package app.ui.callbacks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.internal.fido.UserManager;
import com.zalnotix.module.core.constants.AccountType;
import com.zalnotix.module.core.constants.NavigationTarget;
import com.zalnotix.module.core.model.UserInfo;
import com.zalnotix.module.user.mine.view.MineFragment;

import app.util.AppUtils;

import network.ServerReplies;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The switch from the live account to the demo one (OpenStreamDialog, GO_TO_SWITCH_DEMO), and Mine's switch to the live
 * account once the customer details list it open, against the server's replies.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountSwitchReplyTest {

    /**
     * Answers are set before the UI acts, because the requests go out as soon as the dialog shows
     * or the button is clicked.
     */
    @Rule
    public final ServerReplies server = new ServerReplies();

    @After
    public void signOut() {
        UserManager.getInstance().clearUserInfo();
    }

    @Test
    public void theAnsweredSwitchChangesTheAccountMode() {
        UserInfo user = new UserInfo();
        user.setUserToken("tok-5");
        user.setCurrentAccountMode("REAL_MONEY");
        user.setLoginType(AccountType.real_money);
        // A live user, so the switch goes to the other mode and needs the server.
        UserManager.getInstance().saveUserInfo(user);
        // the server takes the new mode, then the reloaded customer details carry it
        server.answer("/api/v1/customers/mode", ServerReplies.ok("{\"mode\":\"DEMO\"}"))
                .answerLoginLoad("{\"userToken\":\"tok-5\",\"currentAccountMode\":\"DEMO\",\"accountList\":[{\"name\":\"DEMO\",\"status\":\"AVAILABLE\",\"accountId\":5}]}");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        OpenStreamDialog dialog = new OpenStreamDialog(activity, NavigationTarget.GO_TO_SWITCH_DEMO);

        dialog.show();
        // The checks below need the reply to be handled, and the test uses the dialog closing as
        // that signal.
        ServerReplies.await(() -> !dialog.isShowing());

        // The mode is sent as a form body: "mode=" plus the target mode.
        assertEquals("mode=DEMO", server.request("/api/v1/customers/mode").getBody().readUtf8());
        assertEquals(AccountType.demo, UserManager.getInstance().getUserInfo().getLoginType());
    }

    @Test
    public void mineSwitchesToTheOpenLiveAccount() {
        String demo = "{\"name\":\"DEMO\",\"status\":\"AVAILABLE\",\"accountId\":6}";
        String live = "{\"name\":\"REAL_MONEY\",\"status\":\"AVAILABLE\",\"accountId\":7}";
        // Gson fills the account list with a DEMO account and a REAL_MONEY account, both
        // AVAILABLE.
        UserInfo user = new com.google.gson.Gson().fromJson("{\"userToken\":\"tok-6\",\"accountList\":[" + demo + "," + live + "]}", UserInfo.class);
        user.setCurrentAccountMode("DEMO");
        user.setLoginType(AccountType.demo);
        UserManager.getInstance().saveUserInfo(user);
        // %s becomes the current mode, so the same details describe the user before and after the
        // switch.
        String details = "{\"userToken\":\"tok-6\",\"currentAccountMode\":\"%s\",\"accountList\":[" + demo + "," + live + "]}";
        server.answerLoginLoad(String.format(details, "DEMO"));
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MineFragment mine = new MineFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, mine).commitNow();
        // The condition never holds, so this only waits out the given 500 while the page's first
        // load uses the DEMO details.
        ServerReplies.await(() -> false, 500); // the page's own load of the details
        // The answers for the switch replace the earlier login load with details in REAL_MONEY.
        server.answer("/api/v1/customers/mode", ServerReplies.ok("{\"mode\":\"REAL_MONEY\"}")).answerLoginLoad(String.format(details, "REAL_MONEY"));

        // Zeroes the app-wide click guard so the click below is not dropped as coming too soon
        // after an earlier one.
        AppUtils.lastClickTime = 0;
        mine.binding.tvSwitchReal.performClick();
        ServerReplies.await(() -> UserManager.getInstance().isRealMode());

        assertEquals("mode=REAL_MONEY", server.request("/api/v1/customers/mode").getBody().readUtf8());
        assertTrue(UserManager.getInstance().isRealMode());
    }
}
