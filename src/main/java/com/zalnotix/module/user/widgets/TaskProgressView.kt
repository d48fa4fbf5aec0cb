/*
 * Draws task milestones along a progress bar. For each task it places an invisible 1×1 anchor
 * whose horizontal bias is that task's cumulative points over the last task's. A bonus label and a
 * name label are then tied to each anchor. Views are looked up by a tag made of taskType plus a
 * suffix, so repeated calls restyle the existing views rather than add new ones. Anchors keep the
 * bias they were created with, so new positions only take effect after reset(). The bar fill is
 * set to the current task's fraction, either directly or through a TaskProgressUpdater posted on
 * its bonus label.
 */
package com.zalnotix.module.user.widgets

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.children
import com.google.android.gms.internal.fido.UserManager
import com.zalnotix.module.base.utils.UiUtils
import com.zalnotix.module.base.widgets.BoldTextView
import com.zalnotix.module.user.R
import com.zalnotix.module.user.databinding.WidgetTaskProgressBinding
import user.input.AccountCurrentTask
import user.newcomer.NewcomerTasks
import user.input.TaskProgressUpdater
import app.io.BigDecimalUtils
import app.util.ViewUtils
import kotlin.math.abs

class TaskProgressView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflating with this as root attaches the layout's views as children of this layout.
     */
    private val binding: WidgetTaskProgressBinding? = WidgetTaskProgressBinding.bind(View.inflate(context, R.layout.widget_task_progress, this))

    /**
     * Stays black only when no attributes are given. With attributes, it falls back to color_T1 if
     * stepTextColor is not set.
     */
    private var stepTextColor: Int = Color.BLACK

    /**
     * Blocks a nested reset() while children are being removed.
     */
    private var isResetting: Boolean = false

    init {
        if (attrs != null) {
            val typedArray: TypedArray = context.obtainStyledAttributes(
                attrs,
                R.styleable.TaskProgressView, 0, 0
            )
            stepTextColor = typedArray.getColor(R.styleable.TaskProgressView_stepTextColor, ContextCompat.getColor(context, R.color.color_T1))
            typedArray.recycle()
        }
        // Flips the bar under a right-to-left layout so the fill grows from the start side.
        binding?.progressBar?.let { UiUtils.mirrorViewIfRtl(it) }
    }

    fun setCurrentStep(stepIndex: Int, tasks: List<AccountCurrentTask>?) {
        // Null, empty or out-of-range input draws nothing and leaves the current views untouched.
        if (tasks.isNullOrEmpty() || stepIndex >= tasks.size) {
            return
        }

        // Any negative index draws only the first task, at bias 1 in the pending style, with a
        // fixed 0.2 fill.
        if (stepIndex < 0) { // 游客任务
            setTaskProgressTourist(tasks.first())
            return
        }
        // 计算总对局额
        val maxRound: Int = tasks[tasks.size - 1].cumulativePoints
        // 根据当前累计对局额数来更新任务显示
        tasks.forEachIndexed { index, task ->
            val pair = if (index >= stepIndex) {
                // 未完成
                Pair(R.drawable.bg_shape_progress_step_empty, R.color.color_OP12)
            } else {
                // 已完成
                Pair(R.drawable.bg_shape_progress_step_full, R.color.color_T0)
            }
            // Bias is the task's cumulative points divided by the last task's. For example, totals
            // 100, 500 and 1000 give 0.1, 0.5 and 1.0. Tasks before stepIndex are drawn as full and the
            // rest as empty.
            addStepViews(
                task,
                horizontalBias = task.cumulativePoints.toFloat() / maxRound,
                drawableRes = pair.first,
                colorRes = pair.second
            )
        }
        // Nothing is filled when the binding is null. A last task with 0 points makes the float
        // division give NaN or Infinity instead of throwing.
        binding?.let { taskBinding ->
            findViewWithTag<TextView>(tasks[stepIndex].taskType + "_bonus")?.let { stepBonusView ->
                // 监听stepBonusView位置, 当你布局完成之后，才会回调post里面的方法。
                stepBonusView.post(
                    TaskProgressUpdater(
                        this,
                        tasks[stepIndex].cumulativePoints.toFloat() / maxRound,
                        stepBonusView,
                        taskBinding
                    )
                )
            } ?: run {
                // Used when the current task has no bonus label. For example, 500 of 1000 points
                // gives 0.5.
                taskBinding.progressBar.setProgress(tasks[stepIndex].cumulativePoints.toFloat() / maxRound)
            }
        }
    }

    private fun setTaskProgressTourist(mTask: AccountCurrentTask) {
        addStepViews(mTask, 1f, R.drawable.bg_shape_progress_step_empty, R.color.color_OP12)
        binding?.progressBar?.setProgress(0.2f)
    }

    fun addStepViews(task: AccountCurrentTask, horizontalBias: Float, @DrawableRes drawableRes: Int, @ColorRes colorRes: Int) {
        val stepKey = task.taskType
        // 横向位置锚点
        val stepAnchorTag: String = stepKey + "_anchor"
        // Created once per taskType. Constraining all four sides to progressStep lets
        // horizontalBias slide it from the start (0) to the end (1) of that view.
        val stepAnchor: View = findViewWithTag(stepAnchorTag) ?: let {
            val params: LayoutParams = LayoutParams(
                1,
                1
            ).apply {
                topToTop = R.id.progressStep // 设置对齐辅助进度条的视图
                bottomToBottom = R.id.progressStep
                startToStart = R.id.progressStep
                endToEnd = R.id.progressStep
                this.horizontalBias = horizontalBias
            }
            View(context).apply {
                layoutParams = params
                id = View.generateViewId()
                tag = stepAnchorTag
                // The anchor is added to this layout as a sibling of progressStep.
                addView(this)
            }
        }
        // 步骤标签
        val stepBonusTag: String = stepKey + "_bonus"
        // With both start and end tied to the anchor, the label is centred on it; with only the
        // end tied, it ends at the anchor. For example, bias 0.3 centres the label, and bias 0.5
        // makes it end at the anchor.
        val stepBonus: TextView = findViewWithTag(stepBonusTag) ?: let {
            val shouldToStart = horizontalBias <= 0.4f // bias过小就按左对齐显示, 防止超出屏幕
            val params: LayoutParams = LayoutParams(
                LayoutParams.WRAP_CONTENT,
                ViewUtils.dimenToPixelSize(R.dimen.base24dp)
            ).apply {
                topToTop = stepAnchor.id
                bottomToBottom = stepAnchor.id
                if (shouldToStart) {
                    startToStart = stepAnchor.id
                }
                endToEnd = stepAnchor.id
            }
            BoldTextView(context).apply {
                setTextSize(TypedValue.COMPLEX_UNIT_PX, ViewUtils.dimenToFloat(R.dimen.base13dp))
                layoutParams = params
                setPaddingRelative(ViewUtils.dimenToPixelSize(R.dimen.base6dp), 0, ViewUtils.dimenToPixelSize(R.dimen.base6dp), 0)
                minWidth = ViewUtils.dimenToPixelSize(R.dimen.base40dp)
                gravity = Gravity.CENTER
                id = View.generateViewId()
                tag = stepBonusTag
                addView(this)
            }
        }
        // Background, color and text are applied on every call, even for a reused label, so a step
        // can switch between done and pending.
        stepBonus.setBackgroundResource(drawableRes)
        stepBonus.setTextColor(ContextCompat.getColor(context, colorRes))
        // The text is the currency symbol followed directly by the task amount.
        stepBonus.text = UserManager.getInstance().getCurrencySymbol() + task.amount // 展示值
        // 步骤文字
        val stepNameTag: String = stepKey + "_name"
        val stepName: TextView = (findViewWithTag(stepNameTag) ?: let {
            // True only for a bias within 0.01 of 1, meaning the last task.
            val shouldToEnd = abs(horizontalBias - 1f) < 0.01f
            val params: LayoutParams = LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
            ).apply {
                // The name sits under the bonus label with a top margin. It is centred under it,
                // or flush with its end for the last step.
                topToBottom = stepBonus.id
                // 最右的步骤只对齐结束边
                if (!shouldToEnd) {
                    startToStart = stepBonus.id
                }
                endToEnd = stepBonus.id
                topMargin = ViewUtils.dimenToPixelSize(R.dimen.base3dp)
            }
            TextView(context).apply {
                setTextSize(TypedValue.COMPLEX_UNIT_PX, ViewUtils.dimenToFloat(R.dimen.base10dp))
                layoutParams = params
                UserManager.getInstance()
                // END gravity only for the last step and only when UserManager.isLoggedOut() is true; otherwise
                // CENTER.
                gravity =
                    if (UserManager.isLoggedOut() && shouldToEnd) {
                        Gravity.END
                    } else {
                        Gravity.CENTER
                    }
                // Unlike the anchor and the bonus label, the name view gets no generated id; it is
                // found only by its tag.
                tag = stepNameTag
                addView(this)
            }
        })
        stepName.setTextColor(stepTextColor)
        // Shows the first element of the label pair for this taskType.
        stepName.text = NewcomerTasks.getTaskLabels(context, stepKey, false).first
    }


    /**
     * 重置
     */
    fun reset() {
        if (isResetting) {
            return
        }
        isResetting = true
        binding?.run { progressBar.setProgress(0f) }
        // Copies the children first, because removing views from the live sequence while looping
        // over it would skip some.
        val views: List<View> = children.toList()
        for (view: View in views) {
            // Every direct child except progressStep is removed, along with all anchors and
            // labels.
            if (view.id != R.id.progressStep) {
                removeView(view)
            }
        }
        isResetting = false
    }
}
