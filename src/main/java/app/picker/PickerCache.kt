/*
 * Holds process-wide picker values in mutable fields that Java code reads directly through
 * @JvmField.
 */
package app.picker

import io.reactivex.disposables.Disposable

object PickerCache {
    @JvmField
    var cachedTime = 0L
    @JvmField
    var cachedSessionSource: Disposable? = null
    @JvmField
    var cachedEnabled = false
    @JvmField
    var cachedFlag = false
}
