/*
 * Price-change callback for the predicted P/L dialog: each new price updates a shared change flag
 * and redraws the predicted texts with the fixed bounds, symbol, currency and amount.
 */
package app.dialog;

import com.zalnotix.module.trade.databinding.DialogInstrumentPredictPlBinding;

import java.math.BigDecimal;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.functions.Function1;

public final class MarginPredictUpdater implements Function1 {
    /**
     * The caller shares this flag, which reflects only the latest price passed in.
     */
    public final AtomicBoolean changed;
    public final BigDecimal baseValue;
    public final BigDecimal lowerBound;
    public final BigDecimal upperBound;
    public final String symbol;
    public final String currency;
    public final BigDecimal amount;
    public final DialogInstrumentPredictPlBinding binding;

    public MarginPredictUpdater(AtomicBoolean changed, BigDecimal baseValue, BigDecimal lowerBound, BigDecimal upperBound, String symbol, String currency, BigDecimal amount, DialogInstrumentPredictPlBinding binding) {
        this.changed = changed;
        this.baseValue = baseValue;
        this.lowerBound = lowerBound;
        this.upperBound = upperBound;
        this.symbol = symbol;
        this.currency = currency;
        this.amount = amount;
        this.binding = binding;
    }

    @Override
    public final Object invoke(Object value) {
        BigDecimal price = (BigDecimal) value;
        // compareTo ignores scale, so 1.50 against 1.5 counts as unchanged and leaves the flag
        // false; a null price throws here before any text is updated.
        this.changed.set(this.baseValue.compareTo(price)!= 0);
        TradeDialogs.updatePredictPlTexts(this.lowerBound, this.upperBound, this.symbol, this.currency, this.amount, price, this.binding);
        return null;
    }
}
