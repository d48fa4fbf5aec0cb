/*
 * Handles RxJava callbacks through one object that acts as Consumer, BiFunction and Function3,
 * with the type field, fixed at construction, picking the branch in each method. As a Consumer it
 * pushes quotation or alert results into the shared TradeDataManager. As a BiFunction with type 3
 * it combines a trade result and an instrument result into one BaseInfo wrapping an
 * OrderDetailsInfo.
 */
package com.zalnotix.module.trade.position.view;

import com.zalnotix.module.base.models.BaseInfo;
import com.zalnotix.module.trade.market.model.QuotationInfo;
import com.zalnotix.module.trade.trade.manager.TradeDataManager;
import com.zalnotix.module.trade.trade.model.InstrumentInfo;
import com.zalnotix.module.trade.trade.model.OrderDetailsInfo;
import com.zalnotix.module.trade.trade.model.OrderInfo;

import java.util.List;

import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function3;


/**
 * Position 页面的回调与结果处理，按 type 选择具体行为
 */
public final class PositionResultHandler implements Consumer, BiFunction, Function3 {

    /**
     * Selects the behaviour of accept and apply. In accept, 0 means quotations and any other value
     * means alerts. In apply, 3 builds order details (other types: PositionResultHandlerOtherCases.java).
     */
    public final int type;

    public PositionResultHandler(int type) {
        // Because type is final, each instance keeps one behaviour for every call, so each type
        // needs its own instance.
        this.type = type;
    }

    /**
     * For type 0, value is a BaseInfo holding a list of QuotationInfo, and each is pushed into the
     * shared manager. For any other type (1: TradeAlertUtils.getAlertList) it holds the alert list.
     */
    @Override
    public void accept(Object value) {
        switch (type) {
            case 0: {
                // The value must be a non-null BaseInfo, or this cast or the isSuccessful call
                // fails.
                BaseInfo res = (BaseInfo) value;
                // A failed result or a null list pushes nothing, so the manager is left untouched
                // by this call.
                if (res.isSuccessful() && res.getValue() != null) {
                    for (QuotationInfo info : (List<QuotationInfo>) res.getValue()) {
                        TradeDataManager.Companion.shareManager().putQuotation(info, true);
                    }
                }
                return;
            }
            default: {
                BaseInfo alerts = (BaseInfo) value;
                // Alerts are also updated when the result failed but carries error code 20001.
                if (alerts.isSuccessful() || alerts.getErrCode() == 20001) {
                    TradeDataManager.Companion.shareManager().updateAlerts((List) alerts.getValue());
                }
                return;
            }
        }
    }

    @Override
    public Object apply(Object first, Object second) {

        // Both casts run before the switch, so every type requires two BaseInfo arguments, even
        // though only type 3 reads them.
        BaseInfo trade = (BaseInfo) first;
        BaseInfo instruments = (BaseInfo) second;

        switch (type) {
            case 3: {
                BaseInfo wholeInfo = new BaseInfo<>();

                // For example, trade succeeded with [o1, o2] and instruments succeeded with [i1]:
                // the result is successful and holds o1 with i1, and o2 is ignored.
                if (trade.isSuccessful() && instruments.isSuccessful()) {
                    // A null or empty list on either side yields a failure with the fixed
                    // empty-data message and no error code.
                    if (trade.getValue() != null && ((List) trade.getValue()).size() != 0) {
                        if (instruments.getValue() != null && ((List) instruments.getValue()).size() != 0) {
                            wholeInfo.setSuccessful(true);
                            OrderDetailsInfo info = new OrderDetailsInfo();
                            info.instrumentInfo = (InstrumentInfo) ((List) instruments.getValue()).get(0);
                            info.orderInfo = (OrderInfo) ((List) trade.getValue()).get(0);
                            wholeInfo.setValue(info);
                        } else {
                            wholeInfo.setSuccessful(false);
                            wholeInfo.setMessage("数据为空");
                        }

                    } else {
                        wholeInfo.setSuccessful(false);
                        wholeInfo.setMessage("数据为空");
                    }
                } else {
                    wholeInfo.setSuccessful(false);
                    // When both failed, the trade's message and error code are reported, and the
                    // instruments' only when the trade succeeded.
                    if (!trade.isSuccessful()) {
                        wholeInfo.setMessage(trade.getMessage());
                        wholeInfo.setErrCode(trade.getErrCode());
                    } else {
                        wholeInfo.setMessage(instruments.getMessage());
                        wholeInfo.setErrCode(instruments.getErrCode());
                    }
                }
                return wholeInfo;
            }
        }
        // Any type other than 3 yields null.
        return null;
    }

    @Override
    public Object apply(Object first, Object second, Object third) {
        // Each argument must be a BaseInfo or a ClassCastException is thrown, and the result is
        // the boxed Integer 0 whatever the type.
        BaseInfo baseInfo = (BaseInfo) first;
        BaseInfo baseInfo2 = (BaseInfo) second;
        BaseInfo baseInfo3 = (BaseInfo) third;
        return 0;
    }
}
