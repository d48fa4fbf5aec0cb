/*
 * Binds questionnaire answer options to rows and flips an option's checked flag when its row is
 * tapped. A checked option shows the check icon and bold text in the B1 color. In single-choice
 * mode checkedPosition limits selection to one row, and onSelectionChanged runs after every tap.
 */
package com.zalnotix.module.core.widgets.adapter

import android.view.View
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ft.sdk.FTAutoTrack
import com.zalnotix.module.base.widgets.BoldTextView
import com.zalnotix.module.core.R
import com.zalnotix.module.core.model.QuestionnaireInfo
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import app.lambdas.AlertFilterTask
import app.util.ToastUtils

class VoteQuestionAdapter(
    data: List<Any>,
    val isSingleChoice: Boolean,
    val onSelectionChanged: AlertFilterTask
) : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_answer_question, data) {

    /**
     * Adapter position of the selected row in single-choice mode, or -1 when no row is selected.
     * Multi-choice mode never changes it.
     */
    var checkedPosition = -1

    override fun convert(holder: BaseViewHolder, item: Any) {
        // The cast requires every item in the list to be a QuestionOptionInfo.
        val option = item as QuestionnaireInfo.QuestionOptionInfo
        val position = holder.layoutPosition
        holder.setGone(R.id.ivChecked, option.isChecked)

        val tvContent = holder.getView<BoldTextView>(R.id.tvContent)
        tvContent.text = option.content
        tvContent.needBold = option.isChecked
        tvContent.setTextColor(
            ContextCompat.getColor(
                mContext,
                if (option.isChecked) {
                    R.color.color_B1
                } else {
                    R.color.color_T1
                }
            )
        )

        holder.itemView.setOnClickListener { v: View? ->
            FTAutoTrack.trackViewOnClick(v)
            if (isSingleChoice) {
                // A tap can toggle a row only when nothing is selected or when it is the selected
                // row: from -1, tapping row 2 stores 2 and checks it, tapping row 4 then only
                // shows the tip, and tapping row 2 again resets to -1 and unchecks it.
                if (checkedPosition < 0 || checkedPosition == position) {
                    checkedPosition = if (checkedPosition < 0) {
                        position
                    } else {
                        -1
                    }
                    option.isChecked = !option.isChecked
                    notifyItemChanged(position)
                } else {
                    ToastUtils.show(mContext.getString(R.string.single_option_tip))
                }
            } else {
                option.isChecked = !option.isChecked
                notifyItemChanged(position)
            }

            // This also runs after a rejected tap, when nothing changed.
            onSelectionChanged()
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
    }
}
