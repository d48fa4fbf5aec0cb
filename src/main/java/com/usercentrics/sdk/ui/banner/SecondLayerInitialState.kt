/*
 * Holds optional second-layer values to restore; a null leaves that value unset.
 */
package com.usercentrics.sdk.ui.banner

data class SecondLayerInitialState(
    val ccpaToggleValue: Boolean? = null,
    val tabIndex: Int? = null
)
