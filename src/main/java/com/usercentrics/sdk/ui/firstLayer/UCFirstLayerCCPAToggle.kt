/*
 * Holds a toggle's label and the state it starts in.
 */
package com.usercentrics.sdk.ui.firstLayer

data class UCFirstLayerCCPAToggle constructor(
    val label: String,
    val initialValue: Boolean
)
