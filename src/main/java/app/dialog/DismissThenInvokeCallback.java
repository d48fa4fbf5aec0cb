/*
 * Kotlin Function0 that dismisses the dialog before running the wrapped action, so the action runs
 * with the dialog already closed. It returns Unit.INSTANCE to satisfy the Kotlin function
 * contract.
 */
package app.dialog;

import android.app.Dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Dismisses the dialog, then runs the wrapped action. */
public final class DismissThenInvokeCallback implements Function0 {

    public final Dialog dialog;
    public final Function0 callback;

    public DismissThenInvokeCallback(Dialog dialog, Function0 callback) {
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        dialog.dismiss();
        callback.invoke();
        return Unit.INSTANCE;
    }
}
