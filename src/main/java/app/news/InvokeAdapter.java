/*
 * Resets InstrumentNewsDialog after a failure. It clears the dialog's requesting state, closes
 * pull-to-refresh when the flag is false, and passes the flag on to showEmptyStatus.
 */
package app.news;

import com.zalnotix.module.information.databinding.DialogInstrumentNewsBinding;
import com.zalnotix.module.information.news.dialog.InstrumentNewsDialog;

import io.reactivex.functions.Consumer;

/**
 * The error handler of InstrumentNewsDialog's news request.
 */
public final class InvokeAdapter implements Consumer<Throwable> {
    /**
     * Typed as Object, but the single constructor only accepts an InstrumentNewsDialog, so the
     * cast in accept always holds.
     */
    public final Object target;
    public final boolean flag;

    public InvokeAdapter(InstrumentNewsDialog target, boolean flag) {
        this.target = target;
        this.flag = flag;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Throwable error) {
        InstrumentNewsDialog dialog = (InstrumentNewsDialog) this.target;
        dialog.setRequesting(false);
        boolean flag = this.flag;
        if (!flag) {
            DialogInstrumentNewsBinding binding = dialog.getViewBinding();
            // The binding may be null, and then there is no refresh view to finish, so only the
            // empty-status update runs.
            if (binding != null) {
                binding.refresh.finishRefresh(true);
            }
        }
        dialog.showEmptyStatus(flag);
    }
}
