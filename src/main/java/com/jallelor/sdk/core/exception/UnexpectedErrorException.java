/*
 * Wraps unexpected failures with a localized unexpected-error reason and either a message or a
 * cause. Each constructor fetches that text through the static helper, because arguments to super
 * cannot use the instance. getReason then appends the cause's own toString when a cause is
 * present.
 */
package com.jallelor.sdk.core.exception;

import android.content.Context;

import com.jallelor.sdk.R;

public class UnexpectedErrorException extends JalleLorException {
    // Opaque-predicate state; the arithmetic below only updates it.
    private static int opaqueCounter;
    private static int opaqueSeed = 1;

    public UnexpectedErrorException(Context context, String str) {
        super(reason(context), str);
    }

    /**
     * Reads the text from the given Context's resources. A null context throws a
     * NullPointerException before super runs.
     */
    private static String reason(Context context) {
        int i = (opaqueCounter & 41) + (opaqueCounter | 41);
        opaqueSeed = i % 128;
        int i2 = i % 2;
        String string = context.getString(R.string.jallelor__error_unexpected_error);
        int i3 = ((opaqueSeed & 75) - (~((opaqueSeed ^ 75) | (opaqueSeed & 75)))) - 1;
        opaqueCounter = i3 % 128;
        int i4 = i3 % 2;
        return string;
    }

    @Override // com.jallelor.sdk.core.exception.JalleLorException
    public String getReason() {
        int i = (((opaqueCounter | 38) << 1) - (opaqueCounter ^ 38)) - 1;
        opaqueSeed = i % 128;
        if (i % 2 == 0) {
            getCause();
            throw null;
        } else if (getCause() != null) {
            // With a cause, the result is the stored reason, then ": cause: ", then
            // cause.toString(). For example, an IOException with message "disk" adds ": cause:
            // java.io.IOException: disk". The inherited toString calls this override, so the cause
            // shows both inside the reason and in its own section.
            StringBuilder builder = new StringBuilder().append(super.getReason()).append(": cause: ");
            builder.append(getCause().toString());
            String sb = builder.toString();
            int i2 = opaqueCounter;
            int i3 = (i2 & (~25)) | ((~i2) & 25);
            int i4 = (i2 & 25) << 1;
            int i5 = ((i3 | i4) << 1) - (i4 ^ i3);
            opaqueSeed = i5 % 128;
            if (i5 % 2 != 0) {
                return sb;
            }
            throw null;
        } else {
            // Without a cause, the stored localized reason is returned unchanged.
            String reason = super.getReason();
            int i6 = opaqueCounter;
            int i7 = ((((i6 ^ 23) | (i6 & 23)) << 1) - (~(-(((~i6) & 23) | (i6 & (~23)))))) - 1;
            opaqueSeed = i7 % 128;
            int i8 = i7 % 2;
            return reason;
        }
    }

    public UnexpectedErrorException(Context context, Exception exc) {
        super(reason(context), exc);
    }

    public UnexpectedErrorException(Context context, Throwable th) {
        super(reason(context), th);
    }
}
