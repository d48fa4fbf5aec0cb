/*
 * Holds horizontal and vertical margin percentages for the document alignment check.
 */
package com.ixrerex.core.processor.alignment

data class AlignmentConfig(
    val horizontalMargin: Float = 0F,
    val verticalMargin: Float = 0F,
)
