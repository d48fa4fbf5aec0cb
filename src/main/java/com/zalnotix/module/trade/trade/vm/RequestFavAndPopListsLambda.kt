/*
 * Both lists share one fetchCategories call and one fetchTradeSymbols call, and the response is
 * then split by membership, so a symbol in both lists lands in both halves of the pair. A failure
 * from either call is copied into the result's errCode and message.
 */
package com.zalnotix.module.trade.trade.vm

import app.util.StringUtils
import com.zalnotix.module.base.models.BaseInfo
import com.zalnotix.module.trade.trade.model.CategoriesMultipleItem
import kotlin.Pair

/**
 * Merge the favorite and popular symbol lists, fetch their categories and symbols,
 * then split the result back into a favorite part and a popular part.
 */
internal suspend fun requestFavAndPopListsLambda(
    favSymbols: List<String>?,
    popResult: BaseInfo<List<String>>,
    self: TradeContentViewModel
): BaseInfo<Pair<CategoryPageItem, CategoryPageItem>> {
    val result = BaseInfo<Pair<CategoryPageItem, CategoryPageItem>>()
    // A failed or empty popular result is treated as absent rather than as an error.
    val popularList = if (popResult.isSuccessful && !popResult.value.isNullOrEmpty()) {
        popResult.value
    } else null

    // Merge fav + popular
    val merged = ArrayList<String>()
    if (favSymbols != null) merged.addAll(favSymbols)
    if (popularList != null) {
        merged.addAll(popularList)
        // Duplicates are removed only when popular symbols were added, which keeps the favorite
        // order followed by the new popular symbols.
        val unique = merged.distinct()
        merged.clear()
        merged.addAll(unique)
    }

    // Having nothing to load yields success with a null value.
    if (merged.isEmpty()) {
        result.isSuccessful = true
        return result
    }

    val catResult = self.fetchCategories(merged)
    if (!catResult.isSuccessful) {
        result.isSuccessful = false
        result.errCode = catResult.errCode
        result.message = catResult.message
        return result
    }

    val symbolStr = StringUtils.join(merged)
    // The favorite symbols are also passed as a set, or as an empty set when there are none.
    val profileResult = self.fetchTradeSymbols(symbolStr, favSymbols?.toSet() ?: emptySet())
    if (profileResult.isSuccessful) {
        val profile = profileResult.value
        // A success without a value also leaves the result's value null.
        if (profile != null) {
            val favCategory = profile.symbolList.filter { favSymbols?.contains(it.mSymbol) == true }
            val popCategory = profile.symbolList.filter { popularList != null && popularList.contains(it.mSymbol) }
            result.value = Pair(
                CategoryPageItem(ArrayList(favCategory), favCategory.size),
                CategoryPageItem(ArrayList(popCategory), popCategory.size),
            )
        }
        result.isSuccessful = true
    } else {
        result.isSuccessful = false
        result.errCode = profileResult.errCode
        result.message = profileResult.message
    }
    return result
}
