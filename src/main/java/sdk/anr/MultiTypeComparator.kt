/*
 * Compares values with one of several orderings, chosen by comparatorType when the comparator is
 * constructed; the caller must pass values of the type that ordering casts to.
 */
package sdk.anr

import androidx.camera.core.impl.Config
import androidx.camera.core.impl.OptionsBundle
import androidx.constraintlayout.core.utils.GridCore
import com.facebook.internal.instrument.InstrumentData
import java.io.File

/** Compares by one of several orderings, chosen by comparatorType. */
class MultiTypeComparator(private val comparatorType: Int) : Comparator<Any> {

    override fun compare(a: Any, b: Any): Int {
        when (comparatorType) {
            0 -> {
                // ANR reports: newest timestamp first, reports without a timestamp before all others
                if (CrashShieldHandler.isObjectCrashing(AnrReporter::class.java)) {
                    return 0
                }
                try {
                    val aTime = (a as InstrumentData).timestamp
                    val bTime = (b as InstrumentData).timestamp
                    // Sorts newer first: aTime 5 and bTime 9 give 9.compareTo(5) = 1, so a sorts
                    // after b. A null aTime gives -1, and a null bTime alone returns 1 from
                    // compare.
                    return aTime?.let { (bTime ?: return 1).compareTo(it) } ?: -1
                } catch (t: Throwable) {
                    CrashShieldHandler.handleThrowable(t, AnrReporter::class.java)
                }
            }
            1 -> return OptionsBundle.a(a as Config.Option<*>, b as Config.Option<*>)
            2 -> return GridCore.a(a as String, b as String)
            else -> {
                // Any other type orders files by name, descending.
                val o1name: String = (a as File).name
                val o2name: String = (b as File).name
                return o2name.compareTo(o1name)
            }
        }


        // Reached only when type 0 caught a Throwable, which treats the pair as equal.
        return 0
    }
}
