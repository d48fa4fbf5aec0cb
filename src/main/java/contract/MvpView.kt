/*
 * Contract for the strategy list view: it shows a loaded page or a load failure.
 */
package contract

import com.zalnotix.module.core.model.BasePageInfo
import com.zalnotix.module.core.model.StrategyModel
import mvp.BaseView

/**
 * 策略列表
 */
interface MvpView : BaseView {
    fun showList(strategyModelBasePageInfoModel: BasePageInfo<StrategyModel>, isRefresh: Boolean)

    fun showLoadFailure()
}
