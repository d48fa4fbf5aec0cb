/*
 * Task whose execute calls x.n with streamId and ErrorCode.CANCEL, then calls z.remove(streamId)
 * under the connection's monitor, and returns -1L.
 */
package app.http2.task

import java.io.IOException

import okhttp3.internal.http2.ErrorCode
import okhttp3.internal.http2.Header
import okhttp3.internal.http2.Http2Connection

import tasks.Task2

/**
 * 异步取消推送的流，并移除对应的推送请求
 */
class ResetStreamTask(
    name: String,
    private val connection: Http2Connection,
    private val streamId: Int,
    private val headers: List<Header>
) : Task2(name, true) {
    public override fun execute(): Long {
        try {
            //这里只执行了cancel
            connection.x.n(streamId, ErrorCode.CANCEL)
            // An IOException from the call above skips this removal and is swallowed.
            synchronized(connection) { connection.z.remove(streamId) }
        } catch (ignored: IOException) {
        }
        return -1L
    }
}
