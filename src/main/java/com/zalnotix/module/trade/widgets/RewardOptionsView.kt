package com.zalnotix.module.trade.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.click.ClickHandler
import com.zalnotix.module.trade.trade.model.ActivityAggregateInfo
import com.zalnotix.module.trade.databinding.WidgetstRewardOptionsViewBinding

/**
 * The reward row of an order form: shows which reward (an activity or a cash coupon) the order
 * uses, and hands a tap on it to [optionsListener], which opens the choice.
 */
class RewardOptionsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val binding: WidgetstRewardOptionsViewBinding =
        WidgetstRewardOptionsViewBinding.inflate(LayoutInflater.from(context), this)

    @JvmField
    var optionsListener: OnOptionsClickListener? = null

    /** The rewards of the last bound aggregate that can be used. */
    var count = 0
        private set

    /** The code of the reward the row picked by itself: the last chosen one if remembered, else the first usable one. */
    var autoSelectCode: String? = null
        private set

    private var manuSelected = false
    private var data2Default = false
    private var activities: List<ActivityAggregateInfo.Active> = emptyList()

    init {
        binding.labelClickView.setOnClickListener(ClickHandler(this, 21))
        binding.iconInfoImage.setOnClickListener(RewardOptionsClickListener())
    }

    fun setOnRewardOptionClickListener(listener: OnOptionsClickListener?) {
        optionsListener = listener
    }

    /** A user's own choice is kept across rebinds; otherwise bindData shows the picked reward. */
    fun setManuSelected(selected: Boolean) {
        manuSelected = selected
    }

    /** When set, the next bindData drops the user's choice and shows the picked reward again. */
    fun setSetData2Default(toDefault: Boolean) {
        data2Default = toDefault
    }

    fun setRewardSelectText(text: String?) {
        binding.rewardOptionText.text = text
    }

    fun bindData(symbol: String, info: ActivityAggregateInfo?, bindCode: String?) {
        activities = info?.activities.orEmpty()
        val usable = activities.filter { it.isAvailable }
        count = usable.size
        val picked = if (info?.summary?.isRememberLastChoose == true) {
            usable.firstOrNull { it.isLastChoose } ?: usable.firstOrNull()
        } else {
            usable.firstOrNull()
        }
        autoSelectCode = picked?.let { codeOf(it) }
        if (data2Default) {
            manuSelected = false
            data2Default = false
        }
        val shown = if (manuSelected && bindCode != null) {
            activities.firstOrNull { codeOf(it).equals(bindCode, true) }
        } else {
            picked
        }
        binding.rewardOptionText.text = shown?.name ?: ""
        binding.recRewardTipText.text = picked?.hintText ?: ""
        binding.recRewardLayout.visibility = if (picked == null) View.GONE else View.VISIBLE
    }

    private fun codeOf(active: ActivityAggregateInfo.Active): String? =
        active.activityInfo?.activityId ?: active.cashInfo?.cashId

    interface OnOptionsClickListener {
        fun onOptionsClick()
    }
}
