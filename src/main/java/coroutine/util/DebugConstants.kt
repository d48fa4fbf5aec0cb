package coroutine.util

import boundary.CoroutineBoundary
import coroutines.BaseContinuationImpl

object DebugConstants {
    @JvmField
    val DEFAULT_STATE: Int = 0

    init {
        // A stack trace element marking the boundary of the synchronous part of the coroutine stack trace
        val simpleName = CoroutineBoundary::class.java.simpleName
        // Frame 0 of a freshly created exception is this initializer, so the marker carries this
        // file's name and line.
        val element = Exception().stackTrace[0]
        StackTraceElement("_COROUTINE.$simpleName", "_", element.fileName, element.lineNumber)

        // Stack trace recovery
        val baseContinuationImplClassName: String? = runCatching {
            BaseContinuationImpl::class.java.canonicalName
        }.getOrElse { "kotlin.coroutines.jvm.internal.BaseContinuationImpl" }

        val stackTraceRecoveryClassName: String? = runCatching {
            DebugConstants::class.java.canonicalName
        }.getOrElse { "kotlinx.coroutines.internal.StackTraceRecoveryKt" }
    }
}
