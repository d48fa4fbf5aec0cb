package com.zalnotix.module.trade.widgets

import android.content.Context
import android.view.Gravity
import android.widget.ImageView
import android.widget.TextView
import com.zalnotix.module.base.utils.MmkvUtils
import com.zalnotix.module.trade.R
import razerdp.basepopup.BasePopupWindow

/**
 * @Description : 交易列表样式切换引导
 */
class TradeListSwitchGuidePop(context: Context) : BasePopupWindow(context) {

    init {
        val ctx = this
        val view = ctx.createPopupById(R.layout.pop_guide_trade_list_switch_stype)
        val ivClose = view.findViewById<ImageView>(R.id.ivClose)
        val tvOk = view.findViewById<TextView>(R.id.tvOk)

        // Both the close icon and the OK button record the guide as shown before closing it.
        ivClose.setOnClickListener {
            dismissGuide(markShown = true)
        }

        tvOk.setOnClickListener {
            dismissGuide(markShown = true)
        }

        setContentView(view)
        setPopupGravityMode(
            BasePopupWindow.GravityMode.ALIGN_TO_ANCHOR_SIDE,
            BasePopupWindow.GravityMode.RELATIVE_TO_ANCHOR
        )

        setPopupGravity(Gravity.BOTTOM or Gravity.RIGHT)
        setBackground(0)
        setOutSideTouchable(true)
        // Outside touches pass through to the screen, but neither they nor the back key close the
        // popup, so only the two buttons or a direct dismissGuide call can close it.
        setOutSideDismiss(false)
        setBackPressEnable(false)

    }

    /**
     * With markShown false the popup closes without saving the flag, so the guide can appear
     * again; the isShowing check makes repeated calls harmless.
     */
    fun dismissGuide(markShown: Boolean) {
        if (markShown) {
            // 标记引导已显示
            MmkvUtils.putBoolean("trade_guide_show", true, false)
        }
        if (isShowing) dismiss()
    }

}
