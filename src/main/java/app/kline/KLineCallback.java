/*
 * Last step after k-line work. A single quote-updated entity goes to pushQuotationInfo, and a full
 * entity list goes to refreshKLines; each is skipped when the presenter has no ChartView. Only the
 * refresh path restarts k-line polling, and it does so even with no view.
 */
package app.kline;

import com.github.jalvitra.klinechart.KLineEntity;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

/**
 * Function1 that passes quotation updates or refreshed k-lines to the view of KLineChartPresenter.
 * Mode 0 for a quotation update, other modes for refreshed k-lines.
 */
public final class KLineCallback implements Function1 {
    public final int mode;
    public final KLineChartPresenter owner;

    public KLineCallback(KLineChartPresenter owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object value) {
        switch (mode){
            case 0:
                // This is the single last entity that QuotationUpdater mode 0 returns.
                KLineEntity lastKLineEntity = (KLineEntity) value;
                KLineChartPresenter.ChartView chartListener = owner.listener;
                if (chartListener != null) {
                    chartListener.pushQuotationInfo(lastKLineEntity);
                }
                return Unit.INSTANCE;
            default:
                List<KLineEntity> kLineEntities = (List<KLineEntity>) value;
                KLineChartPresenter owner = this.owner;
                KLineChartPresenter.ChartView view = owner.listener;
                if (view != null) {
                    view.refreshKLines(kLineEntities);
                }
                // K-line polling restarts after every refresh, whether or not a view received it.
                owner.startKLinePolling();
                return Unit.INSTANCE;
        }
    }
}
