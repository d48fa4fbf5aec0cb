/*
 * Looks for an ANR in this app and stores one report per distinct main-thread stack. checkForAnr
 * takes the ActivityManager's list of processes in an error state and keeps the not-responding
 * entries whose uid is this process's. It dumps the main thread's stack frames as a JSON array
 * string and saves that as InstrumentData when it differs from the last saved dump and
 * InstrumentReporter judges the thread SDK-related. Errors go to CrashShieldHandler instead of
 * being thrown.
 */
package sdk.anr

import android.app.ActivityManager
import android.os.Looper
import android.os.Process
import androidx.annotation.RestrictTo
import androidx.annotation.VisibleForTesting
import com.facebook.internal.instrument.InstrumentData
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import org.json.JSONArray

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
object AnrDetector {

    private val scheduler: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()
    private val anrCheckState = CategoryItemsPage(0)
    private val appUid = Process.myUid()
    private var lastStackTrace = ""

    /** Saves an ANR report when this process is not responding and the main thread's stack trace is new. */
    @JvmStatic
    @VisibleForTesting
    fun checkForAnr(am: ActivityManager?) {
        // Skips all work while CrashShieldHandler reports this object as crashing.
        if (CrashShieldHandler.isObjectCrashing(this.javaClass)) {
            return
        }
        try {
            if (am == null) {
                return
            }

            val processes = am.processesInErrorState
            if (processes != null) {
                for (process in processes) {
                    if (process.condition == ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING && process.uid == appUid) {
                        val thread = Looper.getMainLooper().thread
                        val stackTrace = thread.stackTrace
                        val jsonArray = JSONArray()
                        for (element in stackTrace) {
                            jsonArray.put(element.toString())
                        }
                        val threadDump = jsonArray.toString()
                        if (threadDump != lastStackTrace && reporting.InstrumentReporter.isSdkRelatedThread(thread)) {
                            // Updated only when a report is saved, so the same hang seen on later
                            // checks is not saved again.
                            lastStackTrace = threadDump
                            InstrumentData.Builder.build(process.shortMsg, threadDump).save()
                        }
                    }
                }
            }
        } catch (t: Throwable) {
            CrashShieldHandler.handleThrowable(t, this.javaClass)
        }
    }

}
