/*
 * Calls resetPwd on a new presenter with a ticket and a new password. It then reads the form body
 * the rule captured on the reset-password path and checks that it holds the password first and the
 * ticket second.
 */
package com.zalnotix.module.user.setting.security.presenter;

import static org.junit.Assert.assertEquals;

import network.ServerReplies;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A password reset sends the new password with the ticket its code check gave. */
@RunWith(RobolectricTestRunner.class)
public class ForgetPwdReplyTest {

    @Rule
    public final ServerReplies server = new ServerReplies();

    @Test
    public void theNewPasswordGoesWithItsTicket() {
        // The ticket is the first argument and the password the second, while the body lists the
        // password first.
        new ForgetPwdPresenter().resetPwd("tk-reset-1", "Brandnew55");
        assertEquals("password=Brandnew55&ticket=tk-reset-1",
                server.request("/api/v1/customers/reset-password").getBody().readUtf8());
    }
}
