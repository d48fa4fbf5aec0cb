/*
 * Shows the top risers and top fallers as two swipeable tabs linked to an indicator bar. The view
 * model sends both lists in one result. The first result builds one RiserFallerItemFragment per
 * rank type, and later results push the lists into those pages. currentRankType follows the
 * selected page and decides which list's symbols go to a parent HomeFragment and which leaderboard
 * "view more" opens.
 */
package com.zalnotix.app.home.view

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import app.action.WebUrls
import app.listeners.RiserFallerStateObserver
import com.zalnotix.app.databinding.FragRiserFallerBinding
import com.zalnotix.app.home.model.HotPopularInfo
import com.zalnotix.app.home.vm.RiserFallerVM
import com.zalnotix.app.home.vm.loadRankData
import com.zalnotix.module.base.ui.fragment.BaseVBFragment
import com.zalnotix.module.base.ui.fragment.ViewPager2StateAdapter
import com.zalnotix.module.core.web.WebActivity

/**
 * description: 主页：涨跌幅榜
 */
class RiserFallerFragment : BaseVBFragment<FragRiserFallerBinding>() {
    var viewModel: RiserFallerVM? = null
    var risers: List<HotPopularInfo>? = null
    var fallers: List<HotPopularInfo>? = null
    var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null
    /**
     * Rank type of the page in view; it starts on risers, matching the first tab.
     */
    var currentRankType = "popular_top_risers"
    /**
     * Tab order sets page order: index 0 is risers and index 1 is fallers, and onPageSelected
     * depends on this.
     */
    val tabTypes = arrayListOf<String>()
    val tabNames = arrayListOf<String>()
    companion object {

        fun getInstance(): RiserFallerFragment {
            return RiserFallerFragment()
        }
    }

    /**
     * Reloads only when either list is null or empty, so showing the fragment again with data
     * already loaded makes no request.
     */
    override fun onVisible() {
        if (isAnyListEmpty())
            loadRankings()
    }

    fun isAnyListEmpty(): Boolean {
        return risers.isNullOrEmpty() || fallers.isNullOrEmpty()
    }



   fun loadRankings() {
       // The request passes only the current rank type, yet the observer in initData takes both
       // lists from every result.
       viewModel?.loadRankData(currentRankType)
   }

    fun notifyHomeSymbols() {
        // Any rank type other than risers reports the fallers list.
        val currentList = if (currentRankType == "popular_top_risers") risers else fallers
        if (!currentList.isNullOrEmpty()) {
            val symbols = ArrayList(currentList.map { it.symbol })
            (getParentFragment() as? HomeFragment)?.reportTags(symbols)
        }
    }

    override fun initData() {
        viewModel?.apply {
            riserFallerLiveData.apply {
                state.observe(this@RiserFallerFragment, RiserFallerStateObserver())
               // One result carries both lists, risers first. Both fields are replaced, even
               // with null, before the visible tab's symbols are reported.
               observe(this@RiserFallerFragment) { resultInfo ->
                    val cachedRisers = resultInfo?.first
                    risers = cachedRisers
                    val cachedFallers = resultInfo?.second
                    fallers = cachedFallers
                    // The first result builds one page per rank type; later results refresh the pages' lists.
                    if (binding.instrumentRankVP.adapter == null) {
                        binding.instrumentRankVP.adapter = ViewPager2StateAdapter(ArrayList(tabTypes.map { RiserFallerItemFragment.getInstance(it) }), this@RiserFallerFragment)
                        // A page limit equal to the tab count keeps both item fragments alive, so
                        // the refresh branch below can reach each of them.
                        binding.instrumentRankVP.offscreenPageLimit = tabTypes.size
                    } else childFragmentManager.fragments.filterIsInstance<RiserFallerItemFragment>().forEach {
                        it.adapter?.setNewData(if (it.rankType == "popular_top_risers") risers else fallers)
                    }

                    notifyHomeSymbols()
                }
            }
        }
    }

    override fun initListener() {
        // Tapping a tab in the indicator moves the pager to that tab's index in tabTypes; the page
        // callback then updates currentRankType.
        binding.homePopularIndicator.selectCallBack = {
            binding.instrumentRankVP.currentItem = tabTypes.indexOf(it)
        }

        pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Maps each page to a rank type by position, so this must stay in step with the
                // order in which initView fills tabTypes.
                currentRankType = if (position == 0) "popular_top_risers" else "popular_top_fallers"
                binding.homePopularIndicator.apply {
                    selectedTab = currentRankType
                    indicatorAdapter?.notifyDataSetChanged()
                }

                notifyHomeSymbols()
            }
        }
        // Registered once per view and removed in onDestroyView, so a recreated view leaves no
        // callback on the old pager.
        pageChangeCallback?.let { binding?.instrumentRankVP?.registerOnPageChangeCallback(it) }
        // "View more" opens the full ranking of the tab in view: the leaderboard page, as the
        // search screen's rise and fall rankings open it.
        binding.tvViewMore.setOnClickListener {
            WebActivity.startActivity(it.context, WebUrls.getLeaderBoardUrl(currentRankType == "popular_top_risers"), false)
        }
    }

    override fun initView() {
            tabTypes.add("popular_top_risers")

            tabTypes.add("popular_top_fallers")

            binding.homePopularIndicator.apply {
                items.addAll(tabTypes)
                selectedTab = currentRankType
                indicatorAdapter?.setNewData(items)
            }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        pageChangeCallback?.let { binding?.instrumentRankVP?.unregisterOnPageChangeCallback(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this).get(RiserFallerVM::class.java)

    }
}
