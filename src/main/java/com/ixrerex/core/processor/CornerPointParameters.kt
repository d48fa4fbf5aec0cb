/*
 * Wraps corner points so they can pass through generic processor parameters.
 */
package com.ixrerex.core.processor

import com.ixrerex.core.data.document.CornerPoints

data class CornerPointParameters(val corners: CornerPoints): ProcessorParameterInterface
