/*
 * Contract for the home hot-market view; its one callback redraws quotations.
 */
package contract

import mvp.BaseView

/**
 * 首页热门行情
 */
interface IHomeMarketView : BaseView {
    fun refreshQuotation()
}
