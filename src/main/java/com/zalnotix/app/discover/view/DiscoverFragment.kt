/*
 * Hosts the Discover screen: three child pages (opportunity, news, finance calendar) in a
 * ViewPager2 under a tab strip, plus a floating operation view fed by DiscoverVM. initView
 * registers with EventBus, builds the page list and matching titles in the same order, and wires
 * the pager adapter and the navigator. onViewCreated creates the view model; initData starts the
 * operation load, initListener pushes each result into the floating view, and a login change
 * reloads it. jumpToTab routes an EventMessage: param1 picks the page, and param2 or message picks
 * a section inside that page.
 */
package com.zalnotix.app.discover.view

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import com.zalnotix.app.databinding.FrgDiscoverBinding
import com.zalnotix.app.discover.DiscoverTabAdapter
import com.zalnotix.app.discover.vm.DiscoverVM
import com.zalnotix.app.opportunity.view.OpportunityFragment
import com.zalnotix.mobile.R
import com.zalnotix.module.base.ui.fragment.BaseVBFragment
import com.zalnotix.module.base.ui.fragment.ViewPager2Helper
import com.zalnotix.module.base.ui.fragment.ViewPager2StateAdapter
import com.zalnotix.module.base.widgets.CommonNavigator
import com.zalnotix.module.core.event.LoginStatusChangeEvent
import com.zalnotix.module.information.economics.view.EconomicsFragment
import com.zalnotix.module.information.news.view.NewsFragment
import event.EventMessage
import org.greenrobot.eventbus.ThreadMode
import app.util.ViewUtils

/**
 * 发现
 */
class DiscoverFragment : BaseVBFragment<FrgDiscoverBinding>() {

    companion object {
        const val DEFAULT_TAB = 0
        fun getInstance(): DiscoverFragment {
            return DiscoverFragment()
        }
    }

    /**
     * Child pages are kept in fields so a rebuilt view reuses the same instances and jumpToTab can
     * call them directly.
     */
    private var opportunityFragment: OpportunityFragment? = null
    private var newsFragment: NewsFragment? = null
    private var economicsFragment: EconomicsFragment? = null


    /**
     * The order here must match the titles in initView and the indexes 0, 1, 2 handled in
     * jumpToTab.
     */
    private val fragments: ArrayList<Fragment> = ArrayList()

    /**
     * This stays null until onViewCreated runs; every use goes through ?., so earlier calls do
     * nothing.
     */
    private var viewModel: DiscoverVM? = null

    fun jumpToTab(event: EventMessage) {
        // 跳转tab
        val tabIndex = event.param1
        // An out-of-range index leaves the page unchanged, and the when below also matches only 0,
        // 1 and 2.
        if (tabIndex in fragments.indices) {
            binding?.viewPager?.currentItem = tabIndex
        }


        // The meaning of param2 depends on the page: for page 0 it is matched against
        // OpportunityFragment's section constants, and for page 1 it is a topic id; page 2 ignores
        // it and reads message instead.
        val sectionIndex = event.param2

        when (tabIndex) {
            0 -> {
                // A value that matches none of the three constants is ignored.
                when (sectionIndex) {
                    OpportunityFragment.TAB_FOR_YOU -> {
                        opportunityFragment?.scrollToFeed()
                    }

                    OpportunityFragment.TAB_INDICATOR -> {
                        opportunityFragment?.scrollToIndicator()
                    }

                    OpportunityFragment.TAB_STRATEGY -> {
                        opportunityFragment?.scrollToStrategy()
                    }
                }
            }

            1 -> {
                // 是否要显示某个分页
                val fragment = newsFragment ?: return
                // 设置主题id
                fragment.selectedTopicId = sectionIndex

                // Each category's second component is its id; with selectedTopicId 5 and ids [3,
                // 5, 8], index 1 is selected, but with no match the method returns after
                // selectedTopicId has already been set.
                val index = fragment.categories.indexOfFirst { category ->
                    val (_, id) = category
                    fragment.selectedTopicId == id
                }
                if (index == -1) {
                    return
                }
                fragment.navigator?.setSelect(index)
            }

            2 -> {
                // 经济数据
                val index = when (event.message) {
                    "data" -> 0
                    "event" -> 1
                    "holidays" -> 2
                    "featured" -> 3
                    else -> 3
                }
                // A null or unknown message falls back to index 3, the same as "featured". The
                // selection is posted to the pager's queue, so it runs after this call returns and
                // after the page change above.
                binding?.viewPager?.let { viewPager ->
                    viewPager.post { economicsFragment?.selectTab(index) }
                }
            }
        }
    }

    override fun initData() {
        viewModel?.loadOperation()
    }

    override fun initListener() {
        // The fragment itself is the lifecycle owner here, not its view, and each emitted value is
        // passed to the floating view.
        viewModel?.operationLiveData?.observe(this) { operationInfo ->
            binding?.flowOperationView?.setFloatInfo(operationInfo)
        }
    }

    override fun initView() {
        // The check keeps a second initView from registering twice, because EventBus rejects a
        // duplicate registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        // Registration above happens even when there is no binding; all other setup is skipped.
        val binding = binding ?: return
        val viewPager = binding.viewPager
        val tabIndicator = binding.tabIndicator

        // 设置间距
        (tabIndicator.layoutParams as ConstraintLayout.LayoutParams).also { layoutParams ->
            var topMargin = ViewUtils.getStatusBarHeight(activity)

            // The top margin is the status bar height plus the 8dp resource; for example, 72px
            // plus 24px gives 96px.
            topMargin += ViewUtils.dimenToPixelSize(R.dimen.base8dp)
            layoutParams.topMargin = topMargin

            // The params are assigned back so the view lays out again with the new margin.
            tabIndicator.layoutParams = layoutParams
        }

        val titles = listOf<String>(
            getString(R.string.discover_tab_opportunity),
            getString(R.string.more_news),
            getString(R.string.more_finance_calendar)
        )

        fragments.apply {
            // Clearing first keeps a repeated initView from adding duplicate pages.
            clear()

            opportunityFragment = opportunityFragment ?: OpportunityFragment.getInstance()
            add(opportunityFragment!!)

            newsFragment = newsFragment ?: NewsFragment.instance
            add(newsFragment!!)

            economicsFragment = economicsFragment ?: EconomicsFragment()
            add(economicsFragment ?: return)
        }


        viewPager.apply {
            adapter = ViewPager2StateAdapter(fragments, this@DiscoverFragment)
            // The limit equals the page count (3), so every page stays created and jumpToTab can
            // reach each child.
            offscreenPageLimit = fragments.size
        }

        tabIndicator.apply {
            val commonNavigator = CommonNavigator(this@DiscoverFragment.context)
            commonNavigator.adapter = DiscoverTabAdapter(titles, viewPager)
            navigator = commonNavigator
        }

        ViewPager2Helper.bind(tabIndicator, viewPager)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering in onDestroy, not when the view is destroyed, is why initView checks
        // isRegistered before registering.
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginStatusChangeEvent(event: LoginStatusChangeEvent) {
        // This runs on the main thread; loadOperation ignores the call if a load is already in
        // progress.
        viewModel?.loadOperation()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model is scoped to this fragment and so outlives view recreation.
        viewModel = ViewModelProvider(this).get(DiscoverVM::class.java)
    }


}
