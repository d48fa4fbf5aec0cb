/*
 * View side of the announcements screen: it receives a loaded page of AnnouncementsInfo and a
 * confirmation that an id was read.
 */
package ve

import com.zalnotix.module.user.message.announcements.model.AnnouncementsInfo
import mvp.BaseView

/**
 * 公告列表界面
 */
interface MvpView : BaseView {
    fun showAnnouncements(data: List<AnnouncementsInfo>)

    fun onReadSuccess(id: String?)
}
