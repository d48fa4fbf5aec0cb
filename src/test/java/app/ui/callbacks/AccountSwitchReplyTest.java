package app.ui.callbacks;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.google.android.gms.internal.fido.c_2;
import com.zalnotix.module.core.constants.AccountType;
import com.zalnotix.module.core.constants.NavigationTarget;
import com.zalnotix.module.core.model.UserInfo;

import network.ServerReplies;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The switch from the live account to the demo one (OpenStreamDialog, GO_TO_SWITCH_DEMO) against the server's replies. */
@RunWith(RobolectricTestRunner.class)
public class AccountSwitchReplyTest {

    @Rule
    public final ServerReplies server = new ServerReplies();

    @After
    public void signOut() {
        c_2.N().J();
    }

    @Test
    public void theAnsweredSwitchChangesTheAccountMode() {
        UserInfo user = new UserInfo();
        user.setUserToken("tok-5");
        user.setCurrentAccountMode("REAL_MONEY");
        user.setLoginType(AccountType.real_money);
        c_2.N().K(user);
        // the server takes the new mode, then the reloaded customer details carry it
        server.answer("/api/v1/customers/mode", ServerReplies.ok("{\"mode\":\"DEMO\"}"))
                .answerLoginLoad("{\"userToken\":\"tok-5\",\"currentAccountMode\":\"DEMO\",\"accountList\":[{\"name\":\"DEMO\",\"status\":\"AVAILABLE\",\"accountId\":5}]}");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        OpenStreamDialog dialog = new OpenStreamDialog(activity, NavigationTarget.GO_TO_SWITCH_DEMO);

        dialog.show();
        ServerReplies.await(() -> !dialog.isShowing());

        assertEquals("mode=DEMO", server.request("/api/v1/customers/mode").getBody().readUtf8());
        assertEquals(AccountType.demo, c_2.N().o().getLoginType());
    }
}
