package df

import com.zalnotix.module.core.model.DepositLimitInfo
import com.zalnotix.module.core.model.NewComerActivityDisplayInfo
import com.zalnotix.module.core.model.OperationEntryInfo
import com.zalnotix.module.core.model.OperationImpressionInfo
import com.zalnotix.module.core.model.ProVerifyStatus
import com.zalnotix.module.core.model.WithdrawLimitInfo
import com.zalnotix.module.user.mine.model.AccountCloseInfo
import mvp.BaseView

/**
 * 我的页界面
 */
interface MineView : BaseView {
    fun showProVerifyStatus(proVerifyStatus: ProVerifyStatus?)

    fun showAccountClose(accountCloseInfo: AccountCloseInfo?, success: Boolean)

    fun onAccountCloseCancelled(success: Boolean)

    /** null clears the pro entry. */
    fun setProAccountInfo(configInfo: OperationEntryInfo.ConfigInfo?)

    /** null clears the operation entries. */
    fun showOperationEntries(data: List<OperationEntryInfo.ConfigInfo>?)

    /** The toggles are loaded: the deposit flow goes on. */
    fun startDeposit()

    fun showNewComerActivity(info: NewComerActivityDisplayInfo)

    /** isPro is the flag checkLastQuiz was called with. */
    fun applyModelUiState(isPro: Boolean)

    fun showUnreadCount(count: Int)

    fun showBanner(info: OperationImpressionInfo?)

    fun showFloatingBanner(info: OperationImpressionInfo?)

    fun showDepositBubble(info: OperationImpressionInfo?)

    fun refreshVerifyView()

    /** The deposit check passed: the deposit page opens. */
    fun openHelpPage()

    fun showDepositLimit(depositLimitInfo: DepositLimitInfo?, code: Int, message: String?)

    fun openWithdraw()

    fun showWithdrawLimit(withdrawLimitInfo: WithdrawLimitInfo?, code: Int, message: String?)
}
