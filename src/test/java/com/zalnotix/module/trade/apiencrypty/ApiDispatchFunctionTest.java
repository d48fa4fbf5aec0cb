/*
 * Calls the answer check directly on hand-built BaseInfo answers and reads the static
 * SecurityState flag afterwards. Each test first sets securityValid to true, since the flag is
 * static and another test may have cleared it.
 */
package com.zalnotix.module.trade.apiencrypty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zalnotix.module.base.models.BaseInfo;
import com.zalnotix.module.trade.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The order answer check (id 0): error -4 turns signed orders off and hides the server text. */
@RunWith(RobolectricTestRunner.class)
public class ApiDispatchFunctionTest {

    @Test
    public void securityErrorSwitchesOrdersToTheUnsignedPath() {
        SecurityState.securityValid = true;
        BaseInfo<Object> answer = new BaseInfo<>();
        answer.setErrCode(-4);
        answer.setMessage("signature rejected");

        // invoke works on the answer in place; the assertions read the same object afterwards.
        new ApiDispatchFunction(0).invoke(answer);

        assertFalse(SecurityState.securityValid);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.load_failed_retry), answer.getMessage());
    }

    @Test
    public void otherErrorsLeaveStateAndMessage() {
        SecurityState.securityValid = true;
        BaseInfo<Object> answer = new BaseInfo<>();
        // Any code other than -4, here -3, leaves both the flag and the server's message
        // unchanged.
        answer.setErrCode(-3);
        answer.setMessage("insufficient margin");

        new ApiDispatchFunction(0).invoke(answer);

        assertTrue(SecurityState.securityValid);
        assertEquals("insufficient margin", answer.getMessage());
    }
}
