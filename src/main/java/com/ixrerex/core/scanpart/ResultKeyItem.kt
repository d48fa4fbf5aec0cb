/*
 * Pairs a result key with a classifier; being a data class gives it value equality.
 */
package com.ixrerex.core.scanpart

data class ResultKeyItem(val resultKey: String, val classifier: String)
