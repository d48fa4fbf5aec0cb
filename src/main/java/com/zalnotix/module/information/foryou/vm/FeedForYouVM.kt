/*
 * Holds the recommendation feed state and turns raw recommendation records into typed list items.
 * loadFeedForYou runs ForYouInfoLoader on the IO dispatcher and posts either its list or its
 * message to items. The loader writes hasMore back into this view model before it returns, so
 * hasMore is already updated when items receives the post. The loader also calls toFeedItems to
 * attach trend data to news entries and give each entry a view type.
 */
package com.zalnotix.module.information.foryou.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalnotix.module.base.jetp.StateLiveData
import com.zalnotix.module.core.model.ForYouInfo
import com.zalnotix.module.core.model.TrendModel
import com.zalnotix.module.information.foryou.model.ForYouMultipleItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 猜你喜欢
 */
class FeedForYouVM : ViewModel() {
    val items = StateLiveData<List<ForYouMultipleItem>>()
    /**
     * Starts true and is overwritten by every load, whether it succeeds or fails; it stays true
     * when the response has no page body.
     */
    var hasMore = true

    fun loadFeedForYou(size: Int, isDef: Boolean) {
        // Does nothing while a load is already in progress
        items.runOnLoading(viewModelScope)
        {
            val result = withContext(Dispatchers.IO) {
                ForYouInfoLoader(size, isDef, this@FeedForYouVM).invoke()
            }
            // A failure here carries the page response's message, and an empty result list also
            // lands here, since the loader leaves isSuccessful untouched in that case.
            if (result.isSuccessful) {
                items.postSuccess(result.value)
            } else {
                items.postError(errorMsg = result.message, false)
            }
        }
    }

    companion object {
        /**
         * Keeps the input order and makes one item per record. For example, types STRATEGY, NEWS
         * and OTHER give feedStreamType 1, 2 and -1.
         */
        fun toFeedItems(
            list: List<ForYouInfo>,
            trendList: List<TrendModel>?
        ): ArrayList<ForYouMultipleItem> {
            val multipleList = ArrayList<ForYouMultipleItem>()
            for (item in list) {
                val infoItem = ForYouMultipleItem()
                if ("NEWS".equals(item.type, ignoreCase = true)) {
                    val symbol = item.newsContent?.instrument?.symbol
                    var trend: TrendModel? = null
                    trendList?.apply {
                        // The first trend whose symbol equals the news symbol wins. With no match
                        // or a null trendList, trendData is set to null on any existing
                        // newsContent.
                        for (tm in trendList) {
                            if (tm.symbol == symbol) {
                                trend = tm
                                break
                            }
                        }
                    }
                    item.newsContent?.trendData = trend?.data
                }
                infoItem.info = item
                infoItem.feedStreamType = when (item.type) {
                    "STRATEGY" -> 1

                    "NEWS" -> 2

                    "CALENDAR" -> 3

                    else -> -1
                }
                multipleList.add(infoItem)
            }
            return multipleList
        }
    }
}
