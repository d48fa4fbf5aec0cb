/*
 * Acts as one callback object for three unrelated interfaces, and each method casts target to the
 * type it needs. A list item click on a calendar fragment opens an economic detail web page
 * through the fragment's launcher. A Single subscription turns a list of chart entities into
 * candles and emits them as one JSON string. A chart colour change recolours a mini candle view. A
 * target of the wrong type makes the matching method fail at its cast.
 */
package androidx.camera.extensions

import android.content.Intent
import android.view.View

import androidx.activity.result.ActivityResultLauncher

import app.action.WebUrls
import app.util.AppUtils
import app.util.DateUtils

import com.chad.library.adapter.base.BaseQuickAdapter
import com.github.jalvitra.klinechart.BaseKLineChartView
import com.github.jalvitra.klinechart.KLineChartManager
import com.github.jalvitra.klinechart.KLineEntity
import com.google.gson.Gson
import com.zalnotix.app.home.view.HomeCalendarFragment
import com.zalnotix.module.core.web.WebActivity
import com.zalnotix.module.information.economics.model.FeatureMultipleItem
import com.zalnotix.module.trade.trade.view.KLineCandle
import com.zalnotix.module.trade.widgets.chart.MiniChartGroupView

import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

import java.util.ArrayList

/**
 * Shared callback object: [kind] selects which behaviour runs, [target] is the object it acts on.
 */
class ChartCallbackDispatcher(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : BaseQuickAdapter.OnItemClickListener,
    SingleOnSubscribe<Any>,
    BaseKLineChartView.OnChartListener {
    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>?,
        view: View?,
        i: Int,
    ) {
        // Kind 22: the target is a HomeCalendarFragment.
        val calendarFragment = target as HomeCalendarFragment
        // The click goes on only when AppUtils.isDoubleClick returns true, the adapter exists and
        // the index lies inside its data; a null view throws at view!!.
        if (AppUtils.isDoubleClick(view!!) && adapter != null && i >= 0 && i < adapter.data.size) {
            val item = adapter.data[i] as FeatureMultipleItem
            // Items that cannot go to detail, or that lack info, are ignored.
            if (item.canGo2Detail() && item.info != null) {
                val intent = WebActivity.getIntent(calendarFragment, WebUrls.buildEconomicDetailUrl(item.info!!.id, "feature"))
                if (intent != null) {
                    val launcher: ActivityResultLauncher<Intent>? = calendarFragment.settingsLauncher
                    // Without a launcher the click does nothing.
                    if (launcher != null) {
                        launcher.launch(intent)
                    }
                }
            }
        }
    }

    override fun subscribe(emitter: SingleEmitter<Any>) {
        // A null target skips the loop, so the emitter receives "[]".
        val listKLineEntity = target as List<KLineEntity>?
        val list2 = ArrayList<KLineCandle>()
        if (listKLineEntity != null) {
            for (kLineEntity in listKLineEntity) {
                // The ISO timestamp is parsed to milliseconds and divided by 1000 into whole
                // seconds, so 1700000000123 becomes 1700000000. Prices are passed in low, high,
                // open, close order.
                list2.add(
                    KLineCandle(
                        DateUtils.parseIsoToMillis(
                            kLineEntity.getTimestamp(),
                        ) / 1000,
                        kLineEntity.getLowPrice(),
                        kLineEntity.getHighPrice(),
                        kLineEntity.getOpenPrice(),
                        kLineEntity.getClosePrice(),
                    ),
                )
            }
        }
        val gson = Gson()
        emitter.onSuccess(gson.toJson(list2))
    }

    override fun onColorChange(
        upColor: Float,
        downColor: Float,
    ) {
        val miniChartGroupView = target as MiniChartGroupView
        val miniCandleView = miniChartGroupView.candleView
        // A NaN in either value skips all recolouring, including the final notification call.
        if (!upColor.isNaN() && !downColor.isNaN()) {
            // applyTrendColors gets false when upColor is greater, such as 1.5 against 0.5. It
            // gets true otherwise, equal values included.
            if (upColor > downColor) {
                miniChartGroupView.applyTrendColors(false)
            } else {
                miniChartGroupView.applyTrendColors(true)
            }
            miniCandleView.setShadowColor(KLineChartManager.instantiate().getColorFactory().getChartFactory().getMinuteShadowColors())
            miniCandleView.setRightShadowColors(KLineChartManager.instantiate().getColorFactory().getChartFactory().getRightMightShadowColors())
            miniCandleView.setRightLineColor(KLineChartManager.instantiate().getColorFactory().getChartFactory().getRightMightLineColor())
            miniCandleView.setBigCircleColor(KLineChartManager.instantiate().getColorFactory().getChartFactory().getBigCircleColor())
            // notification runs last, after all four colour setters.
            miniCandleView.notification()
        }
    }
}
