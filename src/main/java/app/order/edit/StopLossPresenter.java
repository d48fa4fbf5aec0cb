/*
 * Abstract presenter for editing an order's stop-loss, take-profit, trailing stop, pending price,
 * quantity and leverage, which pushes its results to a screen typed as StopLossView2. Subclasses
 * implement every calculation and input method; this class itself only keeps the order status.
 * That status comes either from bindOrderStatus or from the order passed to details, where it is
 * captured before the base class handles the details.
 */
package app.order.edit;

import androidx.annotation.NonNull;

import com.zalnotix.module.trade.trade.model.InstrumentInfo;
import com.zalnotix.module.trade.trade.model.OrderInfo;
import com.zalnotix.module.trade.trade.presenter.BaseOrderDetailsPresenter;

import java.math.BigDecimal;

import order.OrderStatus;

public abstract class StopLossPresenter<V extends StopLossView2> extends BaseOrderDetailsPresenter<V> {
    /**
     * Holds the status from whichever of bindOrderStatus or details ran last; it stays null until
     * one of them runs.
     */
    private OrderStatus orderStatus;

    /**
     * 止损开关切换
     */
    public abstract void switchSl(boolean willOpen);

    public abstract void switchStl(boolean willOpen);

    public abstract void switchTp(boolean willOpen);

    /**
     * 跟踪窗口改变
     */
    public abstract void setTrailingStopLoss(BigDecimal step);

    /**
     * Sets the status without an order; a later details call overwrites it, and a later call here
     * overwrites the one from details.
     */
    public void bindOrderStatus(OrderStatus orderStatus) {
        this.orderStatus = orderStatus;
    }

    @Override
    public void details(OrderInfo data, InstrumentInfo instr) {
        // Captured before super.details so the status is already current during the base class's
        // handling; a null data throws here, before the base class runs.
        this.orderStatus = data.getStatus();
        super.details(data, instr);
    }

    public OrderStatus getOrderStatus() {
        return orderStatus;
    }

    /**
     * 获取止损价对应的金额
     */
    public abstract void calStopLossPriceAmountByPercent(@NonNull BigDecimal percent, int leverage, boolean realAccount);

    /**
     * Stop-loss calculations take a realAccount flag, while the take-profit counterparts below
     * take only the value and leverage.
     */
    public abstract void calStopLossAmountByPrice(@NonNull BigDecimal price, int leverage, boolean realAccount);

    public abstract void calTakeProfitPriceAmountByPercent(@NonNull BigDecimal percent, int leverage);

    public abstract void calTakeProfitAmountByPrice(@NonNull BigDecimal price, int leverage);

    public abstract void calTakeProfitPriceByAmount(@NonNull BigDecimal amount, int leverage);

    /**
     * limit挂单买入价格输入框
     */
    public abstract void setOrderPrice(BigDecimal price);

    /**
     * 挂单flag变化
     */
    public abstract void switchBuyLimit(boolean willOpen);

    /**
     * 手数变化
     */
    public abstract void setQuantity(BigDecimal quantity);

    /**
     * 杠杆变化
     */
    public abstract void setCurrentLeverage(int newLeverage);

    public abstract void calStopLossPercentAmountByPrice(@NonNull BigDecimal price, int leverage, boolean realAccount);

    public abstract void calTakeProfitPercentAmountByPrice(@NonNull BigDecimal price, int leverage);

    public abstract void calStopLossPriceByAmount(@NonNull BigDecimal amount, int leverage, boolean realAccount);
}
