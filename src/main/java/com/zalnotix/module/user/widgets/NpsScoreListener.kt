/*
 * Turns a score bar's rating events into updates on an NPS view's bound widgets. A score change
 * may reveal the advanced group, picks the submit text by score band, and either installs the
 * suggestion grid on first use or clears the picked suggestions when the score moves to another
 * band. A drag moves a floating score label with haptic feedback, and cancel hides that label.
 * After every change the view's content listener runs if it allows it.
 */
package com.zalnotix.module.user.widgets

import android.view.HapticFeedbackConstants
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import com.zalnotix.module.user.R
import app.util.ViewUtils

class NpsScoreListener(private val npsView: NpsView) : ScoreRatingBar.OnRatingListener {

    // 0-6人群（评分1-6） -> 6-8人群（评分7-8） -> 9-10人群（评分9-10）
    private fun isScoreCompatible(oldScore: Int, newScore: Int): Boolean {
        return when {
            // 评分小于等于6进行改变，涉及到0-6人群、6-8人群转换，0-6人群
            oldScore <= 6 -> newScore > 6
            // 评分大于等于7且小于等于8进行改变，涉及到6-8人群、9-10人群转换
            oldScore in 7..8 -> newScore <= 6 || newScore >= 9
            // 9-10人群之间转换
            else -> newScore < 9
        }
    }

    override fun onScoreChanged(oldScore: Int, newScore: Int) {
        npsView.binding?.run {
            // The group is only ever shown from here, so a later score of 0 does not hide it
            // again.
            if (advanceGroup.visibility != View.VISIBLE) {
                advanceGroup.isVisible = newScore > 0
            }
            // 修改提交按钮
            suggestButton.setText(
                when {
                    // 9–10 gives high, 7–8 gives middle, and anything lower, 0 included, gives
                    // low.
                    newScore >= 9 -> R.string.suggest_score_high
                    newScore >= 7 -> R.string.suggest_score_middle
                    else -> R.string.suggest_score_low
                }
            )
            suggestList.let {
                // The first change only installs the grid, with no clearing. Later changes clear
                // only on a band crossing: 8→9 resets the picks, and 9→10 keeps them.
                if (it.adapter == null) {
                    it.layoutManager = GridLayoutManager(npsView.context, npsView.spanCount, GridLayoutManager.VERTICAL, false)
                    it.adapter = npsView.suggestAdapter
                } else if (isScoreCompatible(oldScore, newScore)) {
                    // Deselects every item, hands the same list back to the adapter and empties
                    // the cache, so picks from the old band do not carry over.
                    npsView.suggestItems?.forEach { it.isSelect = false }
                    npsView.suggestAdapter?.setNewData(npsView.suggestItems)
                    npsView.suggestCache.clear()
                }
            }
        }
        // Runs even when the binding is null.
        npsView.contentListener?.let { contentListener ->
            if (contentListener.canChange()) {
                contentListener.onChanged()
            }
        }
    }

    override fun onScoreMoved(value: Int, offsetX: Int) {
        npsView.binding?.run {
            if (advanceGroup.visibility == View.VISIBLE) {
                scoreText.text = value.toString()
                // The text is set first. A value of 0 or below hides the label and returns, with
                // no haptic feedback.
                if (value <= 0) {
                    scoreText.isVisible = false
                    return
                }
                scoreText.isVisible = true
                val marginStart = scoreText.layoutParams as ConstraintLayout.LayoutParams
                // The margin is offsetX + base16dp − base20dp. For example, offsetX 300 gives 300
                // plus the difference of those two pixel sizes.
                marginStart.marginStart =
                    (ViewUtils.dimenToPixelSize(R.dimen.base16dp) + offsetX) - ViewUtils.dimenToPixelSize(R.dimen.base20dp)
                scoreText.layoutParams = marginStart
                scoreText.performHapticFeedback(
                    HapticFeedbackConstants.VIRTUAL_KEY,
                    HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING
                )
            }
        }
    }

    override fun onCancel() {
        // Hides only the score label; the score and the advanced group stay as they are.
        npsView.binding?.scoreText?.isVisible = false
    }
}
