/*
 * A rounded row view that inflates item_deposit_msg into itself and shows a pair of strings.
 * setContent puts the first string in tvContent and the second in tvDeposit. A null pair leaves
 * both texts unchanged.
 */
package com.zalnotix.module.trade.position.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.util.ViewUtils
import com.zalnotix.module.trade.R
import com.zalnotix.module.trade.databinding.ItemDepositMsgBinding

class ItemView : ConstraintLayout {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // View.inflate with this as root attaches the layout's children to this view, and bind
        // reads them from the returned root.
        binding = ItemDepositMsgBinding.bind(View.inflate(context, R.layout.item_deposit_msg, this))
        // Fixed 36dp height with an 8dp top margin, given as FrameLayout params.
        layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewUtils.dimenToPixelSize(R.dimen.base36dp)).also {
            it.topMargin = ViewUtils.dimenToPixelSize(R.dimen.base8dp)
        }
        setPaddingRelative(ViewUtils.dimenToPixelSize(R.dimen.base12dp), 0, ViewUtils.dimenToPixelSize(R.dimen.base12dp), 0)
        setBackgroundResource(R.drawable.shape_w3_corner10)
    }

    /**
     * Assigned once in the three-argument constructor, which the other two constructors delegate
     * to.
     */
    val binding: ItemDepositMsgBinding

    fun setContent(pair: Pair<String, String>?) {
        pair?.run {
            binding.tvContent.text = first
            binding.tvDeposit.text = second
        }
    }
}
