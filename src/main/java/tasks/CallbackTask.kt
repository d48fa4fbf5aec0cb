package tasks

import kotlin.jvm.functions.Function0
import kotlin.Unit

/**
 * Executes a callback every time it is run.
 */
class CallbackTask(name: String, callback: Function0<Unit>) :
        Task2(name, true) {
    val callback: Function0<Unit> = callback

    /**
     * Runs the callback on every call and always returns -1.
     */
    override fun execute(): Long {
        callback()
        return -1
    }
}
