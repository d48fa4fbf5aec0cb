/*
 * Tests the replies of an account switch. LoginResultObserver receives the server's answer about
 * the account mode, and UserInfoCallback wraps it for the login that follows. Every failure
 * reaches the shared CallBack as an unsuccessful BaseInfo, and the two observer failures also
 * clear AppState.isGuideShown. A successful login makes the observer report the AccountType that
 * was given to UserInfoCallback.
 */
package account.load;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.google.gson.JsonObject;
import com.zalnotix.module.base.models.BaseInfo;
import com.zalnotix.module.core.constants.AccountType;
import com.zalnotix.module.core.constants.AppState;
import com.zalnotix.module.core.model.CallBack;

import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The account switch's replies: the server's mode answer (LoginResultObserver) and the login that follows it (UserInfoCallback). */
@RunWith(RobolectricTestRunner.class)
public class LoginResultObserverTest {

    private BaseInfo<?> result;

    private final CallBack<BaseInfo<?>> back = new CallBack<BaseInfo<?>>() {
        @Override
        public void complete(BaseInfo<?> info) {
            result = info;
        }
    };

    @Test
    public void aReplyWithoutAModeFailsWithItsMessage() {
        AppState.isGuideShown = true; // as submitFeedback leaves it while the switch runs
        BaseInfo<JsonObject> reply = new BaseInfo<>();
        reply.setSuccessful(true);
        // The reply has the successful flag but an empty JsonObject with no mode, and the observer
        // still treats it as a failure that carries the server's message.
        reply.setValue(new JsonObject());
        reply.setMessage("Account locked");

        new LoginResultObserver(back).onNext(reply);

        assertFalse(result.isSuccessful());
        assertEquals("Account locked", result.getMessage());
        // This global flag is cleared on failure, so it is not left set while no switch is
        // running.
        assertFalse(AppState.isGuideShown);
    }

    @Test
    public void aFailedRequestFails() {
        AppState.isGuideShown = true;
        // A network exception passed to onError fails in the same way as a reply without a mode.
        new LoginResultObserver(back).onError(new IOException("reset"));
        assertFalse(result.isSuccessful());
        assertFalse(AppState.isGuideShown);
    }

    @Test
    public void theLoginAfterTheSwitchCarriesTheNewMode() {
        // One BaseInfo is reused for both calls because complete reads its successful flag each
        // time it runs.
        UserInfoCallback callback = new UserInfoCallback(new LoginResultObserver(back), AccountType.real_money);
        BaseInfo<Boolean> login = new BaseInfo<>();
        login.setSuccessful(true);
        callback.complete(login);
        // The reported value is the AccountType given to the callback, because the login reply's
        // own value is never set.
        assertEquals(AccountType.real_money, result.getValue());

        login.setSuccessful(false);
        callback.complete(login);
        assertFalse(result.isSuccessful());
        // On failure the value is dropped and a fixed message replaces whatever the reply held.
        assertNull(result.getValue());
        assertEquals("Get User Info Failed", result.getMessage());
    }
}
