/*
 * Calls extract() on the client repeatedly until the given scope is cancelled.
 */
package com.ixrerex.core.extraction

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

internal suspend fun ExtractionClient.extractionLoopCoroutine(scope: CoroutineScope) {
    while (scope.isActive) extract()
}
