/*
 * Lets a view be dragged downward by touch and then either dismissed or snapped back on release.
 * ACTION_DOWN records the finger's raw Y and the target's translation in the shared FloatRefs,
 * ACTION_MOVE follows only downward movement, and ACTION_UP or ACTION_CANCEL animate the outcome
 * over 300 ms.
 */
package app.util

import android.view.MotionEvent
import android.view.View
import com.ft.sdk.FTAutoTrack
import kotlin.jvm.internal.Ref

class DragToDismissListener(
    @JvmField val canDrag: () -> Boolean,
    @JvmField val startY: Ref.FloatRef,
    @JvmField val startTranslation: Ref.FloatRef,
    @JvmField val target: View,
    @JvmField val onDragStart: (() -> Unit)?,
    @JvmField val onDismiss: () -> Unit
) : View.OnTouchListener {

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        // Every event is reported to FTAutoTrack, even when canDrag returns false and the event is
        // left unconsumed.
        FTAutoTrack.trackViewOnTouch(v, event)
        if (!canDrag()) return false

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Raw screen coordinates are used so that moving the target does not shift the
                // reference point.
                startY.element = event.rawY
                startTranslation.element = target.translationY
                onDragStart?.invoke()
                return true
            }

            MotionEvent.ACTION_MOVE -> {
                val dy = event.rawY - startY.element
                if (dy > 0) {
                    target.translationY = (startTranslation.element + dy)
                    return true
                }
            }

            MotionEvent.ACTION_UP -> {
                val dy = event.rawY - startY.element
                // Dismiss once dragged past a fifth of the height, otherwise snap back
                if (dy > target.height * 0.2f) {
                    // With a height of 500 the drag must exceed 100 pixels; onDismiss runs only
                    // after the slide to the target's full height finishes.
                    target.animate()
                        ?.translationY(target.height.toFloat())
                        ?.setDuration(300)
                        ?.withEndAction(onDismiss)
                        ?.start()
                } else {
                    target.animate()
                        ?.translationY(0f)
                        ?.setDuration(300)
                        ?.start()
                }
                return true
            }

            MotionEvent.ACTION_CANCEL -> {
                target.animate()
                    ?.translationY(0f)
                    ?.setDuration(300)
                    ?.start()
                return true
            }
        }
        // Other actions are consumed without changing the translation.
        return true
    }
}
