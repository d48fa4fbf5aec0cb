package df

import mvp.BaseView

/**
 * 模拟资金界面
 */
interface DemoFundsView : BaseView {
    /** The reset was accepted; the view ends the loading once the new balance arrives. */
    fun onResetDemoBalanceSuccess()
}
