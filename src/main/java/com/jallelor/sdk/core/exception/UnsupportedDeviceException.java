/*
 * Signals an unsupported device: the localized device-not-supported text is the reason, and the
 * caller's text is the message.
 */
package com.jallelor.sdk.core.exception;

import android.content.Context;

import com.jallelor.sdk.R;

public class UnsupportedDeviceException extends JalleLorException {
    // Opaque-predicate state; the arithmetic below only updates it.
    private static int opaqueCounter;
    private static int opaqueSeed = 1;

    public UnsupportedDeviceException(Context context, String str) {
        super(reason(context), str);
    }

    /**
     * Static because it runs inside the super call, before the instance exists. It reads the
     * string resource through the given Context, so a null context throws a NullPointerException.
     */
    private static String reason(Context context) {
        int i = ((opaqueCounter & 51) - (~((opaqueCounter ^ 51) | (opaqueCounter & 51)))) - 1;
        opaqueSeed = i % 128;
        if (i % 2 == 0) {
            context.getString(R.string.jallelor__error_device_not_supported);
            throw null;
        }
        String string = context.getString(R.string.jallelor__error_device_not_supported);
        int i2 = opaqueCounter;
        int i3 = i2 ^ 93;
        int i4 = -(-((i2 & 93) << 1));
        int i5 = (i3 ^ i4) + ((i3 & i4) << 1);
        opaqueSeed = i5 % 128;
        if (i5 % 2 != 0) {
            return string;
        }
        throw null;
    }
}
