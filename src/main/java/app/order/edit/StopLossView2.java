/*
 * Declares the callbacks through which order-edit presenters, such as StopLossPresenter whose view
 * type is bounded by this interface, push order, stop-loss, take-profit, trailing-stop, margin,
 * fee and quotation values to a screen. Calls flow one way, from presenter to screen: no method
 * returns anything, so a screen cannot reject or correct a value through this interface. It
 * extends TradeBaseView, so anything declared there applies to implementers too.
 */
package app.order.edit;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalnotix.module.trade.market.model.PriceLimitInfo;
import com.zalnotix.module.trade.market.model.QuotationInfo;

import java.math.BigDecimal;

import notice.TradeBaseView;

/**
 * Screen callbacks for editing stop-loss, take-profit and order settings. Screens override the ones they
 * show; the others do nothing.
 */
public interface StopLossView2 extends TradeBaseView {

    /** 展示总金额 */
    default void showLeverageAmount(@NonNull BigDecimal quantity, int leverage) {
    }

    /** 展示调价轮询数据 */
    default void showQuotation(QuotationInfo quotationInfo) {
    }

    /** 手数边界值 */
    default void showQuantityLimit(@NonNull BigDecimal limit, boolean isNotBase1) {
    }

    /** 预估开仓保证金 */
    default void showMarginInfo(
            @NonNull BigDecimal margin,
            @NonNull BigDecimal unrealizedPnl,
            @NonNull BigDecimal availableBalance,
            boolean defaultAccountType) {
    }

    /** 预估交易费用展示 */
    default void showFeeEstimate(
            @NonNull BigDecimal orderFee,
            @NonNull BigDecimal spreadFee,
            @NonNull BigDecimal interestFee,
            @NonNull BigDecimal totalFee) {
    }

    /**
     * Reports a placed order with its number, price, quantity and margin; leverage and fee are
     * nullable, so an implementation must handle their absence.
     */
    default void showOrderResult(
            int orderNo,
            @NonNull BigDecimal orderPrice,
            @NonNull BigDecimal orderQuantity,
            @Nullable BigDecimal leverage,
            @NonNull BigDecimal orderMargin,
            @Nullable String fee) {
    }

    /** 设置跟踪窗口 */
    default void showTrailingStop(@NonNull BigDecimal stopWindow, boolean isNotBase1) {
    }

    /** 设置滚轮开关 */
    default void showPriceRange(@NonNull BigDecimal minPrice, @NonNull BigDecimal maxPrice, @NonNull BigDecimal pinPrice, boolean validPrice) {
    }

    /** 展示计算后的止损和止盈价格 */
    default void showStopPrice(@NonNull BigDecimal price) {
    }

    /**
     * The currency is nullable, so an amount can arrive without a unit label.
     */
    default void showCurrencyAmount(@Nullable String currency, @NonNull BigDecimal amount) {
    }

    default void showLeverage(int leverage) {
    }

    default void showMarketPrice(@NonNull BigDecimal marketPrice) {
    }

    default void showAvailableBalance(@NonNull BigDecimal availableBalance) {
    }

    default void showAmount(@NonNull BigDecimal amount) {
    }

    default void showLossAmount(@NonNull BigDecimal lossAmount, int nominalScale) {
    }

    default void showLossEstimate(@NonNull BigDecimal lossPrice, @NonNull BigDecimal lossPercent, @NonNull BigDecimal order) {
    }

    /**
     * The profit percent is nullable, so a take-profit price can arrive without a percent beside
     * it.
     */
    default void showTakeProfitPrice(@NonNull BigDecimal takeProfit, @Nullable BigDecimal profitPercent, boolean isNotBase1) {
    }

    default void showProfitEstimate(@NonNull BigDecimal profitPrice, @NonNull BigDecimal profitPercent, @NonNull BigDecimal order) {
    }

    /**
     * Takes a buy and a sell limit, while setOrderPriceLimits below takes a low and a high limit
     * of the same type.
     */
    default void showPriceLimits(PriceLimitInfo buy, PriceLimitInfo sell) {
    }

    /**
     * Has the same argument shape as showOrderResult; leverage and arrayCode are nullable.
     */
    default void showOrderSubmitted(
            int orderNo,
            @NonNull BigDecimal Amount,
            @NonNull BigDecimal orderPrice,
            @Nullable BigDecimal leverage,
            @NonNull BigDecimal orderAmount,
            @Nullable String arrayCode) {
    }

    default void showOrderPrice(BigDecimal price) {
    }

    /**
     * Pairs ready-made text with a minimum price, unlike showPriceLimits, which takes
     * PriceLimitInfo objects.
     */
    default void showPriceLimitText(String buyStr, BigDecimal minPrice) {
    }

    default void showSellPrice(BigDecimal price) {
    }

    // What BaseEditOrderDetailsPresenter tells its screen (order price limits, the default pending price, the
    // take-profit/stop-loss ranges, values and their price/amount/percent counterparts, the trailing stop,
    // the margin, the current price, the trade status and the quotation).

    default void setOrderPriceLimits(PriceLimitInfo low, PriceLimitInfo high) {
    }

    default void showDefaultPendingPrice(BigDecimal price) {
    }

    /**
     * Both range setters share one signature: an int scale, the high and low bounds, the current
     * price, a step and a currency label.
     */
    default void setTakeProfitPriceRange(int scale, BigDecimal high, BigDecimal low, BigDecimal price, BigDecimal step, String currency) {
    }

    default void setStopLossPriceRange(int scale, BigDecimal high, BigDecimal low, BigDecimal price, BigDecimal step, String currency) {
    }

    /** type: 0 price, 1 amount, 2 percent. */
    default void showTakeProfitValue(BigDecimal value, int type) {
    }

    /**
     * Uses the type codes listed for showTakeProfitValue; a code outside 0 to 2 has no meaning
     * declared here.
     */
    default void showStopLossValue(BigDecimal value, int type) {
    }

    /**
     * The percent-based and price-by-percent callbacks carry price, amount and percent together,
     * while onTakeProfitPriceCalculated carries only a price.
     */
    default void onTakeProfitPercentCalculated(BigDecimal price, BigDecimal amount, BigDecimal percent) {
    }

    default void onTakeProfitPriceCalculated(BigDecimal price) {
    }

    default void onTakeProfitPriceByPercentCalculated(BigDecimal price, BigDecimal amount, BigDecimal percent) {
    }

    /**
     * The take-profit amount has two entry points, one named for amount mode and one for price
     * mode, with identical signatures.
     */
    default void showTakeProfitAmountInAmountMode(BigDecimal amount) {
    }

    default void showTakeProfitAmountInPriceMode(BigDecimal amount) {
    }

    /**
     * The stop-loss callbacks mirror the take-profit ones, but each also carries an isPercentage
     * flag that the take-profit versions lack.
     */
    default void onStopLossPercentCalculated(BigDecimal price, BigDecimal amount, BigDecimal percent, boolean isPercentage) {
    }

    default void onStopLossPriceCalculated(BigDecimal price, BigDecimal amount, boolean isPercentage) {
    }

    default void onStopLossPriceByPercentCalculated(BigDecimal price, BigDecimal amount, BigDecimal percent, boolean isPercentage) {
    }

    default void showStopLossAmountInAmountMode(BigDecimal amount, boolean isPercentage) {
    }

    default void showStopLossAmountInPriceMode(BigDecimal amount, boolean isPercentage) {
    }

    /**
     * The parameter order is max, min, step, then the current trailing value; max comes before min
     * here, as high comes before low in the range setters.
     */
    default void setTrailingStopLossRange(BigDecimal max, BigDecimal min, BigDecimal step, BigDecimal trailing) {
    }

    /**
     * The trailing stop is reported through two separate calls, one in pips and one as a currency
     * value.
     */
    default void showTrailingStopLossPips(BigDecimal pips) {
    }

    default void showTrailingStopLossValue(String currency, BigDecimal value) {
    }

    default void showMargin(String currency, BigDecimal margin) {
    }

    default void showCurrentPrice(BigDecimal price) {
    }

    /**
     * The status is a raw int whose codes are not defined in this interface.
     */
    default void updateTradeStatus(int status) {
    }

    /**
     * Takes the same QuotationInfo type as showQuotation.
     */
    default void updateQuotation(QuotationInfo quotation) {
    }
}
