package norlenix;

import com.ixrerex.core.data.document.DefaultCountryDocumentProvider;
import com.zalnotix.module.information.databinding.DialogInstrumentNewsBinding;
import com.zalnotix.module.information.news.dialog.InstrumentNewsDialog;

import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

import kotlin.Unit;

public final class InvokeAdapter implements Function1 {
    // Selects which of the two callback bodies invoke() runs.
    public final int variant;
    public final Object target;
    public final boolean flag;

    /**
     * Which constructor is called fixes the variant; the two differ only in parameter order.
     */
    public InvokeAdapter(boolean flag, DefaultCountryDocumentProvider target) {
        this.variant = 0;
        this.flag = flag;
        this.target = target;
    }

    public InvokeAdapter(InstrumentNewsDialog target, boolean flag) {
        this.variant = 1;
        this.target = target;
        this.flag = flag;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p1) {
        switch (variant) {
            case 0:
                return DefaultCountryDocumentProvider.a(this.flag, (DefaultCountryDocumentProvider) this.target, (JSONObject) p1);
            default:
                {
                    InstrumentNewsDialog dialog = (InstrumentNewsDialog) this.target;
                    // Cleared first so another request can start even when the rest fails.
                    dialog.isRequesting = false;
                    boolean flag = this.flag;
                    // Only a false flag ends the pull-to-refresh animation. The error handler runs
                    // in both cases.
                    if (!flag) {
                        DialogInstrumentNewsBinding binding = dialog.binding;
                        // With a null binding, only the error handler runs.
                        if (binding != null) {
                            binding.refreshLayout.finishRefresh(true);
                        }
                    }
                    dialog.onLoadNewsError(flag);
                    return Unit.INSTANCE;
                }
        }
    }
}
