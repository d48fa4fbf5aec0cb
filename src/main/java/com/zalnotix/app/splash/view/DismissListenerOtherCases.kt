// The else branch of com.zalnotix.app.splash.view.DismissListener from another version: nothing constructs it with a PositionsFragment (PositionsFragment resets its own dialog flag), and PositionsFragment.depositDialogShown exists nowhere; moved out unchanged so that DismissListener compiles. Not built.
import com.zalnotix.module.trade.position.view.PositionsFragment

            else -> { // 默认处理 PositionsFragment
                val fragment = target as PositionsFragment
                fragment.depositDialogShown = false
            }
