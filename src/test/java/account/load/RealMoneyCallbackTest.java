/*
 * Tests RealMoneyCallback.onSuccess, which receives the answer about the live account while the
 * account reloads. Its UserInfoLoadObserver passes results to a callback that records them in
 * result. On success, the stored user's pending REAL_MONEY account becomes available, the answer's
 * time becomes the user provider's last sync time, and the reload BaseInfo given at construction
 * is sent on unchanged. On failure, the callback receives a failed BaseInfo that carries the
 * answer's error code and message. UserManager is a shared singleton, so @After clears the saved
 * user.
 */
package account.load;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.internal.fido.UserManager;
import com.zalnotix.module.base.models.BaseInfo;
import com.zalnotix.module.core.model.BalanceInfo;
import com.zalnotix.module.core.model.CallBack;
import com.zalnotix.module.core.model.OpenRealInfo;
import com.zalnotix.module.core.model.UserInfo;

import locator.ServiceLocator2;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The account reload's live-account answer (RealMoneyCallback): an applied-for live account becomes usable. */
@RunWith(RobolectricTestRunner.class)
public class RealMoneyCallbackTest {

    private BaseInfo<?> result;
    /**
     * This object is passed back on success, and the test checks that the very same instance
     * arrives.
     */
    private final BaseInfo<Boolean> reload = new BaseInfo<>();
    private final RealMoneyCallback callback = new RealMoneyCallback(new UserInfoLoadObserver(new CallBack<BaseInfo<?>>() {
        @Override
        public void complete(BaseInfo<?> info) {
            result = info;
        }
    }), reload);

    @After
    public void logout() {
        // UserManager is reached as a single shared instance, so a user saved here would otherwise
        // remain for the next test.
        UserManager.getInstance().clearUserInfo();
    }

    @Test
    public void theOpenedLiveAccountIsStoredAsAvailable() {
        UserInfo user = new UserInfo();
        user.setUserToken("tok-4");
        // The list holds an available DEMO account and a REAL_MONEY account that is still PENDING:
        // applied for but not usable, as the next two assertions confirm.
        user.setAccountList(new ArrayList<>(Arrays.asList(new BalanceInfo("AVAILABLE", "DEMO", 7L),
                new BalanceInfo("PENDING", "REAL_MONEY", 0L))));
        UserManager.getInstance().saveUserInfo(user);
        assertTrue(UserManager.getInstance().hasAppliedRealAccount());
        assertFalse(UserManager.getInstance().hasRealAccount());
        BaseInfo<OpenRealInfo> reply = new BaseInfo<>();
        reply.setSuccessful(true);
        reply.setValue(new OpenRealInfo("REAL_MONEY", 42L));

        callback.onSuccess(reply);

        assertSame(reload, result);
        assertTrue(UserManager.getInstance().hasRealAccount());
        assertEquals(42L, ServiceLocator2.getInstance().userProvider.getLastSyncTime());
        // The DEMO entry still comes first with its id 7, so the update leaves it in place.
        assertEquals(7L, UserManager.getInstance().getUserInfo().getAccountList().get(0).getAccountId());
    }

    @Test
    public void aFailedAnswerFailsWithItsCode() {
        BaseInfo<OpenRealInfo> reply = new BaseInfo<>();
        reply.setSuccessful(false);
        // Any code will do here; the test only checks that the failing result carries it
        // unchanged.
        reply.setErrCode(10012);
        reply.setMessage("No live account");

        callback.onSuccess(reply);

        assertFalse(result.isSuccessful());
        assertEquals(Boolean.FALSE, result.getValue());
        assertEquals(10012, result.getErrCode());
        assertEquals("No live account", result.getMessage());
    }
}
