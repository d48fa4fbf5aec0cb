/*
 * Runs on a worker thread: fetches url through Firebase performance instrumentation, stores the
 * JSON value for key in result, then signals condition under lock. On any exception, result is
 * left unchanged and only a debug log is written, so the waiting thread must check result after
 * waking.
 */
package app.io

import com.ft.sdk.garble.utils.TrackLog
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlin.jvm.internal.Ref
import org.json.JSONObject

// 读取 JSON 响应中 key 对应的值，结束后通知等待的线程
class PublicKeyFetcher(
    val url: URL,
    val result: Ref.ObjectRef<String?>,
    val key: String,
    val lock: ReentrantLock,
    val condition: Condition,
) : Runnable {
    override fun run() {
        val urlConnection = url.openConnection()
        var con: HttpURLConnection = FirebasePerfUrlConnection.instrument(urlConnection) as HttpURLConnection
        try {
            con.inputStream.bufferedReader().readText().run {
                con.inputStream.close()
                result.element = JSONObject(this).optString(key)
            }
        } catch (e: Exception) {
            TrackLog.d(BigDecimalUtils::class.java.name, e.message ?: "Error getting public key")
        } finally {
            con.disconnect()
            lock.withLock {
                // signal wakes one thread already awaiting condition; a signal sent with no waiter
                // is not kept.
                condition.signal()
            }
        }
    }

}
