/*
 * Mutable holder pairing a stock type with an industry value.
 */
package com.zalnotix.module.trade.trade.model

/**
 * Omitting industry gives the FULL_INDUSTRY default.
 */
class StockIndustryInfo(
    var stockType: String = "",
    var industry: String = "FULL_INDUSTRY",
)
