/*
 * Shows indicator statistics for one symbol and reloads them whenever the chart interval or the
 * buy/sell direction changes. Symbol and scale come from the arguments, and the chosen interval is
 * saved in KeyValueStore so that later reloads and new instances reuse it. Each reload goes
 * through the presenter's loadKLineData, and the result arrives in showDetailInfo. For logged-in
 * users showDetailInfo shows the full list; otherwise it shows the first two rows, blurred opinion
 * labels and a mask. The EventBus subscription is added in onViewCreated and removed in onDestroy.
 */
package com.zalnotix.module.trade.trade.view

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.LinearLayoutManager
import com.ft.sdk.FTAutoTrack
import com.ixrerex.core.util.isNotNullOrEmpty
import com.alibaba.android.arouter.launcher.ARouter
import com.zalnotix.module.base.ui.fragment.MvpVBFragment
import com.zalnotix.module.base.utils.UiUtils
import com.zalnotix.module.core.provider.IUserProvider
import com.zalnotix.module.trade.R
import com.zalnotix.module.trade.databinding.FrgIndexInfoBinding
import com.zalnotix.module.trade.trade.manager.TradeDataManager
import com.zalnotix.module.trade.trade.model.DetailIndexInfo
import com.zalnotix.module.trade.trade.presenter.IndexInfoPresenter
import com.zalnotix.module.trade.widgets.BaseChartTabView
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import app.util.KeyValueStore
import app.util.DateUtils
import app.util.ViewUtils
import app.kline.ChartSettings
import analytics.EventTracker
import chart.ChartEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import locator.ServiceLocator2
import mvp.PresenterBinding
import notice.IndexInfoView
import notice.BasePresenter
import trade.event.BuySellDirectChangeEvent
import org.greenrobot.eventbus.ThreadMode

@PresenterBinding(IndexInfoPresenter::class)
class IndexInfoFragment : MvpVBFragment<FrgIndexInfoBinding, IndexInfoView, BasePresenter>(), IndexInfoView, View.OnClickListener {
    /**
     * Null until initData runs, and empty if the argument is missing; every load is skipped while
     * it is null or empty.
     */
    var symbol: String? = null
    /**
     * Decimal scale handed to the presenter with each load; defaults to 2 when no argument is
     * given.
     */
    var scale: Int = 2
    private var adapter: IndexMultiAdapter? = null
    /**
     * Only restores state and starts no load. The tab is preset from the saved interval name, or
     * from ChartSettings when nothing is saved; an unknown name makes valueByEventName return null
     * and the tab keeps its own default.
     */
    override fun initData() {
        arguments?.let {
            symbol = it.getString(PARAM_SYMBOL, "")
            scale = it.getInt(PARAM_SCALE, 2)
            val intervalTypeName = KeyValueStore.getString(
                KEY_INDEX_INTERVAL_TYPE,
                ChartSettings.getIntervalType().eventName
            )
            val defType = ChartEvent.valueByEventName(intervalTypeName)
            defType?.let {
                binding?.itvSwitchType?.setInitTimeType(it)
            }
        }
    }

    /**
     * Saving the interval before loading lets onBuySellDirectChangeEvent and the next fragment
     * instance pick up the same cycle.
     */
    override fun initListener() {
        binding?.run {
            itvSwitchType.setOnTabSelectListener(object : BaseChartTabView.TabSelectListener {
                override fun onTabSelected(type: ChartEvent) {
                    EventTracker.trackChangeCycleTime(type.eventName, "indicators")
                    KeyValueStore.putString(KEY_INDEX_INTERVAL_TYPE, type.eventName)
                    symbol.isNotNullOrEmpty {
                        mvpDelegate.getPresenter()?.loadKLineData(it, type, scale)
                    }
                }
            })
            // Tapping the title opens the login route with is_register set, so the registration
            // form is shown.
            tvTitle.setOnClickListener {
                ARouter.getInstance().build("/user/loginActivity").withBoolean("is_register", true)
                    .navigation(it.context)
            }
        }
    }

    /**
     * The adapter exists only after this runs, and showDetailInfo uses it null-safely, so any list
     * data that arrives earlier is dropped.
     */
    override fun initView() {
        binding?.run {
            rvIndex.run {
                this@IndexInfoFragment.adapter = IndexMultiAdapter()
                layoutManager = LinearLayoutManager(this@IndexInfoFragment.context)
                this@IndexInfoFragment.adapter?.bindToRecyclerView(this)

            }
        }

    }

    /**
     * Reloads with the saved interval; an unknown saved name falls back to the ChartSettings
     * interval instead of being ignored as in initData.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBuySellDirectChangeEvent(event: BuySellDirectChangeEvent) {
        val intervalTypeName = KeyValueStore.getString(
            KEY_INDEX_INTERVAL_TYPE,
            ChartSettings.getIntervalType().eventName
        )
        val type = ChartEvent.valueByEventName(intervalTypeName) ?: ChartSettings.getIntervalType()
        symbol.isNotNullOrEmpty {
            mvpDelegate.getPresenter()?.loadKLineData(it, type, scale)
        }
    }

    /**
     * Only reports the click to the two analytics SDKs and has no other effect.
     */
    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        FTAutoTrack.trackViewOnClick(v)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    /**
     * Paired with the registration in onViewCreated; the isRegistered check avoids unregistering a
     * subscriber that was never added.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * EventBus throws if a subscriber registers twice, so the check matters when the view is
     * recreated on the same fragment instance.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun showDetailInfo(indexDetailInfo: DetailIndexInfo) {
        binding?.apply {
            // The live quotation timestamp, when present, takes priority over the updateTime
            // carried in the detail.
            val quotationInfo = TradeDataManager.shareManager().quotations[indexDetailInfo.symbol]
            val updateTime = quotationInfo?.updateTimestamp?.let { DateUtils.formatIsoTimestamp(it) } ?: indexDetailInfo.updateTime
            val formateUpdateTime = UiUtils.wrapRtlText(DateUtils.formatDateWithShortTime(requireContext(), updateTime))
            tvUpdateTime.text = String.format(getString(R.string.updated_at), formateUpdateTime)
            dbvDashBoard.setCountData(Triple(indexDetailInfo.upCount, indexDetailInfo.middleCount, indexDetailInfo.downCount))
            // Logged-in users get the full list, clear opinion labels and no mask.
            if ((ServiceLocator2.getInstance().userProvider).isLoggedIn()) {
                adapter?.setNewData(indexDetailInfo.indexList)
                dbvDashBoard.binding?.run {
                    ViewUtils.clearRenderEffect(tvOpinionDown)
                    ViewUtils.clearRenderEffect(tvOpinionMiddle)
                    ViewUtils.clearRenderEffect(tvOpinionUp)
                }
                rmvMask.visibility = View.GONE
                tvUpdateTime.visibility = View.VISIBLE
                ViewUtils.clearRenderEffect(rvIndex)

            } else {
                // Guests see at most two rows (take(2) also accepts shorter lists), blurred
                // opinion labels with radius 10 and no update time.
                try {
                    adapter?.setNewData(indexDetailInfo.indexList.take(2))
                    dbvDashBoard.binding?.run {
                        ViewUtils.setBlurEffect(tvOpinionDown, 10f, 10f)
                        ViewUtils.setBlurEffect(tvOpinionMiddle, 10f, 10f)
                        ViewUtils.setBlurEffect(tvOpinionUp, 10f, 10f)
                    }
                    tvUpdateTime.visibility = View.GONE
                    // post waits until the rows are laid out. The mask height is then set to the
                    // screen-space bottom edge of the second row, and with fewer than two rows the
                    // mask is left untouched.
                    rvIndex.post {
                        rvIndex.getChildAt(1)?.let { secondChild ->
                            val viewRect = Rect()
                            secondChild.getGlobalVisibleRect(viewRect)
                            rmvMask.updateLayoutParams<ViewGroup.LayoutParams> {
                                height = viewRect.bottom
                            }
                            rmvMask.visibility = View.VISIBLE
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }




    companion object {

        const val PARAM_SYMBOL = "param_symbol"
        const val PARAM_SCALE = "param_scale"
        private const val KEY_INDEX_INTERVAL_TYPE = "INDEX_INTERVAL_TYPE"

        /**
         * Builds the fragment with the arguments that initData reads back.
         */
        fun getInstance(symbolName: String?, scale: Int): IndexInfoFragment {

            val fragment = IndexInfoFragment()
            val bundle = Bundle()
            bundle.putString(PARAM_SYMBOL, symbolName)
            bundle.putInt(PARAM_SCALE, scale)
            fragment.arguments = bundle
            return fragment
        }
    }

}
