package contract;

import java.math.BigDecimal;

import mvp.RxSchedulers;
import notice.TradeBaseView;
import order.OrderDirection;

/**
 * The presenter of an order screen: it is bound to an order (id, direction, symbol and prices) and
 * then loads that order's details.
 */
public abstract class TradeBasePresenter<V extends TradeBaseView> extends RxSchedulers<V> {

    public abstract void bindOrderDirection(OrderDirection orderDirection);

    public abstract void bindOrderId(String orderId);

    public abstract void bindSymbol(String symbol);

    public abstract void bindPrice(BigDecimal buy, BigDecimal sell);

    public abstract void getOrderDetails();
}
