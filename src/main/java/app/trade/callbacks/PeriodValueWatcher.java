/*
 * Keeps a period bean's tempValue in step with the text typed into a NumberView.
 */
package app.trade.callbacks;

import android.text.TextUtils;

import com.zalnotix.module.trade.market.model.PeriodListsBean;
import com.zalnotix.module.trade.widgets.NumberView;

public final class PeriodValueWatcher extends NumberView.EmptyNumberListener {
    public final PeriodListsBean periodBean;

    public PeriodValueWatcher(PeriodListsBean periodListsBean) {
        this.periodBean = periodListsBean;
    }

    @Override
    public final void onNumberChanged(String value) {
        try {
            // Null or empty text becomes 0. Text that is not a number or does not fit in an int
            // throws, and the catch below leaves tempValue at its previous value.
            this.periodBean.tempValue = TextUtils.isEmpty(value) ? 0 : Integer.parseInt(value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
