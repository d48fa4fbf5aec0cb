/*
 * Positive-button callback whose mode decides both the event reported to onSuccess and the flag
 * given to onDone. Mode 0 reports "authenPoaProcess" and passes true; any other mode reports
 * "autheninComplete" and passes false. onSuccess always runs before onDone, and either is skipped
 * when null.
 */
package app.popup;

import app.util.DialogHelper;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AuthenPoaProcessNotifier implements DialogHelper.PositiveCallback {
    public final int mode;
    public final Function1 onDone;
    public final Function2 onSuccess;

    public AuthenPoaProcessNotifier(Function2 function2, Function1 function1, int mode) {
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
                    // Only the mode 0 path passes true here; a mode of 1 or -1 reaches the default
                    // and passes false.
                    onDone.invoke(Boolean.TRUE);
                    return;
                }
                return;
            }
            default: {
                Function2 onSuccess = this.onSuccess;
                if (onSuccess != null) {
                    onSuccess.invoke("autheninComplete", "open");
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
