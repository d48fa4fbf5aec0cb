/*
 * Builds the email field under the app theme with no attributes and checks validate on an empty
 * text, an address whose domain has no dot, and a complete address.
 */
package com.zalnotix.module.user.widgets;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The login/register email field accepts an address only when it is filled in and well formed. */
@RunWith(RobolectricTestRunner.class)
public class EmailInputViewTest {

    @Test
    public void onlyAWellFormedAddressPasses() {
        // The theme wrapper lets the view's themed attributes resolve outside an activity.
        EmailInputView view = new EmailInputView(new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                com.zalnotix.mobile.R.style.AppTheme), null);

        view.setEmail("");
        assertFalse(view.validate());
        // An at sign alone is not enough: a domain without a dot is refused.
        view.setEmail("jane.doe@mail");
        assertFalse(view.validate());
        view.setEmail("jane.doe@mail.example");
        assertTrue(view.validate());
    }
}
