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

/** The user state (c_2): the stored user and the verification rules read from it. */
@RunWith(RobolectricTestRunner.class)
public class UserStateTest {

    @After
    public void logout() {
        c_2.N().J();
    }

    @Test
    public void identityVerifiedButAddressPendingIsNotFullyVerified() {
        UserInfo user = new UserInfo();
        user.setVerificationStatus(Arrays.asList(
                new VerificationStatus("ID", VerificationValidity.VALID, "", ""),
                new VerificationStatus("ADDRESS", VerificationValidity.PENDING, "", "")));
        user.setEmail("jane.doe@mail.example");
        c_2.N().K(user);

        assertSame(user, c_2.N().o());
        assertTrue(c_2.N().t());
        assertFalse(c_2.N().v());
        assertFalse(c_2.N().B());
        assertEquals(VerificationValidity.PENDING, c_2.N().b());
        assertTrue(c_2.N().s());
        assertEquals("ja****@mail.example", c_2.i(c_2.N().h()));
    }

    @Test
    public void afterLogoutTheUserIsEmpty() {
        UserInfo user = new UserInfo();
        user.setCurrentAccountMode("REAL_MONEY");
        c_2.N().K(user);
        assertTrue(c_2.N().z());

        c_2.N().J();
        assertFalse(c_2.N().z());
        assertTrue(c_2.N().x());
        assertEquals(null, c_2.N().k());
    }
}
