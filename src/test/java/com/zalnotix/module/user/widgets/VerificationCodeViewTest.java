package com.zalnotix.module.user.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.KeyEvent;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The code boxes report the code once every box holds a digit, and hand typing on to the next empty box. */
@RunWith(RobolectricTestRunner.class)
public class VerificationCodeViewTest {

    @Test
    public void typingFillsTheBoxesInOrderAndDeleteGoesBack() {
        VerificationCodeView view = new VerificationCodeView(RuntimeEnvironment.getApplication());
        String[] last = {null};
        view.setOnCodeFinishListener((v, code) -> last[0] = code);

        ((EditText) view.getChildAt(0)).setText("4");
        ((EditText) view.getChildAt(1)).setText("2");
        assertEquals(null, last[0]); // not yet a code
        assertSame(view.getChildAt(2), view.getFocusEditText());

        // Delete in the empty third box clears the second one.
        EditText third = (EditText) view.getChildAt(2);
        third.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        assertSame(view.getChildAt(1), view.getFocusEditText());

        for (int i = 1; i < 6; i++) ((EditText) view.getChildAt(i)).setText(String.valueOf(i + 4));
        assertEquals("456789", last[0]);
    }
}
