/*
 * Pairs a classifier with a coroutine Job that callers can join.
 */
package com.ixrerex.core.scanpart

import kotlinx.coroutines.Job

data class SaveImageJob(val classifier: String, val job: Job)
