/*
 * Keeps an activity's picture-in-picture source rect hint matched to where a view sits in the
 * window. A callback flow emits the view's visible rectangle on attach, on any bounds change and
 * on every scroll, and each rect is set on the activity. Scroll and layout listeners live only
 * while the view is attached, and closing the flow removes all listeners; collection runs until
 * the caller's coroutine is cancelled.
 */
package androidx.activity

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import androidx.annotation.RequiresApi
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow

@RequiresApi(26)
suspend fun Activity.trackPipAnimationHintView(view: View) {
    callbackFlow {
        val layoutChangeListener = View.OnLayoutChangeListener { _, l, t, r, b, oL, oT, oR, oB ->
            if (l != oL || b != oB || t != oT || r != oR) {
                trySend(view.positionInWindow())
            }
        }
        val scrollChangeListener = ViewTreeObserver.OnScrollChangedListener {
            trySend(view.positionInWindow())
        }
        val attachListener = object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                trySend(view.positionInWindow())
                view.viewTreeObserver.addOnScrollChangedListener(scrollChangeListener)
                view.addOnLayoutChangeListener(layoutChangeListener)
            }

            override fun onViewDetachedFromWindow(v: View) {
                v.viewTreeObserver.removeOnScrollChangedListener(scrollChangeListener)
                v.removeOnLayoutChangeListener(layoutChangeListener)
            }
        }
        // The attach listener fires only on later attaches, so an already attached view gets its
        // first rect and listeners here.
        if (Api19Impl.isAttachedToWindow(view)) {
            trySend(view.positionInWindow())
            view.viewTreeObserver.addOnScrollChangedListener(scrollChangeListener)
            view.addOnLayoutChangeListener(layoutChangeListener)
        }
        view.addOnAttachStateChangeListener(attachListener)
        awaitClose {
            view.viewTreeObserver.removeOnScrollChangedListener(scrollChangeListener)
            view.removeOnLayoutChangeListener(layoutChangeListener)
            view.removeOnAttachStateChangeListener(attachListener)
        }
    }.collect { rect -> Api26Impl.setPipParamsSourceRectHint(this@trackPipAnimationHintView, rect) }
}

private fun View.positionInWindow() = Rect().also { getGlobalVisibleRect(it) }
