/*
 * Keeps a NumberView's calculatedNumber in step with its text and schedules message 1 on the
 * view's handler two seconds after each accepted change. beforeTextChanged and onTextChanged
 * remove any pending message 1, so the two-second delay restarts with every edit.
 */
package com.zalnotix.module.trade.widgets;

import android.text.Editable;
import android.text.TextWatcher;

import java.math.BigDecimal;

import app.util.NumberFormatter;

public final class NumberTextWatcher implements TextWatcher {
    public final NumberView numberView;

    public NumberTextWatcher(NumberView numberView) {
        this.numberView = numberView;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        NumberView numberView = this.numberView;
        String text = NumberView.readInputText(numberView);
        // Text that begins with the decimal separator or contains a minus sign skips this block
        // and falls through to the restore below.
        if (!text.startsWith(NumberFormatter.getDecimalSeparator(true)) && !text.contains("-")) {
            // Empty text is stored as it is and reported like any other change, including the
            // delayed message.
            if (text.isEmpty()) {
                numberView.calculatedNumber = text;
                numberView.notifyNumberChanged();
                numberView.handler.sendEmptyMessageDelayed(1, 2000L);
                return;
            }
            BigDecimal number = NumberFormatter.parseDecimal(text);
            if (number == null) {
                numberView.setNumber(numberView.calculatedNumber);
                return;
            }
            String plain = number.toPlainString();
            // If the text matches the stored plain string, nothing has changed, so listeners are
            // not notified again and the pending message is cancelled.
            if (plain.equals(numberView.calculatedNumber)) {
                numberView.handler.removeMessages(1);
                return;
            }
            numberView.calculatedNumber = plain;
            numberView.notifyNumberChanged();
            numberView.handler.sendEmptyMessageDelayed(1, 2000L);
            return;
        }
        // Restore the last valid number when the text cannot be accepted
        numberView.setNumber(numberView.calculatedNumber);
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        numberView.handler.removeMessages(1);
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        numberView.handler.removeMessages(1);
    }
}
