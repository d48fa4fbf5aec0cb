/*
 * Implements ten listener interfaces in one class, so a single object can be handed over as any of
 * them. Each method casts the constructor's target to the type it needs. Where a method has
 * several behaviours, kind picks the branch. A caller must pair each kind with a matching target
 * type, because a mismatch only fails with a ClassCastException when the callback fires. onAction,
 * accept, onItemClick and onLoadMoreRequested branch on kind. onRetry, onCaptchaResult,
 * onTabSelected, onReady and onComplete ignore kind and use target directly.
 */
package app.web.bridge

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.View

import androidx.fragment.app.Fragment

import com.chad.library.adapter.base.BaseQuickAdapter
import com.alibaba.android.arouter.launcher.ARouter
import com.facebook.FacebookException
import com.facebook.internal.FacebookDialogFragment
import com.facebook.internal.NativeProtocol
import com.facebook.internal.WebDialog
import com.zalnotix.easybridge.ResultCallBack
import com.zalnotix.module.base.widgets.LoadingLayout
import com.zalnotix.module.core.widgets.RectTabLayout
import com.zalnotix.module.core.widgets.TitleView2
import com.zalnotix.module.information.economics.view.MajorEconomicActivity
import com.zalnotix.module.trade.market.model.IndicatorInfo
import com.zalnotix.module.trade.market.view.ChartSettingsActivity
import com.zalnotix.module.trade.market.view.IndicatorActivity
import com.zalnotix.module.trade.position.view.EditPendingOrderActivity
import com.zalnotix.module.trade.search.view.WatchlistActivity
import com.zalnotix.module.user.R
import com.zalnotix.module.user.databinding.FrgLoginBinding
import com.zalnotix.module.user.login.view.LoginFragment
import com.zalnotix.module.user.login.view.ManualRegisterActivity
import com.zalnotix.module.user.message.announcements.view.AnnouncementsFragment
import com.zalnotix.module.user.widgets.NpsView
import com.zalnotix.module.core.web.WebRouteUtil
import com.zalnotix.module.core.utils.track.AnalyticsTracker
import com.zalnotix.module.core.constants.RegisterType
import analytics.EventTracker
import app.action.CaptchaManager
import app.dispatch.StartupCallback
import app.util.DialogHelper
import app.util.ToastUtils
import io.reactivex.functions.Consumer
import kotlin.jvm.internal.Ref
import java.io.File

/**
 * Shared callback object; [kind] selects which behaviour is run for [target].
 */
class CallbackDispatcher(
    val target: Any,
    val kind: Int,
) :
    WebRouteUtil.ActivityAction,
    CaptchaManager.CaptchaCallback,
    Consumer<Any?>,
    BaseQuickAdapter.OnItemClickListener,
    LoadingLayout.OnRetryListener,
    DialogHelper.PositiveCallback,
    RectTabLayout.OnTabSelectListener,
    DialogHelper.NegativeCallback,
    BaseQuickAdapter.RequestLoadMoreListener,
    WebDialog.OnCompleteListener
{

    // Every kind treats target as a one-argument function and passes value through, so kinds 5 to 7
    // behave like the default.
    override fun accept(value: Any?) {
        when (kind) {
            5 -> (target as (Any?) -> Unit).invoke(value)
            6 -> (target as (Any?) -> Unit).invoke(value)
            7 -> (target as (Any?) -> Unit).invoke(value)
            else -> (target as (Any?) -> Unit).invoke(value)
        }
    }

    // Kinds 10, 13, 14 and 16 have their own branches. Every other kind, including unknown ones,
    // falls to the else branch, which requires target to be a WatchlistActivity.
    override fun onAction() {
        when (kind) {
            10 -> {
                val activity = target as EditPendingOrderActivity
                // The flag is cleared before finish(), so the page closes with orderUpdated set to
                // false.
                activity.orderUpdated = false
                activity.finish()
            }
            13 -> {
                // The register sheet's SMS option: the code goes by SMS, not WhatsApp.
                val activity = target as ManualRegisterActivity
                activity.useWhatsapp = false
                ManualRegisterActivity.resumeCountdownOrRequest(activity)
            }
            14 -> {
                (target as () -> Unit).invoke()
            }
            16 -> {
                // The label depends on the shared counter: for example, element 2 gives "remindme"
                // and element 3 or more gives "later".
                EventTracker.trackEvent(
                    "verify_email_guide", "click", "",
                    if ((target as Ref.IntRef).element < 3) "remindme" else "later"
                )
            }
            else -> {
                val activity = target as WatchlistActivity
                activity.saveWatchlist()
                // Handler() uses the calling thread's looper, so the page closes there half a
                // second after saving (the save-and-leave choice of the unsaved-reorder dialog).
                Handler().postDelayed({ activity.finish() }, 500L)
            }
        }
    }

    // LoadingLayout.OnRetryListener
    override fun onRetry() {
        (target as MajorEconomicActivity).loadPage(true)
    }

    // The result is forwarded only on success. Any failure passes the fixed string "888" instead,
    // and extra and extraFlag are not used.
    override fun onCaptchaResult(result: String, extra: String, success: Boolean, extraFlag: Boolean) {
        val callBack = target as ResultCallBack
        if (success) {
            callBack.onResult(result)
            return
        }
        callBack.onResult("888")
    }

    // RectTabLayout.OnTabSelectListener
    override fun onTabSelected(index: Int) {
        // Switches the login form between phone and email and scrolls it back to the top first.
        val fragment = target as LoginFragment
        (fragment.binding as FrgLoginBinding).rootScroll.smoothScrollTo(0, 0)
        com.google.android.gms.internal.fido.UserManager.getInstance()
        val registerType = fragment.loginType
        // Because && binds tighter than ||, a third-party type, or any email-kind type, counts as
        // email and is switched to a phone type. Every other type is switched to an email type.
        val isEmail = registerType != null && registerType.isThird() || fragment.loginType!!.isEmailKind()
        // The code variant is chosen when that form's code input is already visible. For example,
        // leaving email with the phone code row showing gives REGISTER_PHONE_CODE.
        fragment.loginType = if (isEmail) {
            if ((fragment.binding as FrgLoginBinding).phoneLLRoot.codeInput.visibility == View.VISIBLE) {
                RegisterType.REGISTER_PHONE_CODE
            } else {
                RegisterType.REGISTER_PHONE
            }
        } else {
            if ((fragment.binding as FrgLoginBinding).emailLLRoot.rootInputView.visibility == View.VISIBLE) {
                RegisterType.REGISTER_EMAIL_CODE
            } else {
                RegisterType.REGISTER_EMAIL
            }
        }
        // The first call names the page being left and passes false. The second names the page
        // being entered and passes true.
        AnalyticsTracker.trackPageVisit(if (isEmail) "Page_LoginMail" else "Page_LoginPhoneNum", false)
        AnalyticsTracker.trackPageVisit(if (!isEmail) "Page_LoginMail" else "Page_LoginPhoneNum", true)
        // These calls run after loginType is set, so the fragment refreshes using the new type.
        fragment.refreshLoginType()
        fragment.updateSubmitButton()
    }

    // RequestLoadMoreListener
    override fun onLoadMoreRequested() {
        when (kind) {
            else -> {
                val fragment = target as AnnouncementsFragment
                // The counter goes up before the request, so a fragment at page 1 asks the
                // presenter for page 2.
                fragment.pageNo++
                fragment.mvpDelegate.getPresenter().loadData(fragment.pageNo)
            }
        }
    }

    // WebRouteUtil.ActivityAction
    override fun onReady(activity: Activity) {
        // target is the route URL. It opens the login screen and prefills it from the URL's query
        // parameters.
        val url = target as String
        try {
            val bundle = Bundle()
            // When analytics is enabled, the login screen is told not to offer closing.
            if (StartupCallback.isAnalyticsEnabled()) {
                bundle.putBoolean("disableClose", true)
            }
            val uri = Uri.parse(url)
            val defaultLoginType = "password"
            // This is a substring test on the whole URL, not just on the parameter names. If a URL
            // matches both "email" and "phone", the email branch wins.
            if (url.contains("email")) {
                val email = uri.getQueryParameter("email")
                // If loginType appears nowhere in the URL, it defaults to "password". A missing
                // email is stored as null.
                val loginType = if (url.contains("loginType")) uri.getQueryParameter("loginType") else defaultLoginType
                bundle.putString("email", email)
                bundle.putString("loginType", loginType)
                ARouter.getInstance().build("/user/loginActivity").with(bundle).navigation(activity)
                return
            }
            if (url.contains("phone")) {
                val phone = uri.getQueryParameter("phone")
                // A URL with no countryCode stores an empty string rather than null.
                val countryCode = if (url.contains("countryCode")) uri.getQueryParameter("countryCode") else ""
                val loginType = if (url.contains("loginType")) uri.getQueryParameter("loginType") else defaultLoginType
                bundle.putString("phone", phone)
                bundle.putString("countryCode", countryCode)
                bundle.putString("loginType", loginType)
                ARouter.getInstance().build("/user/loginActivity").with(bundle).navigation(activity)
                return
            }
            // This plain navigation runs only when neither "email" nor "phone" appears in the URL.
            ARouter.getInstance().build("/user/loginActivity").navigation(activity)
        } catch (e: Exception) {
        }
    }

    // WebDialog.OnCompleteListener
    override fun onComplete(values: Bundle?, error: FacebookException?) {
        val fragment: Fragment = target as FacebookDialogFragment
        // If the fragment is no longer attached to an activity, nothing is set and nothing is
        // finished.
        val activity = fragment.activity ?: return
        // The result is OK exactly when error is null. The result intent is built from the
        // activity's launching intent together with the returned values and the error.
        activity.setResult(
            if (error == null) Activity.RESULT_OK else Activity.RESULT_CANCELED,
            NativeProtocol.createProtocolResultIntent(activity.intent, values, error)
        )
        activity.finish()
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View?, position: Int) {
        when (kind) {
            8 -> {
                val activity = target as ChartSettingsActivity
                // Opens the indicator screen for the title of the main indicator at the tapped
                // row.
                IndicatorActivity.startActivity(activity, (activity.mainIndicators[position] as IndicatorInfo).title)
            }
            else -> {
                val npsView = target as NpsView
                val items = npsView.suggestItems
                val cache = npsView.suggestCache
                // A null list or an out-of-range position is ignored without any feedback.
                if (items != null && position < items.size) {
                    val item = items[position]
                    // Deselecting is always allowed, but selecting is capped at three. For
                    // example, with three items cached, a tap on an unselected row shows the toast
                    // and changes nothing, while a tap on a selected row removes it, leaving two.
                    if (item.isSelect) {
                        cache.remove(item)
                    } else {
                        if (cache.size >= 3) {
                            ToastUtils.show(npsView.context.getString(R.string.select_up_to_limit))
                            return
                        }
                        cache.add(item)
                    }
                    // The item's flag is flipped only after the cache has been updated, so the
                    // cache and the flags stay in step.
                    item.isSelect = !item.isSelect
                    val suggestAdapter = npsView.suggestAdapter
                    if (suggestAdapter != null) {
                        // Only the tapped row is redrawn.
                        suggestAdapter.notifyItemChanged(position)
                    }
                }
            }
        }
    }
}
