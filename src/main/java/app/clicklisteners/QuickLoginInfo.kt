package app.clicklisteners

/**
 * Login option shown in quick login.
 */
data class QuickLoginInfo(
    val loginTypeDrawableId: Int?,
    val name: String,
    val url: String?,
    val btnStr: String
)
