/*
 * Base exception for the SDK that carries a reason string next to the usual Throwable message and
 * cause. Subclasses choose the reason, usually localized text, and pass it through one of three
 * constructors. getReason returns the reason, and toString combines the class name, reason,
 * message and cause into one line. The static counters are shared by every instance and thread.
 */
package com.jallelor.sdk.core.exception;

import androidx.annotation.NonNull;

public class JalleLorException extends Exception {
    // Opaque-predicate state; the arithmetic below only updates it.
    private static int opaqueCounter;
    private static int opaqueSeed = 1;
    /**
     * Every constructor sets this once per instance. toString needs it non-null because it calls
     * length() on it.
     */
    private final String reason;

    /**
     * This constructor keeps the message separate from the reason. In the two constructors below,
     * the reason also becomes the message.
     */
    public JalleLorException(String reason, String str) {
        super(str);
        this.reason = reason;
    }

    public JalleLorException(String reason, Exception exc) {
        super(reason, exc);
        this.reason = reason;
    }

    /**
     * Accepts any Throwable cause. For Exception arguments the compiler picks the overload above,
     * which has the same effect.
     */
    public JalleLorException(String reason, Throwable th) {
        super(reason, th);
        this.reason = reason;
    }

    /**
     * Returns the stored reason unchanged. Subclasses may override this, and toString picks up the
     * override.
     */
    public String getReason() {
        int i = ((opaqueSeed & 53) - (~((opaqueSeed ^ 53) | (opaqueSeed & 53)))) - 1;
        opaqueCounter = i % 128;
        int i2 = i % 2;
        String str = this.reason;
        int i3 = ((opaqueCounter ^ 123) | (opaqueCounter & 123)) << 1;
        int i4 = -((opaqueCounter | 123) & (~(opaqueCounter & 123)));
        int i5 = (i3 ^ i4) + ((i4 & i3) << 1);
        opaqueSeed = i5 % 128;
        int i6 = i5 % 2;
        return str;
    }

    @Override // java.lang.Throwable
    @NonNull
    public String toString() {
        StringBuilder builder = new StringBuilder(getClass().getSimpleName());
        String reason = getReason();
        // An empty reason drops both the reason and the message from the output. Example: reason
        // "Server error", message "timeout" and no cause give "ServerException: reason = [Server
        // error], message = [timeout]".
        if (reason.length() > 0) {
            int i = ((opaqueCounter | 65) & ((opaqueCounter ^ 65) ^ -1)) + ((opaqueCounter ^ 65) | (opaqueCounter & 65));
            opaqueSeed = i % 128;
            if (i % 2 != 0) {
                builder.append(": reason = [");
                builder.append(reason);
                builder.append("], message = [");
                builder.append(getMessage());
                builder.append("]");
            } else {
                builder.append(": reason = [");
                builder.append(reason);
                builder.append("], message = [");
                builder.append(getMessage());
                builder.append("]");
                int i2 = 89 / 0;
            }
            int i3 = opaqueSeed + 73;
            opaqueCounter = i3 % 128;
            int i4 = i3 % 2;
        }
        Throwable cause = getCause();
        // The cause section starts with a space and uses the cause's simple class name.
        // StringBuilder prints a cause with no message as "message = [null]".
        if (cause != null) {
            int i5 = opaqueSeed + 117;
            opaqueCounter = i5 % 128;
            if (i5 % 2 != 0) {
                builder.append(" cause = [");
                builder.append(cause.getClass().getSimpleName());
                builder.append(": message = [");
                builder.append(cause.getMessage());
                builder.append("]]");
            } else {
                builder.append(" cause = [");
                builder.append(cause.getClass().getSimpleName());
                builder.append(": message = [");
                builder.append(cause.getMessage());
                builder.append("]]");
            }
            int i6 = ((opaqueCounter | 89) << 1) - (opaqueCounter ^ 89);
            opaqueSeed = i6 % 128;
            int i7 = i6 % 2;
        }
        String sb = builder.toString();
        int i8 = ((opaqueCounter | 61) << 1) - (opaqueCounter ^ 61);
        opaqueSeed = i8 % 128;
        if (i8 % 2 == 0) {
            int i9 = 95 / 0;
        }
        return sb;
    }
}
