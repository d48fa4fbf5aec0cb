/*
 * Checks, under Robolectric, that the verify-code input's focus listener hides an error hint when
 * its code field gains focus and leaves the hint showing when the field loses focus.
 */
package com.zalnotix.module.trade.widgets;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.zalnotix.module.user.widgets.VerifyCodeInputView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InputFocusListenerTest {

    @Test
    public void focusingTheVerifyCodeFieldClearsItsErrorButLosingFocusKeepsIt() {
        VerifyCodeInputView input = new VerifyCodeInputView(RuntimeEnvironment.getApplication(), null);
        View code = input.getCodeEditText();
        input.showHint(com.zalnotix.module.base.R.string.validate_code_isnull, false);

        // The listener is called directly, so no window has to grant real focus; losing focus must
        // not touch the hint already shown.
        code.getOnFocusChangeListener().onFocusChange(code, false);
        assertEquals(View.VISIBLE, input.getHintView().getVisibility());

        code.getOnFocusChangeListener().onFocusChange(code, true);
        assertEquals(View.GONE, input.getHintView().getVisibility());
    }
}
