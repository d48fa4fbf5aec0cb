// Stand-in for the ixrerex SDK's loading overlay: a progress state (spinner and title) or an error state (title,
// description and a button).
package com.ixrerex.defaultui.view

import android.animation.Animator
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.StringRes

class LoadingView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    enum class ViewState { PROGRESS, ERROR }

    data class State(
        val viewState: ViewState,
        val title: String? = null,
        val description: String? = null,
        @StringRes val buttonTextResId: Int = 0,
        val clickListener: View.OnClickListener? = null,
        val informAboutAnimation: Boolean = false
    )

    private val progress = ProgressBar(context)
    private val titleView = TextView(context)
    private val descriptionView = TextView(context)
    private val button = Button(context)

    var state: State? = null
        private set

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        listOf(progress, titleView, descriptionView, button).forEach(::addView)
        visibility = View.GONE
    }

    fun update(state: State) {
        this.state = state
        val error = state.viewState == ViewState.ERROR
        progress.visibility = if (error) View.GONE else View.VISIBLE
        titleView.text = state.title
        titleView.visibility = if (state.title.isNullOrEmpty()) View.GONE else View.VISIBLE
        descriptionView.text = state.description
        descriptionView.visibility = if (error && !state.description.isNullOrEmpty()) View.VISIBLE else View.GONE
        button.visibility = if (error && state.buttonTextResId != 0) View.VISIBLE else View.GONE
        if (state.buttonTextResId != 0) button.setText(state.buttonTextResId)
        button.setOnClickListener(state.clickListener)
        show()
    }

    /** Shows the overlay; with a listener it fades in and the listener hears when the fade ends. */
    @JvmOverloads
    fun show(listener: Animator.AnimatorListener? = null) {
        visibility = View.VISIBLE
        if (listener == null) {
            alpha = 1f
            return
        }
        alpha = 0f
        animate().alpha(1f).setListener(listener).start()
    }

    fun hide() {
        visibility = View.GONE
    }
}
