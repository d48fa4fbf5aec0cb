package androidx.camera.video

import android.animation.AnimatorSet
import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import androidx.camera.video.internal.audio.BufferedAudioStream
import androidx.camera.video.internal.encoder.Encoder
import androidx.core.content.ContextCompat
import androidx.core.widget.ContentLoadingProgressBar
import androidx.fragment.app.DefaultSpecialEffectsController
import androidx.fragment.app.Fragment
import appsettings.GatekeeperStore
import com.adjust.sdk.ActivityHandler
import com.facebook.login.DeviceAuthDialog
import com.jallelor.sdk.const_.int_
import com.jallelor.sdk.float_.do_
import com.ixrerex.camerax.CameraXManager
import com.ixrerex.defaultui.view.ScanFragment
import com.ixrerex.defaultui.view.`ScanFragment$animatedDrawableCallback$1`
import com.zalnotix.app.home.view.MarketContentFragment
import com.zalnotix.module.base.BaseApplication
import com.zalnotix.module.base.utils.ScreenUtils
import com.zalnotix.module.core.constants.PendingAction
import com.zalnotix.module.core.widgets.OpenLiveDialog
import com.zalnotix.module.trade.R
import com.zalnotix.module.trade.position.view.UpdatePositionsActivity
import com.zalnotix.module.trade.trade.view.TradeFavoriteAllFragment
import com.zalnotix.module.trade.trade.view.TradeFragment
import com.zalnotix.module.trade.widgets.TradeListSwitchGuidePop
import com.zalnotix.module.trade.widgets.TradeSearchView
import com.zalnotix.module.user.dialog.RegisterSuccessPopup
import io.github.garvitia.libyuv.Yuv
import java.nio.ByteBuffer
import tasks.TaskCompletionSource2

/**
 * Runnable shared by several call sites; [kind] selects the action run on [target].
 */
class f(val target: Any, val kind: Int) : Runnable {
    override fun run() {
        // No branch matches 15 or any kind above 21; all of those fall through to the last branch
        // and expect a ByteBuffer.
        when (kind) {
            0 -> Recorder.n(target as Encoder)

            1 -> VideoCapture.e(target as VideoCapture<*>)

            2 -> BufferedAudioStream.d(target as BufferedAudioStream)

            3 -> ContentLoadingProgressBar.b(target as ContentLoadingProgressBar)

            4 -> DefaultSpecialEffectsController.g(target as ArrayList<View>)

            5 -> Fragment.C2(target as Fragment)

            6 -> ActivityHandler.b(target as ActivityHandler)

            7 -> {
                val taskCompletionSource = target as TaskCompletionSource2
                // The task is completed with a null result.
                taskCompletionSource.task.setResult(null)
            }

            8 -> {
                val callback = target as GatekeeperStore.Callback
                val gatekeeperStore = GatekeeperStore.instance
                callback.onCompleted()
            }

            9 -> {
                val deviceAuthDialog = target as DeviceAuthDialog
                val companion = DeviceAuthDialog.Companion
                deviceAuthDialog.K2()
            }

            10 -> int_.a(target as int_)

            11 -> do_.b(target as AnimatorSet)

            12 -> CameraXManager.c(target as CameraXManager)

            13 -> `ScanFragment$animatedDrawableCallback$1`.a(target as ScanFragment)

            14 -> {
                val marketContentFragment = target as MarketContentFragment
                val companion = MarketContentFragment.Companion
                // The binding or layout is null when the fragment has no view, and then the
                // background is left unchanged.
                val symbolList3 = marketContentFragment.binding
                if (symbolList3 != null) {
                    val symbolLayout1 = symbolList3.symbolLayout1
                    if (symbolLayout1 != null) {
                        symbolLayout1.setBackgroundColor(
                            ContextCompat.getColor(
                                marketContentFragment.attachedContext,
                                android.R.color.transparent
                            )
                        )
                    }
                }
            }

            16 -> {
                val frameLayout = target as FrameLayout
                val companion = UpdatePositionsActivity.Companion
                frameLayout.setVisibility(View.VISIBLE)
            }

            17 -> {
                val activity = target as Activity
                OpenLiveDialog(activity, PendingAction.GO_TO_SWITCH_DEMO).show()
            }

            18 -> {
                val tradeFavoriteAllFragment = target as TradeFavoriteAllFragment
                if (tradeFavoriteAllFragment.recommendFragment != null) {
                    try {
                        // Height left for the list is the screen minus the status bar, two 44dp
                        // bars, a 50dp bar and a 54dp bar. For example, a 2000px screen with an
                        // 80px status bar at density 2 gives 2000 - 80 - 384 = 1536.
                        tradeFavoriteAllFragment.listHeight = ScreenUtils.getScreenHeight() - ScreenUtils.getStatusBarHeight(
                            BaseApplication.instance
                        ) - ScreenUtils.getDimensionPixelSize(R.dimen.base44dp) * 2 - ScreenUtils.getDimensionPixelSize(
                            R.dimen.base50dp
                        ) -
                                ScreenUtils.getDimensionPixelSize(
                                    R.dimen.base54dp
                                )
                    } catch (e: Exception) {
                        // The fallback subtracts 192dp, which is the same 44*2 + 50 + 54 total
                        // taken as one value.
                        tradeFavoriteAllFragment.listHeight =
                            ScreenUtils.getScreenHeight() - ScreenUtils.getStatusBarHeight(BaseApplication.instance) - ScreenUtils.dp2px(
                                192.0f
                            )
                    }
                    val recommendFragment = tradeFavoriteAllFragment.recommendFragment!!
                    val listHeight = tradeFavoriteAllFragment.listHeight
                    try {
                        recommendFragment.setContentHeight(listHeight)
                        // Content is refreshed only once its view exists; before that, only the
                        // height is stored.
                        if (recommendFragment.contentView != null) {
                            recommendFragment.updateContent(recommendFragment.contentData)
                        }
                    } catch (e: Exception) {
                        // A failed height update leaves the list as it is.
                    }
                }
            }

            19 -> {
                val tradeFragment = target as TradeFragment
                tradeFragment.primaryFragment.refreshData()
                tradeFragment.secondaryFragment.reloadData()
                // The flag is set only after both refreshes return; if either throws, it stays
                // false.
                tradeFragment.isRefreshed = true
            }

            20 -> {
                val tradeSearchView = target as TradeSearchView
                val flags = TradeSearchView.stabilityFlags
                // The guide popup is created once and reused on later runs.
                if (tradeSearchView.guidePop == null) {
                    val context: Context = tradeSearchView.getContext()
                    tradeSearchView.guidePop = TradeListSwitchGuidePop(context)
                }
                val tradeListSwitchGuidePop = tradeSearchView.guidePop
                if (tradeListSwitchGuidePop != null) {
                    // With no binding, null is passed as the anchor.
                    val basePopupWindow = tradeListSwitchGuidePop.linkTo(
                        tradeSearchView.binding?.searchLayout
                    )
                    basePopupWindow?.showPopupWindow(tradeSearchView.binding?.searchLayout)
                }
            }

            21 -> {
                val registerSuccessPopup = target as RegisterSuccessPopup
                val flags = RegisterSuccessPopup.stabilityFlags
                registerSuccessPopup.dismiss()
            }

            else -> {
                val buffer = target as ByteBuffer
                // The buffer's native memory is released here; after this the buffer must not be
                // read or written.
                Yuv.freeNativeBuffer(buffer)
            }
        }
    }
}
