/*
 * Drives the home screen: it renders the presenter's top info (banner carousel, floating button,
 * operation popups, crumbs, announcement) and hosts child fragments for calendar, one-dollar
 * trading, riser/faller rankings, recommendations and an optional feed. refreshAll is the reload
 * path: it asks the presenter for operation and activity info, then reloads each child fragment
 * already created or creates and attaches it the first time. Scroll callbacks log each section's
 * first exposure, toggle MainActivity's home-tab arrow animation around a threshold set in
 * initView, and post login-guide visibility. EventBus registration in initView is paired with
 * unregistration in onDestroy.
 */
package com.zalnotix.app.home.view

import analytics.EventTracker
import app.util.KeyValueStore
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import com.zalnotix.app.databinding.FragmentMainHomeBinding
import com.zalnotix.app.home.adapter.HomeBannerAdapter
import com.zalnotix.app.home.model.HomeTopInfo
import com.zalnotix.app.home.presenter.HomePresenter
import com.zalnotix.app.main.view.MainActivity
import com.zalnotix.mobile.R
import com.zalnotix.module.base.ui.fragment.MvpVBFragment
import com.zalnotix.module.base.utils.ThemeUtils
import com.zalnotix.module.base.utils.UiUtils
import com.zalnotix.module.base.widgets.LottieRefreshHeader
import com.zalnotix.module.core.event.LoginStatusChangeEvent
import com.zalnotix.module.core.model.NewComerActivityDisplayInfo
import com.zalnotix.module.core.model.NewComerActivityDisplayInfo.Type
import com.zalnotix.module.core.widgets.LoginGuideEvent
import com.zalnotix.module.core.widgets.ObservableNestedScrollView
import com.zalnotix.module.information.foryou.view.FeedForYouFragment
import app.channel.CountryConfigManager
import contract.IHomePresenter
import contract.IHomeView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.io.BigDecimalUtils
import mvp.PresenterBinding
import org.greenrobot.eventbus.ThreadMode
import app.popup.OperationCache
import app.lambdas.TaskExecutor
import app.launch.ShortcutHelper
import app.util.SpanTextUtils
import app.util.ViewUtils
import java.util.HashSet
import java.util.LinkedHashSet

/**
 * The presenter bound here is always fetched through mvpDelegate.getPresenter() when data must be
 * loaded, never held in a field.
 */
@PresenterBinding(HomePresenter::class)
class HomeFragment : MvpVBFragment<FragmentMainHomeBinding, IHomeView, IHomePresenter>(), IHomeView {

    /**
     * Last visibility posted by onScrollStateChanged; at a scroll edge a stop still posts "hidden"
     * only while this is true, so a guide that was never shown is not hidden again.
     */
    private var guideVisible = false
    /**
     * Becomes true with the first pops payload, so only that first popup waits 400 before
     * MainActivity.showNextPopup runs; every later payload shows the next popup at once.
     */
    private var popShown = false

    /**
     * Child fragments are created lazily by refreshAll: null means not attached yet, non-null
     * means refreshAll reloads the fragment in place instead of replacing its container.
     */
    private var calendarFragment: HomeCalendarFragment? = null
    private var oneDollarFragment: OneDollarTradeFragment? = null
    private var riserFallerFragment: RiserFallerFragment? = null
    private var recommendFragment: HomeRecommendFragment? = null
    private var forYouFragment: FeedForYouFragment? = null


    override fun setCsUnreadNum(oldCsNum: Int) {
        binding.homeTitle.setCsUnreadNum(oldCsNum)
    }

    /**
     * Ends the pull-to-refresh first, so a refresh finishes even when the info carries no
     * operation data.
     */
    override fun renderHomeTopInfo(info: HomeTopInfo) {
        binding.swipeRefreshLayout.finishRefresh(true)
        val operationInfo = info.operationInfo
        // The banner is hidden when operationInfo is null, banners is null, or the list is empty,
        // since the safe call yields null in the first two cases.
        binding.bannerView.visibility =
            if (operationInfo?.banners.isNullOrEmpty()) View.GONE else View.VISIBLE
        operationInfo?.run {
            if (banners != null && banners.size > 0) {
                binding.bannerView.setBackgroundColor(resources.getColor(android.R.color.transparent))
                // The carousel is configured, given a new adapter and recreated on every render
                // that has banners.
                binding.bannerView.apply {
                    lifecycle.addObserver(this)
                    this.setAutoPlay(true)
                    this.setInterval(3000)
                    this.setRTLMode(UiUtils.isRtlView(binding.bannerView))
                    this.setIndicatorStyle(4)
                    this.setIndicatorSlideMode(4)
                    this.setIndicatorSliderGap(ViewUtils.dimenToPixelSize(R.dimen.base4dp))
                    val selectedColor = ContextCompat.getColor(this@HomeFragment.context!!, R.color.color_B3)
                    val unselectedColor = ContextCompat.getColor(this@HomeFragment.context!!, R.color.color_B1)
                    // Colours are passed unselected first, then selected.
                    this.setIndicatorSliderColor(unselectedColor, selectedColor)
                    val normalWidth = ViewUtils.dimenToPixelSize(R.dimen.base5dp)
                    val selectedWidth = ViewUtils.dimenToPixelSize(R.dimen.base11dp)
                    // Indicator dots use base5dp when normal and base11dp when selected, with a
                    // base5dp height.
                    this.setIndicatorSliderWidth(normalWidth, selectedWidth)
                    this.setIndicatorHeight(ViewUtils.dimenToPixelSize(R.dimen.base5dp))
                    val adapter = HomeBannerAdapter(activity)
                    this.setAdapter(adapter)
                    this.setIndicatorVisibility(View.VISIBLE)
                    // The position indexes the banners list of this render and MainActivity
                    // handles the click.
                    this.setOnPageClickListener { _, position ->
                        (activity as? MainActivity)?.onBannerClick(banners[position])
                    }
                    // create is called last, after the adapter and indicator settings are in
                    // place.
                    this.create(banners)
                }
                // One impression is tracked per banner on each render, so every pull-to-refresh
                // logs them again.
                banners.forEach {
                    EventTracker.trackAdvertiseImpression(
                        "banner",
                        "home",
                        it.event
                    )
                }
            }
            // Only reached when operationInfo is non-null; floatBtn is passed as is, even when
            // null.
            binding.floatView.setFloatInfo(operationInfo.floatBtn)
            // The pops are saved under the "HOME" key before MainActivity.showNextPopup is asked
            // to show one.
            operationInfo.pops?.let {
                OperationCache.getInstance().save("HOME", it)
                if (!popShown) {
                    popShown = true
                    Handler().postDelayed({
                        (activity as? MainActivity)?.showNextPopup()
                    }, 400)
                } else {
                    (activity as? MainActivity)?.showNextPopup()
                }
            }
        }
        binding.guideView.setGuideInfo(info.crumbs)
        val announcement = info.announceZeroString
        // TextUtils.isEmpty is true for null or "", so either hides the announcement bar.
        if (TextUtils.isEmpty(announcement)) {
            binding.announcementBinding.root.visibility = View.GONE
        } else {
            // The announcement icon is mirrored for right-to-left layouts before the bar is shown.
            UiUtils.mirrorViewIfRtl(binding.announcementBinding.ivAnnouncement)
            binding.announcementBinding.tvAnnouncementContent.text = announcement
            binding.announcementBinding.root.visibility = View.VISIBLE
        }
    }

    /**
     * Runs each time the fragment becomes visible and reloads only the unread count and activity
     * info; operation info and child fragments are reloaded by refreshAll alone.
     */
    override fun onVisible() {
        super.onVisible()
        // The flag is only ever set to true here, never reset.
        if (!ShortcutHelper.shortcutFlag) {
            ShortcutHelper.shortcutFlag = true
        }
        binding.loginGuideView.updateState()
        val presenter = mvpDelegate.getPresenter()
        presenter.checkCSUnreadNum()
        presenter.loadHomeActivityInfo()
    }

    /**
     * Called from initData, pull-to-refresh and login changes. Each child fragment follows one
     * pattern: if its field is set, call its own reload; otherwise create it, store it and replace
     * its container in a child transaction. commit schedules the transaction, so the field is set
     * before the fragment is attached and the next refresh takes the reload branch.
     */
    fun refreshAll() {
        mvpDelegate.getPresenter().apply {
            loadHomeOperationInfo()
            loadHomeActivityInfo()
        }
        val oneDollar = oneDollarFragment
        if (oneDollar != null) {
            // Paging is reset before reloading: the list is cleared, pageIndex goes to 0 and
            // vm.page to 1. When viewModel is null this branch does nothing.
            oneDollar.viewModel?.let { vm ->
                oneDollar.recommendInfos?.clear()
                oneDollar.pageIndex = 0
                vm.page = 1
                vm.loadTradeData()
            }
        } else {
            oneDollarFragment = OneDollarTradeFragment.getInstance()
            oneDollarFragment?.let { fragment ->
                childFragmentManager.beginTransaction().replace(R.id.flOneDollarRoot, fragment)
                    .commit()
            }
        }

        recommendFragment?.let {
            it.requestRecommendData()
        } ?: run {
            recommendFragment = HomeRecommendFragment.getInstance()
            recommendFragment?.let { fragment ->
                childFragmentManager.beginTransaction().replace(R.id.flRecommendRoot, fragment)
                    .commit()
            }
        }
        riserFallerFragment?.let {
            it.loadRankings()
        } ?: run {
            riserFallerFragment = RiserFallerFragment.getInstance()
            riserFallerFragment?.let { fragment ->
                childFragmentManager.beginTransaction().replace(R.id.flRiserFallerRoot, fragment)
                    .commit()
            }
        }
        // The calendar reloads through its own presenter's loadFeature.
        calendarFragment?.let {
            it.mvpDelegate.getPresenter().loadFeature()
        } ?: run {
            // Unlike the others, the calendar fragment is built with its constructor rather than
            // getInstance.
            calendarFragment = HomeCalendarFragment()
            calendarFragment?.let { fragment ->
                childFragmentManager.beginTransaction()
                    .replace(binding.calendarRoot.id, fragment)
                    .commit()
            }
        }

        // When the country config disables the feed, no feed fragment is created or reloaded.
        if (CountryConfigManager.getInstance().isFeedForYou) {
            forYouFragment?.let {
                it.loadFeed()
            } ?: run {
                forYouFragment = FeedForYouFragment.newInstance(FeedForYouFragment.SCENE_HOME)
                forYouFragment?.let { fragment ->
                    childFragmentManager.beginTransaction()
                        .replace(binding.forYouRoot.id, fragment)
                        .commit()
                }
            }

        }

    }

    /**
     * Section keys already sent to trackModuleShow. It keeps insertion order and is never cleared,
     * so each key is reported at most once per fragment instance; after 5 keys the exposure check
     * is skipped.
     */
    private val exposedSections = LinkedHashSet<String>()
    /**
     * Starts from the base757dp dimen; initView replaces it with the screen's long side minus
     * base149dp, e.g. 2400 − 447 = 1953 px.
     */
    private var scrollThreshold = ViewUtils.dimenToPixelSize(R.dimen.base757dp)

    override fun initListener() {
        binding.apply {
            swipeRefreshLayout.setOnRefreshListener { refreshAll() }
            announcementBinding.root.setOnClickListener {
                (activity as? MainActivity)?.showAnnouncement()
            }
            scrollView.setOnScrollStateChangeListener(object :
                ObservableNestedScrollView.ScrollStateListener() {
                override fun onScrolled(scrollY: Int) {
                    if (exposedSections.size < 5) {
                        binding?.run {
                            val dp200 = 200
                            // 200 is subtracted from scrollY before it is compared with each
                            // container's y; e.g. scrollY 900 gives 700, which passes a container
                            // at y 650.
                            val scrollYFloat = (scrollY - dp200).toFloat()
                            // when takes only the first branch that holds, in this listed order,
                            // so one scroll event records at most one section.
                            when {
                                // 自选交易
                                scrollYFloat > calendarRoot.y -> {
                                    if (!exposedSections.contains("selected")) {
                                        exposedSections.add("selected")
                                        EventTracker.trackModuleShow("selected")
                                    }
                                }
                                // 我的推荐
                                CountryConfigManager.getInstance().isFeedForYou && scrollYFloat > forYouRoot.y -> {
                                    if (!exposedSections.contains("for_you")) {
                                        exposedSections.add("for_you")
                                        EventTracker.trackModuleShow("for_you")
                                    }
                                }
                                // 1美金交易
                                scrollYFloat > oneDollarRoot.y -> {
                                    if (!exposedSections.contains("one_dollar")) {
                                        exposedSections.add("one_dollar")
                                        EventTracker.trackModuleShow("one_dollar")
                                    }

                                }
                                // 涨跌排名
                                scrollYFloat > riserFallerRoot.y -> {
                                    if (!exposedSections.contains("rise_fall_rank")) {
                                        exposedSections.add("rise_fall_rank")
                                        EventTracker.trackModuleShow("rise_fall_rank")
                                    }
                                }
                                // 热门产品
                                scrollYFloat > recommendRoot.y -> {
                                    if (!exposedSections.contains("hot_instrument")) {
                                        exposedSections.add("hot_instrument")
                                        EventTracker.trackModuleShow("hot_instrument")
                                    }
                                }
                            }
                        }
                    }
                    if (activity is MainActivity) {
                        (activity as? MainActivity)?.let {
                            // homeAnimEnabled holds the state, so the arrow animation plays only
                            // when the position crosses the threshold, not on every scroll event.
                            val triggeredByScrollPosition = (scrollY >= scrollThreshold)
                            if (it.homeAnimEnabled) {
                                // Crossing down past the threshold turns the flag off, shows the
                                // Lottie view over the tab icon and plays the animation forward.
                                if (triggeredByScrollPosition) {
                                    it.homeAnimEnabled = false
                                    it.binding.lottieAnimationView.visibility = View.VISIBLE
                                    it.binding.rbTabHome.setDrawableTopVisibility(View.INVISIBLE)
                                    UiUtils.playArrowAnimation(
                                        it.binding.lottieAnimationView,
                                        true
                                    ) { _ ->
                                        run {
                                            // Sets the flag to false again after the forward
                                            // animation; it was already cleared above.
                                            it.homeAnimEnabled = false
                                        }
                                    }
                                }
                            } else {
                                // Scrolling back above the threshold turns the flag on and plays
                                // the animation in reverse.
                                if (!triggeredByScrollPosition) {
                                    it.homeAnimEnabled = true
                                    it.binding.lottieAnimationView.visibility = View.VISIBLE
                                    it.binding.rbTabHome.setDrawableTopVisibility(View.INVISIBLE)
                                    UiUtils.playArrowAnimation(
                                        it.binding.lottieAnimationView,
                                        false
                                    ) { _ ->
                                        run {
                                            // After the reverse animation the Lottie view is
                                            // hidden and the tab's own top drawable is restored.
                                            it.binding.lottieAnimationView.visibility = View.INVISIBLE
                                            it.binding.rbTabHome.setDrawableTopVisibility(View.VISIBLE)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                override fun onScrollStateChanged(
                    view: ObservableNestedScrollView?,
                    scrollState: Int
                ) {
                    val v = view ?: return
                    // Nothing is posted while KeyValueStore contains "USER_MODEL".
                    if (KeyValueStore.containsKey("USER_MODEL")) {
                        return
                    }
                    // State 0 posts "hidden"; any other state posts "shown".
                    if (scrollState == 0) {
                        // At the top or bottom edge a stop posts nothing unless the guide is
                        // currently shown.
                        if ((!v.canScrollVertically(1) || !v.canScrollVertically(-1)) && !guideVisible) {
                            return
                        }
                        guideVisible = false
                    } else {
                        // While at an edge, moving never shows the guide.
                        if (!v.canScrollVertically(1) || !v.canScrollVertically(-1)) {
                            return
                        }
                        guideVisible = true
                    }
                    // Index 0 matches the tab index given to loginGuideView in initView.
                    LoginGuideEvent.post(0, guideVisible)
                }
            })
        }
    }

    override fun initView() {
        val scrollRange = ViewUtils.getScreenLongSide()
        val triggerThreshold = ViewUtils.dimenToPixelSize(R.dimen.base149dp)
        // Replaces the field's default with the screen's long side minus base149dp.
        scrollThreshold = scrollRange - triggerThreshold
        // Must stay paired with the unregister in onDestroy.
        EventBus.getDefault().register(this@HomeFragment)
        // The cast needs homeTitle to sit in a RelativeLayout; the top margin equals the status
        // bar height, so the title is drawn below it.
        val params = binding.homeTitle.layoutParams as RelativeLayout.LayoutParams
        params.topMargin = ViewUtils.getStatusBarHeight(activity)
        binding.homeTitle.layoutParams = params
        binding.homeTitle.setHomeTitleLogo()
        binding.swipeRefreshLayout.apply {
            setEnableRefresh(true)
            UiUtils.setLottieRefreshHeader(this, requireContext())
            setEnableLoadMore(false)
        }
        // Outside the EU app the refresh header tip gets a 10dp shield icon inserted into its
        // text.
        if (!CountryConfigManager.isEuApp()) {
            val span = SpanTextUtils.insertIconWithDefaults(
                getString(R.string.refresh_header_safeguard),
                AppCompatResources.getDrawable(requireContext(), R.drawable.ic_shield),
                ViewUtils.dimenToPixelSize(R.dimen.base10dp),
                ViewUtils.dimenToPixelSize(R.dimen.base10dp)
            )
            (binding.swipeRefreshLayout.refreshHeader as? LottieRefreshHeader)?.setRefreshingTip(
                span
            )
        }
        binding.loginGuideView.setTabIndex(0)
        binding.loginGuideView.setBtnViewId("homeLoginFloat")
        // In night mode both shadow views are recoloured to color_W1.
        if (ThemeUtils.isNightNew()) {
            binding.shadowView.setBackgroundColor(
                ContextCompat.getColor(
                    context!!,
                    R.color.color_W1
                )
            )
            binding.shadowBottomBg.setBackgroundColor(
                ContextCompat.getColor(
                    context!!,
                    R.color.color_W1
                )
            )
        }
    }

    /**
     * Lets the presenter stop the pull-to-refresh when it has no top info to render.
     */
    override fun finishRefresh() {
        binding.swipeRefreshLayout.finishRefresh(true)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * The first load goes through the same refreshAll used by pull-to-refresh.
     */
    override fun initData() {
        refreshAll()
        BigDecimalUtils.setViewId(binding.announcementBinding.root, "homeAnnouncement")
    }

    /**
     * Collects every tag passed to reportTags; it is never cleared here, and the HashSet drops
     * duplicates.
     */
    val pendingEvents = HashSet<String>()

    /**
     * Adds the tags, then subscribes the whole accumulated set; e.g. a call with ["A"] and then
     * one with ["B","A"] subscribes A and B on the second call, in no fixed order.
     */
    fun reportTags(events: ArrayList<String>) {
        pendingEvents.addAll(events)
        // Returns only when both the new list and all earlier ones were empty.
        if (pendingEvents.isEmpty()) {
            return
        }
        val list = pendingEvents.toList()
        val text = list.joinToString(separator = ",")
        TaskExecutor.instance.subscribeSymbols(list)
    }

    /**
     * Delivered on the main thread, so views can be touched directly; a login change refreshes the
     * guide and all home content.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginStatusChangeEvent(event: LoginStatusChangeEvent?) {
        binding.loginGuideView.updateState()
        refreshAll()
    }


    /**
     * At most one of the three views is shown: OLD without platinum shows operationView, OLD with
     * platinum shows operationView2, NEW shows newComerActivityView, and any other type hides all
     * three.
     */
    private fun updateNewComerView(display: Type?, platinumActivity: Boolean) {
        binding.operationView.visibility =
            if (display == Type.OLD && !platinumActivity) View.VISIBLE else View.GONE
        binding.operationView2.visibility =
            if (display == Type.OLD && platinumActivity) View.VISIBLE else View.GONE
        binding.newComerActivityView.visibility =
            if (display == Type.NEW) View.VISIBLE else View.GONE
    }

    /**
     * Visibility is set through updateNewComerView before the chosen view receives its data; any
     * missing or disabled activity falls back to Type.NONE, which hides every view.
     */
    override fun showNewComerActivity(activityDisplayInfo: NewComerActivityDisplayInfo) {
        activityDisplayInfo.run {
            when (this.type) {
                Type.OLD -> {
                    oldActivity?.run {
                        if (this.isShowHomeActivity) {
                            // The theme is compared without regard to case, so "PLATINUM_VARIANT"
                            // also selects operationView2.
                            val platinumActivity =
                                "platinum_variant".equals(
                                    this.theme,
                                    ignoreCase = true
                                )
                            updateNewComerView(Type.OLD, platinumActivity)
                            if (platinumActivity) {
                                binding.operationView2.showActivity(this)
                            } else {
                                binding.operationView.showActivity(this)
                            }
                        } else {
                            // An old activity with isShowHomeActivity false hides all three views.
                            updateNewComerView(Type.NONE, false)
                        }
                    } ?: run {
                        updateNewComerView(Type.NONE, false)
                    }
                }
                Type.NEW -> {
                    newActivity?.run {
                        updateNewComerView(Type.NEW, false)
                        binding.newComerActivityView.setActivityInfo(this)
                    } ?: run {
                        updateNewComerView(Type.NONE, false)
                    }

                }
                else -> updateNewComerView(Type.NONE, false)
            }
        }
    }

}
