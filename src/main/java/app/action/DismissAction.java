/*
 * A Kotlin no-argument function that dismisses the given dialog and returns Unit, for use wherever
 * a Function0<Unit> callback is expected.
 */
package app.action;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissAction implements Function0<Unit> {
    public final int kind;
    public final android.app.Dialog dialog;

    public DismissAction(android.app.Dialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        // Kind 0 and any other kind both just dismiss, so the kind does not alter behaviour.
        switch (this.kind) {
            case 0:
                this.dialog.dismiss();
                return Unit.INSTANCE;
            default:
                this.dialog.dismiss();
                return Unit.INSTANCE;
        }
    }
}
