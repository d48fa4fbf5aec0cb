package df

import mvp.RxSchedulers

/**
 * 我的页: account state, operation entries and banners, deposit/withdraw checks, account close.
 */
abstract class MineBasePresenter : RxSchedulers<MineView>() {
    abstract fun getProAccountVerifyStatus()

    abstract fun getAccountCloseStatus()

    abstract fun cancelAccountClose()

    /** true loads the pro entry ("PRO_MINE"), false the operation entries. */
    abstract fun loadOperationConfig(isLoadPro: Boolean)

    abstract fun loadToggleInfo()

    abstract fun getActivitiesNewComerInfo()

    abstract fun checkLastQuiz(isProRequest: Boolean)

    abstract fun checkCSUnreadNum()

    abstract fun loadMineOperationInfo()

    abstract fun getEIDVVerifyStatus()

    abstract fun syncDepositData()

    abstract fun syncWithdrawData()
}
