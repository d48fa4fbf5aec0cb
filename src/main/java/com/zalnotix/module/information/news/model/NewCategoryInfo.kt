/*
 * Models a checkable news category and fixed category ids, of which isFeatureTopic counts 1000 and
 * 1001.
 */
package com.zalnotix.module.information.news.model

data class NewCategoryInfo(
    val id: Int,
    val name: String,
    var isChecked: Boolean
)

// 首选分类
const val  FEATURED_CATEGORY = 1000

const val TOPIC_CATEGORY  = 1001

const val ALL_CATEGORY = 2001

const val FAVORITE_CATEGORY = 2002
