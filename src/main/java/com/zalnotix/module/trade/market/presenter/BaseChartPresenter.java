/*
 * Loads candle data for one symbol, keeps it current and hands converted chart entities to the
 * bound view. getKLines must run first, because it sets the chart type that every other path
 * reads: the Minute type fetches a timeline, and any other type loads a page of candles into
 * chartInfos. After a successful load, a 2-second timer polls for the newest candles, and quote
 * events over EventBus rewrite the last candle in place. Older history is prepended on demand.
 * onDetachMvpView cancels every subscription and clears the shared state.
 */
package com.zalnotix.module.trade.market.presenter;

import com.zalnotix.module.trade.TradeApi;

import android.os.Bundle;

import chart.ChartEvent;

import app.kline.ChartSettings;

import app.trade.KLinePresenter;
import app.trade.KLineView;

import network.ServiceFactory;

import app.appinfo.RequestHeaders;

import app.dispatch.ActionCallback;

import com.github.jalvitra.klinechart.DataHelper;
import com.github.jalvitra.klinechart.KLineEntity;
import com.github.jalvitra.klinechart.utils.TimeUtils;
import com.zalnotix.module.base.BaseApplication;
import com.zalnotix.module.base.models.BaseInfo;
import app.util.DateUtils;
import app.util.ToastUtils;
import com.zalnotix.module.core.constants.AppConstants;
import com.zalnotix.module.core.utils.track.EventReporter;
import com.zalnotix.module.trade.R;
import com.zalnotix.module.trade.market.model.ChartBaseInfo;
import com.zalnotix.module.trade.market.model.ChartInfo;
import com.zalnotix.module.trade.market.model.KLineInfo;
import com.zalnotix.module.trade.market.model.QuotationInfo;
import com.zalnotix.module.trade.trade.manager.TradeDataManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;

public class BaseChartPresenter<V extends KLineView> extends KLinePresenter<V> {
    /**
     * Holds the push and timeline subscriptions, so clearing it on detach cancels both.
     */
    private io.reactivex.disposables.CompositeDisposable compositeDisposable = new io.reactivex.disposables.CompositeDisposable();
    /**
     * Subscription for a full reload or a load of older candles.
     */
    private io.reactivex.disposables.Disposable refresh;
    /**
     * Subscription for fetching the newest candles at the tail of the series.
     */
    private io.reactivex.disposables.Disposable refreshMore;
    /**
     * The polling timer; runTimeMoreKline keeps at most one alive by disposing the previous one.
     */
    private io.reactivex.disposables.Disposable disposable;
    /**
     * Raw candles behind the chart; older pages are inserted at index 0, and the last entry is the
     * candle that price pushes rewrite.
     */
    private List<ChartInfo> chartInfos = null;
    private ChartEvent type;

    /**
     * Cancels any in-flight page load and tail fetch, so a stale response cannot overwrite the
     * data for a new request.
     */
    private void disposeLoadCompose() {
        if (refresh != null)
            refresh.dispose();
        if (refreshMore != null) {
            refreshMore.dispose();
            refreshMore = null;
        }
    }

    private ChartEvent getType() {
        return type;
    }

    /**
     * Maps raw candles to chart entities, formatting Date as hour-minute when the type's isHm() is
     * true and as year-month-day otherwise, and keeping the raw datetime as Timestamp; needs type
     * to be set.
     */
    private List<KLineEntity> infoToKline(List<ChartInfo> mList) {
        List<KLineEntity> datas = new ArrayList<>();
        for (ChartInfo k : mList) {
            KLineEntity kLineEntity = new KLineEntity();
            kLineEntity.Close = k.getClose();
            kLineEntity.Open = k.getOpen();
            kLineEntity.High = k.getHigh();
            kLineEntity.Low = k.getLow();
            kLineEntity.Date = getType().isHm() ? TimeUtils.utc2LocalHm(k.getDatetime()) : TimeUtils.utc2LocalYMD(k.getDatetime());
            kLineEntity.Timestamp = k.getDatetime();
            datas.add(kLineEntity);
        }
        return datas;
    }


    private void refreshOrLoadLeftKLine(final String dateTime, final boolean isRefresh) {
        disposeLoadCompose();
        // The reload passes -1000 and the load-more passes -1001; the load-more path then drops
        // the last returned row.
        int limit = isRefresh ? -1000 : -1001;
        // The request direction is the negation of ChartSettings.klineDirection; the mapping step
        // runs on the io thread and the result is delivered on the main thread.
        refresh = ServiceFactory.INSTANCE.create(TradeApi.class)
                .getKLines(getSymbol(), getType(), dateTime, limit, !ChartSettings.klineDirection)
                .map(chartBaseInfo -> loadLeftKLineData(isRefresh, chartBaseInfo))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(kLineEntities -> onLeftKLineLoaded(isRefresh, kLineEntities));
    }

    /**
     * Synchronized on the presenter together with buildPushedEntity, so a page merge and a price
     * rewrite do not interleave on chartInfos.
     */
    private synchronized List loadLeftKLineData(boolean isRefresh, BaseInfo<ChartBaseInfo> chartBaseInfo) {
        // A failed response yields an empty list and leaves chartInfos untouched.
        if (!chartBaseInfo.isSuccessful()) {
            return new ArrayList<>();
        }
        if (chartBaseInfo.getValue() != null && chartBaseInfo.getValue().getData() != null && !chartBaseInfo.getValue().getData().isEmpty()) {
            List<ChartInfo> mChart = chartBaseInfo.getValue().getData();
            if (!isRefresh) {
                // A load-more that returns one row holds only that dropped row, so the user gets a
                // nothing-more toast instead.
                if (mChart.size() == 1) {
                    ToastUtils.show(BaseApplication.instance.getString(R.string.refresh_footer_nothing));
                    return new ArrayList<>();
                }
                //加载更多前丢弃最新一条数据
                mChart.remove(mChart.size() - 1);
            }
            // Indicators are calculated only over this page's entities.
            List<KLineEntity> datas = infoToKline(mChart);
            DataHelper.calculate(datas);
            if (isRefresh) {
                // A reload replaces the series outright.
                chartInfos = mChart;
            } else {
                //上拉加载更多
                if (!chartInfos.isEmpty()) {
                    // Older rows are prepended only when a series already exists.
                    chartInfos.addAll(0, mChart);
                }
            }
            return datas;
        } else
            return new ArrayList<>();
    }

    private void onLeftKLineLoaded(boolean isRefresh, List kLineEntities) {
        if (isRefresh) {
            // Polling starts only with at least two candles, because refreshLatestKLine reads the
            // second entry from the end.
            if (chartInfos != null && chartInfos.size() > 1) {
                runTimeMoreKline();
            }
            if (getMvpView() != null)
                getMvpView().showEntities(kLineEntities);
            return;
        }
        // A loaded older page goes to the view with the refresh flag set to false.
        if (getMvpView() != null)
            getMvpView().showEntitiesWithRefresh(kLineEntities, false);
    }

    /**
     * Epoch minute of the last candle after an MI1 tail update while the status code is 0; zero
     * means nothing is recorded.
     */
    private long mLastUpdateLineMinutes = 0;
    /**
     * Epoch minute of the last successful tail update; it gates when the next poll may fire.
     */
    private long mLastUpdateTimeMinutes = 0;
    /**
     * Counts the catch-up retries made in the current minute.
     */
    private int mRetryCount = 0;

    private void onTimeMoreKlineTick(Long aLong) {
        if (getMvpView() == null)
            return;
        if (getType() == null)
            return;
        if (!AppConstants.klineEnabled)
            return;
        //时间不相同时最多重试3次
        if (getType() == ChartEvent.MI1) {
            // For MI1, if the recorded last-candle minute differs from the update minute, it
            // retries at once, up to 3 times; clearing mLastUpdateLineMinutes stops the next tick
            // from retrying again before a new update records it.
            if (TradeDataManager.Companion.shareManager().getStatusCode(getSymbol()) == 0 &&
                    mLastUpdateLineMinutes != 0 && mLastUpdateLineMinutes != mLastUpdateTimeMinutes && mRetryCount < 3) {
                mRetryCount += 1;
                mLastUpdateLineMinutes = 0;
                refreshLatestKLine();
                return;
            }
        }
        long mCurrentSeconds = System.currentTimeMillis() / 1000;//现在的秒数
        long mTempMinutes = mLastUpdateTimeMinutes + 1;//数据更新后的下一分钟
        long mTempSeconds = 3;//数据更新后的下一分钟 + x秒
        //现在的时间 < 数据更新后的下一分钟 + x 秒,说明还没到x秒,不请求数据
        if (mCurrentSeconds < mTempMinutes * 60 + mTempSeconds)
            return;
        mRetryCount = 0;
        if (getType() == ChartEvent.Minute)
            refreshTimeLine();
        else
            refreshLatestKLine();
    }

    /**
     * Lets ChartEventConsumer reach the private tick handler; rethrow passes any throwable on
     * unchanged and unwrapped.
     */
    public static void callOnTimeMoreKlineTick(BaseChartPresenter presenter, Long aLong) {
        try {
            presenter.onTimeMoreKlineTick(aLong);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    private void runTimeMoreKline() {
        if (disposable != null)
            disposable.dispose();
        disposable =
                io.reactivex.Observable.interval(2, TimeUnit.SECONDS).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ChartEventConsumer(this, 1));
    }

    //刷新最新一条数据
    private void refreshLatestKLine() {
        if (type == ChartEvent.Minute)
            return;
        if (refreshMore != null) {
            refreshMore.dispose();
            refreshMore = null;
        }
        // The second-to-last candle anchors the request, so the server returns it, the current
        // candle and any newer ones.
        final String oldDatetime = ((ChartInfo) ActionCallback.getFromEnd(2, (ArrayList) chartInfos)).getDatetime();
        // Captured once, so the request and any error report use the same direction.
        final boolean direction = ChartSettings.klineDirection;
        refreshMore = ServiceFactory.INSTANCE.create(TradeApi.class)
                .getKLines(getSymbol(), getType(), oldDatetime, 10, !direction)
                .map(chartBaseInfo -> mapLatestKLineInfo(oldDatetime, direction, chartBaseInfo))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(kLineEntities -> onLatestKLineLoaded(kLineEntities));
    }

    /**
     * Returns null on a failed or empty response, or when the type has changed to Minute.
     */
    private List mapLatestKLineInfo(String oldDatetime, boolean direction, BaseInfo<ChartBaseInfo> chartBaseInfo) {
        if (!chartBaseInfo.isSuccessful() || chartBaseInfo.getValue() == null || chartBaseInfo.getValue().getData() == null || chartBaseInfo.getValue().getData().isEmpty() || type == ChartEvent.Minute)
            return null;
        List<ChartInfo> mChart = chartBaseInfo.getValue().getData();
        String newDatetime = mChart.get(0).getDatetime();
        //返回数据的起始时间与本地不一致时,上报并重新加载
        if (!oldDatetime.equalsIgnoreCase(newDatetime)) {
            String chartTypeName = type.name();
            Bundle bundle = new Bundle();
            bundle.putString("type_name", chartTypeName);
            bundle.putString("old_time", oldDatetime);
            bundle.putString("update_time", newDatetime);
            bundle.putBoolean("isSell", direction);
            bundle.putString("deviceUUID", RequestHeaders.getHeader("DeviceUUID"));
            EventReporter.logFirebaseEvent(bundle, "KLineErrorEvent");
            //刷新数据
            refreshOrLoadLeftKLine(TimeUtils.Local2UTC(), true);
            return null;
        }
        List<KLineEntity> newValue = infoToKline(mChart);
        //使用拷贝计算
        List<ChartInfo> chartInfosTemp = new ArrayList<>(chartInfos);
        chartInfosTemp.remove(chartInfosTemp.size() - 1);
        chartInfosTemp.remove(chartInfosTemp.size() - 1);
        List<KLineEntity> datas = infoToKline(chartInfosTemp);
        datas.addAll(newValue);
        chartInfosTemp.addAll(mChart);
        // The entities in newValue are the same objects added to datas, so whatever calculate sets
        // on them across the full history stays on them after datas is cleared.
        DataHelper.calculate(datas);
        datas.clear();
        chartInfos = chartInfosTemp;
        //记录最后一根K线的分钟时间
        if (getType() == ChartEvent.MI1 && TradeDataManager.Companion.shareManager().getStatusCode(getSymbol()) == 0) {
            mLastUpdateLineMinutes = (DateUtils.parseIsoToMillis(((ChartInfo) ActionCallback.getFromEnd(1, (ArrayList) chartInfos)).getDatetime()) / 1000) / 60;
        }
        mLastUpdateTimeMinutes = System.currentTimeMillis() / 1000 / 60;
        return newValue;
    }

    private void onLatestKLineLoaded(List kLineEntities) {
        if (type == ChartEvent.Minute)
            return;
        //重新开始定时拉取
        runTimeMoreKline();
        //刷新数据
        getMvpView().showEntitiesWithRefresh(kLineEntities, true);
    }

    /**
     * Rewrites the last candle in place with the pushed price. Example: with open 10, high 12, low
     * 9 and price 13, the candle becomes high 13, low 9, close 13. It then recalculates indicators
     * over the whole series and returns only the last entity.
     */
    private synchronized KLineEntity buildPushedEntity(QuotationInfo event) throws Exception {
        ChartInfo chartInfo = (ChartInfo) ActionCallback.getFromEnd(1, (ArrayList) chartInfos);
        chartInfo.setHigh(Math.max(Math.max(event.getCurrentPrice().floatValue(), chartInfo.getOpen()), chartInfo.getHigh()));
        chartInfo.setLow(Math.min(Math.min(event.getCurrentPrice().floatValue(), chartInfo.getOpen()), chartInfo.getLow()));
        chartInfo.setClose(event.getCurrentPrice().floatValue());
        List<KLineEntity> datas = infoToKline(chartInfos);
        DataHelper.calculate(datas);
        KLineEntity entity = datas.get(datas.size() - 1);
        datas.clear();
        return entity;
    }

    private void dispatchPushedEntity(KLineEntity kLineEntity) throws Exception {
        getMvpView().showEntity(kLineEntity);
    }

    public static void callDispatchPushedEntity(BaseChartPresenter presenter, KLineEntity kLineEntity) {
        try {
            presenter.dispatchPushedEntity(kLineEntity);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    private void push(final QuotationInfo event) {
        if (type == ChartEvent.Minute)
            return;
        // Pushes are ignored before any candles exist and for the timeline chart.
        if (chartInfos == null || chartInfos.size() == 0)
            return;
        // An unchanged close price needs no redraw.
        if (((ChartInfo) ActionCallback.getFromEnd(1, (ArrayList) chartInfos)).getClose() == event.getCurrentPrice().floatValue())
            return;
        // The one-element array lets doFinally refer to the disposable, which only exists after
        // subscribe returns, so the finished subscription removes itself from the composite.
        final io.reactivex.disposables.Disposable[] pushed = new io.reactivex.disposables.Disposable[1];
        io.reactivex.disposables.Disposable disposable = io.reactivex.Observable.just(event)
                .map(quotationInfo -> buildPushedEntity(quotationInfo))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doFinally(() -> compositeDisposable.delete(pushed[0]))
                .subscribe(new ChartEventConsumer(this, 0));
        pushed[0] = disposable;
        compositeDisposable.add(disposable);
    }

    /**
     * Fetches the timeline with interval "1"; a successful response goes to the view as is.
     */
    private void refreshTimeLine() {
        //请求分时图数据
        final boolean direction = ChartSettings.klineDirection;
        compositeDisposable.add(ServiceFactory.INSTANCE.create(TradeApi.class)
                .getKLineTimeline(getSymbol(), "1", !direction)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribeWith(new io.reactivex.observers.DisposableObserver<BaseInfo<List<KLineInfo>>>() {
                    @Override
                    public void onNext(BaseInfo<List<KLineInfo>> value) {
                        if (value.isSuccessful() && getMvpView() != null)
                            getMvpView().showInfos(value.getValue());
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        // When complete, the observer removes itself from the composite and
                        // restarts polling, which for the Minute type fetches the timeline again.
                        compositeDisposable.delete(this);
                        runTimeMoreKline();
                    }
                }));
    }

    @Override
    public void bindSymbol(String symbol) {
        super.bindSymbol(symbol);
        // Registers only once, however many times a symbol is bound.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onQuotationWSEvent(QuotationInfo event) {
        // Quotes for other symbols are ignored.
        if (this.getSymbol().equals(event.getSymbol())) {
            push(event);
        }
    }

    @Override
    public void getKLines(ChartEvent chartEvent) {
        // Type is set before loading, because conversion, polling and push handling all branch on
        // it.
        this.type = chartEvent;
        if (type == ChartEvent.Minute) {
            refreshTimeLine();
        } else {
            refreshOrLoadLeftKLine(TimeUtils.Local2UTC(), true);
        }
    }

    @Override
    public void loadLeftBeginKLine() {
        if (chartInfos != null && !chartInfos.isEmpty()) {
            // The oldest loaded candle anchors the request for older history.
            String dateTime = chartInfos.get(0).getDatetime();
            refreshOrLoadLeftKLine(dateTime, false);
        }
    }

    @Override
    public void onDetachMvpView() {
        // Unregisters first, so no quote push starts while the data is being cleared.
        EventBus.getDefault().unregister(this);
        compositeDisposable.clear();
        if (disposable != null) {
            disposable.dispose();
        }
        disposeLoadCompose();
        if (chartInfos != null) {
            chartInfos.clear();
            chartInfos = null;
        }
        type = null;
        super.onDetachMvpView();
    }

    //不经检查地重新抛出异常
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
