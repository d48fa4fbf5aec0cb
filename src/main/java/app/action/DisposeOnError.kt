/*
 * On any error, disposes the referenced subscription if one is set and not already disposed.
 */
package app.action

import io.reactivex.rxjava3.disposables.Disposable
import kotlin.jvm.internal.Ref

class DisposeOnError(val disposable: Ref.ObjectRef<Disposable?>) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        disposable.element?.takeUnless { it.isDisposed }?.dispose()
    }
}
