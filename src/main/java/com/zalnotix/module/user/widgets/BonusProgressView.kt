/*
 * A step-based progress bar for a bonus that hides itself when the current step is -1.
 * updateProgress sets the bar's percentage at once. It also posts a BonusProgressUpdater with a
 * copy of the steps, which runs after the current message on the view's queue.
 */
package com.zalnotix.module.user.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import com.zalnotix.module.user.R
import com.zalnotix.module.user.databinding.WidgetBonusProgressBinding
import user.input.BonusProgressUpdater
import kotlin.math.max

class BonusProgressView : ConstraintLayout {
    val binding = WidgetBonusProgressBinding.bind(inflate(getContext(), R.layout.widget_bonus_progress, this))

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {

    }

    /** @param currentStep 当前阶段 */
    fun updateProgress(currentStep: Int, steps: List<*>) {
        // An empty step list returns early, so the view and its visibility stay as they were.
        if (steps.isEmpty()) return
        if (currentStep == -1) {
            visibility = GONE
            return
        }
        val targetIndex = currentStep - 1
        val lastIndex = steps.lastIndex
        // currentStep is 1-based, and the clamp maps step 0 to index 0 rather than -1; for
        // example, step 3 gives index 2.
        val max = max(0, targetIndex)
        binding?.run {
            // ArrayList(steps) hands the posted updater its own list, so changes the caller makes
            // later do not reach it.
            post(BonusProgressUpdater(this@BonusProgressView, this, lastIndex, currentStep, ArrayList(steps)))
            calculate(max, steps)
        }
    }

    private fun WidgetBonusProgressBinding.calculate(progress: Int, steps: List<*>) {
        val p = progressStep
        p.progressDrawable = AppCompatResources.getDrawable(context, R.drawable.style_progress_step)
        // Integer percent of the distance from the first step to the last. With five steps and
        // index 2, that is 2 * 100 / 4 = 50. A single step gives 0, which avoids dividing by zero.
        p.progress = if (steps.lastIndex > 0) progress * 100 / (steps.size - 1) else 0
    }

    companion object {
        private const val defaultValue = 0
    }
}
