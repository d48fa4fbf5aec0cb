/*
 * Calls action 2 of WebAppActionHandler with a JSON city and checks that the saved user's city
 * changes.
 */
package app.web.bridge;

import static org.junit.Assert.assertEquals;

import com.google.android.gms.internal.fido.UserManager;
import com.zalnotix.module.core.model.UserInfo;
import com.zalnotix.module.core.web.WebFragment;

import locator.ServiceLocator2;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CustomerDetailBridgeTest {

    @After
    public void logout() {
        UserManager.getInstance().clearUserInfo();
    }

    @Test
    public void detailsThePageSetsAreKeptForTheUser() {
        UserInfo user = new UserInfo();
        user.setUserToken("tok-5");
        // Saved with a token, so a stored user exists for the handler to update.
        UserManager.getInstance().saveUserInfo(user);
        WebFragment fragment = new WebFragment();
        // The fragment is never attached, so its user provider is set here by hand.
        fragment.userProvider = ServiceLocator2.getInstance().userProvider;

        // WebFragment registers this handler as the page's "setCustomerDetail" call.
        new WebAppActionHandler(fragment, 2).invoke("{\"city\":\"Lisbon\"}", null);

        // The city is read back from the stored user, not from the fragment.
        assertEquals("Lisbon", UserManager.getInstance().getUserInfo().getCity());
    }
}
