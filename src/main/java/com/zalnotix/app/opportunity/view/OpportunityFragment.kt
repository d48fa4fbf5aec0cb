/*
 * Hosts a strategy list, a technical indicator list and, when the country config allows it, a
 * for-you feed as child fragments inside one pull-to-refresh scroll view, and coordinates their
 * loading. A refresh clears the three loaded flags and asks each child to reload. Each child's
 * load callback sets its flag and calls checkPendingScroll, which ends the refresh once every
 * enabled child has reported and replays any scroll request that arrived before its section had
 * loaded. An 8-second timer fails a refresh that never completes. On later visibility and on tab
 * change events, the symbols shown in the strategy and indicator lists are sent to TaskExecutor
 * for subscription.
 */
package com.zalnotix.app.opportunity.view

import android.os.Bundle
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import androidx.annotation.IdRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import app.channel.CountryConfigManager
import com.zalnotix.app.databinding.FrgOpportunityBinding
import com.zalnotix.app.opportunity.model.StrategyInfo
import com.zalnotix.app.opportunity.model.TecIndicatorInfo
import com.zalnotix.mobile.R
import com.zalnotix.module.base.ui.fragment.BaseVBFragment
import com.zalnotix.module.base.utils.UiUtils
import com.zalnotix.module.base.widgets.LottieRefreshHeader
import com.zalnotix.module.core.event.TabChangeEvent
import com.zalnotix.module.information.foryou.view.FeedForYouFragment
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import app.measurement.f0_2
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.lambdas.TaskExecutor
import app.util.SpanTextUtils
import app.util.ViewUtils

class OpportunityFragment : BaseVBFragment<FrgOpportunityBinding>() {

    private var strategyFragment: StrategyEntryFragment? = null
    private var indicatorFragment: TecIndicatorEntryFragment? = null
    private var feedFragment: FeedForYouFragment? = null

    /**
     * Set from the country config in initView. When it is false the feed child is never created,
     * and checkPendingScroll counts the feed as already loaded.
     */
    @JvmField
    var feedEnabled = false
    /**
     * Lets onVisible skip reporting on its first call and report on every later one.
     */
    private var hasResumed = false
    /**
     * True from the start of a refresh until checkPendingScroll closes it, so child loads reported
     * outside a refresh never finish the header.
     */
    private var refreshPending = false
    /**
     * Per-child loaded flags. Each child's callback sets its own flag, and every refresh clears
     * all three; while a flag is false, the matching scrollTo call is deferred.
     */
    private var strategyLoaded = false
    private var indicatorLoaded = false
    private var feedLoaded = false
    private val TAG = "OpportunityFragment"

    @JvmField
    var isExpanded = false
    @JvmField
    var isCollapsed = false
    @JvmField
    var isScrolling = false

    /**
     * Set when a scrollTo call arrives before its section has loaded, and cleared when that scroll
     * finally runs.
     */
    private var pendingFeedScroll = false
    private var pendingIndicatorScroll = false
    private var pendingStrategyScroll = false

    /**
     * Spins the refresh icon around its centre once per second, repeating until
     * setRefreshIconState clears it.
     */
    private val refreshAnimation =
        RotateAnimation(0f, 360f, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f).apply {
            duration = 1000L
            repeatCount = RotateAnimation.INFINITE
            interpolator = LinearInterpolator()
        }

    @JvmField
    val scrollOffset = ViewUtils.dimenToPixelSize(R.dimen.base65dp)

    companion object {
        val TAB_STRATEGY = 0
        val TAB_FOR_YOU = 1
        val TAB_INDICATOR = 2

        fun getInstance() = OpportunityFragment()
    }

    override fun onVisible() {
        // Fragment 可见时的逻辑：上报订阅
        if (hasResumed) {
            reportSymbols()
        }
        hasResumed = true
    }

    /**
     * Picks up the children stored by onSaveInstanceState under the same three keys, so initData
     * reuses them rather than adding second copies.
     */
    override fun onPostCreate(savedInstanceState: Bundle?) {
        if (savedInstanceState != null) {
            childFragmentManager.getFragment(savedInstanceState, "opp_strategy")?.let { strategyFragment = it as StrategyEntryFragment }
            childFragmentManager.getFragment(savedInstanceState, "opp_indicator")?.let { indicatorFragment = it as TecIndicatorEntryFragment }
            childFragmentManager.getFragment(savedInstanceState, "opp_feed4you")?.let { feedFragment = it as FeedForYouFragment }
        }
    }

    /**
     * Restored children are already attached and are skipped. commitAllowingStateLoss lets the add
     * go through even after state has been saved.
     */
    private fun addChildFragment(@IdRes container: Int, fragment: BaseVBFragment<*>) {
        if (fragment.isAdded) return
        val tx = childFragmentManager.beginTransaction()
        tx.add(container, fragment)
        tx.commitAllowingStateLoss()
    }

    /**
     * Called from every child load callback. With feedEnabled false, strategyLoaded and
     * indicatorLoaded true are enough to finish the refresh, even though feedLoaded stays false.
     */
    private fun checkPendingScroll() {
        val strategyDone = strategyLoaded
        val indicatorDone = indicatorLoaded
        val feedDone = !feedEnabled || feedLoaded
        if (refreshPending && strategyDone && indicatorDone && feedDone) {
            refreshPending = false
            binding?.refreshLayout?.finishRefresh(true)
        }
        when {
            pendingStrategyScroll -> postWhenReady { scrollToStrategy() }
            pendingIndicatorScroll -> postWhenReady { scrollToIndicator() }
            pendingFeedScroll -> postWhenReady { scrollToFeed() }
        }
    }

    private fun isRefreshAnimating(): Boolean = binding?.refreshImage?.animation != null

    override fun initData() {
        // Reuses a child restored in onPostCreate, or creates one. The callback is reassigned
        // either way, so it always updates this instance's flags.
        strategyFragment = strategyFragment ?: StrategyEntryFragment.getInstance().also { strategyFragment = it }
        addChildFragment(R.id.flStrategyContainer, strategyFragment!!)
        strategyFragment?.scrollHelper = {
            strategyLoaded = true
            checkPendingScroll()
        }

        indicatorFragment = indicatorFragment ?: TecIndicatorEntryFragment.instance.also { indicatorFragment = it }
        addChildFragment(R.id.flIndicatorContainer, indicatorFragment!!)
        indicatorFragment?.listener = {
            indicatorLoaded = true
            checkPendingScroll()
        }

        // feedEnabled is assigned in initView, so the feed child exists here only if initView has
        // already run.
        if (feedEnabled) {
            feedFragment = feedFragment ?: FeedForYouFragment.newInstance().also { feedFragment = it }
            addChildFragment(R.id.flFeedContainer, feedFragment!!)
            feedFragment?.opportunityHandler = {
                feedLoaded = true
                checkPendingScroll()
            }
            // Closes the load-more footer when the feed delivers data.
            feedFragment?.dataHandler = {
                binding?.refreshLayout?.finishLoadMore()
            }
        }
    }

    override fun initListener() {
        binding?.run {
            refreshLayout.setOnRefreshListener {
                lifecycleScope.launch {
                    // Flags are reset before the reloads start, so only callbacks from these
                    // reloads count toward finishing this refresh.
                    refreshPending = true
                    strategyLoaded = false
                    indicatorLoaded = false
                    feedLoaded = false

                    strategyFragment?.run {
                        loaded = true
                        loadStrategies(true)
                    }
                    indicatorFragment?.run {
                        isLoading = true
                        reloadData(true)
                    }
                    feedFragment?.loadFeed()

                    // 8 秒后仍在刷新则结束刷新
                    delay(8000L)
                    // Fails the refresh after 8 s if some child never reported. The isOpening
                    // check avoids finishing a refresh that checkPendingScroll has already closed.
                    if (binding?.refreshLayout?.state?.isOpening == true) {
                        binding?.refreshLayout?.finishRefresh(false)
                    }
                }
            }

            refreshLayout.setOnLoadMoreListener {
                // Any load-more request from the layout itself is finished at once as
                // unsuccessful.
                refreshLayout.finishLoadMore(false)
            }
            refreshImage.setOnClickListener {
                // autoRefresh runs the same refresh listener as a pull gesture.
                binding?.refreshLayout?.autoRefresh()
            }
            scrollView.setOnScrollChangeListener(OpportunityScrollListener(this@OpportunityFragment))
        }
    }

    /**
     * Switches the icon between a spinning loading circle with no tint and the static refresh icon
     * tinted with ct_icon_anti, with its rotation reset to 0.
     */
    private fun setRefreshIconState(refreshing: Boolean) {
        binding?.refreshImage?.run {
            if (refreshing) {
                setImageResource(R.drawable.ic_loading_circle)
                colorFilter = null
                startAnimation(refreshAnimation)
            } else {
                setImageResource(R.drawable.svg_ic_refresh)
                setColorFilter(ContextCompat.getColor(this@OpportunityFragment.context!!, R.color.ct_icon_anti))
                clearAnimation()
                rotation = 0f
            }
        }
    }

    fun scrollToStrategy() {
        // If the strategy section has not loaded yet, the request is stored for
        // checkPendingScroll. Otherwise the view scrolls to the container's y position, or to 0
        // when the binding is gone.
        if (!strategyLoaded) { pendingStrategyScroll = true; return }
        pendingStrategyScroll = false
        binding?.scrollView?.smoothScrollTo(0, binding?.strategyContainer?.y?.toInt() ?: 0)
    }

    fun scrollToIndicator() {
        if (!indicatorLoaded) { pendingIndicatorScroll = true; return }
        pendingIndicatorScroll = false
        binding?.scrollView?.smoothScrollTo(0, binding?.indicatorContainer?.y?.toInt() ?: 0)
    }

    fun scrollToFeed() {
        if (!feedLoaded) { pendingFeedScroll = true; return }
        pendingFeedScroll = false
        binding?.scrollView?.smoothScrollTo(0, binding?.feedContainer?.y?.toInt() ?: 0)
    }

    /**
     * Posts the action with a 100 ms delay on the refresh layout, so it runs on the main thread
     * after the current callback returns. Nothing is posted once the binding is gone.
     */
    private fun postWhenReady(action: () -> Unit) {
        binding?.refreshLayout?.postDelayed({ action() }, 100)
    }

    override fun initView() {
        // Read before the refresh layout is configured, because load-more and auto load-more are
        // enabled only when the feed is enabled.
        feedEnabled = CountryConfigManager.getInstance().isFeedForYou
        binding?.run {
            refreshLayout.apply {
                this@OpportunityFragment.context?.let { ctx ->
                    UiUtils.setLottieRefreshHeader(this, ctx)
                    // The safeguard tip, with a 10dp by 10dp shield icon, is set on the refresh
                    // header only when isEuApp is false.
                    if (!CountryConfigManager.isEuApp()) {
                        val icon = AppCompatResources.getDrawable(ctx, R.drawable.ic_shield)
                        val tip = SpanTextUtils.insertIconWithDefaults(
                            getString(R.string.refresh_header_safeguard),
                            icon,
                            ViewUtils.dimenToPixelSize(R.dimen.base10dp),
                            ViewUtils.dimenToPixelSize(R.dimen.base10dp)
                        )
                        (refreshHeader as? LottieRefreshHeader)?.setRefreshingTip(tip)
                    }
                    (refreshFooter as? ClassicsFooter)?.setFinishDuration(100)
                }
                setEnableRefresh(true)
                if (feedEnabled) {
                    setEnableLoadMore(true)
                    setEnableAutoLoadMore(true)
                } else {
                    setEnableLoadMore(false)
                    setEnableAutoLoadMore(false)
                }
            }
            setRefreshIconState(false)
            refreshImage.isEnabled = true
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The check avoids registering twice, which EventBus would reject.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Only attached children are saved, under the keys that onPostCreate reads back.
        strategyFragment?.let { if (it.isAdded) childFragmentManager.putFragment(outState, "opp_strategy", it) }
        indicatorFragment?.let { if (it.isAdded) childFragmentManager.putFragment(outState, "opp_indicator", it) }
        feedFragment?.let { if (it.isAdded) childFragmentManager.putFragment(outState, "opp_feed4you", it) }
    }

    /**
     * POSTING mode runs this handler on whichever thread posts the event.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    fun onTabChange(event: TabChangeEvent) {
        reportSymbols()
    }

    fun reportSymbols() {
        // Returns without reporting unless f0_2.currentTab equals 3.
        if (f0_2.currentTab != 3) return
        val symbols = mutableListOf<String>()

        // A missing or empty adapter adds nothing. Each item is cast to StrategyInfo, or
        // TecIndicatorInfo below, to read its symbol.
        strategyFragment?.let { frag ->
            symbols.addAll(frag.adapter?.data?.takeIf { it.isNotEmpty() }?.map { (it as StrategyInfo).symbol } ?: emptyList())
        }
        indicatorFragment?.let { frag ->
            symbols.addAll(frag.indicatorAdapter?.data?.takeIf { it.isNotEmpty() }?.map { (it as TecIndicatorInfo).symbol } ?: emptyList())
        }
        // Strategy symbols come first, then indicator symbols, with duplicates kept. Nothing is
        // sent when both lists are empty.
        if (symbols.isNotEmpty()) {
            TaskExecutor.instance.subscribeSymbols(symbols)
        }
    }
}
