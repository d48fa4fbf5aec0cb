/*
 * Shows a paged, pull-to-refresh news list filtered by topic tabs. On startup it asks the
 * presenter for categories; showNewsCategories builds the tabs, settles selectedTopicId and calls
 * reloadNews, which resets pageIndex to 1 and requests the first page. Each showEconomicNews call
 * either replaces or appends the list and then advances pageIndex, so load-more asks for the page
 * after the last one shown. Tab clicks, pull-to-refresh, retry and login-status events all go
 * through reloadNews, and selectedTopicId is kept in the saved instance state.
 */
package com.zalnotix.module.information.news.view

import android.os.Bundle
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalnotix.module.base.divider.SimpleDividerItemDecoration
import com.zalnotix.module.base.ui.fragment.MvpVBFragment
import com.zalnotix.module.base.utils.UiUtils
import com.zalnotix.module.base.widgets.CommonNavigator
import com.zalnotix.module.base.widgets.LoadingLayout
import com.zalnotix.module.base.widgets.LottieRefreshHeader
import com.zalnotix.module.core.event.LoginStatusChangeEvent
import com.zalnotix.module.core.provider.IUserProvider
import com.zalnotix.module.information.R
import com.zalnotix.module.information.databinding.FrgEconomicNewsBinding
import com.zalnotix.module.information.news.model.NewCategoryInfo
import com.zalnotix.module.information.news.model.NewInfo
import com.zalnotix.module.information.news.presenter.NewsPresenter
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.util.ViewUtils.dimenToPixelSize
import app.util.SpanTextUtils
import information.news.NewsPresenter2
import information.news.NewsView
import locator.ServiceLocator2
import mvp.PresenterBinding
import org.greenrobot.eventbus.ThreadMode
import com.alibaba.android.arouter.launcher.ARouter
import ui.tabs.TabAdapter

/**
 * 新闻列表
 */
@PresenterBinding(NewsPresenter::class)
class NewsFragment : MvpVBFragment<FrgEconomicNewsBinding, NewsView, NewsPresenter2>(), NewsView {

    companion object {
        /**
         * Each access builds a new fragment rather than returning a shared one.
         */
        @JvmStatic
        val instance: NewsFragment
            get() = NewsFragment()
    }

    private var adapter: NewsAdapter? = null

    /**
     * Holds pairs of display name and topic id, in the same order as the tabs, so a tab index maps
     * straight to its topic id.
     */
    val categories = mutableListOf<Pair<String,Int>>()

    /**
     * Holds the next page to request: it is 1 right after a reload and is increased after every
     * successful page.
     */
    private var pageIndex = 1
    var navigator: CommonNavigator? = null
    /**
     * Starts negative so reloadNews requests nothing until a category has been chosen or restored.
     */
    var selectedTopicId = -1000

    override fun initView() {
        adapter = NewsAdapter()
        binding.run {
            recyclerView.run {
                addItemDecoration(
                    SimpleDividerItemDecoration(
                        dimenToPixelSize(R.dimen.base05dp),
                        ContextCompat.getColor(context, R.color.color_W6),
                        dimenToPixelSize(R.dimen.base16dp)
                    )
                )
                layoutManager = LinearLayoutManager(activity)
                adapter = this@NewsFragment.adapter
            }
            loadingLayout.run {
                setStatus(LoadingLayout.LOADING)
                setEmptyText(getString(R.string.no_news_data))
            }
            refresh.run {
                setEnableLoadMore(true)
                setEnableRefresh(true)
                UiUtils.setLottieRefreshHeader(this, this@NewsFragment.requireContext())

                // Adds an icon to the refreshing tip, but only when the header is a
                // LottieRefreshHeader.
                val safeguardText = getString(R.string.refresh_header_safeguard)
                val icon = AppCompatResources.getDrawable(this@NewsFragment.requireContext(), R.drawable.ic_shield)
                val text = SpanTextUtils.insertIconWithDefaults(safeguardText, icon,dimenToPixelSize(R.dimen.base10dp),dimenToPixelSize(R.dimen.base10dp))

                val header = refreshHeader
                (header as? LottieRefreshHeader)?.setRefreshingTip(text)

            }
        }

        // News loading waits for this, because showNewsCategories is what picks the first topic
        // and starts the first reload.
        mvpDelegate.getPresenter().loadNewsCategory()
    }

    override fun initListener() {
        binding.run {
            refresh.setOnRefreshListener {
                reloadNews()
            }
            // 加载下一页
            refresh.setOnLoadMoreListener {
                // Uses the pageIndex already advanced by the last showEconomicNews, so after page
                // 1 it asks for page 2.
                mvpDelegate.getPresenter().loadEconomicNews(pageIndex, selectedTopicId)
            }
            loadingLayout.retryListener = LoadingLayout.OnRetryListener {
                reloadNews()
            }
            // A news item opens its detail page (a feature topic its own route).
            adapter?.setOnItemClickListener(FragmentItemClickListener(this@NewsFragment, 0))
        }
    }



    override fun initData() {
    }

    //分类标签
    override fun showNewsCategories(categories: List<NewCategoryInfo>) {
        val categoriesList = categories.mapIndexed { index, info ->
            if (selectedTopicId <=0 &&index == 0) {
                selectedTopicId = info.id
            }

            // 2002：我的收藏，2001：全部
            val topicName = when(info.id) {
                2002 -> requireContext().getString(R.string.main_my_favourite)
                2001 -> requireContext().getString(R.string.strategy_all)
                else -> info.name
            }

            topicName to info.id
        }
        this.categories.run {
            clear()
            addAll(categoriesList)
        }

        // The tab callback reads the navigator property when a tab is clicked, so it refers to
        // this instance once apply has returned and it has been assigned.
        navigator = CommonNavigator(getContext()).apply {
            setAdapter(TabAdapter(this@NewsFragment.categories.map { it.first }) { _, index ->
                navigator?.setSelect(index)
                selectedTopicId = this@NewsFragment.categories[index].second
                reloadNews()
            })
        }

        binding?.miTab?.navigator = navigator
        //默认选择然后进行刷新
        with(categoriesList.indexOfFirst { it.second== selectedTopicId }) {
            if (this != -1) {
                navigator?.setSelect(this)
            }
        }
        reloadNews()
    }
    //显示数据
    override fun showEconomicNews(data: List<NewInfo>?) {
        // Both indicators are ended because this response may answer either a refresh or a
        // load-more.
        binding.refresh.finishRefresh(true)
        binding.refresh.finishLoadMore(true)
        // pageIndex is 1 only for a response to reloadNews, so the list is replaced and scrolled
        // to the top; any other page is appended.
        if (pageIndex == 1) {
            adapter?.setNewData(data)
            binding?.recyclerView?.scrollToPosition(0)
        } else {
            val lastPosition = adapter?.data?.lastIndex
            adapter?.addData(data ?: emptyList())

            adapter?.notifyItemChanged(lastPosition ?: 0)
        }

        // An empty or null page turns off further load-more.
        binding.refresh.setNoMoreData(data.isNullOrEmpty())
        binding.loadingLayout.run {
            // The empty view is shown when there is no adapter or it holds no items after this
            // page.
            setStatus(if (adapter.let { it == null || it.data.size == 0 }) LoadingLayout.EMPTY else LoadingLayout.SUCCESS)
        }
        pageIndex++
    }

    fun reloadNews() {
        pageIndex = 1
        // pageIndex is reset before the guard, so a reload that is skipped still makes the next
        // load-more start from page 1.
        if (adapter == null || selectedTopicId < 0) return
        // The loading spinner covers the list only when it is empty; otherwise the old items stay
        // visible while the new ones load.
        binding.loadingLayout.setStatus(if (adapter?.data.isNullOrEmpty()) LoadingLayout.LOADING else LoadingLayout.SUCCESS)
        mvpDelegate.getPresenter().loadEconomicNews(pageIndex, selectedTopicId)
    }

    override fun onRefreshComplete() {
        binding.refresh.finishLoadMore(true)
        binding.refresh.setNoMoreData(true)
    }

    /**
     * pageIndex is not increased here, so a failed load-more asks for the same page again.
     */
    override fun showError(message: String?) {
        super<MvpVBFragment>.showError(message)
        dismissLoading()
        binding.refresh.finishRefresh(true)
        binding.refresh.finishLoadMore(true)
        // Only a failed first page switches to the error view; a failed later page leaves the
        // loaded items in place.
        if (pageIndex == 1) binding.loadingLayout.setStatus(LoadingLayout.ERROR)
    }
    //无数据提示，未登录时提示登录或注册
    override fun setLoading(unlogin: Boolean) {
        binding.refresh.finishRefresh(true)
        binding.refresh.finishLoadMore(true)
        binding.loadingLayout.run {
            setEmptyImage(R.drawable.icon_no_data)
            setStatus(LoadingLayout.EMPTY)
            // For a user who is not logged in, the message depends on isCookieEnabled: login_first
            // if it returns true, register_first if not.
            setEmptyText(getString(if (unlogin) {
                val iUserProvider = ServiceLocator2.getInstance().userProvider
                if (iUserProvider.isCookieEnabled()) R.string.login_first else R.string.register_first } else R.string.no_news_data
            ))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)
        // Paired with the unregister in onDestroy, so the bus does not keep delivering events to a
        // destroyed fragment.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Delivered on the main thread because reloadNews touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginStatusChangeEvent(event: LoginStatusChangeEvent?) {
        reloadNews()
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        if(savedInstanceState!=null){
            selectedTopicId = savedInstanceState.getInt("selectTopicId")

        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // The key must match the one read in onPostCreate, or the selected topic is lost when the
        // fragment is recreated.
        outState.putInt("selectTopicId",selectedTopicId)

    }
}
