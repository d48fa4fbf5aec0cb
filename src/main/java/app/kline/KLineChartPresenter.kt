/*
 * Loads candlestick data for one symbol and period through TradeApi and passes the results to a
 * ChartView on the main thread. loadChart resets everything, stores the new parameters, then loads
 * the timeline for ChartEvent.Minute or the latest batch for any other period; an empty symbol
 * loads nothing. chartData is the shared buffer: loadEarlier pages backward from its first entry,
 * loadRecent re-requests its tail, and pushQuotation compares live prices with its last close.
 * Each request kind keeps its own Disposable, so a repeat can cancel the earlier one and reset
 * cancels them all.
 */
package app.kline

import chart.ChartEvent
import network.ServiceFactory
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import app.util.DateUtils
import com.github.jalvitra.klinechart.KLineEntity
import com.zalnotix.module.trade.TradeApi
import com.zalnotix.module.trade.market.model.ChartInfo
import com.zalnotix.module.trade.market.model.KLineInfo
import com.zalnotix.module.trade.market.model.QuotationInfo
import java.math.BigDecimal
import java.util.Date
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import kotlin.math.min

/**
 * K线图表 Presenter
 *
 * 负责历史 K 线加载、实时推送、分时线、轮询刷新等数据逻辑，通过 [ChartView] 接口回调。
 */
class KLineChartPresenter {

    /**
     * Receives the presenter's output; only loadKLinesHistory is called directly here, the other
     * callbacks are reached through the helper classes passed to subscribe.
     */
    interface ChartView {
        fun refreshKLines(kLines: List<KLineEntity>)
        fun refreshTimeLines(timeLines: List<KLineInfo>)
        fun loadKLinesHistory(kLines: List<KLineEntity>)
        fun loadKLinesMore(kLines: List<KLineEntity>)
        fun pushQuotationInfo(kLine: KLineEntity)
    }

    @JvmField
    var listener: ChartView? = null
    @JvmField
    val chartData = mutableListOf<ChartInfo>()
    @JvmField
    var lastRequestTime = 0L
    @JvmField
    var period = ChartSettings.defaultIntervalType
    @JvmField
    var symbol = ""
    @JvmField
    var isExtended = false

    // Disposables
    private var kLineDisposable: Disposable? = null
    @JvmField
    var pollDisposable: Disposable? = null
    private var timerDisposable: Disposable? = null
    private var historyDisposable: Disposable? = null
    private var moreDisposable: Disposable? = null
    @JvmField
    var quoteDisposable: Disposable? = null

    @JvmField
    var count = 0
    @JvmField
    var lastTimestamp = 0L

    /**
     * Clears the listener as well, so results arriving afterwards reach no view; count and
     * lastRequestTime are not touched.
     */
    fun reset() {
        chartData.clear()
        period = ChartSettings.defaultIntervalType
        symbol = ""
        isExtended = false
        listener = null
        lastTimestamp = 0L
        kLineDisposable?.dispose()
        pollDisposable?.dispose()
        historyDisposable?.dispose()
        timerDisposable?.dispose()
        moreDisposable?.dispose()
        quoteDisposable?.dispose()
    }

    // --- 入口 ---
    fun loadChart(period: ChartEvent, symbol: String, isExtended: Boolean, listener: ChartView?) {
        reset()
        this.period = period
        this.symbol = symbol
        this.isExtended = isExtended
        this.listener = listener
        // Parameters are stored before this check, so an empty symbol leaves the presenter
        // configured but idle; both polling starters make the same check.
        if (symbol.isEmpty()) return
        if (period == ChartEvent.Minute) {
            loadMinuteLines()
        } else {
            loadLatest()
        }
    }

    // --- 加载更早 ---
    fun loadEarlier() {
        if (chartData.isEmpty()) return
        val ts = chartData.first().datetime
        // loadLatest stores into the same field, so paging back also cancels a latest load still
        // in flight, and the reverse.
        historyDisposable?.dispose()
        historyDisposable = ServiceFactory.INSTANCE.create(TradeApi::class.java).getKLines(symbol, period, ts, -1001, isExtended)
            .map { ChartDataTransform(this, 0).invoke(it) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError { QuotationUpdater(this, 1).invoke(it) }
            .subscribe { listener?.loadKLinesHistory(it as List<KLineEntity>) }
    }

    // --- 加载最新 ---
    fun loadLatest() {
        // The pattern has no zone suffix, so this time zone setting is what makes the request time
        // UTC.
        val df = DateUtils.createFormat("yyyy-MM-dd'T'HH:mm:ss").apply { timeZone = TimeZone.getTimeZone("utc") }
        val now = df.format(Date())
        historyDisposable?.dispose()
        historyDisposable = ServiceFactory.INSTANCE.create(TradeApi::class.java).getKLines(symbol, period, now, -1000, isExtended)
            .map { ChartDataTransform(this, 1).invoke(it) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError { ChartErrorHandler(this, 0).invoke(it) }
            .subscribe { KLineCallback(this, 1).invoke(it) }
    }

    // --- 加载历史更多 ---
    fun loadRecent() {
        if (chartData.isEmpty()) return
        // Example: with 3 bars, limit is 3 and ts is chartData[0]; with 100 bars, limit is 5 and
        // ts is chartData[95], the fifth-newest bar.
        val limit = min(chartData.size, 5)
        val ts = chartData[chartData.size - limit].datetime
        moreDisposable?.dispose()
        moreDisposable = ServiceFactory.INSTANCE.create(TradeApi::class.java).getKLines(symbol, period, ts, 10, isExtended)
            .map { ChartDataMerger(this, limit, ts).invoke(it) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError { QuotationUpdater(this, 2).invoke(it) }
            .subscribe { ChartDataCallback(this, 1).invoke(it) }
    }

    // --- K 线实时推送 ---
    fun pushQuotation(info: QuotationInfo) {
        // Skips the update for the timeline period, for another symbol (compared ignoring case),
        // when nothing is loaded, or when the last close converted to BigDecimal equals the pushed
        // price.
        if (period != ChartEvent.Minute && symbol.equals(info.symbol, true) && chartData.isNotEmpty() && !BigDecimal(chartData.last().close.toString()).equals(info.currentPrice)) {
            // Observable.just runs the conversion on the main thread, where the view callbacks
            // also run.
            quoteDisposable = Observable.just(info)
                .map { QuotationUpdater(this, 0).invoke(it) }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError { ChartDataCallback(this, 0).invoke(it) }
                .subscribe { KLineCallback(this, 0).invoke(it) }
        }
    }

    // ========== 数据转换 ==========
    fun toKLineEntities(list: List<ChartInfo>): ArrayList<KLineEntity> {
        // Timestamp keeps the raw datetime string for later requests, while Date holds only the
        // display text.
        val result = list.map { info ->
            val entity = KLineEntity()
            entity.Close = info.close
            entity.Open = info.open
            entity.High = info.high
            entity.Low = info.low
            // Periods with isHm get a short time string; other periods parse the ISO datetime and
            // show a date, or "- -" when parsing throws or yields null.
            entity.Date = if (period.isHm) {
                DateUtils.formatIsoTime(info.datetime, DateUtils.TimePattern.SHORT)
            } else {
                // 解析失败时显示占位符
                val date = try {
                    DateUtils.createIsoFormat().parse(info.datetime)
                } catch (e: Exception) {
                    null
                }
                if (date == null) {
                    "- -"
                } else {
                    DateUtils.formatDate(date.time, DateUtils.DatePattern.NORMAL.text)
                }
            }
            entity.Timestamp = info.datetime
            entity
        }
        return ArrayList(result)
    }

    fun loadMinuteLines() {
        // The response goes straight to ChartDataCallback without going through toKLineEntities or
        // chartData.
        kLineDisposable = ServiceFactory.INSTANCE.create(TradeApi::class.java).getKLineTimeline(symbol, "1", isExtended)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError { QuotationUpdater(this, 3).invoke(it) }
            .subscribe { ChartDataCallback(this, 2).invoke(it) }
    }

    fun startKLinePolling() {
        timerDisposable?.dispose()
        if (symbol.isEmpty()) return
        // interval first emits after two seconds, then every two seconds, and ChartRefreshTask
        // runs on an io thread rather than the main thread.
        timerDisposable = Observable.interval(2, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .doOnError { ChartErrorHandler(this, 2).invoke(it) }
            .subscribe { ChartRefreshTask(this, 1).invoke(it) }
    }

    fun startQuotePolling() {
        pollDisposable?.dispose()
        if (symbol.isEmpty()) return
        // Runs independently of the candlestick timer; each stops only through its own dispose or
        // reset.
        pollDisposable = Observable.interval(2, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .doOnError { ChartErrorHandler(this, 1).invoke(it) }
            .subscribe { ChartRefreshTask(this, 0).invoke(it) }
    }
}
