/*
 * Serves two roles: as a Consumer it stores results according to type, and as a Function3 it
 * combines three responses into an Integer. With type 1, each non-null StatusInfo in a successful
 * list is saved to TradeDataManager and posted on the EventBus one by one. With any other type, a
 * successful response becomes the global AppState.quizStatus.
 */
package com.zalnotix.module.trade.trade.manager;

import org.greenrobot.eventbus.EventBus;

import com.zalnotix.module.base.models.BaseInfo;
import com.zalnotix.module.core.constants.AppState;
import com.zalnotix.module.core.model.QuizStatus;
import com.zalnotix.module.trade.trade.model.InstrumentInfo;
import com.zalnotix.module.trade.trade.model.OrderInfo;
import com.zalnotix.module.trade.trade.model.StatusInfo;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function3;


import java.util.List;

public final class ResultConsumer implements Function3<BaseInfo<String>, BaseInfo<List<InstrumentInfo>>,
        BaseInfo<List<OrderInfo>>, Integer>, Consumer<BaseInfo> {

    /**
     * Selects the accept branch and is fixed at construction.
     */
    public final int type;

    public ResultConsumer(int type) {
        this.type = type;
    }

    @Override
    public void accept(BaseInfo baseInfo) {
        // type 1 expects a StatusInfo list. Any other type expects a QuizStatus.
        switch (type) {
            case 1:
                // Type 1 requires a non-null baseInfo. Only the default branch tolerates null.
                if (baseInfo.isSuccessful()) {
                    // The cast is unchecked; a value that is not a list of StatusInfo fails with
                    // ClassCastException here or in the loop.
                    List<StatusInfo> statusList = (List<StatusInfo>) baseInfo.getValue();
                    if (statusList != null && statusList.size() != 0) {
                        for (StatusInfo status : statusList) {
                            if (status != null) {
                                // Each status is stored before it is posted, so the store is
                                // updated before the event is dispatched.
                                TradeDataManager.Companion.shareManager().putStatus(status);
                                EventBus.getDefault().post(status);
                            }
                        }
                    }
                }
                break;
            default:
                if (baseInfo != null && baseInfo.isSuccessful()) {
                    // An unchecked cast; a successful response with a null value sets quizStatus
                    // to null.
                    AppState.quizStatus = (QuizStatus) baseInfo.getValue();
                }
                break;
        }
    }

    @Override
    public Integer apply(BaseInfo<String> baseLoginInfoBaseInfo, BaseInfo<List<InstrumentInfo>> baseInstrumentInfoBaseInfo,
                         BaseInfo<List<OrderInfo>> baseOrderInfoBaseInfo) {
        // Returns 0 whatever the three inputs are, so only the fact that apply ran carries
        // information.
        return 0;
    }
}
