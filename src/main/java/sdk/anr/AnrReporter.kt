package sdk.anr

import androidx.annotation.RestrictTo
import androidx.annotation.VisibleForTesting
import app.dispatch.GraphResponseHandler
import com.facebook.internal.g
import com.facebook.internal.instrument.InstrumentData
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONArray
import support.MultiTypeFileFilter

/**
 * AnrReporter reads the stored ANR reports and sends them.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
object AnrReporter {
    private val reportUploading = AtomicBoolean(false)

    /**
     * Sends at most five of the valid stored ANR reports, newest first.
     */
    @JvmStatic
    @VisibleForTesting
    fun uploadAnrReports() {
        // Once this class is recorded in the crash guard, uploads are skipped.
        if (CrashShieldHandler.isObjectCrashing(this.javaClass)) {
            return
        }

        try {
            if (g.z()) {
                return
            }
            // load the stored anr files
            val anrPostFailedDir: File? = reporting.InstrumentReporter.getReportDir()
            // A missing directory or a null listFiles result gives no files, and an empty array is
            // still sent.
            val anrPostFailedFiles =
                anrPostFailedDir?.listFiles(MultiTypeFileFilter(1)) ?: emptyArray()

            val reports = anrPostFailedFiles.map { InstrumentData.Builder.load(it) }

            // Keep the valid reports, sort them newest first and send at most five of them.
            val uploadingReports = reports.filter { it.isValid() }.sortedWith(MultiTypeComparator(0))
            // Caps the batch: with eight valid reports only the five newest go into the array.
            val reportNum = Math.min(uploadingReports.size, 5)

            val reportsToBeUploaded = JSONArray()
            for (i in 0 until reportNum) {
                reportsToBeUploaded.put(uploadingReports[i])
            }

            // The handler gets the whole sorted list, not only the five that are sent.
            reporting.InstrumentReporter.sendReports(
                "anr_reports",
                reportsToBeUploaded,
                GraphResponseHandler(uploadingReports, 1)
            )
        } catch (t: Throwable) {
            // Any failure is handed to the crash guard instead of being thrown to the caller.
            CrashShieldHandler.handleThrowable(t, this.javaClass)
        }
    }
}
