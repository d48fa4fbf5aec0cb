// The else arm (mode 1 on) of AnimationEndListener from another version: nothing constructs it (the one caller, BottomTradeView, passes 0) and it names SmartRefreshLayout internals that exist nowhere (R8 members V0, b, J0, K0, r, setViceState and xf.b_2); moved out unchanged so that AnimationEndListener compiles. Not built.
import com.scwang.smartrefresh.layout.SmartRefreshLayout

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
