/*
 * Displays the instrument matches for the current keyword through a SearchResultAdapter with
 * checkboxes, using the MVP base with SearchResultPresenter bound by annotation. showResult, the
 * SearchResultView entry point, replaces resultList, the list the adapter was built on, and shows
 * a no-found view for empty results. Checking a result's box records the current search text in
 * the history that SearchFragment reads under the same key. Dragging the list hides the keyboard.
 */
package com.zalnotix.module.trade.search.view

import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalnotix.module.base.ui.fragment.MvpVBFragment
import com.zalnotix.module.trade.R
import com.zalnotix.module.trade.databinding.FrgSearchResultBinding
import com.zalnotix.module.trade.search.presenter.SearchResultPresenter
import com.zalnotix.module.trade.trade.model.InstrumentMapping
import analytics.EventTracker
import contract.SearchResultPresenterBase
import contract.SearchResultView
import mvp.PresenterBinding
import app.util.OrderItemClickListener
import app.util.KeyValueStore
import ui.keyboard.KeyboardUtils
import org.json.JSONObject

@PresenterBinding(SearchResultPresenter::class)
class SearchResultFragment :
    MvpVBFragment<FrgSearchResultBinding, SearchResultView, SearchResultPresenterBase>(),
    SearchResultView {
    companion object {
        @JvmStatic
        val instance: SearchResultFragment
            get() = SearchResultFragment()
    }

    private var resultAdapter: SearchResultAdapter? = null
    val resultList = arrayListOf<InstrumentMapping>()
    var keyword: String = ""

    override fun onVisible() {
        super.onVisible()
        // Rebinding runs convert again, which rereads the favourites, so the checkboxes match the
        // watchlist as it stands when the page shows.
        resultAdapter?.notifyDataSetChanged()
    }

    override fun showResult(keyword: String, list: List<InstrumentMapping>?) {
        this.keyword = keyword
        resultList.clear()
        list?.let { resultList.addAll(it) }
        // Null and empty lists are handled alike: resultList stays empty and the adapter shows its
        // empty view.
        if (list.isNullOrEmpty()) {
            // The no-found view is inflated once and reused for later empty results.
            if (resultAdapter?.emptyView == null)
                resultAdapter?.setEmptyView(
                    LayoutInflater.from(context).inflate(
                        R.layout.layout_no_found, binding?.recyclerView,
                        false
                    )
                )
            // Only keywords of at least two characters after trimming are tracked. For example, "
            // a " trims to one character and sends nothing, while "ab" sends PageSearchNotFound.
            if (keyword.trim().isNotEmpty() && keyword.trim().length >= 2) {
                try {
                    val trackData = JSONObject()
                    trackData.put(
                        "keyword",
                        keyword,
                    )
                    EventTracker.sendEvent("PageSearchNotFound", trackData)
                } catch (_: Exception) {

                }
            }
        }
        resultAdapter?.notifyDataSetChanged()
    }

    override fun initData() {
    }

    override fun initListener() {
        resultAdapter?.setOnItemClickListener(OrderItemClickListener(this, 22))
        resultAdapter?.setOnSearchResultItemListener(object :
            SearchResultAdapter.OnSearchResultItemListener {
            override fun onItemSelected(name: String, type: String, isCancel: Boolean) {
                EventTracker.trackFavoriteButtonClick(type, name, "search_result")
                // isCancel carries the checked state, so history is saved only when a symbol was
                // added, not when it was removed.
                if (!isCancel) return
                saveSearchHistory()
            }
        })

        binding?.recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                activity?.apply {
                    // Hides the keyboard as soon as the user starts dragging, not when the list is
                    // settling or idle.
                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                        KeyboardUtils.hideKeyboard(this)
                    }
                }
            }
        })
    }

    override fun initView() {
        // Passes resultList itself, so showResult updates the adapter by changing it in place;
        // checkboxes are always shown here.
        resultAdapter = SearchResultAdapter(resultList, true, activity)
        binding?.recyclerView?.layoutManager = LinearLayoutManager(context)
        binding?.recyclerView?.adapter = resultAdapter
    }

    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        // INVISIBLE rather than GONE keeps the view's space in the layout while it is hidden.
        view?.visibility = if (menuVisible) View.VISIBLE else View.INVISIBLE
    }

    /**
     * Does nothing unless hosted by SearchActivity. The keyword comes from that activity's search
     * field, not from the keyword property.
     */
    fun saveSearchHistory() {
        (activity as? SearchActivity)?.let {
            val keyword = it.binding?.etSearch?.text.toString()
            @Suppress("UNCHECKED_CAST")
            val history =
                KeyValueStore.getObject(
                    SearchFragment.ARG_SEARCH_HISTORY,
                    arrayListOf<String>()
                ) as ArrayList<String>?
            history?.run {
                if (contains(keyword)) {
                    // An existing keyword is moved to the front and written back only if it was
                    // not already first; the size does not change.
                    if (indexOf(keyword) != 0) {
                        remove(keyword)
                        add(0, keyword)
                        KeyValueStore.putObject(this, SearchFragment.ARG_SEARCH_HISTORY)
                    }
                } else {
                    add(0, keyword)
                    // Caps the history at eight entries by dropping the oldest. For example, eight
                    // stored entries plus a new one make nine, and the last is removed.
                    if (size > 8)
                        removeAt(lastIndex)
                    KeyValueStore.putObject(this, SearchFragment.ARG_SEARCH_HISTORY)
                }
            }
        }
    }
}
