package com.zalnotix.module.information.strategy.widget

/**
 * The strategy list's category types, as sent to the strategy list request. Lower-cased they are
 * the product types (fx, commodities, ...); US-SHARE is the stock category and maps to "share".
 */
object StrategyRepository {
    const val CATEGORY_ALL = "ALL"
    const val CATEGORY_FOREX = "FX"
    const val CATEGORY_STOCK = "US-SHARE"
    const val CATEGORY_COMMODITY = "COMMODITIES"
    const val CATEGORY_INDEX = "INDICES"
    const val CATEGORY_CRYPTO = "CRYPTO"
}
