/*
 * Shows a margin level explanation in a popup placed below the anchor view and centred on it.
 * Touches outside pass through without closing the popup, and the back key is ignored. It closes
 * only from its OK button or the learn-more text, and click tracking is attached to the content
 * view once it is created.
 */
package com.zalnotix.module.trade.widgets

import android.content.Context
import android.graphics.Paint
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout

import com.ft.sdk.FTAutoTrack
import app.util.ViewUtils
import app.util.StringUtils
import com.zalnotix.module.trade.R
import com.zalnotix.module.trade.databinding.PopPositionMarginLevelBinding

import razerdp.basepopup.BasePopupWindow

class PositionMarginLevelPop(context: Context?, marginLevel:Int) : BasePopupWindow(context){
    private val binding: PopPositionMarginLevelBinding? =
        PopPositionMarginLevelBinding.bind(createPopupById(R.layout.pop_position_margin_level))

    private val marginLevel:Int

    init {
        setContentView(binding?.root)
        this.marginLevel=marginLevel
        setPopupGravityMode(
            BasePopupWindow.GravityMode.RELATIVE_TO_ANCHOR,
            BasePopupWindow.GravityMode.RELATIVE_TO_ANCHOR
        )
        setPopupGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)//居于底部，下方

        setBackground(0)//背景图片
        setOutSideTouchable(true)

        // 设置带有 HTML 标签的文本
        binding?.learnMarginText?.apply{
            // The string resource may contain HTML tags, which fromHtmlCompat renders; the
            // underline flag then underlines the whole text.
            text = StringUtils.fromHtmlCompat(
                this.context.getString(R.string.learn_margin_level)
            )
            // 设置下划线
            paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
        }

        // Together with setOutSideTouchable(true), this lets outside touches reach the views
        // beneath while the popup stays open.
        setOutSideDismiss(false)//禁止外部点击或者触摸消失窗口
        setBackPressEnable(false)
    }
    override fun onViewCreated(contentView: View) {
        FTAutoTrack.trackViewOnClick(
            PositionMarginLevelPop::class.java,
            contentView
        )

        binding?.let { binding ->
            val params = binding.contentLayout.layoutParams as LinearLayout.LayoutParams

            // The 40dp side margins are written back through layoutParams, so the content layout
            // is measured with them.
            params.leftMargin = ViewUtils.dimenToPixelSize(R.dimen.base40dp)
            params.rightMargin = ViewUtils.dimenToPixelSize(R.dimen.base40dp)
            binding.contentLayout.layoutParams = params
            binding.okButton.setOnClickListener { dismiss() }

            binding.learnMarginText.setOnClickListener {
                dismiss()
            }

        }
    }
}
