// Stand-in for the ixrerex SDK's holder of the shared main-thread executor.
package com.ixrerex.commons.camera.renderer.executor

import java.util.concurrent.ScheduledExecutorService

object MainThreadExecutorHolder {
    @Volatile
    @JvmStatic
    var executor: ScheduledExecutorService? = null
}
