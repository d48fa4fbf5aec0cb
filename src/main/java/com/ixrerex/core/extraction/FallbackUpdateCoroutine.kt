/*
 * Publishes a fallbackRequired extraction update whose data is the given fallback reason.
 */
package com.ixrerex.core.extraction

import com.ixrerex.sdk.enums.IxrerexFallbackReason

internal fun ExtractionClient.fallbackUpdateCoroutine(value: IxrerexFallbackReason) {
    return publishUpdate(ExtractionUpdateInterface.Companion.build(ExtractionUpdateState.fallbackRequired, data = value))
}
