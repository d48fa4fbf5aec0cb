// Stand-in for the ID-verification SDK's themed widgets (text styles, buttons, toolbar, images, layouts), as plain
// AndroidX/Material views.
package com.ixrevan.sns.core.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputLayout

open class SNSTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs)

class SNSH1TextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : SNSTextView(context, attrs)

class SNSH2TextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : SNSTextView(context, attrs)

class SNSSubtitle1TextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : SNSTextView(context, attrs)

class SNSSubtitle2TextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : SNSTextView(context, attrs)

class SNSPrimaryButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : MaterialButton(context, attrs)

class SNSSecondaryButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : MaterialButton(context, attrs)

class SNSImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatImageView(context, attrs)

class SNSTextInputLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : TextInputLayout(context, attrs)

class SNSBackgroundView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs)

class SNSBackgroundConstraintLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs)

class SNSDotsProgressView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs)

class SNSLivenessFaceView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs)

/** A toolbar row with a close button at its end. */
class SNSToolbarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private val closeButton = ImageButton(context).apply {
        background = null
        layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END or Gravity.CENTER_VERTICAL)
    }

    init {
        addView(closeButton)
    }

    fun setCloseButtonVisible(visible: Boolean) {
        closeButton.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setCloseButtonDrawable(drawable: Drawable?) {
        closeButton.setImageDrawable(drawable)
    }

    fun setOnCloseButtonClickListener(listener: OnClickListener?) {
        closeButton.setOnClickListener(listener)
    }
}

/** The NFC-reading instruction picture: a phone and a document (a card or another kind), in one of three states. */
class SNSMrtdInstructionView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    enum class State { INITIAL, PROGRESS, SUCCESS }
    enum class Type { Card, Other }
}
