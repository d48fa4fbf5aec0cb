/*
 * Holds a theme name and an impression list that may be null.
 */
package com.zalnotix.module.core.model

class OperationThemeInfo {
    var theme: String = ""
    var impression: List<OperationImpressionInfo>? = null
}
