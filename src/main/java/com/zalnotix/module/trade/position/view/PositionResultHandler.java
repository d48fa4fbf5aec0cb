package com.zalnotix.module.trade.position.view;

import com.zalnotix.module.base.models.BaseInfo;
import app.util2.ActivityStackManager;
import app.util2.DialogUtils;
import com.zalnotix.module.base.widgets.LoadingLayout;
import com.zalnotix.module.trade.market.model.QuotationInfo;
import com.zalnotix.module.trade.trade.manager.TradeDataManager;
import com.zalnotix.module.trade.trade.model.InstrumentInfo;
import com.zalnotix.module.trade.trade.model.OrderDetailsInfo;
import com.zalnotix.module.trade.trade.model.OrderInfo;
import com.zalnotix.module.user.setting.notifications.presenter.NotificationManagerPresenter;

import java.util.List;

import router.ActionRouter;

/**
 * Position 页面的回调与结果处理，按 type 选择具体行为
 */
public final class PositionResultHandler implements LoadingLayout.RetryListener, DialogUtils.DialogCallback, fh.h_2, fh.c_2, fh.g_2 {

    /**
     * Selects the behaviour of accept and e. In accept, 0 means quotations and any other value
     * means instruments. In e, 3 builds order details and any other value uses combineResults.
     */
    public final int type;

    public PositionResultHandler(int type) {
        this.type = type;
    }

    @Override
    public void closeTradePages() {
        PositionsOrderInfoFragment.Companion companion = PositionsOrderInfoFragment.Companion;
        ActivityStackManager.getInstance().finishAllActivities();
    }

    @Override
    public void openTrades() {
        OrderFragment.Companion companion = OrderFragment.Companion;
        ActionRouter.switchTab(1);
    }

    /**
     * For type 0, value is a BaseInfo holding a list of QuotationInfo, and each is pushed into the
     * shared manager. For any other type it holds the instrument list.
     */
    @Override
    public void accept(Object value) {
        switch (type) {
            case 0: {
                BaseInfo res = (BaseInfo) value;
                if (res.isSuccessful() && res.getValue() != null) {
                    for (QuotationInfo info : (List<QuotationInfo>) res.getValue()) {
                        TradeDataManager.Companion.shareManager().updateQuotation(info, true);
                    }
                }
                return;
            }
            default: {
                BaseInfo instruments = (BaseInfo) value;
                // Error code 20001 is handled like success here, and the list is stored as given.
                if (instruments.isSuccessful() || instruments.getErrCode() == 20001) {
                    TradeDataManager.Companion.shareManager().setInstruments((List) instruments.getValue());
                }
                return;
            }
        }
    }

    @Override
    public Object e(Object first, Object second) {

        BaseInfo trade = (BaseInfo) first;
        BaseInfo instruments = (BaseInfo) second;

        switch (type) {
            case 3: {
                BaseInfo wholeInfo = new BaseInfo<>();

                if (trade.isSuccessful() && instruments.isSuccessful()) {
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
            default:
                return NotificationManagerPresenter.combineResults(trade, instruments);
        }
    }

    @Override
    public Object g(Object first, Object second, Object third) {
        BaseInfo baseInfo = (BaseInfo) first;
        BaseInfo baseInfo2 = (BaseInfo) second;
        BaseInfo baseInfo3 = (BaseInfo) third;
        return 0;
    }
}
