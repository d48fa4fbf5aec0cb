/*
 * Positive-button callback that sends an event name with "open" to onSuccess and then false to
 * onDone, each only when non-null. Modes 0 and 2 report "autheninComplete"; mode 1 and any other
 * value report "authenPoaFailed". onDone always receives false, so the mode affects nothing but
 * the reported event name.
 */
package app.popup;

import app.util.DialogHelper;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AuthenResultNotifier implements DialogHelper.PositiveCallback {
    public final int mode;
    /**
     * Optional; receives Boolean.FALSE as the last step of every branch.
     */
    public final Function1 onDone;
    public final Function2 onSuccess;

    /**
     * Takes onSuccess first and onDone second, the reverse of the order in which the fields are
     * declared.
     */
    public AuthenResultNotifier(Function2 function2, Function1 function1, int mode) {
        this.mode = mode;
        this.onSuccess = function2;
        this.onDone = function1;
    }

    @Override
    public final void onAction() {
        // Example: mode 2 reports "autheninComplete" like mode 0, while mode 4 falls to the
        // default and reports "authenPoaFailed" like mode 1.
        switch (this.mode) {
            case 0: {
                Function2 onSuccess = this.onSuccess;
                if (onSuccess != null) {
                    onSuccess.invoke("autheninComplete", "open");
                }
                Function1 onDone = this.onDone;
                if (onDone != null) {
                    onDone.invoke(Boolean.FALSE);
                    return;
                }
                return;
            }
            case 1: {
                Function2 onSuccess = this.onSuccess;
                if (onSuccess != null) {
                    onSuccess.invoke("authenPoaFailed", "open");
                }
                Function1 onDone = this.onDone;
                if (onDone != null) {
                    onDone.invoke(Boolean.FALSE);
                    return;
                }
                return;
            }
            case 2: {
                Function2 onSuccess = this.onSuccess;
                if (onSuccess != null) {
                    onSuccess.invoke("autheninComplete", "open");
                }
                Function1 onDone = this.onDone;
                if (onDone != null) {
                    onDone.invoke(Boolean.FALSE);
                    return;
                }
                return;
            }
            default: {
                Function2 onSuccess = this.onSuccess;
                if (onSuccess != null) {
                    onSuccess.invoke("authenPoaFailed", "open");
                }
                Function1 onDone = this.onDone;
                if (onDone != null) {
                    onDone.invoke(Boolean.FALSE);
                }
                return;
            }
        }
    }
}
