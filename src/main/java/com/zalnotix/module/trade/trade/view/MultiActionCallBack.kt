/*
 * Shared completion callback whose behaviour depends on kind, with target cast to a different type
 * in each branch. Kind 0 adds or removes the News tab on a SymbolPortraitFragment according to a
 * Boolean result. Kind 1 dismisses a Dialog. Kind 2 shows an AI summary on an
 * InstrumentNewsFragment. Any other kind checks the favourites count for a SearchResultAdapter's
 * activity. The caller must pair kind with the matching target and data types, because each branch
 * casts with plain as and a mismatch throws ClassCastException.
 */
package com.zalnotix.module.trade.trade.view

import android.app.Dialog
import locator.ServiceLocator2
import com.zalnotix.module.core.constants.AppState
import com.zalnotix.module.core.model.CallBack
import com.zalnotix.module.core.provider.IAppProvider
import com.zalnotix.module.information.news.model.AiSummaryInfo
import com.zalnotix.module.information.news.view.InstrumentNewsFragment
import com.zalnotix.module.trade.R
import com.zalnotix.module.trade.search.view.SearchResultAdapter
import com.zalnotix.module.trade.trade.model.DetailItemInfo
import app.camera.upload.FavouriteWatchlist

class MultiActionCallBack(
    @JvmField val target: Any,
    @JvmField val kind: Int,
) : CallBack<Any?>() {
    override fun complete(data: Any?) {
        when (kind) {
            0 -> {
                val fragment = target as SymbolPortraitFragment
                if (data as Boolean) {
                    val newsItem = DetailItemInfo(fragment.getString(R.string.more_news), "News")
                    val items = fragment.detailItems
                    // 避免重复添加"More News"
                    if (!items.isNullOrEmpty()) {
                        for (item in items) {
                            if (newsItem.engTitle.equals(item.engTitle, ignoreCase = true)) {
                                return
                            }
                        }
                    }

                    // 查找当前选中的tab
                    var currentTitle: String? = null
                    // The selected title is read before the insert, because inserting at or before
                    // the selected position shifts it. Example: tabs [A, Info, B] with B selected
                    // at 2; News goes in at 1, B moves to 3, and the lookup below moves the
                    // selection to 3.
                    val selectedIndex = fragment.selectedIndex
                    // With getOrNull and as?, an index out of range or an entry that is not a
                    // DetailItemInfo leaves currentTitle null, and no reselection happens.
                    val selectedItem = fragment.tabAdapter?.data?.getOrNull(selectedIndex) as? DetailItemInfo
                    if (selectedItem != null) {
                        currentTitle = selectedItem.engTitle
                    }

                    // 找到"Info"的位置，将"More News"插入到"Info"前面，找不到则追加到末尾
                    val infoIndex = items.indexOfFirst { it.engTitle.equals("Info", ignoreCase = true) }
                    val newsInfoIndex = if (infoIndex >= 0) infoIndex else null

                    items.add(newsInfoIndex ?: items.size, newsItem)
                    fragment.tabAdapter?.setNewData(items)

                    if (currentTitle != null) {
                        val newSelectedIndex = items.indexOfFirst { currentTitle.equals(it.engTitle, ignoreCase = true) }
                        if (newSelectedIndex >= 0) {
                            fragment.selectedIndex = newSelectedIndex
                            fragment.binding?.rvPageIndicator?.scrollToPosition(newSelectedIndex)
                        }
                    }
                } else {
                    // 先从布局中移除新闻容器
                    val binding = fragment.binding
                    if (binding != null) {
                        val newsContainer = binding.flNewsContainer
                        if (newsContainer.parent != null) {
                            binding.llDetailRoot.removeView(newsContainer)
                        }
                    }
                    fragment.removeDetailItem("News")
                }
            }

            1 -> (target as Dialog).dismiss()

            2 -> {
                val fragment = target as InstrumentNewsFragment
                fragment.showAiSummary(data as AiSummaryInfo)
                fragment.refreshEmptyState()
            }

            else -> {
                val adapter = target as SearchResultAdapter
                val context = adapter.activity
                // With more than 6 saved favourites, a pending key is set and the about page opens
                // through the app provider. With 6 or fewer, nothing happens.
                if (FavouriteWatchlist.getInstance().loadFavourites().size > 6) {
                    AppState.pendingKey = "share_favourite"
                    (ServiceLocator2.getInstance().appProvider).openAboutPage(context)
                }
            }
        }
    }

}
