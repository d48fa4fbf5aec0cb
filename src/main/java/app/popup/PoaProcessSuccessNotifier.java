/*
 * Positive-button callback that reports "authenPoaProcess" with "open" to onSuccess and then
 * passes true to onDone, skipping either when null. Both switch branches are the same, so the mode
 * stored at construction has no effect.
 */
package app.popup;

import app.util.DialogHelper;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PoaProcessSuccessNotifier implements DialogHelper.PositiveCallback {
    public final int mode;
    public final Function1 onDone;
    public final Function2 onSuccess;

    public PoaProcessSuccessNotifier(Function2 function2, Function1 function1, int mode) {
        this.mode = mode;
        this.onSuccess = function2;
        this.onDone = function1;
    }

    @Override
    public final void onAction() {
        switch (this.mode) {
            case 0: {
                Function2 onSuccess = this.onSuccess;
                if (onSuccess != null) {
                    onSuccess.invoke("authenPoaProcess", "open");
                }
                Function1 onDone = this.onDone;
                if (onDone != null) {
                    // Unlike the other notifiers here, which pass false, this one passes true on
                    // every path, the same value AuthenPoaProcessNotifier gives only in mode 0.
                    onDone.invoke(Boolean.TRUE);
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
                    onDone.invoke(Boolean.TRUE);
                }
                return;
            }
        }
    }
}
