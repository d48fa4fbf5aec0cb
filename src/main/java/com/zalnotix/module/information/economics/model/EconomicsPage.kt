/*
 * Carries one page of economics results plus its paging counts.
 */
package com.zalnotix.module.information.economics.model

data class EconomicsPage(

    val currentPage: Int = 0,
    val total: Int = 0,
    val pageSize: Int = 0,
    val resultList: MutableList<EconomicsInfo> = mutableListOf()
)
