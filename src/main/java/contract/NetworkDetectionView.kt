package contract

import com.zalnotix.module.user.setting.security.model.DetectionItemInfo
import mvp.BaseView

/**
 * 网络检测界面: what NetworkDetectionPresenter reports while and after it checks the network.
 */
interface NetworkDetectionView : BaseView {
    /** "checking" while the checks run, "finish" once they are done. */
    fun updateStatus(state: String)

    /** The whole check log, written out so that it can be uploaded. */
    fun appendLog(logContent: String)

    /** The outcome: good, whether to offer the log upload, the chat link's parameters, one item per check. */
    fun showResult(good: Boolean, needUpload: Boolean, params: String, result: List<DetectionItemInfo>)

    fun showUploadLoading() {
        showLoading()
    }

    /** The log was uploaded; isNotifyCs says whether customer service is to be contacted. */
    fun onUploadSuccess(isNotifyCs: Boolean)
}
