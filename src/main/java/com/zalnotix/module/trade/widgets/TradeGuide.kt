/*
 * Builds a guide box on the guide library's RelativeGuide, inflating the trade guide layout with
 * Gravity.BOTTOM and a small offset. Callers set the texts and arrow gravity on the instance, and
 * these are applied when the layout is inflated. The commit button moves the controller to the
 * next page.
 */
package com.zalnotix.module.trade.widgets

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.app.hubert.guide.core.Controller
import com.app.hubert.guide.model.RelativeGuide
import com.zalnotix.module.trade.R
import app.util.ViewUtils

/**
 * 自定义新手引导组件layout
 */
class TradeGuide(val guideType: Int) : RelativeGuide(R.layout.layout_trade_guide_tab, Gravity.BOTTOM, ViewUtils.dimenToPixelSize(R.dimen.base2dp)) {
    /**
     * The text fields are read only in onLayoutInflated, so they must be set before the guide's
     * layout is inflated.
     */
    var contentText = ""
    var stepText = ""
    var commitText = ""
    var gravity = -1 //引导箭头的对齐方式，-1时不调整

    override fun offsetMargin(info: MarginInfo, viewGroup: ViewGroup?, view: View?) {
        //对部分新手引导文案box的左右间距进行微调
        if (guideType == 2) {
            // Only guide type 2 is shifted. For example, if base212dp is 212px and base24dp is
            // 24px, a left margin of 300 becomes 300 - 212 + 48 = 136.
            info.leftMargin = info.leftMargin - ViewUtils.dimenToPixelSize(R.dimen.base212dp) + 2 * ViewUtils.dimenToPixelSize(R.dimen.base24dp)
        }
    }

    override fun onLayoutInflated(view: View?, controller: Controller?) {
        // A null controller skips everything, leaving the texts unset and the commit button
        // without a click handler.
        controller?.run {
            val arrowImg = view?.findViewById<ImageView>(R.id.ivArrow)

            //调整对应的引导文案指示箭头位置
            if (arrowImg != null && gravity != -1) {
                val imgLayoutParams = arrowImg.layoutParams as LinearLayout.LayoutParams
                // Gravity values other than START, END and the two center values leave the params
                // unchanged.
                when (gravity) {
                    Gravity.START -> {
                        imgLayoutParams.gravity = gravity
                        imgLayoutParams.marginStart = ViewUtils.dimenToPixelSize(R.dimen.base16dp)
                        imgLayoutParams.marginEnd = 0
                    }
                    Gravity.END -> {
                        imgLayoutParams.gravity = gravity
                        imgLayoutParams.marginStart = 0
                        imgLayoutParams.marginEnd = ViewUtils.dimenToPixelSize(R.dimen.base16dp)
                    }
                    Gravity.CENTER_HORIZONTAL, Gravity.CENTER -> {
                        imgLayoutParams.gravity = gravity
                        imgLayoutParams.marginStart = 0
                        imgLayoutParams.marginEnd = 0
                    }
                }
                arrowImg.layoutParams = imgLayoutParams
            }
            //引导文案
            view?.findViewById<TextView>(R.id.tvContent)?.text = contentText
            //引导序号描述
            view?.findViewById<TextView>(R.id.tvStep)?.text = stepText
            view?.findViewById<TextView>(R.id.tvCommit)?.run {
                text = commitText
                setOnClickListener { controller?.showNextPage() }
            }
        }
    }
}
