/*
 * Loads one trade list page on Dispatchers.IO, picking the loader by tab type, and publishes the
 * outcome to the model's tradeListLiveData as success or error.
 */
package com.zalnotix.module.trade.trade.vm

import com.zalnotix.module.base.models.BaseInfo
import com.zalnotix.module.trade.trade.model.TradeSortFilterRule
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**数据加载
     */
    class LoadTradeListCoroutine(private val tabType: Int,
                                 private val model: TradeContentViewModel,
                                 private val rule: TradeSortFilterRule,
                                 private val typeString: String,
                                 private val currentPage: Int) {
        suspend operator fun invoke() {
            val result = withContext(Dispatchers.IO) {
                // Tab 1 loads the popular list, tab 4 uses LiteMorePageLoader, and every other
                // value loads a page by typeString. currentPage is used only in that last branch.
                when (tabType) {
                    1 -> {
                        loadPopularLambda(model, rule)
                    }
                    4 -> {
                        LiteMorePageLoader(model, rule)()
                    }

                    else -> {
                        loadTradePageByTypeLambda(model, typeString, rule, currentPage)
                    }
                }
            }

            // The cast lets result be read as BaseInfo<CategoryPageItem> below; its generic
            // argument is not checked at runtime.
            result as BaseInfo<CategoryPageItem>
            if (result.isSuccessful) {
                model.tradeListLiveData.postSuccess(result.value)
            } else {
                model.tradeListLiveData.postError(result.message, false)
            }

        }
    }
