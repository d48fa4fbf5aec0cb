package contract

import java.io.File
import mvp.RxSchedulers

/**
 * 网络检测: runs the network checks and uploads their log.
 */
abstract class BaseNetworkDetectionPresenter : RxSchedulers<NetworkDetectionView>() {
    /** processCallback receives the progress, 0 to 100. */
    abstract fun checkNetwork(processCallback: (process: Int) -> Unit)

    abstract fun uploadNetworkLog(isNotifyCs: Boolean, logFile: File)
}
