package androidx.camera.core.processing

import androidx.core.util.Consumer
import kotlin.jvm.internal.Intrinsics

/**
 * A [Consumer] that hands every value it receives on to its listener.
 */
class Edge<T> : Consumer<T> {

    /**
     * The listener to be notified when new values become available in the [Edge].
     */
    private var mListener: Consumer<T>? = null

    /**
     * A value arriving before setListener has been called throws, so the listener must be set
     * first.
     */
    override fun accept(t: T) {
        Intrinsics.b(mListener, "Listener is not set.")
        mListener!!.accept(t)
    }

    fun setListener(listener: Consumer<T>) {
        mListener = listener
    }
}
