// OpenPositionChartListener's MiniCandleView.RefreshListener role from another version, moved out unchanged: the built OpenPositionActivity has no klineLoader and constructs the listener only as the bonus dialog's PositiveCallback (onAction). Not built.
import app.kline.KLineChartPresenter;
import com.zalnotix.module.trade.widgets.chart.MiniCandleView;
public final class OpenPositionChartListener implements DialogHelper.PositiveCallback, MiniCandleView.RefreshListener {
    @Override // com.zalnotix.module.trade.widgets.chart.MiniCandleView.RefreshListener
    public void onRefresh2() {
        KLineChartPresenter kLineChartPresenter = this.activity.klineLoader;
        // A refresh before klineLoader exists is ignored, so no earlier candles load.
        if (kLineChartPresenter != null) {
            kLineChartPresenter.loadEarlier();
        }
    }
