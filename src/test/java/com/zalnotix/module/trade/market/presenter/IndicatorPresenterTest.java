/*
 * Checks IndicatorPresenter's change detection for one SMA period. The shared
 * ChartSettings.indicatorInfos is swapped for a one-entry list, a recording PeriodView is
 * attached, data is loaded and then the period's temp fields are edited. isDataChange is false
 * right after loading and true once tempValue or tempSelect differs from the saved value and
 * selection. The global list is put back in finally.
 */
package com.zalnotix.module.trade.market.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zalnotix.module.trade.market.model.IndicatorInfo;
import com.zalnotix.module.trade.market.model.PeriodListsBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.kline.ChartSettings;
import app.trade.PeriodView;
import indicator.IndicatorType;

@RunWith(RobolectricTestRunner.class)
public class IndicatorPresenterTest {

    /**
     * Periods: Keeps the title and list the presenter passes, so the test can assert on them; the
     * empty state is ignored.
     */
    static class Periods implements PeriodView {
        String title;
        List<? extends PeriodListsBean> periods;

        @Override
        public void showTitle(String title) {
            this.title = title;
        }

        @Override
        public void showPeriods(List<? extends PeriodListsBean> list) {
            periods = list;
        }

        @Override
        public void showEmpty() {
        }
    }

    @Test
    public void anEditedPeriodCountsAsAChange() {
        PeriodListsBean bean = new PeriodListsBean();
        bean.title = "SMA5";
        // A range of 1 to 200 with a saved value of 5, selected.
        bean.min = 1;
        bean.max = 200;
        bean.value = 5;
        bean.setSelect(true);
        IndicatorInfo info = new IndicatorInfo();
        info.title = IndicatorType.SMA;
        info.periodLists = new ArrayList<>();
        info.periodLists.add(bean);
        // The real list is kept aside, since the presenter reads this shared static and other
        // tests expect it unchanged.
        List<IndicatorInfo> saved = ChartSettings.indicatorInfos;
        ChartSettings.indicatorInfos = new ArrayList<>();
        ChartSettings.indicatorInfos.add(info);
        try {
            IndicatorPresenter presenter = new IndicatorPresenter();
            Periods view = new Periods();
            presenter.onAttachMvpView(view);
            presenter.bindIndicatorType(IndicatorType.SMA);
            presenter.getData();

            assertEquals("SMA", view.title);
            assertEquals(1, view.periods.size());
            // getData leaves the temp fields matching the saved value and selection, so nothing
            // counts as changed yet.
            assertFalse(presenter.isDataChange());

            bean.tempValue = 20;
            assertTrue(presenter.isDataChange());

            // With the value back at 5, only the selection differs, and that alone counts as a
            // change.
            bean.tempValue = 5;
            bean.tempSelect = false;
            assertTrue(presenter.isDataChange());
        } finally {
            ChartSettings.indicatorInfos = saved;
        }
    }
}
