/*
 * Shows a paged, pull-to-refresh list of strategies, filtered by a type tab. The fragment holds
 * the shared state in page and strategyType. Refresh, retry, tab change, login change and an empty
 * lazy resume all reset page to 1 and call the presenter's getList with isRefresh true, while
 * load-more advances page and passes false. The presenter answers through showList or
 * showLoadFailure, which update the adapter, the refresh layout's no-more-data flag and the
 * loading layout's status. The tab index is restored from arguments and saved state, and taps on
 * an item or a symbol are handed to the trade provider.
 */
package com.zalnotix.module.information.strategy.view

import android.os.Bundle
import com.zalnotix.module.base.widgets.LoadingLayout
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.lottie.LottieAnimationView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zalnotix.module.base.R as BaseR
import com.zalnotix.module.base.ui.fragment.MvpVBFragment
import com.zalnotix.module.base.widgets.WrapContentLinearLayoutManager
import com.zalnotix.module.core.event.LoginStatusChangeEvent
import com.zalnotix.module.core.model.BasePageInfo
import com.zalnotix.module.core.model.StrategyModel
import com.zalnotix.module.core.utils.track.EventReporter
import com.zalnotix.module.information.R
import com.zalnotix.module.information.databinding.FragmentStrategyBinding
import com.zalnotix.module.information.strategy.presenter.StrategyPresenter
import com.zalnotix.module.information.strategy.widget.StrategyTypeView
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import app.channel.CountryConfigManager
import app.appinfo.RequestHeaders
import locator.ServiceLocator2
import mvp.PresenterBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import contract.MvpPresenter
import contract.MvpView
import org.greenrobot.eventbus.ThreadMode
import com.alibaba.android.arouter.launcher.ARouter
import java.util.Locale

@PresenterBinding(StrategyPresenter::class)
class StrategyFragment : MvpVBFragment<FragmentStrategyBinding, MvpView, MvpPresenter>(), MvpView,
        BaseQuickAdapter.OnItemClickListener {
    /**
     * Created in initView; initListener reaches it through ?., so the symbol listener is attached
     * only if initView has already run.
     */
    var adapter: StrategyAdapter? = null
    private var page: Int = 1
    /**
     * Overwritten in initView according to lite mode and on every tab change; it is sent as the
     * request type and, lowercased, as the product type.
     */
    private var strategyType: String = "ALL" //策略类型
    private var reportView: View? = null

    /**
     * -1 means there is no tab to restore; set from the arguments, from tab changes, and written
     * into the saved state.
     */
    private var tabIndex = -1

    override fun initData() {
    }

    override fun initListener() {
        adapter?.setOnSymbolClickListener(object : StrategyAdapter.SymbolClickListener {
            override fun onSymbolClick(symbol: String?) {
                if (!TextUtils.isEmpty(symbol)) {
                    val activity = activity
                    if (activity != null) {
                        // "US-SHARE" maps to "share" and other types pass through unchanged, so
                        // "ALL" becomes "all" after lowercasing.
                        val productType = if (TextUtils.equals(strategyType, "US-SHARE")) "share" else strategyType
                        ServiceLocator2.getInstance().tradeProvider.openOrderPage(activity, symbol!!,
                                productType.lowercase(Locale.ROOT), "strategyList")
                    }
                }
            }
        })
    }

    override fun showLoadFailure() {
        binding?.let { binding ->
            if (page == 1) {
                // Only a failed first page switches to the EMPTY status, whose retry listener
                // reloads page 1.
                binding.loadingLayout.setStatus(LoadingLayout.EMPTY)
            }
            binding.refreshLayout.finishRefresh()
            // Load-more stays off after a failure until a later successful showList calls
            // setNoMoreData(false).
            binding.refreshLayout.setNoMoreData(true)
        }
    }

    override fun initView() {
        ARouter.getInstance().register(this)
        // Registration lets onLoginStatusChangeEvent receive events; it is undone in onDestroy,
        // not in onDestroyView.
        EventBus.getDefault().register(this)

        adapter = StrategyAdapter()
        adapter!!.onItemClickListener = this

        binding?.let { binding ->
            binding.recyclerView.layoutManager = WrapContentLinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
            binding.recyclerView.adapter = adapter
            binding.recyclerView.setTabIndex(0)
        }

        // Lite mode starts on the "US-SHARE" type, and otherwise the list starts on "ALL".
        strategyType = if (RequestHeaders.isLiteMode()) "US-SHARE" else "ALL"

        binding?.let { binding ->
            binding.refreshLayout.B = false
            binding.refreshLayout.setOnRefreshListener {
                page = 1
                mvpDelegate.getPresenter()?.getList(page, strategyType, true)
            }
            binding.refreshLayout.setOnLoadMoreListener {
                // page advances before the request is sent, so successive load-mores ask for pages
                // 2, 3 and so on.
                page++
                mvpDelegate.getPresenter()?.getList(page, strategyType, false)
            }

            binding.loadingLayout.retryListener = LoadingLayout.OnRetryListener {
                binding.loadingLayout.setStatus(LoadingLayout.LOADING)
                page = 1
                mvpDelegate.getPresenter()?.getList(page, strategyType, true)
            }
            binding.loadingLayout.setEmptyImage(R.drawable.ic_empty_economics)

            // 替换默认的加载页为策略列表专用的加载动画
            val loadingLayout = binding.loadingLayout
            // Swaps the default loading view for a layout with a Lottie animation; checkNotNull
            // throws IllegalStateException if lavLoad is missing, after it has already been
            // assigned.
            loadingLayout.removeView(loadingLayout.defaultLoadingView)
            val loadView = LayoutInflater.from(loadingLayout.context).inflate(R.layout.layout_strategy_load, null)
            val lottieView = loadView.findViewById<LottieAnimationView>(BaseR.id.lavLoad)
            loadingLayout.lottieView = lottieView
            checkNotNull(lottieView)
            loadingLayout.loadingPage = loadView
            // The new loading page is hidden when it is inserted.
            loadView.visibility = View.GONE
            loadingLayout.addView(loadView)

            binding.strategyTypeView.setOnCheckedChangeListener(StrategyTypeView.OnCheckedChangeListener { type, index ->
                page = 1
                strategyType = type
                tabIndex = index
                this.binding?.loadingLayout?.setStatus(LoadingLayout.LOADING)
                (mvpDelegate.getPresenter() as? StrategyPresenter)?.disposableRequest();
                mvpDelegate.getPresenter()?.getList(page, strategyType, true)
            })

            if (tabIndex > -1) {
                // Restores the tab only after the change listener is attached.
                binding.strategyTypeView.setCheck(tabIndex)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
    override fun onDestroyView() {
        (mvpDelegate.getPresenter() as? StrategyPresenter)?.disposableRequest();
        super.onDestroyView()
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
        if (this.adapter != null) {
            EventReporter.trackSimpleEvent("Home_Strategy_Detail")
            val symbol = (this.adapter!!.data[position] as StrategyModel).symbol
            val id = (this.adapter!!.data[position] as StrategyModel).id
            // Opens the transfer dialog only for a row with a non-empty symbol and an id above
            // zero.
            if (!TextUtils.isEmpty(symbol) && id.toInt() > 0) {
                val productType = if (TextUtils.equals(strategyType, "US-SHARE")) "share" else strategyType
                ServiceLocator2.getInstance().tradeProvider.showTransferDialog(activity, symbol!!, id,
                        productType.lowercase(Locale.ROOT))
            }
        }
    }

    /**
     * Delivered on the main thread; any login change reloads the list from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginStatusChangeEvent(event: LoginStatusChangeEvent) {
        page = 1
        mvpDelegate.getPresenter()?.getList(page, strategyType, true)
    }

    override fun onLazyCreate(arguments: Bundle?) {
        if (arguments != null) {
            // Bundle.getInt returns 0 when the key is absent, so any arguments bundle selects tab
            // 0 unless it holds another index.
            tabIndex = arguments.getInt("tabIndex")
        }
    }

    override fun onLazyResume() {
        super.onLazyResume()
        binding?.recyclerView?.setLogin(ServiceLocator2.getInstance().userProvider.isLoggedIn())
        // Shows LOADING while the adapter is empty and SUCCESS otherwise; the fetch below runs
        // only for an empty list, so returning to a filled tab does not refetch.
        binding?.loadingLayout?.setStatus(if (adapter?.data?.isEmpty() == true) LoadingLayout.LOADING else LoadingLayout.SUCCESS)
        adapter?.data?.let {
            if (it.isEmpty()) {
                page = 1
                mvpDelegate.getPresenter()?.getList(page, strategyType, true)
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("tabIndex", tabIndex)
    }

    override fun showList(strategyModelBasePageInfoModel: BasePageInfo<StrategyModel>, isRefresh: Boolean) {
        val models = strategyModelBasePageInfoModel.getResultList()
        if (isRefresh) {
            binding?.refreshLayout?.finishRefresh()

            //是否显示策略行情报告
            val showStrategyReport = "ALL".contains(strategyType) && models.isNotEmpty()
            if (CountryConfigManager.getInstance().toggleInfo.isShowStrategyReport && showStrategyReport) {
                // Inflated once and reused; the existing headers are removed before adding it, so
                // repeated refreshes do not stack copies.
                if (reportView == null) {
                    reportView = LayoutInflater.from(requireContext()).inflate(R.layout.layout_strategy_report, null)
                }
                reportView?.let {
                    it.setOnClickListener {
                        getRouteNav().toStrategyReport()
                    }
                    adapter?.removeAllHeaderView()
                    adapter?.addHeaderView(it)
                }
            } else {
                adapter?.removeAllHeaderView()
            }
            //加载数据
            if (models.isEmpty()) {
                // An empty first page clears old rows, shows the no-data text and turns load-more
                // off.
                adapter?.data?.clear()
                adapter?.notifyDataSetChanged()
                binding?.loadingLayout?.setEmptyText(getString(R.string.today_no_data))
                binding?.refreshLayout?.setNoMoreData(true)
                binding?.loadingLayout?.setStatus(LoadingLayout.EMPTY)
            } else {
                // Replaces the rows and scrolls to the top, so a new type or a refresh starts at
                // the first item.
                adapter?.setNewData(models)
                binding?.recyclerView?.scrollToPosition(0)
                binding?.refreshLayout?.setNoMoreData(false)
                binding?.loadingLayout?.setStatus(LoadingLayout.SUCCESS)
            }
        } else {
            binding?.refreshLayout?.finishLoadMore(true)
            // An empty load-more page marks the end of the list, and the rows already shown stay
            // as they are.
            if (models.isEmpty()) {
                binding?.refreshLayout?.setNoMoreData(true)
                binding?.loadingLayout?.setStatus(LoadingLayout.SUCCESS)
            } else {
                adapter?.addData(models)
                binding?.refreshLayout?.setNoMoreData(false)
                binding?.loadingLayout?.setStatus(LoadingLayout.SUCCESS)
            }
        }
    }

    companion object {
        /**
         * No arguments are set, so tabIndex stays -1 unless it is restored from saved state.
         */
        fun newInstance(): StrategyFragment {
            return StrategyFragment()
        }
    }
}
