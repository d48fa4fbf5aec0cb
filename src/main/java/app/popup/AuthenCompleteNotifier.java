/*
 * Runs as the positive-button callback of a dialog built through DialogHelper: onAction reports an
 * event name with the action "open" to onSuccess, then calls onDone with false. The mode chosen at
 * construction picks the event name: 0 sends "autheninComplete", any other value sends
 * "authenPoaComplete". Both callbacks are optional and each is skipped when null, so a notifier
 * built with two nulls does nothing.
 */
package app.popup;

import app.util.DialogHelper;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AuthenCompleteNotifier implements DialogHelper.PositiveCallback {
    public final int mode;
    public final Function1 onDone;
    /**
     * Receives the event name first and "open" second, and on every path runs before onDone.
     */
    public final Function2 onSuccess;

    public AuthenCompleteNotifier(Function2 function2, Function1 function1, int mode) {
        this.mode = mode;
        this.onSuccess = function2;
        this.onDone = function1;
    }

    @Override
    public final void onAction() {
        // Case 1 and the default branch are identical, so mode 7, for example, behaves exactly
        // like mode 1.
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
                    onSuccess.invoke("authenPoaComplete", "open");
                }
                Function1 onDone = this.onDone;
                if (onDone != null) {
                    onDone.invoke(Boolean.FALSE);
                }
                return;
            }
            default: {
                Function2 onSuccess = this.onSuccess;
                if (onSuccess != null) {
                    onSuccess.invoke("authenPoaComplete", "open");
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
