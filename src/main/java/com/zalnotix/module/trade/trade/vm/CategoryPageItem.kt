/*
 * Holds one page of category list rows with a load count; the secondary constructor builds an
 * empty page carrying only that count.
 */
package com.zalnotix.module.trade.trade.vm

import com.zalnotix.module.trade.trade.model.CategoriesMultipleItem

data class CategoryPageItem(
    var symbolList: MutableList<CategoriesMultipleItem> = arrayListOf(),
    var currentLoadSize: Int = 0
) {
    /** An empty page that reports currentLoadSize. */
    constructor(currentLoadSize: Int) : this(arrayListOf(), currentLoadSize)
}
