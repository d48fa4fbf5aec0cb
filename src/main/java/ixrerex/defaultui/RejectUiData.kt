/*
 * Holds a title, integer tip values and an optional button, which may be null.
 */
package ixrerex.defaultui

data class RejectUiData(
    val title: String,
    val tips: List<Int>,
    val button: RejectUiButton?
)
