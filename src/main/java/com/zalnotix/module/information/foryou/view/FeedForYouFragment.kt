/*
 * Shows the recommended feed in a list, loading it through FeedForYouVM and rendering it with
 * ForYouMultiAdapter. The scene argument set by newInstance decides the page size and the header
 * layout in initData. initData also decides whether the consent-limited feed is requested, then
 * calls loadFeed. initView must create the adapter before initListener and initData run, because
 * they reach it only through null-safe calls. While the list is shown, a scroll listener records
 * the deepest position seen, and onInvisible reports the items up to that position as an analytics
 * event.
 */
package com.zalnotix.module.information.foryou.view

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.action.ViewActionHandler
import app.dialog.MultiActionListener
import app.dispatch.StartupCallback
import app.io.BigDecimalUtils
import app.listeners.TrackedClickListener
import com.zalnotix.module.base.widgets.LoadingLayout
import app.util.KeyValueStore
import app.util.ViewUtils
import analytics.EventTracker
import locator.ServiceLocator2
import com.tbruyelle.rxpermissions2.RxPermissions
import com.zalnotix.app.home.vm.HomeBranchFunction
import com.zalnotix.module.base.divider.SimpleDividerItemDecoration
import com.zalnotix.module.base.listeners.RecyclerScrollListener
import com.zalnotix.module.base.ui.fragment.BaseVBFragment
import com.zalnotix.module.base.widgets.WrapContentLinearLayoutManager
import com.zalnotix.module.core.provider.IUserProvider
import com.zalnotix.module.information.R
import com.zalnotix.module.information.databinding.FrgForYouBinding
import com.zalnotix.module.information.foryou.model.ForYouMultipleItem
import com.zalnotix.module.information.foryou.vm.FeedForYouVM
import org.json.JSONObject

class FeedForYouFragment : BaseVBFragment<FrgForYouBinding>() {

    private var feedVM: FeedForYouVM? = null
    /**
     * Created in initView and null until then, so any earlier adapter?. call does nothing.
     */
    var adapter: ForYouMultiAdapter? = null
    /**
     * Registered in onCreate; launching it and coming back rechecks the calendar permission.
     */
    lateinit var permissionLauncher: ActivityResultLauncher<Intent>
    var calendarPermissionGranted = false

    private var scrollListener: RecyclerScrollListener? = null

    /**
     * Highest last-visible position seen after a scroll stopped. It starts at 0, so the first item
     * counts as seen even without scrolling.
     */
    private var lastVisiblePosition = 0

    /**
     * When set, the retry button calls this instead of loadFeed.
     */
    var opportunityHandler: (() -> Unit)? = null

    var dataHandler: (() -> Unit)? = null

    var isFirstLoad = true

    private var needsConsent = true

    /**
     * Items requested per load: 10 by default, 5 in the home scene.
     */
    private var pageSize = 10

    companion object {
        val SCENE_HOME = "home"
        val SCENE_OPPOR = "opportunity"
        /**
         * Stores the scene under the key "scene". initData compares it to SCENE_HOME, so any other
         * value, or none, gives the full layout.
         */
        fun newInstance(scene: String = SCENE_OPPOR) = FeedForYouFragment().apply {
            arguments = Bundle().apply {
                putString("scene", scene)
            }
        }
    }

    override fun onVisible() {
        // Rechecked on every show, because the permission can change while the fragment is hidden.
        calendarPermissionGranted = RxPermissions(this).isGranted(Manifest.permission.READ_CALENDAR)
    }

    override fun onInvisible() {
        // Nothing is reported until the adapter exists.
        val data = adapter?.data ?: return
        val recommendTypeList = ArrayList<String>()
        val recommendIdList = ArrayList<String>()
        data.forEachIndexed { index, item ->
            val forYouItem = item as ForYouMultipleItem
            // Only items up to the deepest position scrolled to are reported. For example,
            // lastVisiblePosition 3 over 10 items gives 4 ids and 4 types in list order. A missing
            // id becomes an empty string, so both lists stay the same length.
            if (index <= lastVisiblePosition) {
                recommendIdList.add(forYouItem.info?.id?.toString() ?: "")
                recommendTypeList.add(
                    when (forYouItem.itemType) {
                        ForYouMultipleItem.TYPE_STRATEGY -> "strategy"
                        ForYouMultipleItem.TYPE_NEWS -> "news"
                        ForYouMultipleItem.TYPE_CALENDAR -> "calendar"
                        else -> "none"
                    }
                )
            }
        }
        // An error while building or sending the event is caught here, so it does not propagate
        // out of onInvisible.
        try {
            val sensorsData = JSONObject().apply {
                put("recommend_type_list", recommendTypeList)
                put("recommend_id_list", recommendIdList)
            }
            EventTracker.sendEvent("RecommendEnterView", sensorsData)
        } catch (ignored: Exception) {

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The launcher has to be registered here, before the fragment is started, as the Activity
        // Result API requires. The callback rebinds the list only when the permission state
        // actually changed.
        permissionLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            val status = RxPermissions(this).isGranted(Manifest.permission.READ_CALENDAR)
            if (calendarPermissionGranted != status) {
                calendarPermissionGranted = status
                adapter?.notifyDataSetChanged()
            }

        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to this fragment, so the same FeedForYouVM is kept across configuration changes.
        feedVM = ViewModelProvider(this)[FeedForYouVM::class.java]
    }

    override fun initListener() {
        feedVM?.apply {
            items.apply {
                // The load state drives the loading layout (HomeBranchFunction kind 19).
                state.observe(this@FeedForYouFragment) { HomeBranchFunction(this@FeedForYouFragment, 19).invoke(it) }
                // The loaded items go to the adapter, as the other list fragments of the app do.
                observe(this@FeedForYouFragment) { adapter?.setNewData(it) }
            }
        }

        binding?.let {
            it.tvViewMore.setOnClickListener(TrackedClickListener(2))

            it.loadingLayout.retryListener = LoadingLayout.OnRetryListener {
                // An outside handler, when given, replaces the local reload.
                if (opportunityHandler != null) {
                    opportunityHandler?.invoke()
                } else {
                    loadFeed()
                }
            }

            scrollListener = object : RecyclerScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // The list is sampled only when it is idle and only for a LinearLayoutManager.
                    // coerceAtLeast keeps the maximum, so scrolling to 7 and then back to 2 leaves
                    // 7.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) recyclerView.layoutManager?.apply {
                        if (this is LinearLayoutManager) {
                            val position = findLastVisibleItemPosition()
                            lastVisiblePosition = lastVisiblePosition.coerceAtLeast(position)
                        }
                    }
                }
            }.also { listener -> it.rvList.addOnScrollListener(listener) }

            adapter?.setOnItemClickListener(ViewActionHandler(this, 17))

            adapter?.onItemChildClickListener = MultiActionListener(this, 18)
        }
    }

    override fun initData() {
        arguments?.apply {
            // A missing argument gives a null scene, which does not equal SCENE_HOME, so the
            // non-home layout is kept.
            getString("scene").let { scene ->
                val isHome = (scene == SCENE_HOME)
                if (isHome) {
                    pageSize = 5
                    binding!!.root.findViewById<View>(R.id.cslHeader).visibility = View.GONE
                    binding!!.tvViewMore.visibility = View.VISIBLE
                }
                // Set in both cases because the adapter defaults homeScene to true.
                adapter?.apply { this.homeScene = isHome }
            }
        }
        // When analytics is disabled, the limited feed is used only for a user whose account name
        // equals "CySEC", ignoring case, and whose stored "consent" flag is false or absent. A
        // missing user provider also gives false.
        needsConsent = if (StartupCallback.isAnalyticsEnabled()) {
            // No consent-config holder exists in the tree, and a missing config means false.
            false
        } else {
            (ServiceLocator2.getInstance().userProvider)?.let {
                "CySEC".equals(it.getAccountName(), true) &&
                        !KeyValueStore.getBooleanOr("consent", false, true)
            } ?: false
        }
        // The title follows the same flag, so it matches the kind of feed requested.
        binding?.tvTitle?.setText(if (needsConsent) R.string.popular_news else R.string.for_you)
        // Runs last, after pageSize and needsConsent are set, because loadFeed passes both to the
        // ViewModel.
        loadFeed()
    }

    override fun initView() {
        adapter = ForYouMultiAdapter()
        val layoutManager = WrapContentLinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        binding?.let {
            it.rvList.apply {
                // context!! throws if the fragment is not attached when this runs.
                addItemDecoration(
                    SimpleDividerItemDecoration(
                        ViewUtils.dimenToPixelSize(R.dimen.base05dp),
                        ContextCompat.getColor(this@FeedForYouFragment.context!!, R.color.ct_line_split_3),
                        ViewUtils.dimenToPixelSize(R.dimen.base16dp)
                    )
                )
                this.layoutManager = layoutManager
                adapter = this@FeedForYouFragment.adapter
            }
            // The list starts in the loading state before any data arrives.
            it.loadingLayout.setStatus(LoadingLayout.LOADING)
            it.loadingLayout.setEmptyText(getString(R.string.loading_empty_no_data))
            BigDecimalUtils.setViewId(it.tvViewMore, "viewmore_for_you")
        }
    }

    fun loadFeed() {
        isFirstLoad = true
        // Each call refetches with the current page size and consent flag. The result arrives
        // through the items observer set in initListener.
        feedVM?.loadFeedForYou(pageSize, needsConsent)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the listener added in initListener. If the binding is already gone, nothing is
        // removed.
        scrollListener?.let { listener ->
            binding?.rvList?.removeOnScrollListener(listener)
        }
    }
}
