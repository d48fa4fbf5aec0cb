package startup

import com.hjq.toast.Toaster
import com.zalnotix.module.base.BaseApplication

/**
 * Start-up set-up that BaseApplication.onCreate runs on the main thread: the toast helper and the
 * default loading-layout style.
 */
object StartupTasks {
    @JvmStatic
    fun run() {
        val app = BaseApplication.instance
        // A toast set-up failure must not stop start-up.
        try {
            Toaster.init(app, null)
        } catch (ignored: Exception) {
        }
        BaseApplication.configureLoadingLayout(app)
    }
}
