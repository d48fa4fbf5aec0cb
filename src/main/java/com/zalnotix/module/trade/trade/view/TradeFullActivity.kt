/*
 * Shows the trading page for one symbol in a container, with a portrait fragment that also
 * receives the reward selection and count, and a landscape fragment. initData reads the extras and
 * creates the fragment for the current orientation. onConfigurationChanged flips isPortrait on
 * each orientation change and swaps fragments, creating each one lazily. Back in landscape
 * requests portrait instead of exiting. Pause and resume update AppState.isFirstLaunch, and a
 * resume after the first one, while the socket is disconnected, asks for a quotation refresh.
 */
package com.zalnotix.module.trade.trade.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Build
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.zalnotix.module.base.ui.activity.BaseVBActivity
import com.zalnotix.module.core.constants.AppState
import com.zalnotix.module.core.model.RewardSelectInfo
import com.zalnotix.module.core.provider.IUserProvider
import com.zalnotix.module.core.socket.WebSocketManager
import com.zalnotix.module.trade.R
import com.zalnotix.module.trade.databinding.ActTradeFullBinding
import app.lambdas.TradeSocketHandler
import app.picker.TradeRequests
import com.alibaba.android.arouter.launcher.ARouter
import app.util.LanguageUtils

class TradeFullActivity : BaseVBActivity<ActTradeFullBinding>() {
    /**
     * ARouter fills this public field by its path name when initView calls inject; it stays null
     * until then.
     */
    @JvmField

    @Autowired(name = "/user/provider")
    var mUserProvider: IUserProvider? = null

    /**
     * An empty string means no symbol was passed. Rotations then create no fragment, while
     * initRealPage still creates one with "".
     */
    private var mSymbol = ""
    private var mCurrent: Fragment? = null
    private var mPortraitFragment: TradingPortraitFragment? = null
    private var mLandFragment: TradingLandFragment? = null
    private var mLastConfig: Configuration? = null
    private var isPortrait = true
    /**
     * True only until the first resume completes, so that first resume skips the quotation
     * refresh.
     */
    private var mIsInit = true

    private var mRewardSelectInfo: RewardSelectInfo? = null
    private var mRewardCount: Int = 0

    override fun getImmersiveParam(): Triple<Int?, Int?, Boolean> = Triple(null, R.color.color_W8, false)

    override fun initData() {
        // Missing extras fall back: the symbol to "", the reward info to null and the reward count
        // to 0.
        mSymbol = intent?.getStringExtra("symbol") ?: ""
        mRewardSelectInfo = intent.getSerializableExtra(PARAM_REWARD_INFO) as RewardSelectInfo?
        mRewardCount = intent.getIntExtra(PARAM_REWARD_COUNT, 0)
        initRealPage(mSymbol)
    }

    override fun initListener() {}

    override fun initView() {
        ARouter.getInstance().inject(this)
        mLastConfig = Configuration(resources.configuration)
    }

    override fun loadPause() {
        super.loadPause()
        AppState.isFirstLaunch = false
    }

    /**
     * When connected, only the flag is set. When disconnected, every resume after the first one
     * with a symbol asks for a fresh quotation. The connection sync always runs.
     */
    override fun loadResume() {
        super.loadResume()
        if (WebSocketManager.getInstance().isConnected) {
            AppState.isFirstLaunch = true
        } else {
            if (!mIsInit && mSymbol.isNotEmpty()) {
                TradeRequests.refreshQuotation(mSymbol)
            }
        }
        mIsInit = false
        TradeSocketHandler.syncConnection()
    }

    @SuppressLint("NewApi")
    override fun onBackPressed() {
        // In portrait, back first closes an open dialog, then collapses the bottom trade view;
        // either one consumes the press. The activity exits only when neither had anything to
        // close.
        if (isPortrait) {
            if (mPortraitFragment != null) {
                if (mPortraitFragment!!.dismissDialogIfShowing()) {
                    // 拦截退出请求，关闭Dialog
                    return
                }
                val binding = mPortraitFragment!!.binding
                if (binding != null && binding.bottomTradeView != null) {
                    if (binding.bottomTradeView!!.collapse()) {
                        return
                    }
                }
            }
            super.onBackPressed()
        } else {
            // 切换为竖屏，并退出全屏。切换过程，阻止退出当前页面！
            switchOrientation(true)
        }
    }

    override fun onClick(v: View) {}

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // The locale is applied to the context again on every configuration change, before the
        // orientation check.
        LanguageUtils.wrapContextWithLocale(this);
        val diff = mLastConfig?.let { newConfig.diff(it) }
        // With no stored snapshot, diff is null and the change counts as an orientation change.
        // Otherwise only a diff with CONFIG_ORIENTATION set does.
        val hasChanged = diff == null || diff and ActivityInfo.CONFIG_ORIENTATION !=0
        mLastConfig = Configuration(newConfig)
        if (!hasChanged) {
            return
        }

        // Toggles instead of reading the new orientation, so each orientation change reported here
        // is taken as a flip.
        isPortrait = !isPortrait
        changeSettingByOrientation(isPortrait)
        if (isPortrait) {
            if (mPortraitFragment == null) {
                // Without a symbol no fragment is created and the current one stays visible.
                if (mSymbol.isNotEmpty()) {
                    mPortraitFragment =
                        TradingPortraitFragment.instance(mSymbol, mRewardSelectInfo, mRewardCount)
                    switchContent(mPortraitFragment)
                }
            } else {
                switchContent(mPortraitFragment)
            }
        } else {
            if (mLandFragment == null) {
                if (mSymbol.isNotEmpty()) {
                    mLandFragment = TradingLandFragment.instance(mSymbol)
                    switchContent(mLandFragment)
                }
            } else {
                switchContent(mLandFragment)
            }
        }
    }

    // 实盘页面
    private fun initRealPage(symbol: String) {
        // The first fragment follows the orientation the activity starts in. Only that fragment is
        // created; the other one is made on the first rotation.
        isPortrait = resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
        changeSettingByOrientation(isPortrait)

        if (isPortrait) {
            mPortraitFragment =
                TradingPortraitFragment.instance(symbol, mRewardSelectInfo, mRewardCount)
            switchContent(mPortraitFragment)
        } else {
            mLandFragment = TradingLandFragment.instance(symbol)
            switchContent(mLandFragment)
        }
    }

    /**
     * Portrait clears FLAG_FULLSCREEN. Landscape sets FLAG_FULLSCREEN on API 24 and up, and
     * immersive sticky system UI flags on older versions.
     */
    private fun changeSettingByOrientation(isPortrait: Boolean) {
        if (isPortrait) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                window.setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN
                )
            } else {
                val decorView = window.decorView
                decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
            }
        }
    }

    /**
     * 切换Fragment
     */
    private fun switchContent(to: Fragment?) {
        if (to == null) {
            return
        }
        try {
            val transaction = supportFragmentManager.beginTransaction()

            if (mCurrent != null && mCurrent !== to) {
                // Uses isAdded instead of a tag lookup and adds without a tag. Each branch commits
                // on its own, after state is saved if needed. Exceptions are caught and ignored.
                if (!to.isAdded) {  // 先判断是否被add过
                    transaction.hide(mCurrent!!).add(R.id.flContainer, to)
                        .commitAllowingStateLoss() // 隐藏当前的fragment，add下一个到Activity中
                } else {
                    transaction.hide(mCurrent!!).show(to)
                        .commitAllowingStateLoss() // 隐藏当前的fragment，显示下一个
                }
                mCurrent = to
            } else if (mCurrent == null) {
                mCurrent = to
                if (!mCurrent!!.isAdded) {
                    transaction.add(R.id.flContainer, to).commitAllowingStateLoss()
                } else {
                    transaction.show(to).commitAllowingStateLoss()
                }
            }
        } catch (e: Exception) {
        }
    }

    // 切换
    @SuppressLint("SourceLockedOrientationActivity")
    private fun switchOrientation(is2Portrait: Boolean) {
        // Only requests the orientation; the fragment swap happens later, when
        // onConfigurationChanged sees the change.
        requestedOrientation = if (is2Portrait) {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } else {
            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }
    }

    companion object {
        private const val PARAM_REWARD_INFO = "param_reward_info"
        private const val PARAM_REWARD_COUNT = "param_reward_count"
        @JvmStatic
        @JvmOverloads
        fun startActivity(context: Context, symbol: String, rewardSelectInfo: RewardSelectInfo? = null, rewardCount: Int = 0) {
            val intent = Intent(context, TradeFullActivity::class.java)
            intent.putExtra("symbol", symbol)
            intent.putExtra(PARAM_REWARD_INFO, rewardSelectInfo)
            intent.putExtra(PARAM_REWARD_COUNT, rewardCount)
            context.startActivity(intent)
        }
    }
}
