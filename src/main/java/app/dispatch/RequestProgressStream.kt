/*
 * Counts the bytes written to it without keeping them, crediting each write to whichever
 * GraphRequest was last passed to setCurrentRequest and to a running batch total. Each request
 * gets one RequestProgress, made on its first counted write and kept in progressMap, so switching
 * back to a request resumes its count. For example: set A, write 10, set B, write 5, set A, write
 * 3 gives A 13, B 5 and a batch total of 18.
 */
package app.dispatch

import android.os.Handler
import com.facebook.GraphRequest
import com.facebook.RequestProgress
import java.io.OutputStream
import java.util.HashMap

/**
* An OutputStream that discards its data and only counts the bytes written,
* per GraphRequest and in total.
*/
class RequestProgressStream(
        private val callbackHandler: Handler
) : OutputStream(), RequestCallback {
    private var currentRequest: GraphRequest? = null
    private var currentProgress: RequestProgress? = null
    private var batchProgress: Int = 0
    private val progressMap: MutableMap<GraphRequest?, RequestProgress?> = HashMap()
    override fun setCurrentRequest(request: GraphRequest?) {
        currentRequest = request
        currentProgress = if (currentRequest != null) progressMap[currentRequest] else null
    }

    fun addBytesProgress(bytes: Long) {
        // Bytes written while no request is current are not counted anywhere, not even in the
        // batch total.
        if (currentRequest == null) {
            return
        }
        if (currentProgress == null) {
            currentProgress = RequestProgress(callbackHandler, currentRequest!!)
            progressMap[currentRequest] = currentProgress
        }
        currentProgress?.addProgress(bytes)
        batchProgress += bytes.toInt()
    }

    override fun write(buffer: ByteArray) {
        addBytesProgress(buffer.size.toLong())
    }

    override fun write(buffer: ByteArray, offset: Int, length: Int) {
        addBytesProgress(length.toLong())
    }

    override fun write(oneByte: Int) {
        addBytesProgress(1)
    }
}
