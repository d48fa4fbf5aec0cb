/*
 * Wraps one page of a paged result: total, page size, page number and that page's items.
 */
package com.zalnotix.module.information.news.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class BaseNewsInfo<T>(var total: Int,
                           var pageSize: Int,
                           var currentPage: Int,
                           var resultList: List<T> = mutableListOf()) : Serializable
