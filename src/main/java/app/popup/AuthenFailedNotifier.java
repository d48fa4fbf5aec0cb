/*
 * Positive-button callback that always reports "authenFailed" with "open" to onSuccess and then
 * passes false to onDone, skipping whichever callback is null. The mode field picks between two
 * branches that do the same thing, so its value has no effect on the outcome.
 */
package app.popup;

import app.util.DialogHelper;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AuthenFailedNotifier implements DialogHelper.PositiveCallback {
    public final int mode;
    public final Function1 onDone;
    public final Function2 onSuccess;

    public AuthenFailedNotifier(Function2 function2, Function1 function1, int mode) {
        this.mode = mode;
        this.onSuccess = function2;
        this.onDone = function1;
    }

    @Override
    public final void onAction() {
        // Case 0 and the default are identical; mode 0 and mode 5, for example, make the same two
        // calls in the same order.
        switch (this.mode) {
            case 0: {
                Function2 onSuccess = this.onSuccess;
                if (onSuccess != null) {
                    onSuccess.invoke("authenFailed", "open");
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
                    onSuccess.invoke("authenFailed", "open");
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
