/*
 * Saves hand-built users into the UserManager singleton and checks the verification, account-mode
 * and email helpers it derives from the stored user. The second test then checks what those
 * helpers return once the user has been cleared.
 */
package com.google.android.gms.internal.fido;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.zalnotix.module.core.constants.VerificationValidity;
import com.zalnotix.module.core.model.UserInfo;
import com.zalnotix.module.core.model.VerificationStatus;

import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The user state (UserManager): the stored user and the verification rules read from it. */
@RunWith(RobolectricTestRunner.class)
public class UserStateTest {

    /**
     * UserManager is reached through getInstance, so a user saved in one test would otherwise
     * still be there in the next.
     */
    @After
    public void logout() {
        UserManager.getInstance().clearUserInfo();
    }

    @Test
    public void identityVerifiedButAddressPendingIsNotFullyVerified() {
        UserInfo user = new UserInfo();
        user.setVerificationStatus(Arrays.asList(
                new VerificationStatus("ID", VerificationValidity.VALID, "", ""),
                new VerificationStatus("ADDRESS", VerificationValidity.PENDING, "", "")));
        user.setEmail("jane.doe@mail.example");
        UserManager.getInstance().saveUserInfo(user);

        // The manager hands back the very object that was saved, not a copy.
        assertSame(user, UserManager.getInstance().getUserInfo());
        assertTrue(UserManager.getInstance().isIdVerified());
        // The ID is valid but the address is pending, so the combined check fails; isIdPending is
        // false because the ID's own status is valid.
        assertFalse(UserManager.getInstance().isIdAndAddressVerified());
        assertFalse(UserManager.getInstance().isIdPending());
        assertEquals(VerificationValidity.PENDING, UserManager.getInstance().getAddressVerificationStatus());
        assertTrue(UserManager.getInstance().isEmailBound());
        // The local part keeps its first two characters, the six after them show as four asterisks
        // here, and the domain is kept.
        assertEquals("ja****@mail.example", UserManager.maskEmail(UserManager.getInstance().getEmail()));
    }

    @Test
    public void afterLogoutTheUserIsEmpty() {
        UserInfo user = new UserInfo();
        user.setCurrentAccountMode("REAL_MONEY");
        UserManager.getInstance().saveUserInfo(user);
        assertTrue(UserManager.getInstance().isRealMode());

        UserManager.getInstance().clearUserInfo();
        assertFalse(UserManager.getInstance().isRealMode());
        // With no user stored, the mode helpers fall back to demo and the ID status reads null.
        assertTrue(UserManager.getInstance().isDemoMode());
        assertEquals(null, UserManager.getInstance().getIdVerificationStatus());
    }
}
