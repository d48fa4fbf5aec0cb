/*
 * Two-view text switcher that flips between an initial and a second state with vertical slide
 * animations. Moving to the second state slides the new text up from below, and moving back slides
 * it down from above. setTexts styles both child TextViews, shows the first text without animation
 * and enters the initial state. Until setTexts runs, currentState is -1 and showNextText and
 * showPreviousText do nothing. A call for the state already current replaces the visible text in
 * place without animating. The four animations are built in initAnimations at construction,
 * dropped on detach and rebuilt on attach, and a transition is skipped while they are null.
 */
package com.zalnotix.module.base.widgets

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.TextSwitcher
import android.widget.TextView
import com.zalnotix.module.base.utils.FontUtils

class SwipeTextView : TextSwitcher {

    companion object {
        const val INITIAL_STATE = 0
    }

    val secondState = 1

    var inFromBottom: TranslateAnimation? = null
    var outToTop: TranslateAnimation? = null

    var inFromTop: TranslateAnimation? = null
    var outToBottom: TranslateAnimation? = null

    val animationDuration = 300L
    var currentState = -1

    val textLayoutParams: FrameLayout.LayoutParams

    constructor(context: Context?) : super(context) {
        // WRAP_CONTENT width and MATCH_PARENT height, shared by both children so CENTER_VERTICAL
        // gravity centers the text over the full height.
        textLayoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
        initAnimations(context)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        textLayoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
        initAnimations(context)
    }

    fun setTexts(firstText: String, firstTextParam: TextParam, secondTextParam: TextParam) {
        // The current view is the one on screen; the next view is the hidden one that the first
        // animated switch reveals.
        val initialTextView = getCurrentView() as? TextView
        val layoutParams = textLayoutParams

        initialTextView?.let { textView ->
            textView.includeFontPadding = false
            textView.setTextColor(firstTextParam.textColor)
            textView.textSize = firstTextParam.textSize
            // Bold is faked by stroking the glyph outline 1 px on top of the fill; only the next
            // view also gets the bold FontUtils typeface.
            if (firstTextParam.bold) {
                textView.paint.style = Paint.Style.FILL_AND_STROKE
                textView.paint.strokeWidth = 1.0f
            }
            textView.layoutParams = layoutParams
            textView.gravity = Gravity.CENTER_VERTICAL
        }

        (getNextView() as? TextView)?.let { textView ->
            textView.includeFontPadding = false
            textView.setTextColor(secondTextParam.textColor)
            textView.textSize = secondTextParam.textSize
            if (secondTextParam.bold) {
                textView.paint.style = Paint.Style.FILL_AND_STROKE
                textView.paint.strokeWidth = 1.0f
            }
            val typeface = FontUtils.getAlbertSansTypeface(context, secondTextParam.bold)
            textView.typeface = typeface
            textView.layoutParams = layoutParams
            textView.gravity = Gravity.CENTER_VERTICAL
        }

        // setCurrentText replaces the visible view's text without running the in and out
        // animations.
        setColoredText(firstText, firstTextParam.textColor)
        currentState = INITIAL_STATE
    }

    fun initAnimations(context: Context?) {
        // setFactory must run before any text is set, since TextSwitcher creates its two child
        // TextViews from it.
        setFactory(TextViewFactory(context))
        // Offsets are fractions of the view's own height: 1.0 starts one height below and -1.0
        // ends one height above, so each text slides fully in or out over 300 ms.
        inFromBottom = TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0.0f,
            Animation.RELATIVE_TO_SELF, 0.0f,
            Animation.RELATIVE_TO_SELF, 1.0f,
            Animation.RELATIVE_TO_SELF, 0.0f
        ).apply {
            duration = animationDuration
        }

        outToTop = TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0.0f,
            Animation.RELATIVE_TO_SELF, 0.0f,
            Animation.RELATIVE_TO_SELF, 0.0f,
            Animation.RELATIVE_TO_SELF, -1.0f
        ).apply {
            duration = animationDuration
        }

        inFromTop = TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0.0f,
            Animation.RELATIVE_TO_SELF, 0.0f,
            Animation.RELATIVE_TO_SELF, -1.0f,
            Animation.RELATIVE_TO_SELF, 0.0f
        ).apply {
            duration = animationDuration
        }

        outToBottom = TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0.0f,
            Animation.RELATIVE_TO_SELF, 0.0f,
            Animation.RELATIVE_TO_SELF, 0.0f,
            Animation.RELATIVE_TO_SELF, 1.0f
        ).apply {
            duration = animationDuration
        }
    }

    fun setColoredText(text: CharSequence, textColor: Int) {
        (getCurrentView() as? TextView)?.setTextColor(textColor)
        setCurrentText(text)
    }

    fun showNextText(text: CharSequence, textColor: Int) {
        when {
            currentState == INITIAL_STATE -> {
                inFromBottom?.let { showNext ->
                    outToTop?.let { showPrevious ->
                        inAnimation = showNext
                        outAnimation = showPrevious
                        (getNextView() as? TextView)?.setTextColor(textColor)
                        // setText writes into the next view and swaps it in, playing the
                        // animations assigned just above. The color is applied to that hidden view
                        // first so it appears already colored.
                        setText(text)
                        currentState = this.secondState
                    }
                }
            }

            currentState == this.secondState -> {
                setColoredText(text, textColor)
                currentState = this.secondState
            }
        }
    }

    fun showPreviousText(text: String, textColor: Int) {
        when {
            currentState == INITIAL_STATE -> {
                setColoredText(text, textColor)
                currentState = INITIAL_STATE
            }

            currentState == this.secondState -> {
                inFromTop?.let { showNext ->
                    outToBottom?.let { showPrevious ->
                        inAnimation = showNext
                        outAnimation = showPrevious
                        (getNextView() as? TextView)?.setTextColor(textColor)
                        setText(text)
                        currentState = INITIAL_STATE
                    }
                }
            }
        }
    }

    /**
     * The animations are released on detach and built again when the view is attached.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Rebuilds only after a detach has cleared the animations; on first attach the
        // constructor's instances are kept.
        if (inFromBottom == null) {
            inFromBottom = slide(1.0f, 0.0f)
            outToTop = slide(0.0f, -1.0f)
            inFromTop = slide(-1.0f, 0.0f)
            outToBottom = slide(0.0f, 1.0f)
        }
    }

    /**
     * Same vertical-only translation as initAnimations, using the 300 ms from animationDuration.
     */
    private fun slide(fromY: Float, toY: Float) = TranslateAnimation(
        Animation.RELATIVE_TO_SELF, 0.0f,
        Animation.RELATIVE_TO_SELF, 0.0f,
        Animation.RELATIVE_TO_SELF, fromY,
        Animation.RELATIVE_TO_SELF, toY
    ).apply {
        duration = animationDuration
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        inFromBottom = null
        outToTop = null
        inFromTop = null
        outToBottom = null
    }

    /**
     * Defaults are black text, size 12 (in sp, through the TextView.textSize setter) and not bold.
     */
    class TextParam(val textColor: Int = Color.BLACK, val textSize: Float = 12.0f, val bold: Boolean = false)
}
