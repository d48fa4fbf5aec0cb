/*
 * Defines three integer sort codes, 0 to 2, which Java sees as static fields of class
 * SortItemInfoKt.
 */
@file:JvmName("SortItemInfoKt")

package com.zalnotix.module.trade.trade.model

const val SORT_DEFAULT = 0
const val SORT_PRICE_INCREASE = 1
const val SORT_PRICE_DROP = 2
