package app.order.edit;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalnotix.module.trade.market.model.PriceLimitInfo;
import com.zalnotix.module.trade.market.model.QuotationInfo;

import java.math.BigDecimal;

import notice.TradeBaseView;

/**
 * Screen callbacks for editing stop-loss, take-profit and order settings.
 */
public interface StopLossView2 extends TradeBaseView {

    /** 展示总金额 */
    void showLeverageAmount(@NonNull BigDecimal quantity, int leverage);

    /** 展示调价轮询数据 */
    void showQuotation(QuotationInfo quotationInfo);

    /** 手数边界值 */
    void showQuantityLimit(@NonNull BigDecimal limit, boolean isNotBase1);

    /** 预估开仓保证金 */
    void showMarginInfo(
            @NonNull BigDecimal margin,
            @NonNull BigDecimal unrealizedPnl,
            @NonNull BigDecimal availableBalance,
            boolean defaultAccountType);

    /** 预估交易费用展示 */
    void showFeeEstimate(
            @NonNull BigDecimal orderFee,
            @NonNull BigDecimal spreadFee,
            @NonNull BigDecimal interestFee,
            @NonNull BigDecimal totalFee);

    /**
     * leverage and fee may be null here. All other amounts are non-null.
     */
    void showOrderResult(
            int orderNo,
            @NonNull BigDecimal orderPrice,
            @NonNull BigDecimal orderQuantity,
            @Nullable BigDecimal leverage,
            @NonNull BigDecimal orderMargin,
            @Nullable String fee);

    /** 设置跟踪窗口 */
    void showTrailingStop(@NonNull BigDecimal stopWindow, boolean isNotBase1);

    /** 设置滚轮开关 */
    void showPriceRange(@NonNull BigDecimal minPrice, @NonNull BigDecimal maxPrice, @NonNull BigDecimal pinPrice, boolean validPrice);

    /** 展示计算后的止损和止盈价格 */
    void showStopPrice(@NonNull BigDecimal price);

    /**
     * currency may be null, while amount never is.
     */
    void showCurrencyAmount(@Nullable String currency, @NonNull BigDecimal amount);

    void showLeverage(int leverage);

    void showMarketPrice(@NonNull BigDecimal marketPrice);

    void showAvailableBalance(@NonNull BigDecimal availableBalance);

    void showAmount(@NonNull BigDecimal amount);

    /**
     * nominalScale is passed with the amount, so the view does not derive the scale itself.
     */
    void showLossAmount(@NonNull BigDecimal lossAmount, int nominalScale);

    void showLossEstimate(@NonNull BigDecimal lossPrice, @NonNull BigDecimal lossPercent, @NonNull BigDecimal order);

    /**
     * profitPercent may be null, unlike in showProfitEstimate, where every value is non-null.
     */
    void showTakeProfitPrice(@NonNull BigDecimal takeProfit, @Nullable BigDecimal profitPercent, boolean isNotBase1);

    void showProfitEstimate(@NonNull BigDecimal profitPrice, @NonNull BigDecimal profitPercent, @NonNull BigDecimal order);

    void showPriceLimits(PriceLimitInfo buy, PriceLimitInfo sell);

    /**
     * Same shape as showOrderResult, but the last string is named arrayCode instead of fee.
     */
    void showOrderSubmitted(
            int orderNo,
            @NonNull BigDecimal Amount,
            @NonNull BigDecimal orderPrice,
            @Nullable BigDecimal leverage,
            @NonNull BigDecimal orderAmount,
            @Nullable String arrayCode);

    /**
     * price has no nullness annotation, unlike most BigDecimal parameters here.
     */
    void showOrderPrice(BigDecimal price);

    /**
     * Neither parameter is annotated, so callers should not assume non-null.
     */
    void showPriceLimitText(String buyStr, BigDecimal minPrice);

    void showSellPrice(BigDecimal price);
}
