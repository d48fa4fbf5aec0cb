/*
 * Holds a title, text tips and an integer face image value.
 */
package ixrerex.defaultui

data class RetryUiData(
    val title: String,
    val tips: List<String>,
    val faceImage: Int
)
