/*
 * Shows the main-chart and sub-chart indicators in two lists and keeps the set of enabled
 * indicators in KeyValueStore. initData asks the presenter for data. The lists arrive through
 * showItems for main indicators and appendItems for sub indicators, and each restores the saved
 * enabled set from "MAIN_INDICATORS" or "CHILD_INDICATORS", marks those rows as using and places
 * them first. When an adapter reports a toggle, arrangeIndicators reorders that same list in place
 * and rewrites the saved set. Only then is the adapter refreshed and the event posted.
 */
package com.zalnotix.module.trade.market.view

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.github.jalvitra.klinechart.draw.ChildStatus
import com.github.jalvitra.klinechart.draw.Status
import com.zalnotix.module.base.ui.activity.MvpVBActivity
import com.zalnotix.module.trade.databinding.ActChartSettingsBinding
import com.zalnotix.module.trade.market.model.IndicatorInfo
import com.zalnotix.module.trade.market.presenter.ChartSettingsPresenter
import app.trade.ListPresenter
import app.trade.ListView
import app.trade.event.OrderEventHelper
import mvp.PresenterBinding
import app.action.ViewActionHandler
import app.web.bridge.CallbackDispatcher
import org.greenrobot.eventbus.EventBus
import app.util.KeyValueStore

@PresenterBinding(ChartSettingsPresenter::class)
class ChartSettingsActivity : MvpVBActivity<ActChartSettingsBinding, ListView, ListPresenter>(),
                              ListView {
    companion object {
        fun startActivity(context: Context) {
            val intent = Intent(context, ChartSettingsActivity::class.java)
            start(context, intent)
        }

        /**
         * Reorders indicatorInfos in place so enabled entries come first, then the rest, each
         * group sorted by title ordinal, and saves the enabled set. The stored list holds the
         * Status entries (isStatus true) or ChildStatus entries whose name exactly equals an
         * enabled title name, in enum ordinal order; with nothing enabled, an empty list is
         * stored. Example: with titles ordered A, B, C, D and A, C enabled, the list becomes A, C,
         * B, D and the stored list covers A and C.
         */
        @JvmStatic
        fun arrangeIndicators(indicatorInfos: ArrayList<IndicatorInfo>,
                              isStatus: Boolean) {
            //置顶已经启用的指标
            //注意:已启用的指标会被放置在集合的最前端
            val temp = ArrayList<IndicatorInfo>()
            val iterator = indicatorInfos.iterator()
            while (iterator.hasNext()) {
                val indicatorInfo = iterator.next()
                if (indicatorInfo.using) {
                    temp.add(indicatorInfo)
                    // Removing through the iterator is what allows entries to be taken out during
                    // the loop.
                    iterator.remove()
                }
            }
            if (temp.isEmpty()) {
                if (isStatus) {
                    KeyValueStore.putObject(emptyList<Status>(), "MAIN_INDICATORS")
                } else {
                    KeyValueStore.putObject(emptyList<ChildStatus>(), "CHILD_INDICATORS")
                }
            } else {
                if (temp.size > 1) {
                    temp.sortWith(compareBy { it.title.ordinal })
                }
                // Each pass builds the same map and writes the same list under the same key, so
                // the stored result does not depend on the number of passes.
                repeat(temp.size) {
                    val indicatorInfo = temp[it]
                    //存放到map集合中方便筛选
                    val values = temp.associateBy { info -> info.title.name }
                    if (isStatus) {
                        val statusList = Status.getStatusList()
                            .filter { values.containsKey(it.name) }
                            .sortedWith(compareBy { it.ordinal })
                        KeyValueStore.putObject(
                            statusList,
                                "MAIN_INDICATORS"
                        )
                    } else {
                        val statusList = ChildStatus.getStatusList()
                            .filter { values.containsKey(it.name) }
                            .sortedWith(compareBy { it.ordinal })
                        KeyValueStore.putObject(
                                statusList,
                                "CHILD_INDICATORS"
                        )
                    }
                }
            }
            //未启用的指标排序后,已启用的指标插入到最前面
            if (indicatorInfos.size > 1) {
                indicatorInfos.sortWith(compareBy { it.title.ordinal })
            }
            // Enabled entries are inserted at index 0 in their sorted order, ahead of the sorted
            // remainder.
            indicatorInfos.addAll(0, temp)
        }
    }

    /**
     * Backing lists for the two adapters below. They are filled with addAll and reordered in
     * place, never replaced.
     */
    val mainIndicators = ArrayList<IndicatorInfo>()
    val childIndicators = ArrayList<IndicatorInfo>()
    private val mainAdapter = ChartSettingsAdapter(mainIndicators)
    val childAdapter = ChartSettingsAdapter(childIndicators)


    override fun initData() {
        // When no presenter is available, nothing is requested.
        presenterHelper.getPresenter()?.getData(this)
    }

    override fun initListener() {
        // A row click opens that indicator's settings (CallbackDispatcher case 8 for the main chart,
        // ViewActionHandler case 9 for the sub chart).
        mainAdapter.setOnItemClickListener(CallbackDispatcher(this, 8))
        mainAdapter.setOnIndicatorChangeListener {
            // The enabled set is stored (arrangeIndicators) before the rows redraw in the new order.
            // Main- and sub-chart changes post the same indicator-change event (OrderEventHelper,
            // which ChartFragment reloads on).
            arrangeIndicators(mainIndicators, true)
            // Every row is redrawn, since arrangeIndicators may have moved any of them.
            mainAdapter.notifyDataSetChanged()
            EventBus.getDefault().postSticky(OrderEventHelper())
        }
        childAdapter.setOnItemClickListener(ViewActionHandler(this, 9))
        childAdapter.setOnIndicatorChangeListener {
            arrangeIndicators(childIndicators, false)
            childAdapter.notifyDataSetChanged()
            EventBus.getDefault().postSticky(OrderEventHelper())
        }
    }

    override fun initView() {
        binding?.recyclerviewMain?.layoutManager = LinearLayoutManager(this)
        binding?.recyclerviewMain?.adapter = mainAdapter
        binding?.recyclerviewChild?.layoutManager = LinearLayoutManager(this)
        binding?.recyclerviewChild?.adapter = childAdapter
    }

    /**
     * 设置主图指标数据[indicatorInfos]
     */
    override fun showItems(indicatorInfos: ArrayList<IndicatorInfo>) {
        //一个状态列表,表示已经被用户单独排序过数据后顺序
        val statusList =
            @Suppress("UNCHECKED_CAST") (KeyValueStore.getObject("MAIN_INDICATORS", null) as List<Status>?)
        // The stored list is cast without checking its elements. It is expected to hold Status
        // values as written by arrangeIndicators, and status.name is read from each one.
        val result: MutableList<IndicatorInfo>
        // With nothing saved, the incoming list is used as it is, in its own order and with its
        // own using flags.
        if (statusList == null || statusList.isEmpty()) {
            //没有保存过的顺序时直接使用原数据
            result = indicatorInfos
        } else {
            result = mutableListOf()
            // Saved names are matched against titles ignoring case. A saved name with no matching
            // row is skipped, and unmatched rows keep their incoming using flag.
            for (status in statusList) {
                val iterator = indicatorInfos.iterator()
                while (iterator.hasNext()) {
                    val mainIndicatorInfo = iterator.next()
                    if (status.name.equals(mainIndicatorInfo.title.name, true)) {
                        mainIndicatorInfo.using = true
                        result.add(mainIndicatorInfo)
                        indicatorInfos.remove(mainIndicatorInfo)
                        // The row is removed through the list rather than the iterator, so the
                        // loop must stop here; iterating further would throw
                        // ConcurrentModificationException.
                        break
                    }
                }
            }
            // Enabled rows are sorted again by title ordinal, so the saved list decides which rows
            // are enabled but not where they sit.
            if (result.size > 1) {
                result.sortWith(compareBy { it.title.ordinal })
            }
            if (indicatorInfos.size > 1) {
                indicatorInfos.sortWith(compareBy { it.title.ordinal })
            }
            result.addAll(indicatorInfos)
        }
        // Appends to mainIndicators without clearing it, so each call adds rows after any already
        // listed.
        mainIndicators.addAll(result)
        mainAdapter.notifyDataSetChanged()
    }

    /**
     * 设置副图指标数据[indicatorInfos]
     */
    override fun appendItems(indicatorInfos: ArrayList<IndicatorInfo>) {
        //一个状态列表,表示已经被用户单独排序过数据后顺序
        val statusList = @Suppress("UNCHECKED_CAST") (KeyValueStore.getObject("CHILD_INDICATORS", null) as List<ChildStatus>?)
        val result: MutableList<IndicatorInfo>
        // Same restore as showItems but without sorting: enabled rows follow the saved order and
        // the rest keep their incoming order.
        if (statusList == null || statusList.isEmpty()) {
            result = indicatorInfos
        } else {
            result = mutableListOf()
            for (status in statusList) {
                val iterator = indicatorInfos.iterator()
                while (iterator.hasNext()) {
                    val mainIndicatorBean = iterator.next()
                    if (status.name.equals(mainIndicatorBean.title.name, true)) {
                        mainIndicatorBean.using = true
                        result.add(mainIndicatorBean)
                        indicatorInfos.remove(mainIndicatorBean)
                        break
                    }
                }
            }
            result.addAll(indicatorInfos)
        }
        // Appends in the same way as showItems, without clearing.
        childIndicators.addAll(result)
        childAdapter.notifyDataSetChanged()
    }

    override fun onClick(v: View?) {
    }
}
