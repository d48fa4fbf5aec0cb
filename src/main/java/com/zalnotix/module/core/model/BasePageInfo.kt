/*
 * One page of T results with paging counters; hasMore starts true.
 */
package com.zalnotix.module.core.model

data class BasePageInfo<T>(
        var total: Int = 0,

        var pageSize: Int = 0,

        var currentPage: Int = 0,

        var resultList: List<T> = ArrayList(),

        var unReadSize: Int = 0,

        var hasMore: Boolean = true
)
