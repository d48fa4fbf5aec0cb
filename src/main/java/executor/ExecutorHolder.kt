package executor

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Holds a shared AtomicBoolean flag, which starts as false, and a factory object that creates a
 * new cached thread pool on each invocation.
 */
object ExecutorHolder {

    @JvmField
    val initialized = AtomicBoolean(false)

    object CachedExecutorFactory : () -> ExecutorService {

        override fun invoke(): ExecutorService {
            return Executors.newCachedThreadPool()
        }
    }

    init {
        ExecutorHolder::class.java.toString()
        lazy(CachedExecutorFactory)
    }
}
