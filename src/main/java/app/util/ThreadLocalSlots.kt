package app.util

/**
 * Holds DEFAULT_INDEX as a JVM static field; the object keeps no other state.
 */
object ThreadLocalSlots {
    @JvmField
    val DEFAULT_INDEX = 0

    init {
        // The slots are created here but not kept.
        val locals = arrayOfNulls<ThreadLocal<Any?>>(4)
        for (i in 0 until 4) {
            locals[i] = ThreadLocal()
        }
    }
}
