/*
 * Declares integer ids that mark special news categories.
 */
@file:JvmName("NewCategoryInfoKt")

package com.zalnotix.module.information.news.model

/**
 * Favorites use id zero.
 */
const val FAVORITE_CATEGORY = 0

//全部
const val ALL_CATEGORY = -1
