/*
 * Shows a second task card layout with the same action behaviour as TaskBonusView: MineFragment
 * sets mVerifyBonusInfo, and the action text hands it to TaskBonusView.runStep.
 */
package com.zalnotix.module.user.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import app.action.WebUrls
import com.zalnotix.module.core.web.WebActivity
import com.zalnotix.module.user.R
import com.zalnotix.module.user.databinding.WidgetTaskBonusView2Binding
import user.input.VerifyBonusInfo

/**
 * The "platinum_variant" newcomer task card (widget_task_bonus_view2), filled by MineFragment like
 * TaskBonusView. infoClickListener is the title's info icon (opens the bonus page).
 */
class TaskBonusView2 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    val binding: WidgetTaskBonusView2Binding? = WidgetTaskBonusView2Binding.bind(inflate(context, R.layout.widget_task_bonus_view2, this))

    var mVerifyBonusInfo: VerifyBonusInfo? = null

    /**
     * This class sets this listener on no view; it opens the bonus page with this view's context.
     */
    val infoClickListener = View.OnClickListener { WebActivity.startActivity(context, WebUrls.getBonusUrl()) }

    init {
        // Nothing happens on click until mVerifyBonusInfo is set.
        binding?.actionText?.setOnClickListener { mVerifyBonusInfo?.let { TaskBonusView.runStep(this, it) } }
    }

    /**
     * Passes this view's context to the shared builder, so both cards build the identity step the
     * same way.
     */
    fun buildAuthenticationInfo(@StringRes buttonText: Int, giftText: String): VerifyBonusInfo =
        TaskBonusView.buildAuthenticationInfo(context, buttonText, giftText)
}
