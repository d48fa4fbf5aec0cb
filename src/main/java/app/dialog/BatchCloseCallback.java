package app.dialog;

import app.action.DialogHelper;
import com.zalnotix.module.trade.dialog.CloseBatchPositionDialog;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;

public final class BatchCloseCallback implements Function3<String, String, String, Unit> {
    public final int kind;
    public final Object target;

    public BatchCloseCallback(CloseBatchPositionDialog target) {
        this.kind = 0;
        this.target = target;
    }


    /**
     * Kind 0 passes the three arguments, cast to String, to the partial-close success dialog. Any
     * other kind ignores the arguments (kind 1 is in BatchCloseCallbackOtherCases.java).
     */
    @Override
    public final Unit invoke(String title, String crossPrompt, String limitPrompt) {
        switch (kind) {
            case 0: {
                DialogHelper.showClosePartSuccessDialog(((CloseBatchPositionDialog) this.target).getActivity(), title, crossPrompt, limitPrompt);
                return Unit.INSTANCE;
            }
            default:
                return Unit.INSTANCE;
        }
    }
}
