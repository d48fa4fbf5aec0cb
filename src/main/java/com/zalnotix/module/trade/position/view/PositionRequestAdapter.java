/*
 * Merges two list-wrapping BaseInfo results into one BaseInfo holding an OrderDetailsInfo, pairing
 * the first element of each list. The first argument supplies the order and the second the
 * instrument; a failure in either, or a null or empty list, yields an unsuccessful result instead.
 */
package com.zalnotix.module.trade.position.view;

import com.zalnotix.module.base.models.BaseInfo;
import com.zalnotix.module.trade.trade.model.InstrumentInfo;
import com.zalnotix.module.trade.trade.model.OrderDetailsInfo;
import com.zalnotix.module.trade.trade.model.OrderInfo;
import java.util.List;

import io.reactivex.functions.BiFunction;

/**
 * The zip combiner of an order and its instrument into one OrderDetailsInfo result (its other
 * roles: PositionRequestAdapterOtherCases.java).
 */
public final class PositionRequestAdapter implements BiFunction {
    // Selects which of the callback behaviours below this instance performs.
    public final int type;

    public PositionRequestAdapter(int type) {
        this.type = type;
    }

    @Override // io.reactivex.functions.BiFunction
    public final Object apply(Object obj, Object obj2) {
        BaseInfo<OrderDetailsInfo> baseInfo;
        BaseInfo infoBaseInfo = (BaseInfo) obj;
        BaseInfo stopPriceInfo = (BaseInfo) obj2;
        BaseInfo<OrderDetailsInfo> baseInfo2 = new BaseInfo<>();
        // The first argument's failure takes precedence: when both failed, only its message and
        // error code are copied.
        if (!infoBaseInfo.isSuccessful() || !stopPriceInfo.isSuccessful()) {
            baseInfo2.setSuccessful(false);
            if (!infoBaseInfo.isSuccessful()) {
                baseInfo2.setMessage(infoBaseInfo.getMessage());
                baseInfo2.setErrCode(infoBaseInfo.getErrCode());
            } else {
                baseInfo2.setMessage(stopPriceInfo.getMessage());
                baseInfo2.setErrCode(stopPriceInfo.getErrCode());
            }
            baseInfo = baseInfo2;
        } else if (infoBaseInfo.getValue() == null || ((List) infoBaseInfo.getValue()).size() == 0) {
            baseInfo2.setSuccessful(false);
            baseInfo2.setMessage("数据为空");
            baseInfo = baseInfo2;
        } else if (stopPriceInfo.getValue() == null || ((List) stopPriceInfo.getValue()).size() == 0) {
            baseInfo2.setSuccessful(false);
            baseInfo2.setMessage("数据为空");
            baseInfo = baseInfo2;
        } else {
            baseInfo2.setSuccessful(true);
            OrderDetailsInfo value = new OrderDetailsInfo();
            // Only element 0 of each list is used, so lists of sizes 3 and 1 produce one pairing
            // of their first items.
            value.instrumentInfo = (InstrumentInfo) ((List) stopPriceInfo.getValue()).get(0);
            value.orderInfo = (OrderInfo) ((List) infoBaseInfo.getValue()).get(0);
            baseInfo = baseInfo2;
            baseInfo.setValue(value);
        }
        return baseInfo;
    }
}
