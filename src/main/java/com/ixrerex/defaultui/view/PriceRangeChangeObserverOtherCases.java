// Cases 0, 1 and 2 of PriceRangeChangeObserver from another version: nothing built constructs them (TradeDataFragment observes with its own lambdas; only the default, TradePriceRangeFragment's, is constructed) and they name what exists nowhere (DigitalIdentitySelectionFragment.S2, ScanFragment, the trade-data estimated P/L members applyColor/highlight/getAccountCurrency and NumberFormatter.format(BigDecimal, int, RoundingMode, boolean)); moved out unchanged so that PriceRangeChangeObserver compiles. Not built.
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import app.action.MarketColorUtils;
import app.channel.CountryConfigManager;
import app.picker.CurrencyConverter;
import app.io.BigDecimalUtils;
import locator.ServiceLocator2;
import app.util.NumberFormatter;
import app.util.SpanTextUtils;
import com.ixrerex.sdk.enums.IxrerexScanStep;
import com.zalnotix.module.core.provider.IUserProvider;
import com.zalnotix.module.trade.databinding.FragmentTradeDataBinding;
import com.zalnotix.module.trade.databinding.WidgetEstimatedPlViewBinding;
import com.zalnotix.module.trade.market.model.QuotationInfo;
import com.zalnotix.module.trade.trade.manager.TradeDataManager;
import com.zalnotix.module.trade.trade.model.InstrumentInfo;
import com.zalnotix.module.trade.widgets.EstimatedPLView;
import java.math.RoundingMode;
import kotlin.text.StringsKt;
            /**
             * Cases 0 and 1 pass the fragment and the observed value straight to a static method
             * of that fragment's class; case 2 builds the estimated profit view.
             */
            case 0:
                DigitalIdentitySelectionFragment.S2((DigitalIdentitySelectionFragment) fragment, (IxrerexScanStep) value);
                return;
            case 1:
                ScanFragment.S2((ScanFragment) fragment, (Boolean) value);
                return;
            case 2:
                /**
                 * Case 2 reads the observed string as a price move for the fragment's symbol.
                 */
                TradeDataFragment tradeDataFragment = (TradeDataFragment) fragment;
                String it = (String) value;
                ViewBinding viewBinding = tradeDataFragment.binding;
                /**
                 * Without a binding the change is ignored and the view is left as it was.
                 */
                if (viewBinding != null) {
                    EstimatedPLView estimatedPLView = ((FragmentTradeDataBinding) viewBinding).estimatedPlView;
                    String symbol = tradeDataFragment.symbol;
                    // A missing symbol or value hides the estimate (8 is View.GONE).
                    if (symbol == null || symbol.length() == 0 || it == null || it.length() == 0) {
                        estimatedPLView.setVisibility(8);
                    } else {
                        // The symbol is stored before the estimate, so it is kept even when the
                        // estimate fails.
                        estimatedPLView.symbol = symbol;
                        try {
                            WidgetEstimatedPlViewBinding plBinding = estimatedPLView.binding;
                            if (plBinding != null) {
                                Context context = estimatedPLView.getContext();
                                if (context == null) {
                                    // This return and the ones below leave the method before
                                    // setVisibility(0), so the view keeps its previous visibility;
                                    // only the catch falls through to show it.
                                    return;
                                }
                                IUserProvider userProvider = ServiceLocator2.getInstance().userProvider;
                                if (userProvider == null) {
                                    return;
                                }
                                TradeDataManager.Companion manager = TradeDataManager.Companion;
                                QuotationInfo quotation = manager.shareManager().quotationMap.get(symbol);
                                if (quotation == null) {
                                    return;
                                }
                                InstrumentInfo instrument = manager.shareManager().instrumentMap.get(symbol);
                                if (instrument == null) {
                                    return;
                                }
                                // A value that is not a number throws here and lands in the catch,
                                // which still shows the view, without new texts.
                                BigDecimal change = new BigDecimal(it);
                                // Zero counts as a rise, which picks the buy price, the rise and
                                // buy texts and the rise colour; a negative move picks the sell
                                // side.
                                boolean isRise = change.compareTo(new BigDecimal("0")) >= 0;
                                String currency;
                                // A logged-in user without an account currency gets USD; a
                                // logged-out user gets the country configuration's currency.
                                if (userProvider.isLoggedIn()) {
                                    currency = userProvider.getAccountCurrency();
                                    if (currency.length() == 0) {
                                        currency = "USD";
                                    }
                                } else {
                                    currency = CountryConfigManager.getInstance().getCurrency();
                                }
                                BigDecimal minTradingQuantity = instrument.getMinTradingQuantity();
                                int maxLeverage = instrument.getMaxLeverage();
                                BigDecimal lotSize = instrument.getLotSize();
                                BigDecimal price = isRise ? quotation.getBuyPrice() : quotation.getSellPrice();
                                String currencyCode = instrument.getCurrencyCode();
                                BigDecimal leverage = new BigDecimal(maxLeverage);
                                RoundingMode mode = RoundingMode.HALF_UP;
                                // Margin needed for the minimum position, converted to the display currency
                                BigDecimal requiredMargin = BigDecimalUtils.divide(minTradingQuantity, leverage).multiply(lotSize)
                                        .multiply(price);
                                // Converted from the instrument's currency to the display currency
                                // at the margin's own scale; for example, quantity 0.01, leverage
                                // 100, lot 100000 and price 1.1 give 0.0001 × 100000 × 1.1 = 11,
                                // if divide returns the exact quotient.
                                BigDecimal margin = CurrencyConverter.convert(currencyCode, currency, requiredMargin, requiredMargin.scale());
                                // A null or zero margin stops here, so the percentage division
                                // below never divides by zero.
                                if (margin == null || margin.compareTo(BigDecimal.valueOf(0L)) == 0) {
                                    return;
                                }
                                // The move's absolute value is used, so amount is never negative;
                                // the direction shows only through the rise or fall choices above.
                                BigDecimal amount = change.abs().multiply(instrument.getMinTradingQuantity())
                                        .multiply(instrument.getLotSize());
                                BigDecimal profit = CurrencyConverter.convert(instrument.getCurrencyCode(), currency, amount,
                                        amount.scale());
                                // Profit as a percentage of margin, rounded half up to two places:
                                // a profit of 5 on a margin of 11 gives 500 / 11 = 45.4545…, which
                                // becomes 45.45.
                                BigDecimal percent = BigDecimal.valueOf(100).multiply(profit).divide(margin, 2, mode);
                                String marginText = currency + " " + NumberFormatter.format(margin, 2, mode, false);
                                // The *margin* placeholder in the buy or sell text is replaced,
                                // matching case exactly, by the currency code and the formatted
                                // margin.
                                String marginTip = StringsKt.replace(context.getString(isRise ? R.string.deposit_guide_buy
                                        : R.string.deposit_guide_sell), "*margin*", marginText, false);
                                // The margin text is set in bold (StyleSpan style 1 is
                                // Typeface.BOLD).
                                plBinding.tvMargin.setText(SpanTextUtils.highlight(marginTip, marginText, new StyleSpan(1)));
                                String changeText = NumberFormatter.format(change, 2, mode, false);
                                String profitText = currency + " " + NumberFormatter.format(profit, 2, mode, false);
                                String percentText = NumberFormatter.format(percent, 2, mode, false).concat("%");
                                // Three placeholders in the rise or fall text are replaced in
                                // turn: *change*, *profit* and *percent*.
                                String profitTip = StringsKt.replace(StringsKt.replace(StringsKt.replace(context.getString(isRise ? R.string.deposit_guide_rise
                                        : R.string.deposit_guide_fall), "*change*", changeText, false), "*profit*", profitText,
                                        false), "*percent*", percentText, false);
                                TextView profitView = plBinding.tvProfit;
                                // The move is bolded, and the profit and percentage take the trend
                                // colour of the move's direction.
                                SpannableStringBuilder builder = SpanTextUtils.highlight(profitTip, changeText, new StyleSpan(1));
                                EstimatedPLView.applyColor(builder, profitText, MarketColorUtils.getTrendColor(context, isRise));
                                EstimatedPLView.applyColor(builder, percentText, MarketColorUtils.getTrendColor(context, isRise));
                                profitView.setText(builder);
                            }
                        } catch (Exception ignored) {
                            // The estimate is optional; the view is shown regardless
                        }
                        // 0 is View.VISIBLE; this is reached after the estimate succeeds, after
                        // the catch, or when the estimate binding is null.
                        estimatedPLView.setVisibility(0);
                    }
                }
                return;
