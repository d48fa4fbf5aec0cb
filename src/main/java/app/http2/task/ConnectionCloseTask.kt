/*
 * Task whose execute makes one call on the connection's x, hands any IOException to connection.b
 * and returns -1L in both outcomes.
 */
package app.http2.task

import java.io.IOException

import okhttp3.internal.http2.Http2Connection

import tasks.Task2

/**
 * 通过连接的writer异步写出一帧，写入失败时让连接失败
 */
class ConnectionCloseTask(name: String, private val connection: Http2Connection) :
    Task2(name, true) {
    public override fun execute(): Long {
        try {
            connection.x.m(2, 0, false)
        } catch (exp: IOException) {
            connection.b(exp)
        }
        return -1L
    }
}
