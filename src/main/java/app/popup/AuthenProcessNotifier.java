/*
 * Positive-button callback that reports an event name with "open" to onSuccess and then calls
 * onDone with false, skipping either callback when null. Modes 0 and 2 report "authenProcess";
 * mode 1 and every other value report "authenPoaProcess". The flag given to onDone is false on all
 * four branches, so only the event name depends on the mode.
 */
package app.popup;

import app.util.DialogHelper;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AuthenProcessNotifier implements DialogHelper.PositiveCallback {
    public final int mode;
    public final Function1 onDone;
    /**
     * Given the event name first and "open" second; always called before onDone when both are set.
     */
    public final Function2 onSuccess;

    public AuthenProcessNotifier(Function2 function2, Function1 function1, int mode) {
        this.mode = mode;
        this.onSuccess = function2;
        this.onDone = function1;
    }

    @Override
    public final void onAction() {
        // The four branches reduce to two behaviours: cases 0 and 2 share one event name, case 1
        // and the default share the other, so mode 3 or -1 reports "authenPoaProcess".
        switch (this.mode) {
            case 0: {
                Function2 onSuccess = this.onSuccess;
                if (onSuccess != null) {
                    onSuccess.invoke("authenProcess", "open");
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
                    onSuccess.invoke("authenPoaProcess", "open");
                }
                Function1 onDone = this.onDone;
                if (onDone != null) {
                    onDone.invoke(Boolean.FALSE);
                }
                return;
            }
            case 2: {
                Function2 onSuccess = this.onSuccess;
                if (onSuccess != null) {
                    onSuccess.invoke("authenProcess", "open");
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
                    onSuccess.invoke("authenPoaProcess", "open");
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
