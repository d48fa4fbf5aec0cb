/*
 * Drives a MotionLayout through a looping chain of constraint sets: start, appear, align, success,
 * then either back to start or, for the premium variant, through three color sets before start.
 * configure() must run first to bind the container and its image views and to tint the background
 * oval; start() and stop() do nothing until then. Each completed transition calls
 * onTransitionCompleted, which picks and runs the next pair of sets, so the loop continues until
 * stop() clears isActive. destroy() stops the loop and drops every view reference.
 */
package com.ixrerex.defaultui.view

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.VectorDrawable
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.widget.ImageView
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import com.ixrerex.defaultui.R
import com.ixrerex.defaultui.R.id as ViewIds
import javax.security.auth.Destroyable
import ixrerex.defaultui.AnimationState
import ixrerex.defaultui.AnimationState.*

/**
 * Plays the face help keyframe animation inside a [MotionLayout].
 * Call configure() first, then start() and stop().
 * @param context provided by the caller
 * @param premiumAnimation if true, the photinus color transitions are played after the success state
 */
internal class FaceHelpAnimation(
        var context: Context,
        private val premiumAnimation: Boolean = false
) : MotionLayout.TransitionListener, Destroyable {

    // Null until configure() and again after destroy(); every use goes through a safe call.
    private var animationContainer: MotionLayout? = null
    private var ivFace: ImageView? = null
    private var ivFaceOvalOutline: ImageView? = null
    private var ivFaceOvalSuccess: ImageView? = null
    private var ivFaceOvalBackground: ImageView? = null

    // Gates onTransitionCompleted: once false, completed transitions no longer chain the next one.
    private var isActive: Boolean = false
    // Names the constraint set the running transition heads to; the next transition starts from
    // it.
    private var animationState: AnimationState = START
    // Set once by configure(); start() and stop() return early while false.
    private var isConfigured = false
    // Only vector drawables are tinted. SRC_ATOP paints the theme's ixrerex_background color over
    // the drawable's visible pixels and leaves transparent areas untouched.
    private fun adjustImageToAppBackgroundColor(imageView: ImageView) {
        val drawable = when (val drawable = imageView.drawable) {
            is VectorDrawableCompat -> drawable
            is VectorDrawable -> drawable
            else -> null
        }
        val typedValue = TypedValue()
        imageView.context?.theme?.resolveAttribute(R.attr.ixrerex_background, typedValue, true)
        val color = PorterDuffColorFilter(typedValue.data, PorterDuff.Mode.SRC_ATOP)
        drawable?.clearColorFilter()
        drawable?.colorFilter = color
        imageView.invalidate()
    }

    @Synchronized
    fun configure(animationContainer: MotionLayout) {
        // A loop still running on a previous container is stopped before the views are swapped.
        if (isActive) {
            stop()
        }
        this.animationContainer = animationContainer.apply {
            ivFace = findViewById(ViewIds.iv_face)
            ivFaceOvalOutline = findViewById(ViewIds.iv_face_oval_outline)
            ivFaceOvalSuccess = findViewById(ViewIds.iv_face_oval_success)
            // Only the background oval is tinted; the face and the other ovals keep their own
            // colors.
            ivFaceOvalBackground = findViewById<ImageView>(ViewIds.iv_face_oval_background)?.apply {
                this@FaceHelpAnimation.adjustImageToAppBackgroundColor(this)
            }
        }
        isConfigured = true
    }

    @Synchronized
    private fun startAnimation() {
        // Runs only from START, which stop() restores, so calling it while the loop is running
        // changes nothing.
        if (animationState == START) {
            animationContainer?.setTransitionListener(this)
            animationContainer?.setTransition(ViewIds.start, ViewIds.appear)
            animationState = APPEAR
            isActive = true
            // The first run to the end is posted to the main looper with a 50 ms delay instead of
            // being called directly.
            Handler(Looper.getMainLooper()).postDelayed({
                animationContainer?.transitionToEnd()
            }, 50)
        }
    }

    @Synchronized
    fun start() {
        if (!isConfigured) return
        if (!isActive) {
            isActive = true
            startAnimation()
        }
    }

    @Synchronized
    fun stop() {
        if (!isConfigured) return
        if (isActive) {
            // The container snaps to the start set via updateState before transitionToStart, and
            // the state returns to START so the next start() begins with appear.
            animationState = START
            animationContainer?.run {
                updateState(ViewIds.start, getConstraintSet(ViewIds.start))
            }
            animationContainer?.transitionToStart()
            isActive = false
        }
    }

    override fun onTransitionStarted(motionLayout: MotionLayout, startId: Int, endId: Int) {
    }

    override fun onTransitionChange(motionLayout: MotionLayout, startId: Int, endId: Int, progress: Float) {
    }

    override fun onTransitionCompleted(motionLayout: MotionLayout, currentId: Int) {
        if (isActive) {
            // Example without premium: finishing appear sets ALIGN and runs appear to align, then
            // align to success, then success to start, and finishing start runs start to appear
            // again.
            when (animationState) {
                START -> {
                    animationState = APPEAR
                    animationContainer?.setTransition(ViewIds.start, ViewIds.appear)
                }
                APPEAR -> {
                    animationState = ALIGN
                    animationContainer?.setTransition(ViewIds.appear, ViewIds.align)
                }
                ALIGN -> {
                    animationState = SUCCESS
                    animationContainer?.setTransition(ViewIds.align, ViewIds.success)
                }
                SUCCESS -> {
                    // With premium, success leads through photinus_color_1, 2 and 3 and only then
                    // back to start.
                    if (premiumAnimation) {
                        animationState = PHOTINUS_COLOR_1
                        animationContainer?.setTransition(ViewIds.success, ViewIds.photinus_color_1)
                    } else {
                        animationState = START
                        animationContainer?.setTransition(ViewIds.success, ViewIds.start)
                    }
                }
                PHOTINUS_COLOR_1 -> {
                    animationState = PHOTINUS_COLOR_2
                    animationContainer?.setTransition(ViewIds.photinus_color_1, ViewIds.photinus_color_2)
                }
                PHOTINUS_COLOR_2 -> {
                    animationState = PHOTINUS_COLOR_3
                    animationContainer?.setTransition(ViewIds.photinus_color_2, ViewIds.photinus_color_3)
                }
                PHOTINUS_COLOR_3 -> {
                    animationState = START
                    animationContainer?.setTransition(ViewIds.photinus_color_3, ViewIds.start)
                }
            }

            // Each branch only sets the pair of sets; this single call runs whichever pair was
            // chosen.
            animationContainer?.transitionToEnd()
        }
    }

    override fun onTransitionTrigger(motionLayout: MotionLayout, triggerId: Int, positive: Boolean, progress: Float) {
    }

    override fun destroy() {
        stop()
        animationContainer = null
        ivFace = null
        ivFaceOvalOutline = null
        ivFaceOvalSuccess = null
        ivFaceOvalBackground = null
    }

    // Reports destroyed whenever the loop isn't running, including before the first start().
    override fun isDestroyed() = !isActive
}
