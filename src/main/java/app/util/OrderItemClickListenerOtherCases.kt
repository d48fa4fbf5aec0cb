/*
 * One object fills many listener roles. The type number given at construction picks the behavior,
 * and target is cast to whatever that case needs: a screen, a fragment or a function. Most
 * callbacks switch on type and then reach into the host's view binding, view model or fields to
 * act. The target and type must agree, because a mismatched pairing fails with a
 * ClassCastException only when the callback fires, not at construction.
 */
package app.util

import analytics.EventTracker
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.URLUtil
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import async.TaskCallable
import io.reactivex.functions.Consumer
import clicks.ClickUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.facebook.FacebookException
import com.facebook.internal.FacebookDialogFragment
import com.facebook.internal.WebDialog
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.huawei.hms.hmsscankit.OnResultCallback
import com.huawei.hms.ml.scan.HmsScan
import com.ixrerex.defaultui.IxrerexActivity
import com.zalnotix.app.main.view.MainActivity
import com.zalnotix.module.base.widgets.LoadingLayout
import com.zalnotix.module.core.web.WebActivity
import com.zalnotix.module.information.databinding.FrgForYouBinding
import com.zalnotix.module.information.economics.model.FeatureMultipleItem
import com.zalnotix.module.information.economics.view.EconomicsFragment
import com.zalnotix.module.information.economics.view.MajorEconomicActivity
import com.zalnotix.module.information.foryou.view.FeedForYouFragment
import com.zalnotix.module.trade.market.view.ChartSettingsActivity
import com.zalnotix.module.trade.market.view.ChartSettingsAdapter
import com.zalnotix.module.trade.market.view.TradeSettingActivity
import com.zalnotix.module.trade.position.view.EditPendingOrderActivity
import com.zalnotix.module.trade.search.view.SearchResultFragment
import com.zalnotix.module.trade.strategy.StrategyDetailActivity
import com.zalnotix.module.trade.trade.view.TradeDetailsActivity
import com.zalnotix.module.user.R
import com.zalnotix.module.user.info.verify.view.EmailBindActivity
import com.zalnotix.module.user.info.verify.view.PhoneBindActivity
import com.zalnotix.module.user.login.view.LoginActivity
import com.zalnotix.module.user.login.view.ManualRegisterActivity
import com.zalnotix.module.user.login.view.ScanQrActivity
import com.zalnotix.module.user.message.announcements.view.AnnouncementsFragment
import com.zalnotix.module.user.setting.security.view.Security2FAActivity
import com.zalnotix.module.user.setting.security.view.VerifyEmailMobileActivity
import com.zalnotix.module.user.widgets.LoginInputRoot
import org.json.JSONObject
import com.zalnotix.module.user.setting.security.presenter.Security2FAPresenter
import trade.position.listeners.ShowViewTask
import urls.EconomicUrlBuilder
import java.util.Locale

/**
 * Roles and cases of [OrderItemClickListener] that nothing constructs, kept as the first commit had
 * them (left out of the build: README).
 */
class OrderItemClickListenerOtherCases(
    val target: Any,
    val type: Int
) : Consumer<Any?>, Continuation<Any?, Any?>, CommonDialog.OnConfirmListener,
    ChartSettingsAdapter.OnIndicatorsChangedListener,
    KeyboardWatcher.OnKeyboardChangeListener, CommonDialog.OnCancelListener, ActivityResultCallback<Any?>,
    LoadingLayout.OnRetryListener, WebDialog.OnCompleteListener {

    /**
     * The login input root becomes the target, and it is used with whatever type is passed.
     */
    constructor(view: View, root: LoginInputRoot, type: Int) : this(root, type)

    /**
     * Type 12 reloads the feed fragment after switching its state layout. Every other type is
     * treated as the announcements list and reloads from the first page.
     */
    override fun refreshData() {
        when (type) {
            12 -> {
                val fragment = (target as FeedForYouFragment)
                val binding = fragment.viewBinding as FrgForYouBinding
                binding.stateLayout.setStatus(4)
                fragment.loadFeed()
            }

            else -> {
                val fragment = (target as AnnouncementsFragment)
                //从0开始
                fragment.pageNo = 0
                // Passes the page number that was just reset, so the view model loads page 0 even
                // if the user had paged further.
                fragment.viewModel.get().loadData(fragment.pageNo)
            }
        }
    }

    /**
     * Type 9 treats the target as the pending-order edit screen. Any other type treats it as the
     * strategy detail screen.
     */
    override fun onInputFocusChanged(value: Int, hasFocus: Boolean) {
        when (type) {
            9 -> {
                (target as EditPendingOrderActivity).let { activity ->
                    activity.viewBinding?.let {
                        it.commitLayout.run {
                            if (hasFocus) {
                                this.visibility = View.GONE
                            } else {
                                // Hiding happens at once when focus arrives, but showing the
                                // commit layout again is posted 150 ms after focus leaves.
                                postDelayed(ShowViewTask(this, 1), 150)
                            }
                        }
                    }
                    // The lot view's edit style follows the focus both ways, whether or not the
                    // commit layout block ran.
                    activity.viewBinding?.lotView?.setEditFocusStyle(hasFocus)
                }
            }

            else -> {
                (target as StrategyDetailActivity).let { activity ->
                    val binding = activity.viewBinding ?: return
                    val orderView = binding.strategyOrderView
                    val orderViewBinding = orderView.binding
                    if (hasFocus) {
                        // The delayed task on contentScrollView is scheduled only when the
                        // quantity field's own input holds focus. Other inputs in the order view
                        // reach only the range-hint branch.
                        if (orderViewBinding.quantityInput.binding?.etInput?.hasFocus() == true) {
                            activity.viewBinding?.run {
                                contentScrollView.postDelayed(androidx.camera.core.impl.utils.a_2(24, activity, this), 250)
                            }
                        }
                        // The lotsRangeVisible flag makes each branch run once per change.
                        // Repeated gain events do not update the hint again, and repeated loss
                        // events do not hide it again.
                        if (!orderView.lotsRangeVisible) {
                            orderView.lotsRangeVisible = true
                            orderViewBinding?.run {
                                lotTip.visibility = View.VISIBLE
                                orderView.updateLotsRangeHint()
                            }
                        }
                    } else {
                        if (orderView.lotsRangeVisible) {
                            orderView.lotsRangeVisible = false
                            orderViewBinding?.run {
                                // lotTip stays visible while an empty-input state is pending on
                                // the quantity input. setInputScale runs in either case.
                                if (!quantityInput.isEmptyInputPending) {
                                    lotTip.visibility = View.GONE
                                }
                                quantityInput.setInputScale()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Re-arranges the main indicator list with the flag set to true, then refreshes the whole
     * adapter rather than single rows.
     */
    override fun onChartIndicatorsUpdated() {
        (target as ChartSettingsActivity).let { activity ->
            ChartSettingsActivity.arrangeIndicators(activity.mChartMainIndicators, true)
            activity.mChartMainAdapter.notifyDataSetChanged()
        }
    }

    // 有三个页面共用到。
    override fun onActivityResult(result: Any?) {
        // Type 13 is login, type 11 is email or mobile verification, and every other type passes
        // the host and result to a static method of the host's class.
        when (type) {
            13 -> {
                (target as LoginActivity).let { loginActivity ->
                    result as ActivityResult?
                    val loginViewModel = loginActivity.viewModel
                    // A null result, or any result code other than RESULT_OK, is ignored. An OK
                    // result with no data also returns early.
                    if (result != null && result.resultCode == Activity.RESULT_OK) {
                        val intent = result.data ?: return
                        // pendingLogin picks the third-party path, which also passes the email
                        // extra. For example, with pendingLogin false only the ticket and token go
                        // to loginAfterVerify. An extra that was never put arrives as null.
                        if (!loginActivity.pendingLogin) {
                            val ticket = intent.getStringExtra("ticket")
                            val token = intent.getStringExtra("token")
                            loginViewModel.get().loginAfterVerify(ticket, token)
                        } else {
                            val ticket = intent.getStringExtra("ticket")
                            val token = intent.getStringExtra("token")
                            val email = intent.getStringExtra("email")
                            loginViewModel.get().thirdLoginAfterVerify(ticket, token, email)
                        }
                    }
                }
            }

            11 -> {
                (target as VerifyEmailMobileActivity).let { activity ->
                    val activityResult = result as ActivityResult
                    // Only result code 9999 closes the screen. Unlike type 13, this cast is
                    // non-null, so a null result throws here.
                    if (activityResult.resultCode == 9999) {
                        activity.finish()
                    }
                }
            }

            else -> {
                IxrerexActivity.b3(
                    target as IxrerexActivity,
                    result as ActivityResult
                )
            }
        }
    }

    /**
     * The incoming task is not read. The target's call() supplies a Task, which is returned as
     * this continuation's result.
     */
    override fun then(getResultFuncAndCacheResult: Task<Any?>): Any? {
        return (target as TaskCallable).call() as Task<*>
    }

    /**
     * Copies the dialog's result into an intent, reports RESULT_OK to the hosting activity and
     * closes it.
     */
    override fun onComplete(result: Bundle?, error: FacebookException?) {
        val fragment = target as FacebookDialogFragment
        fragment.apply {
            val activity: Activity? = activity
            // A fragment with no activity, for example one already detached, makes this callback
            // do nothing.
            activity ?: return
            val intent = Intent()
            // An empty Bundle stands in for a null result, so putExtras always receives a bundle.
            intent.putExtras(result ?: Bundle())
            activity.setResult(Activity.RESULT_OK, intent)
            activity.finish()
        }
    }

    /**
     * Type 0 casts the target to a view class and invokes it. Every other type calls the target as
     * a one-argument function and drops its return value.
     */
    override fun accept(value: Any?) {
        when (type) {
            0 -> {
                (target as com.ixrerex.defaultui.view.a_2).invoke(value)
            }

            3 -> {
                (target as (Any?) -> Any?).invoke(value)
            }

            4 -> {
                (target as (Any?) -> Any?).invoke(value)
            }

            20 -> {
                (target as (Any?) -> Any?).invoke(value)
            }

            else -> {
                (target as (Any?) -> Any?).invoke(value)
            }
        }
    }

    /**
     * Only type 2 acts, and any other type is a no-op. isWhatsApp is set to false before the
     * captcha is cleared.
     */
    override fun dispatchAction() {
        when (type) {
            2 -> {
                (target as PhoneBindActivity).run {
                    isWhatsApp = false
                    PhoneBindActivity.clearCaptcha(this)
                }
            }

        }
    }
}
