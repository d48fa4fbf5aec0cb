/*
 * Checks the CaptchaResultInfo that transformRobotCode builds from three server codes: whether a
 * captcha is needed, whether a retry is counted, and which platform to switch to.
 */
package com.zalnotix.module.core.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The captcha answer the login/register presenters derive from a server error code (default Google config). */
@RunWith(RobolectricTestRunner.class)
public class TransformRobotCodeTest {

    @Test
    public void robotCodeAsksForTheRobotOnly() {
        // Code 10021 asks for a captcha, counts no retry and names no platform to switch to.
        CaptchaResultInfo info = CaptchaResultInfoKtKt.transformRobotCode(10021);
        assertTrue(info.getNeedRobot());
        assertFalse(info.getCountRetryTimes());
        assertEquals("", info.getSwitchPlatform());
    }

    @Test
    public void failedGoogleCheckCountsARetryAndSwitchesToHcaptcha() {
        app.action.CaptchaManager.reset(); // no platform left from an earlier test's captcha
        CaptchaResultInfo info = CaptchaResultInfoKtKt.transformRobotCode(10022);
        assertTrue(info.getNeedRobot());
        assertTrue(info.getCountRetryTimes());
        assertEquals("hcaptcha", info.getSwitchPlatform());
    }

    @Test
    public void otherCodesNeedNoCaptcha() {
        // Any other code gives a result equal to a default-built CaptchaResultInfo, so every
        // captcha flag is left at its default.
        assertEquals(new CaptchaResultInfo(), CaptchaResultInfoKtKt.transformRobotCode(20002));
    }
}
