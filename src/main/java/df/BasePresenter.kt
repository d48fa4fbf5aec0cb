package df

import mvp.RxSchedulers

/**
 * 模拟资金: resets the demo account's balance.
 */
abstract class BasePresenter : RxSchedulers<DemoFundsView>() {
    abstract fun resetDemoBalance()
}
