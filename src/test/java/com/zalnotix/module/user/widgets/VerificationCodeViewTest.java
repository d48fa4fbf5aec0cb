package com.zalnotix.module.user.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.KeyEvent;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The code boxes report the whole code on every change and hand typing on to the next empty box. */
@RunWith(RobolectricTestRunner.class)
public class VerificationCodeViewTest {

    @Test
    public void typingFillsTheBoxesInOrderAndDeleteGoesBack() {
        VerificationCodeView view = new VerificationCodeView(RuntimeEnvironment.getApplication());
        String[] last = {null};
        view.setOnCodeFinishListener((v, code) -> last[0] = code);

        ((EditText) view.getChildAt(0)).setText("4");
        ((EditText) view.getChildAt(1)).setText("2");
        assertEquals("42", last[0]);
        assertSame(view.getChildAt(2), view.getFocusEditText());

        // Delete in the empty third box clears the second one.
        EditText third = (EditText) view.getChildAt(2);
        third.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        assertEquals("4", last[0]);
        assertSame(view.getChildAt(1), view.getFocusEditText());
    }
}
