package com.zalnotix.module.trade.widgets

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.ViewGroup
import com.scwang.smartrefresh.layout.SmartRefreshLayout

class AnimationEndListener(val target: ViewGroup, val mode: Int) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator?) {
        when (mode) {
            0 -> {
                val view = target as BottomTradeView
                // In mode 0, folding starts only if the view is not expanded when this animation
                // ends.
                if (!view.expanded) view.foldAnimator.start()
            }
            else -> {
                //时长为0的动画结束时不处理
                if (animation == null || animation.duration != 0L) {
                    val view = target as SmartRefreshLayout
                    view.V0 = null

                    if (view.b == 0 && view.J0 !== xf.b_2.None && !view.J0.isOpening && !view.J0.isDragging) {
                        view.r(xf.b_2.None)
                    } else {
                        if (view.J0 !== view.K0) {
                            view.setViceState(view.J0)
                        }
                    }
                }
            }
        }

    }
}
