/*
 * Shows closed orders in a paged list under a filter header. The bound presenter is asked for a
 * page built from the filter view's current parameters when the fragment becomes visible, after a
 * login change while resumed, on retry, and whenever the filter changes; load more asks for a
 * following page. Results come back through showOperationList, which wraps each order and appends
 * it to positionOrders. That is the same list the adapter was built on, so notifying the adapter
 * redraws it. EventBus registration in initView is paired with unregistration in onDestroy.
 */
package com.zalnotix.module.trade.position.view

import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.zalnotix.module.base.widgets.LoadingLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import locator.ServiceLocator2
import mvp.PresenterBinding
import com.zalnotix.module.base.ui.fragment.MvpVBFragment
import com.zalnotix.module.core.event.LoginStatusChangeEvent
import com.zalnotix.module.core.provider.IUserProvider
import com.zalnotix.module.trade.R
import com.zalnotix.module.trade.databinding.FrgPositionsCloseBinding
import com.zalnotix.module.trade.position.presenter.ClosePresenter
import com.zalnotix.module.trade.trade.manager.TradeDataManager
import com.zalnotix.module.trade.trade.model.OrderDetailsInfo
import com.zalnotix.module.trade.trade.model.OrderInfo
import com.zalnotix.module.trade.trade.model.PositionOrderInfo
import com.zalnotix.module.trade.trade.view.OrderAdapter
import com.zalnotix.module.trade.widgets.HistoryFilterView
import app.order.edit.MoreListPresenter
import app.order.edit.MoreListView
import app.util.ViewUtils
import trade.event.Flag
import org.greenrobot.eventbus.ThreadMode

@PresenterBinding(ClosePresenter::class)
class CloseFragment : MvpVBFragment<FrgPositionsCloseBinding, MoreListView, MoreListPresenter>(), MoreListView {

    private var orderAdapter: OrderAdapter? = null

    private val positionOrders = ArrayList<PositionOrderInfo>()

    /**
     * Called after each page: the load-more spinner is ended first, then the flag decides whether
     * another page may be requested.
     */
    override fun setLoadMoreEnabled(isEnable: Boolean) {
        binding?.run {
            refresh.finishLoadMore(true);
            refresh.setEnableLoadMore(isEnable);
        }
    }

    override fun showOperationList(list: List<*>?, isRefresh: Boolean) {
        // A refresh (true) replaces the list; false appends the page after the rows already shown.
        if (isRefresh) {
            positionOrders.clear()
        }
        val orders = ArrayList<PositionOrderInfo>()
        // MoreListView passes a raw list; ClosePresenter fills it with OrderInfo.
        @Suppress("UNCHECKED_CAST")
        (list as List<OrderInfo>?)?.forEach { orderInfo ->
            val details = OrderDetailsInfo()
            details.orderInfo = orderInfo
            details.instrumentInfo = TradeDataManager.shareManager().getInstrumentInfo(orderInfo.instrumentSymbol);
            // Each order becomes its own group holding exactly one details entry.
            val positionOrderInfo = PositionOrderInfo(orderInfo.instrumentSymbol, orderInfo.type, orderInfo.status, arrayListOf(details));
            orders.add(positionOrderInfo)
        }
        positionOrders.addAll(orders)
        orderAdapter?.notifyDataSetChanged()

        binding?.run {
            loadingLayout?.run {
                // Background and status both follow whether any rows exist after this page, so an
                // appended empty page keeps the success state.
                setBackgroundResource(if (positionOrders.isNullOrEmpty()) R.drawable.shape_w2_corner10 else android.R.color.transparent)
                setStatus(if (positionOrders.size > 0) LoadingLayout.SUCCESS else LoadingLayout.EMPTY)
            }
        }
    }

    override fun onVisible() {
        super.onVisible()
        // Reloads from the first page each time the fragment becomes visible.
        loadClosedOrders()
    }

    fun loadClosedOrders() {
        // Logged-out users request nothing, so the loading status set in initView stays.
        if ((ServiceLocator2.getInstance().userProvider).isLoggedIn) {
            binding?.run {
                mvpDelegate.presenter.moreList(hfvFilterView.buildRequestParams(), true)
            }
        }
    }

    override fun initData() {
        binding?.run {
            loadingLayout?.apply {
                setEmptyImage(R.drawable.icon_no_data)
                setEmptyText(getString(R.string.position_tip_no_closed_positions))
                getString(R.string.position_empty_btn_text).let {
                    emptyButton.text = it
                }
                retryListener = LoadingLayout.OnRetryListener { loadClosedOrders() }
            }
            // Pull-to-refresh is disabled, so the shared listener is reached only through load
            // more; fresh data comes from onVisible, filter changes and retry.
            refresh.setEnableRefresh(false)
        }
    }

    override fun initListener() {
        binding?.run {
            hfvFilterView.setFilterResultListener(object : HistoryFilterView.FilterResultListener {
                // A filter change always restarts from the first page with the new parameters.
                override fun onFilterResult(params: LinkedHashMap<String, Any?>?) {
                    mvpDelegate.presenter.moreList(params, true)
                }
            })

            refresh.apply {
                val listener = object : OnRefreshLoadMoreListener {
                    override fun onRefresh(refreshLayout: RefreshLayout) {

                    }

                    override fun onLoadMore(refreshLayout: RefreshLayout) {
                        this@CloseFragment.binding?.run {
                            // Reuses the filter's current parameters with false, so the next page
                            // is appended.
                            mvpDelegate.presenter.moreList(hfvFilterView.buildRequestParams(), false)
                        }
                    }
                }
                // one listener serves both refresh and load more
                setOnRefreshLoadMoreListener(listener)
            }
        }
    }

    override fun initView() {
        // Events arrive between this call and onDestroy even when the fragment is not resumed,
        // which is why the login handler checks isResumed.
        EventBus.getDefault().register(this);

        binding?.run {
            recyclerView.apply {
                loadingLayout.setStatus(LoadingLayout.LOADING)
                layoutManager = LinearLayoutManager(activity)
                @Suppress("UNCHECKED_CAST")
                orderAdapter = OrderAdapter(positionOrders as ArrayList<Any>, false)
                adapter = orderAdapter
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginStatusChangeEvent(action: LoginStatusChangeEvent) {
        if (isResumed) {
            loadClosedOrders()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun pushStatusInfo(pushStatusInfo: Flag) {
        // true drops the filter's side margins, widens the outer paddings of the two filter labels
        // to 32dp and rounds only the top corners; false keeps 16dp margins and paddings and
        // rounds all corners.
        val flagByVersion = pushStatusInfo.enabled

        binding?.run {
            hfvFilterView.apply {
                (layoutParams as LinearLayout.LayoutParams).run {
                    setMarginStart(if (flagByVersion) ViewUtils.dimenToPixelSize(R.dimen.base0dp) else ViewUtils.dimenToPixelSize(R.dimen.base16dp))
                    setMarginEnd(if (flagByVersion) ViewUtils.dimenToPixelSize(R.dimen.base0dp) else ViewUtils.dimenToPixelSize(R.dimen.base16dp))
                    // Reassigning layoutParams makes the view apply the changed margins.
                    layoutParams = this
                }

                binding?.run {
                    tvFilterTime.setPaddingRelative(if (flagByVersion) ViewUtils.dimenToPixelSize(R.dimen.base32dp) else ViewUtils.dimenToPixelSize(R.dimen.base16dp), 0, ViewUtils.dimenToPixelSize(R.dimen.base16dp), 0)
                    tvFilterInstrument.setPaddingRelative(ViewUtils.dimenToPixelSize(R.dimen.base16dp), 0, if (flagByVersion) ViewUtils.dimenToPixelSize(R.dimen.base32dp) else ViewUtils.dimenToPixelSize(R.dimen.base16dp), 0)
                    // Resolves to hfvFilterView, the nearest receiver with setBackgroundResource, not
                    // the binding.
                    setBackgroundResource(if (flagByVersion) R.drawable.shape_w2_top_corner10 else R.drawable.shape_w2_corner10)
                }
            }
        }
    }

    override fun showError(msg: String?) {
        // The base handling runs first; then the loading layout switches to its error state with
        // network-error texts, and the retry and error buttons share one label.
        super<MvpVBFragment>.showError(msg)
        binding?.run {
            loadingLayout?.run {
                errorIcon.setImageResource(R.drawable.icon_network_error)
                getString(R.string.msg_net_error).run {
                    errorText.text = this
                }
                getString(R.string.all_retry).also {
                    errorButton.text = it
                    retryButton.text = it
                }
                setStatus(LoadingLayout.ERROR)
            }
        }
    }

    companion object {
        fun getInstance() = CloseFragment()
    }
}
