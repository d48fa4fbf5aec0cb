package notice;

import com.zalnotix.module.trade.trade.model.InstrumentInfo;
import com.zalnotix.module.trade.trade.model.OrderDetailsInfo;

import mvp.BaseView;

/**
 * A trade screen that shows an order and its instrument; screens override the parts they show.
 */
public interface TradeBaseView extends BaseView {

    default void showInstrumentInfo(InstrumentInfo info) {
    }

    default void showOrderDetails(OrderDetailsInfo details) {
    }
}
