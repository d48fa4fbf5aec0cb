/*
 * Both branches first dispose the presenter's quote subscription, so a quote update cannot write
 * into chartData while rows are being replaced or prepended. Raw ChartInfo rows are turned into
 * entities with the presenter's toKLineEntities and run through DataHelper.calculate. Only then is
 * chartData, the cache shared with QuotationUpdater and ChartDataMerger, updated in place.
 */
package app.kline;

import com.zalnotix.module.base.BaseApplication;
import app.util.ToastUtils;
import com.github.jalvitra.klinechart.DataHelper;
import com.github.jalvitra.klinechart.KLineEntity;
import com.zalnotix.module.base.models.BaseInfo;
import com.zalnotix.module.trade.R;
import com.zalnotix.module.trade.market.model.ChartBaseInfo;
import com.zalnotix.module.trade.market.model.ChartInfo;

import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.jvm.internal.markers.KMutableList;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/**
 * Converts a chart data response into k-line entities for KLineChartPresenter.
 * Mode 0 prepends older data to the cache, other modes replace the cache.
 * An empty list is returned when there is nothing to show.
 */
public final class ChartDataTransform implements Function1 {
    public final int mode;
    public final KLineChartPresenter owner;

    public ChartDataTransform(KLineChartPresenter owner, int  mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object value) {
        BaseInfo resp = (BaseInfo) value;
        if(mode==0){
            List<ChartInfo> data = null;
            Disposable d = owner.quoteDisposable;
            if (d != null) {
                d.dispose();
            }
            // A failed response returns an empty list, and quote polling stays disposed.
            if(!resp.isSuccessful()){
                return CollectionsKt.emptyList();
            }
            ChartBaseInfo info = (ChartBaseInfo) resp.getValue();
            if(info!=null) {
                data = info.getData();
            }
            if (data instanceof KMappedMarker && !(data instanceof KMutableList)) {
                // If it is an "immutable list", no remove must be done
                data = null;
            }
            if(data==null || data.isEmpty()){
                return CollectionsKt.emptyList();
            }
            // One row leaves nothing once the last row is dropped, so the "nothing more" toast is
            // shown instead.
            if(data.size()==1){
                ToastUtils.show(BaseApplication.instance.getString(R.string.refresh_footer_nothing));
                return CollectionsKt.emptyList();
            }

            // The last entry is dropped before the rest is prepended to the cache.
            ChartInfo removeData = data.remove(CollectionsKt.getLastIndex(data));

            // Entities come from the trimmed page only, so DataHelper.calculate works over these
            // older rows alone and not over the whole cache.
            List<KLineEntity> rv = owner.toKLineEntities(data);
            DataHelper.calculate(rv);

            List<ChartInfo> chartData = owner.chartData;
            // Inserting at index 0 places the older page ahead of the rows already cached.
            chartData.addAll(0,data);
            return rv;
        }else {
            Disposable d = owner.quoteDisposable;
            List<ChartInfo> chartData = owner.chartData;
            if (d != null) {
                d.dispose();
            }
            if(!resp.isSuccessful()){
                return CollectionsKt.emptyList();
            }
            ChartBaseInfo info = (ChartBaseInfo) resp.getValue();
            List<ChartInfo> chartInfos=null;
            boolean hasData = false;
            if(info!=null){
                chartInfos = info.getData();
                // hasData is false for a null or empty list, and also when the response carries no
                // ChartBaseInfo.
                hasData = (chartInfos != null && !chartInfos.isEmpty());
            }
            if(!hasData){
                return CollectionsKt.emptyList();
            }
            List<KLineEntity> kLineEntities = owner.toKLineEntities(chartInfos);
            DataHelper.calculate(kLineEntities);
            // The cache is cleared and refilled rather than reassigned, so every holder of the
            // presenter's chartData list sees the new rows.
            chartData.clear();
            chartData.addAll(chartInfos);
            return kLineEntities;
        }
    }
}
