/*
 * Edits the period parameters of one indicator through staged copies. bindIndicatorType must come
 * first; getData then loads that indicator and copies each period's committed selection and value
 * into tempSelect and tempValue, which isDataChange compares against and save clamps, commits and
 * persists. Until getData or getDefaultData finds an indicator, isDataChange returns false and
 * save does nothing.
 */
package com.zalnotix.module.trade.market.presenter;

import com.google.gson.Gson;
import com.zalnotix.module.trade.market.model.IndicatorInfo;
import com.zalnotix.module.trade.market.model.PeriodListsBean;

import org.greenrobot.eventbus.EventBus;
import app.kline.ChartSettings;
import app.trade.IndicatorPresenter2;
import app.trade.PeriodView;
import app.trade.event.OrderEventHelper;
import indicator.IndicatorType;
import app.util.KeyValueStore;

public class IndicatorPresenter extends IndicatorPresenter2 {

    private IndicatorType mType;
    private IndicatorInfo smaInfo;

    @Override
    public void bindIndicatorType(IndicatorType type) {
        this.mType = type;
    }

    @Override
    public void getData() {
        // Passes false here and true in getDefaultData; a null result returns before the view is
        // touched.
        smaInfo = ChartSettings.findIndicator(mType, false);
        if (smaInfo == null) {
            return;
        }
        for (PeriodListsBean beans : smaInfo.periodLists) {
            beans.tempSelect = beans.isSelect();
            beans.tempValue = beans.value;
        }
        getMvpView().showTitle(smaInfo.title.name());
        ((PeriodView)getMvpView()).showPeriods(smaInfo.periodLists);
    }

    @Override
    public void getDefaultData() {
        // Shows the indicator without copying its values into the temp fields, then posts an
        // OrderEventHelper on the default EventBus.
        smaInfo = ChartSettings.findIndicator(mType, true);
        if (smaInfo == null) {return;}

        getMvpView().showTitle(smaInfo.title.name());
        ((PeriodView)getMvpView()).showPeriods(smaInfo.periodLists);
        EventBus.getDefault().post(new OrderEventHelper());
    }

    @Override
    public boolean isDataChange() {
        if (smaInfo == null) return false;
        for (PeriodListsBean beans : smaInfo.periodLists) {
            if (beans.tempSelect != beans.isSelect() ||
                    beans.tempValue != beans.value) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void save() {
        if (smaInfo == null || smaInfo.periodLists == null) {return;}
        for (PeriodListsBean listsBean : smaInfo.periodLists) {
            // Out-of-range drafts are pulled to the nearest bound before commit: with min 2 and
            // max 200, a tempValue of 250 is saved as 200 and 0 as 2.
            if (listsBean.tempValue > listsBean.max)
                listsBean.tempValue = listsBean.max;
            else if (listsBean.tempValue < listsBean.min)
                listsBean.tempValue = listsBean.min;
            listsBean.setSelect(listsBean.tempSelect);
            listsBean.value = listsBean.tempValue;
        }
        // Serializes the whole ChartSettings.indicatorInfos collection, not just this indicator,
        // under the CHART_INDICATOR2 key.
        KeyValueStore.putString("CHART_INDICATOR2", new Gson().toJson(ChartSettings.indicatorInfos));
        getMvpView().showEmpty();
    }

}
