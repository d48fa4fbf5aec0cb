/*
 * Reacts to the score rating bar inside the NPS view. A committed rating reveals the advanced
 * group, picks the suggestion title by score band, and either sets up the suggestion grid or
 * resets it. A preview shows the hovered score in a label placed under the finger, and cancel
 * hides that label. View updates are skipped while binding is null.
 */
package com.zalnotix.module.user.widgets

import android.view.HapticFeedbackConstants
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.ViewUtils
import com.zalnotix.module.user.R

class NpsRatingListener constructor(private val npsView: NpsView) : ScoreRatingBar.RatingListener {
    override fun onRatingChanged(oldRating: Int, newRating: Int) {
        npsView.binding?.run {
            // Once the advanced group is shown it stays visible. Only while it is hidden does the
            // new rating decide, so a rating of 0 leaves it gone.
            if (groupAdvance.visibility != View.VISIBLE) {
                groupAdvance.visibility = if (newRating > 0) View.VISIBLE else View.GONE
            }
            // Bands are 9 and above (high), 7–8 (middle), and anything lower, including 0, (low).
            // For example, 8 gives the middle text.
            val content = when {
                newRating >= 9 -> R.string.suggest_score_high

                newRating in 7..8 -> R.string.suggest_score_middle

                else -> R.string.suggest_score_low
            }
            tvSuggestTitle.setText( content)
            // On the first rating the grid layout and adapter are attached once, using the view's
            // columnCount. Later ratings reuse them.
            if (rvSuggest.adapter == null) {
                rvSuggest.layoutManager = GridLayoutManager(npsView.context, npsView.columnCount, RecyclerView.VERTICAL, false)
                // set adapter
                rvSuggest.adapter = npsView.getSuggestAdapter
            } else {
                // 两种分类内分数变化不需要刷新列表
                val isTypeChanged = when {
                    // Band changes use the same 6 and 8 cut-offs as the title. For example, 7 to 9
                    // is a change, but 3 to 5 is not.
                    oldRating <= 6 -> newRating > 6
                    oldRating in 7.. 8 -> newRating <= 6 || newRating >= 9
                    else -> newRating < 9
                }
                // On a band change, every suggestion is unselected, the list is handed to the
                // adapter again, and suggestItems is emptied so earlier picks do not carry into
                // the new band.
                if (isTypeChanged) {
                    npsView.suggestList?.forEach {
                        it.selected = false
                    }
                    npsView.getSuggestAdapter?.setNewData(npsView.suggestList)
                    npsView.suggestItems.clear()
                }
            }
        }
        // notify content changed
        npsView.contentChangeListener?.run {
            // The content listener is told only when its canChangeContent returns true. This still
            // runs when binding is null.
            if (canChangeContent()) {
                onContentChanged()
            }
        }
    }

    override fun onRatingPreview(score: Int, offsetX: Int) {
        npsView.binding?.run {
            // Previews are ignored until a committed rating has made the advanced group visible.
            if (groupAdvance.visibility == View.VISIBLE) {
                val scoreText = "$score"
                tvScore.text = scoreText
                if (score <= 0) {
                    tvScore.visibility = View.GONE
                } else {
                    tvScore.visibility = View.VISIBLE
                    val layoutParams = tvScore.layoutParams as ConstraintLayout.LayoutParams
                    val offset =  ViewUtils.dimenToPixelSize(R.dimen.base16dp)
                    val editWidthHalf =  ViewUtils.dimenToPixelSize(R.dimen.base20dp)
                    // The start margin is offsetX plus the base16dp size minus the base20dp size.
                    // For example, if these resolve to 48 px and 60 px, an offsetX of 100 gives
                    // 88.
                    layoutParams.marginStart = offsetX + offset - editWidthHalf
                    tvScore.layoutParams = layoutParams
                    tvScore.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING)
                }
            }
        }
    }

    override fun onCancel() {
        // Cancel only hides the label. Its text and margin stay as they are until the next
        // preview.
        npsView.binding?.tvScore?.visibility = View.GONE
    }

}
