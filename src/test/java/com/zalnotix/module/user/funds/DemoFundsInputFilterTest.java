package com.zalnotix.module.user.funds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.text.SpannedString;

import com.zalnotix.module.trade.widgets.InputCountConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.util.NumberFormatter;

/** The demo-funds amount input: at most 5 integer digits and 2 decimals, checked by the dialog's filter. */
@RunWith(RobolectricTestRunner.class)
public class DemoFundsInputFilterTest {

    private static CharSequence type(DemoFundsInputFilter filter, String typed, String text) {
        return filter.filter(typed, 0, typed.length(), new SpannedString(text), text.length(), text.length());
    }

    @Test
    public void amountKeepsFiveIntegerDigitsAndTwoDecimals() {
        DemoFundsDialog dialog = new DemoFundsDialog();
        DemoFundsInputFilter filter = new DemoFundsInputFilter(dialog);
        // Before the dialog installs its filter, input passes unchanged.
        assertNull(type(filter, "7", "123456"));

        dialog.setFilterCallback(new InputCountConfig(dialog, 1));
        String point = NumberFormatter.getDecimalSeparator(true);
        assertNull(type(filter, "5", "1234"));
        assertEquals("", type(filter, "6", "12345"));
        assertEquals(point, type(filter, point, "12345"));
        assertNull(type(filter, "4", "12" + point + "3"));
        assertEquals("", type(filter, "5", "12" + point + "34"));
        // A pasted multi-character text is refused.
        assertEquals("", type(filter, "99", "1"));
    }
}
