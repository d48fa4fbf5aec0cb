/*
 * Routes Rx results into app state, or merges pairs of results, choosing the action by the type
 * fixed at construction. As a Consumer it stores quotations or alerts in TradeDataManager, or
 * records the pro verification status in AppState. As a BiFunction it merges two BaseInfo results
 * through one of two presenter helpers. accept and apply test different case values on the same
 * field, so type 3 takes accept's default branch.
 */
package com.zalnotix.module.trade.trade.utils;

import com.zalnotix.module.base.models.BaseInfo;
import com.zalnotix.module.core.constants.AppState;
import com.zalnotix.module.core.model.ProVerifyStatus;
import com.zalnotix.module.trade.market.model.QuotationInfo;
import com.zalnotix.module.trade.trade.manager.TradeDataManager;
import com.zalnotix.module.user.info.verify.presenter.VerifyEmailPresenter;
import com.zalnotix.module.user.setting.notifications.presenter.NotificationManagerPresenter;

import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * 按类型分派接口结果的处理
 */
public final class ResultDispatcher implements Consumer, BiFunction {
    /**
     * Picks the branch in both accept and apply, so one instance handles one kind of result.
     */
    public final int type;

    public ResultDispatcher(int type) {
        this.type = type;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.type) {
            case 0: {
                BaseInfo info = (BaseInfo) obj;
                if (info.isSuccessful() && info.getValue() != null) {
                    // The value is cast to a list of quotations. Each one is stored with the flag
                    // true.
                    for (QuotationInfo quotation : (List<QuotationInfo>) info.getValue()) {
                        TradeDataManager.Companion.shareManager().putQuotation(quotation, true);
                    }
                }
                return;
            }
            case 1: {
                BaseInfo info = (BaseInfo) obj;
                // Alerts are also updated when the error code is 20001. The value is passed on as
                // it is, whatever it holds.
                if (info.isSuccessful() || info.getErrCode() == 20001) {
                    TradeDataManager.Companion.shareManager().updateAlerts((List) info.getValue());
                }
                return;
            }
            default: {
                BaseInfo info = (BaseInfo) obj;
                // Every type other than 0 and 1 lands here. Only this branch null-checks the
                // result.
                if (info != null && info.isSuccessful()) {
                    AppState.proVerifyStatus = (ProVerifyStatus) info.getValue();
                }
                return;
            }
        }
    }

    @Override
    public final Object apply(Object obj, Object obj2) {
        BaseInfo first = (BaseInfo) obj;
        BaseInfo second = (BaseInfo) obj2;
        switch (this.type) {
            case 3:
                // Only type 3 merges verification statuses. Every other type, including 0 and 1,
                // goes to the notification merge.
                return VerifyEmailPresenter.combineVerifyStatus(first, second);
            default:
                return NotificationManagerPresenter.combineInfos(first, second);
        }
    }
}
