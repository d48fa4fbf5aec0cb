/*
 * View contract for push state and per-index notify state flags.
 */
package alert

import mvp.BaseView

interface NotificationView : BaseView {
    fun setPushState(isSystemOn: Boolean, enabled: Boolean)
    fun setNotifyState(index: Int, isSystemOn: Boolean, enabled: Boolean)
}
