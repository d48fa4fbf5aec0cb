/*
 * Signals that multi-window mode is unsupported, using the same localized error text as both the
 * reason and the message.
 */
package com.jallelor.sdk.core.exception;

import android.content.Context;

import com.jallelor.sdk.R;

public class MultiWindowUnsupportedException extends JalleLorException {
    public MultiWindowUnsupportedException(final Context context) {
        super(context.getString(R.string.jallelor__error_multi_window_mode_unsupported), context.getString(R.string.jallelor__error_multi_window_mode_unsupported));
    }
}
