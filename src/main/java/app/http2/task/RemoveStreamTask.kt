/*
 * Task whose execute calls z.remove(streamId) on the connection while holding the connection's
 * monitor, then returns -1L.
 */
package app.http2.task

import okhttp3.internal.http2.ErrorCode
import okhttp3.internal.http2.Http2Connection

import tasks.Task2

/**
 * 移除流
 * 异步地把对应的推送请求从连接中移除
 */
class RemoveStreamTask(
    name: String,
    private val connection: Http2Connection,
    private val streamId: Int,
    code: ErrorCode?
) : Task2(name, true) {
    public override fun execute(): Long {
        synchronized(connection) { connection.z.remove(streamId) }
        return -1L
    }
}
