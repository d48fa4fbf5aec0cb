/*
 * Shows a bottom-sheet list of news for one symbol. It starts from an optional list passed in the
 * arguments and then loads further pages from NewsApi. initView builds the adapter and sizes the
 * sheet, initData restores arguments, binds any passed-in items and fires the first request, and
 * initListener hands load-more, retry and item clicks to helper objects. requestNews uses the
 * requesting flag to block overlapping calls and passes this dialog and the isEmptyClick flag to
 * the result consumers. bindNewsList replaces or appends adapter data and advances page.
 */
package com.zalnotix.module.information.news.dialog

import android.os.Bundle
import com.zalnotix.module.base.widgets.LoadingLayout
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalnotix.module.base.ui.fragment.BaseBottomDialogFragment
import com.zalnotix.module.base.utils.UiUtils
import com.zalnotix.module.information.R
import com.zalnotix.module.information.databinding.DialogInstrumentNewsBinding
import com.zalnotix.module.information.news.model.NewInfo2
import com.zalnotix.module.information.news.view.InstrumentNewsAdapter
import app.listener.ItemClickHandler
import network.ServiceFactory
import app.dialog.MultiActionListener
import app.action.ActionCallback
import app.action.ViewActionHandler
import app.util.ViewUtils
import kotlin.math.max
import app.news.InvokeAdapter
import tc.NewsPageConsumer
import app.news.api.NewsApi

/**
 * 品种相关新闻列表弹窗
 */
class InstrumentNewsDialog : BaseBottomDialogFragment<DialogInstrumentNewsBinding>() {

    companion object {
        private const val ARG_SYMBOL_NAME = "arg_symbol_name"
        private const val ARG_SYMBOL_TRANSLATE_NAME = "arg_symbol_translate_name"
        private const val ARG_NEWS_LIST = "arg_news_list"
        private const val DEFAULT_PAGE = 1
        private const val PAGE_SIZE = 15

        fun newInstance(
            symbolName: String?,
            symbolTranslateName: String?,
            newsList: List<NewInfo2>?
        ): InstrumentNewsDialog {
            return InstrumentNewsDialog().apply {
                arguments = Bundle().apply {
                    putString(ARG_SYMBOL_NAME, symbolName)
                    putString(ARG_SYMBOL_TRANSLATE_NAME, symbolTranslateName)
                    // A null list is stored as an empty ArrayList, so initData always finds a
                    // serializable list to cast back.
                    putSerializable(ARG_NEWS_LIST, ArrayList(newsList ?: emptyList()))
                }
            }
        }
    }

    var symbolName: String? = null
    var symbolTranslateName: String? = null
    /**
     * Set to true when a request starts; while it is true, requestNews returns early.
     */
    var requesting: Boolean = false
    var disposable: io.reactivex.disposables.Disposable? = null
    var newsAdapter: InstrumentNewsAdapter? = null
    var loadMoreAction: ActionCallback? = null
    var newsList: List<NewInfo2> = emptyList()
    /**
     * Holds the next page to request. bindNewsList advances it only after a non-empty batch, and a
     * request with isEmptyClick resets it to DEFAULT_PAGE.
     */
    var page: Int = DEFAULT_PAGE

    override fun getDialogHeight(): Int {
        // Uses the live decor view height once it is laid out, otherwise the screen's long side.
        // For example, 2000px minus 80dp (240px at 3x density) gives 1760, and max keeps the
        // result from going negative.
        val currentHeight = activity?.window?.decorView?.height?.takeIf { it > 0 }
            ?: ViewUtils.getScreenLongSide()
        return max(0, currentHeight - ViewUtils.dimenToPixelSize(R.dimen.base80dp))
    }

    fun updateLayoutAndPadding() {
        viewBinding?.root?.let {
            it.layoutParams?.let { lp ->
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT
                lp.height =
                    max(0, getDialogHeight() - ViewUtils.dimenToPixelSize(R.dimen.base28dp))
                viewBinding?.root?.layoutParams = lp
            }
        }

        viewBinding?.root?.setPadding(
            viewBinding?.root?.paddingLeft ?: 0,
            viewBinding?.root?.paddingTop ?: 0,
            viewBinding?.root?.paddingRight ?: 0,
            context?.let {
                val navHeight = ViewUtils.getNavigationBarHeight(it).toInt()
                // Bottom padding is added only when the navigation bar is taller than 40dp. For
                // example, 132px at 3x density is above 120px, so the padding becomes 145px (132 ×
                // 1.1, truncated).
                if (navHeight > ViewUtils.dpToPx(40f)) (navHeight * 1.1f).toInt() else 0
            } ?: 0
        )
    }

    fun showEmptyStatus(isEmptyClick: Boolean) {
        // The error state is shown only for a reload started from the empty state and only when
        // nothing is listed, so a failed load-more leaves the visible items in place.
        if (!isEmptyClick || !newsAdapter?.data.isNullOrEmpty()) return
        viewBinding?.loadingLayout?.status = LoadingLayout.ERROR
    }

    fun bindNewsList(
        newsList: List<NewInfo2>,
        loadEnd: Boolean,
        refresh: Boolean,
        isEmptyClick: Boolean
    ) {
        viewBinding?.apply {
            if (refresh) {
                newsAdapter?.setNewData(newsList)
                if (isEmptyClick) {
                    rvNews.scrollToPosition(0)
                }
            } else {
                newsAdapter?.addData(newsList)
            }

            val empty = newsAdapter?.data.isNullOrEmpty()
            this.refresh.setEnableLoadMore(!empty)
            // Manual load-more stays on whenever there is data, but auto-load is off once loadEnd
            // is true.
            this.refresh.setEnableAutoLoadMore(!empty && !loadEnd)

            if (newsList.isNotEmpty()) {
                // Page advances only when the batch has items, so an empty response leaves the
                // same page to be requested next time.
                page++
            }

            loadingLayout.status = if (newsAdapter?.data.isNullOrEmpty()) {
                LoadingLayout.EMPTY
            } else {
                LoadingLayout.SUCCESS
            }
        }
    }

    fun getRelatedTitle(): String {
        // Without a context, it returns the raw translated name, then the symbol name, then an
        // empty string. With a context, a non-blank translated name takes priority over the symbol
        // name in the formatted title.
        val context = context ?: return symbolTranslateName ?: symbolName ?: ""

        symbolTranslateName?.takeIf { it.isNotBlank() }?.let {
            return String.format(context.getString(R.string.news_related_to), it)
        }

        symbolName?.takeIf { it.isNotBlank() }?.let {
            return String.format(context.getString(R.string.news_related_to), it)
        }

        return ""
    }

    fun requestNews(isEmptyClick: Boolean, isFirstRequest: Boolean) {
        // With no usable symbol, no request is made, and the empty state appears only if the list
        // shows nothing.
        val symbols = symbolName?.takeIf { it.isNotBlank() } ?: run {
            if (newsAdapter?.data.isNullOrEmpty()) {
                viewBinding?.loadingLayout?.status = LoadingLayout.EMPTY
            }
            return
        }

        if (requesting) {
            // A load-more gesture during an in-flight request is finished at once, so the footer
            // does not keep waiting.
            if (!isEmptyClick) {
                viewBinding?.refresh?.finishLoadMore(true)
            }
            return
        }

        requesting = true
        if (isEmptyClick) {
            page = DEFAULT_PAGE
            viewBinding?.apply {
                refresh.setEnableLoadMore(true)
                refresh.setEnableAutoLoadMore(false)
                // The full loading view appears only on the first request when no items were
                // passed in. Otherwise the list stays visible.
                loadingLayout.status = if (isFirstRequest) {
                    LoadingLayout.LOADING
                } else {
                    LoadingLayout.SUCCESS
                }
            }
        }

        // The previous subscription is cancelled so that only the latest request delivers results.
        disposable?.dispose()
        val params = HashMap<String, Any>()
        params["page"] = page
        params["size"] = PAGE_SIZE
        params["symbols"] = symbols
        disposable = ServiceFactory.INSTANCE.create(NewsApi::class.java).getNewsPageInfo(params)
            .let { UiUtils.subscribeIoObserveMain(it) }
            .subscribe(
                NewsPageConsumer(this, isEmptyClick),
                InvokeAdapter(this, isEmptyClick)
            )
    }

    override fun initData() {
        // Arguments fill these fields only while they are null, so values set directly on the
        // instance take precedence.
        if (symbolName == null) {
            symbolName = arguments?.getString(ARG_SYMBOL_NAME)
        }

        if (symbolTranslateName == null) {
            symbolTranslateName = arguments?.getString(ARG_SYMBOL_TRANSLATE_NAME)
        }

        if (newsList.isEmpty()) {
            newsList =
                (arguments?.getSerializable(ARG_NEWS_LIST) as? ArrayList<NewInfo2>).orEmpty()
        }

        viewBinding?.tvDialogTitle?.text = getRelatedTitle()
        if (newsList.isNotEmpty()) {
            // Items passed in are bound with loadEnd = true, which keeps auto-load off until a
            // later bind.
            bindNewsList(
                newsList = newsList,
                loadEnd = true,
                refresh = true,
                isEmptyClick = false
            )
        }

        // The second argument is true only when nothing was passed in, which selects the LOADING
        // status in requestNews.
        requestNews(true, newsList.isEmpty())
    }

    override fun initListener() {
        viewBinding?.apply {
            refresh.setOnLoadMoreListener(ViewActionHandler(this@InstrumentNewsDialog, 22))
            loadingLayout.retryListener = MultiActionListener(this@InstrumentNewsDialog, 22)
        }
        newsAdapter?.setOnItemClickListener(
            ItemClickHandler(this, 4),
        )
    }

    override fun initView() {
        updateLayoutAndPadding()
        newsAdapter = InstrumentNewsAdapter()

        viewBinding?.apply {
            refresh.apply {
                setEnableRefresh(false)
                setEnableLoadMore(true)
                setEnableLoadMoreWhenContentNotFull(true)
            }

            loadingLayout.setEmptyText(getString(R.string.no_news_data))
            loadingLayout.status = LoadingLayout.LOADING
            tvDialogTitle.text = getRelatedTitle()

            rvNews.layoutManager = LinearLayoutManager(context)
            rvNews.adapter = newsAdapter
        }
    }

    /**
     * The subscription is disposed before the view is torn down, so a late response cannot reach
     * the destroyed binding.
     */
    override fun onDestroyView() {
        disposable?.dispose()
        disposable = null
        loadMoreAction = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // Size and padding are recomputed on every start because the decor view height may only be
        // known by then.
        updateLayoutAndPadding()
    }
}
