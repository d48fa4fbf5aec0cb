package app.picker

import io.reactivex.disposables.Disposable

/**
 * These are process-wide mutable fields with no synchronization, and they keep their defaults
 * until assigned.
 */
object PickerCache {
    var cachedTime = 0L
    var cachedSessionSource: Disposable? = null
    var cachedEnabled = false
    var cachedFlag = false
}
