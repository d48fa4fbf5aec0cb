/*
 * Runs each command synchronously on the calling thread, through a shared instance created on
 * first request.
 */
package com.ixrerex.commons.camera.renderer.executor

import java.util.concurrent.Executor

class DirectExecutor : Executor {

    /**
     * Any exception from the command reaches the caller of execute.
     */
    override fun execute(command: Runnable) {
        command.run()
    }

    companion object {
        private var instance: DirectExecutor? = null

        @JvmStatic
        fun getInstance(): Executor {
            return instance ?: synchronized(DirectExecutor::class.java) {
                DirectExecutor().also { instance = it }
            }
        }
    }
}
