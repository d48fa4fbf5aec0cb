package user.input

import androidx.annotation.StringRes

/**
 * What the mine page's newcomer task card shows for the current step. step: -1 logged out, 0
 * information, 1 risk assessment, 2 authentication, 3 deposit pending, 4 deposited; verifyStatus 10
 * is the normal state, any other value the warning state of the tip.
 */
data class VerifyBonusInfo(
    val verifyStatus: Int,
    val step: Int,
    val title: String,
    @StringRes val buttonText: Int,
    val tip: String? = null,
    val link: String? = null,
)
