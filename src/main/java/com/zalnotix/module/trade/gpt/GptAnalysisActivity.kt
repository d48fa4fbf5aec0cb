/*
 * Shows the GPT analysis screen. initView sizes the top barrier to the notch or status-bar height.
 * initData prepends an "all" tab to the activity's tab list, gets the view model, observes its tab
 * LiveData and launches the tab-loading block in the view model's scope. TabPageChangeListener
 * reads that same tab list to report which tab was selected. The "all" tab is added before any
 * tabs arrive from the model.
 */
package com.zalnotix.module.trade.gpt

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.gyf.immersionbar.NotchUtils
import com.zalnotix.module.base.jetp.CallbackExceptionHandler
import com.zalnotix.module.base.jetp.CoroutineCallback
import com.zalnotix.module.base.listeners.ViewPagerListener
import com.zalnotix.module.base.ui.activity.BaseVBActivity
import com.zalnotix.module.trade.R
import com.zalnotix.module.trade.databinding.ActGptAnalysisBinding
import com.zalnotix.module.trade.gpt.model.GptTab
import analytics.EventTracker
import com.ixrerex.defaultui.view.ResultDispatcher
import app.util.ViewUtils
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.launch

class GptAnalysisActivity : BaseVBActivity<ActGptAnalysisBinding>() {

    companion object {
        fun start(context: Context) {
            val intent = android.content.Intent(
                context, GptAnalysisActivity::class.java)
            context.startActivity(intent)
        }
    }

    val tabs: ArrayList<GptTab> = ArrayList<GptTab>()

    private var viewModel: GptAnalysisViewModel? = null

    override fun getImmersiveParam() =
        Triple(
            null, R.color.color_W1,
            false  // 沉浸式布局
        )

    override fun initView() {
        binding?.barrierTop?.let {
            val param = it.layoutParams as ConstraintLayout.LayoutParams

            // The barrier height is the notch height on notched screens and the status-bar height
            // elsewhere, so content placed below the barrier starts clear of the system area.
            param.height = if (NotchUtils.hasNotchScreen(this)) {
                NotchUtils.getNotchHeight(this)
            } else {
                ViewUtils.getStatusBarHeight(this)
            }

            it.layoutParams = param
        }
    }

    override fun initListener() {
    }

    override fun initData() {
        // The "all" tab goes in at index 0, ahead of anything already in the list at that point.
        val tabsAddAll = GptTab("", getString(R.string.strategy_all), 1000)
        tabs.add(0, tabsAddAll)

        // The provider is keyed to this activity, so the view model and its tabs LiveData outlive
        // configuration changes.
        viewModel = ViewModelProvider(this)[GptAnalysisViewModel::class.java]
        // The tabs that arrive build the tab pages (ResultDispatcher case 9).
        viewModel?.tabs?.observe(this) { ResultDispatcher(this, 9).invoke(it) }
        viewModel?.let { model ->
            val callback = CoroutineCallback()
            callback.block = GptContentTabsSuspendLambda(model)
            callback.onError = { }
            // errors are routed to the callback through the exception handler
            model.viewModelScope.launch(CallbackExceptionHandler(callback) + EmptyCoroutineContext) {
                callback.block.invoke()
            }
        }
    }

    override fun onClick(view: View) {
    }

    class TabPageChangeListener(private val activity: GptAnalysisActivity) :
        ViewPagerListener.OnPageChangeListener() {

        override fun onPageSelected(position: Int) {
            // A position inside the list reports that tab's symbolTypeCode, or "" when the code is
            // null. A position past the end reports "none": with 3 tabs, position 3 gives "none".
            EventTracker.trackGptSumClick("", if (position <= activity.tabs.size - 1) activity.tabs[position].symbolTypeCode.orEmpty() else "none", "tab")
        }
    }
}
