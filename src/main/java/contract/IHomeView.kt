package contract

import com.zalnotix.app.home.model.HomeTopInfo
import com.zalnotix.module.core.model.NewComerActivityDisplayInfo
import mvp.BaseView

/**
 * 首页界面
 */
interface IHomeView : BaseView {
    fun setCsUnreadNum(oldCsNum: Int)

    fun renderHomeTopInfo(info: HomeTopInfo)

    /** Ends the pull-to-refresh when the top info could not be loaded. */
    fun finishRefresh()

    fun showNewComerActivity(activityDisplayInfo: NewComerActivityDisplayInfo)
}
