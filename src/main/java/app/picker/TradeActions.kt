package app.picker

import android.app.Activity
import android.view.Gravity
import android.app.Dialog
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import app.action.DialogHelper
import app.action.WebUrls
import analytics.EventTracker
import app.channel.CountryConfigManager
import servicelocator.AppUtils
import app.dialog.CloseDialogClickListener
import app.dialog.DialogClickListener
import app.dialog.DialogClickListener2
import app.dialog.DialogConfirmClickListener
import app.dialog.GuideClickListener
import app.dialog.SplashDialogClickListener
import app.dialog.TradeDialogs
import app.dispatch.SdkInitTask
import app.dispatch.StartupCallback
import app.dispatch.ActionHandler
import trade.event.OrderEvent
import app.io.BigDecimalUtils
import com.zalnotix.module.trade.position.view.OrderDatetimeComparator
import network.ServiceFactory
import order.OrderDirection
import order.OrderStatus
import locator.ServiceLocator2
import app.trade.TradeOrderRepository
import app.trade.callbacks.FlagsCallback
import app.trade.callbacks.OrderEventCallback
import app.ui.callbacks.OpenStreamDialog
import app.util.ActivityStackManager
import app.util.KeyValueStore
import app.util.NumberFormatter
import app.util.StringUtils
import app.util.ToastUtils
import dialog.LoadingDialog
import com.zalnotix.module.base.BaseApplication
import com.zalnotix.module.base.models.BaseInfo
import com.zalnotix.module.base.net.exception.ThrowableMessages
import com.zalnotix.module.base.utils.UiUtils
import com.zalnotix.module.core.constants.AppState
import com.zalnotix.module.core.constants.NavigationTarget
import com.zalnotix.module.core.event.AppRatingEvent
import com.zalnotix.module.core.provider.IUserProvider
import com.zalnotix.module.core.utils.LocalPushUtils
import com.zalnotix.module.trade.OrderApi
import com.zalnotix.module.trade.R
import com.zalnotix.module.trade.apiencrypty.ApiDispatchFunction
import com.zalnotix.module.trade.apiencrypty.SecurityState
import com.zalnotix.module.trade.databinding.DialogBottomCloseLossWarningBinding
import com.zalnotix.module.trade.databinding.DialogCompleteRiskAssessmentBinding
import com.zalnotix.module.trade.databinding.DialogQuantityLimitLeverageBinding
import com.zalnotix.module.trade.dialog.CloseBatchPositionDialog
import com.zalnotix.module.trade.dialog.ClosePositionDialog
import com.zalnotix.module.trade.funds.divider.DividerItemDecoration
import com.zalnotix.module.trade.position.view.OpenPositionActivity
import com.zalnotix.module.trade.trade.manager.TradeDataManager
import com.zalnotix.module.trade.trade.model.DynamicLeverageInfo
import com.zalnotix.module.trade.trade.model.InstrumentInfo
import com.zalnotix.module.trade.trade.model.OrderDetailsInfo
import com.zalnotix.module.trade.trade.model.OrderInfo
import com.zalnotix.module.trade.trade.model.QuickCloseResult
import com.zalnotix.module.trade.trade.view.LimitLeverageAdapter
import com.zalnotix.module.trade.trade.view.TradeCallbackFunction
import com.zalnotix.module.trade.trade.view.TradingViewFunction
import io.reactivex.Observer
import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import kotlin.jvm.internal.Ref
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.concurrent.TimeUnit

/** The trade actions that screens, dialogs and listeners share. */
object TradeActions {
/** Told by the cancel/create observers of closeSingleOrder whether the request succeeded. */
fun interface CloseCallback {
    /**
     * The observer built in closeSingleOrder implements this and forwards the flag to its
     * finishLoadingDialog, so CancelOrderObserver and CreateOrderObserver, which receive that
     * observer, can end the loading state and report success through FlagsCallback as its second
     * argument.
     */
    fun onResult(success: Boolean)
}

/**
 * Shared busy flag. It is set to true when a quick batch close starts in closeOrderBatch and when
 * a pending order is cancelled in closeSingleOrder. In the code shown, finishLoading is the only
 * place that sets it back to false.
 */
@JvmField
var closeInProgress = false

/**
 * Ends a loading phase: clears closeInProgress, reports (false, hasClose) to the callback, and
 * dismisses the dialog held in loadingRef. The dialog step is skipped when the context is an
 * Activity that is no longer alive. In that case the ref keeps its dialog. Non-Activity contexts
 * always reach the dismiss step.
 */
@JvmStatic
fun finishLoading(
    flagsCallback: FlagsCallback,
    context: Context,
    loadingRef: Ref.ObjectRef<LoadingDialog?>,
    hasClose: Boolean
) {
    closeInProgress = false
    flagsCallback.onFlagsChanged(false, hasClose)
    if (context !is Activity || ActivityStackManager.isActivityAlive(context)) {
        val dialog = loadingRef.element
        if (dialog != null && dialog.isShowing) {
            dialog.dismiss()
        }
        // Nulling the shared ref makes a second finishLoading call on the same ref a no-op for the
        // dialog.
        loadingRef.element = null
    }
}

/**
 * Returns true to allow trading. Only logged-out users and SMS-verified users can be blocked here.
 * Example: verifyPair (true, -3) shows the expiry dialog with -3 and returns false. A non-null
 * result from the email verification dialog call also returns false.
 */
@JvmStatic
fun checkTradeEligibility(context: Context?): Boolean {
    val userProvider = ServiceLocator2.getInstance().userProvider
    // A missing context or user provider lets the trade go ahead instead of blocking it.
    if (context == null || userProvider == null) return true
    if (!userProvider.isLoggedIn) {
        userProvider.openSettingsPage(context)
        return false
    }
    if (userProvider.isSmsVerified) {
        val pair = userProvider.verifyPair
        val verifyStatus = pair.first
        val daysLeft = pair.second
        if (verifyStatus && daysLeft < 0) {
            // The context must be an AppCompatActivity at this point. Any other Context type makes
            // this cast throw.
            TradeDialogs.showTradeExpiryDialog(context as AppCompatActivity, daysLeft, false)
            return false
        }
        // Any non-null return value is treated as a dialog having been shown, and blocks the
        // trade.
        if (TradeDialogs.showEmailVerificationDialog(context as? Activity) != null) {
            return false
        }
    }
    return true
}

/**
 * Does nothing when the instrument id is null or empty, the direction is null or UNKNOWN, or the
 * order list is null or empty. With the quick-close setting on, it shows a loading dialog and
 * marks the close as busy. It fetches quotations and hands the results to BatchCloseOrderObserver,
 * which reports back through the callback below. With the setting off, it opens
 * CloseBatchPositionDialog instead.
 */
@JvmStatic
fun closeOrderBatch(
    context: Context,
    instrumentId: String?,
    direction: OrderDirection?,
    orders: List<OrderDetailsInfo>?,
    pendingState: Int,
    flagsCallback: FlagsCallback
) {
    if (instrumentId.isNullOrEmpty() || direction == null || direction == OrderDirection.UNKNOWN || orders.isNullOrEmpty()) return
    // The copy is taken at call time, so the result handling below sums quantities over this
    // snapshot, not over the caller's list.
    val ordersList: ArrayList<OrderDetailsInfo> = ArrayList(orders)
    val isQuickCloseEnabled = KeyValueStore.getBooleanFlag(AppState.quickCloseKey(),
        false
    )
    if (isQuickCloseEnabled) {
        // The ObjectRef lets the callback and finishLoading read and null out the same dialog
        // reference.
        val loadingRef = Ref.ObjectRef<LoadingDialog?>()
        loadingRef.element = LoadingDialog(context)
        loadingRef.element?.show()
        // Signals busy (true, false). The matching finishLoading call later reports (false,
        // hasClose).
        flagsCallback.onFlagsChanged(true, false)
        closeInProgress = true
        val callback = object : OrderEventCallback {
            override fun onOrderChanged(d: Disposable) {}
            // Always ends loading with hasClose false. A null amount only ends loading. If the
            // instrument's status code is 1, it shows a market-close error toast and no dialog.
            // Otherwise it shows a partial-result dialog: the success part shows a formatted 0.00
            // and the fail part shows the amount. Example: amount 2.5 puts 2.5 in both *LOTS* and
            // the fail text.
            override fun onAmountChanged(amount: BigDecimal?) {
                finishLoading(flagsCallback, context, loadingRef, false)
                amount?.let {
                    if (TradeDataManager.shareManager().getStatusCode(instrumentId) == 1) {
                        ToastUtils.show(BaseApplication.instance.getString(R.string.order_market_close_error))
                        // Because let is inline, this return exits onAmountChanged itself, so the
                        // dialog below is skipped.
                        return
                    }
                    val name = TradeDataManager.shareManager()
                        .getDisplayNameAndDescription(instrumentId).first as String
                    val message = context.getString(R.string.close_order_result)
                        .replace("*LOTS*", NumberFormatter.formatWithDefaults(amount, false))
                        .replace("*NAME*", name)
                    val successText = StartupCallback.concatStrings(
                        StringUtils.appendColon(context, context.getString(R.string.all_success)),
                        NumberFormatter.formatWithDefaults(BigDecimal("0.00"), false)
                    )
                    val failText = StartupCallback.concatStrings(
                        StringUtils.appendColon(context, context.getString(R.string.txt_failed)),
                        NumberFormatter.formatWithDefaults(amount, false)
                    )
                    DialogHelper.showClosePartSuccessDialog(context as AppCompatActivity, message, successText, failText)
                }
            }

            // hasClose is true when failList is null or empty, and only then are the successful
            // ids queued in pendingList. In every case, showCloseResult builds the summary.
            // ActivityInvokeHandler receives the partial-result texts.
            override fun onQuickCloseResult(result: QuickCloseResult) {
                val failList = result.failList
                val hasClose = failList == null || failList.isEmpty()
                finishLoading(flagsCallback, context, loadingRef, hasClose)
                if (hasClose) {
                    val successList = result.successList
                    successList?.forEach { orderId ->
                        TradeDataManager.shareManager().pendingList.add(orderId)
                    }
                }
                showCloseResult(context, instrumentId, result, ordersList, ActivityInvokeHandler(context))
            }
        }
        // Results are observed on the main thread so the callback can dismiss dialogs and show UI.
        TradeRequests.fetchQuotations(instrumentId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(BatchCloseOrderObserver(instrumentId, callback, direction, ordersList))
    } else {
        EventTracker.trackEvent("close_order_batch", "show", "none", "none")
        // In the non-quick path, the snapshot and pendingState go to the batch close dialog, which
        // is shown with the activity's fragment manager. This requires an AppCompatActivity.
        CloseBatchPositionDialog.getInstance(instrumentId, ordersList, true, pendingState)
            .show((context as AppCompatActivity).supportFragmentManager, "CloseBatchPositionDialog")
    }
}

/**
 * Returns early without a context or instrument id. If every order succeeded, it removes the
 * closed orders and sends the close notification directly. If only some succeeded, it sums
 * quantities per outcome and passes (message, successText, failText) to onResult. Example: orders
 * A=1.0 and B=2.0, success [A], fail [B] give success 1.0, failed 2.0 and *LOTS* 3.0.
 */
@JvmStatic
fun showCloseResult(
    context: Context?, instrumentId: String?, result: QuickCloseResult,
    orders: List<OrderDetailsInfo>,
    onResult: Function3<in String, in String, in String, Unit>
) {
    if (context == null || instrumentId.isNullOrEmpty()) return
    val failList = result.failList
    // A null failList counts as all succeeded.
    val isAllSuccess = if (failList != null) failList.isEmpty() else true
    val displayName = TradeDataManager.shareManager().getDisplayNameAndDescription(instrumentId).first as String
    // Starts at zero. In the partial branch it only seeds both running sums.
    var totalQuantity = BigDecimal(0)
    if (isAllSuccess) {
        val successList = result.successList
        // In the all-success case, a null successList means nothing is removed and no notification
        // is sent.
        if (successList != null) {
            var totalProfit = BigDecimal(0)
            // Sums every passed order, not only the ids in successList, for both quantity and net
            // profit or loss.
            for (order in orders) {
                totalQuantity = totalQuantity.add(order.orderInfo.quantity)
                totalProfit = totalProfit.add(order.orderInfo.netProfitOrLoss)
            }
            updateCloseList(instrumentId, successList)
            // With immediate true, notifyCloseTrade leaves the P/L text empty and skips the loss
            // warning and rating steps. The profit promo check does not depend on that flag.
            delayedCloseNotify(context, instrumentId, totalQuantity, totalProfit, successList, true)
        }
    } else {
        var successQuantity = totalQuantity
        var failedQuantity = totalQuantity
        result.successList?.let { successList ->
            for (orderId in successList) {
                // Each id match adds the order's quantity, so an id repeated in successList is
                // counted again.
                for (order in orders) {
                    if (order.orderInfo.orderId == orderId) {
                        successQuantity = successQuantity.add(order.orderInfo.quantity)
                    }
                }
            }
            // Only the successful ids are removed from local state. Failed orders stay listed.
            updateCloseList(instrumentId, successList)
        }
        result.failList?.forEach { orderId ->
            orders.forEach { order ->
                if (order.orderInfo.orderId == orderId) {
                    failedQuantity = failedQuantity.add(order.orderInfo.quantity)
                }
            }
        }
        // *LOTS* shows successful plus failed quantity, formatted for the instrument.
        val message = context.getString(R.string.close_order_result)
            .replace("*LOTS*", OrderUtils.formatOrderQuantity(instrumentId, successQuantity.add(failedQuantity)))
            .replace("*NAME*", displayName)
        val successText = StartupCallback.concatStrings(
            StringUtils.appendColon(context, context.getString(R.string.all_success)),
            OrderUtils.formatOrderQuantity(instrumentId, successQuantity)
        )
        val failText = StringUtils.appendColon(context, context.getString(R.string.txt_failed)) + OrderUtils.formatOrderQuantity(
            instrumentId,
            failedQuantity
        )
        // Only the partial-failure branch calls onResult. The all-success branch reports through
        // delayedCloseNotify instead.
        onResult.invoke(message, successText, failText)
    }
}

/**
 * Returns if the context, instrument id or profit is missing. With immediate true it notifies at
 * once. Otherwise it waits 600 ms, queries the first order id, and lets OrderProfitObserver handle
 * the queried order.
 */
@JvmStatic
fun delayedCloseNotify(
    context: Context?,
    instrumentId: String?,
    totalQuantity: BigDecimal?,
    totalProfit: BigDecimal?,
    orderIds: List<String>,
    immediate: Boolean
) {
    if (context == null || instrumentId.isNullOrEmpty() || totalProfit == null) return
    if (immediate) {
        notifyCloseTrade(context, instrumentId, totalQuantity, totalProfit, orderIds, true)
    } else {
        // In the delayed path, orderIds must hold at least one id. An empty list makes this index
        // throw.
        val orderId = orderIds[0]
        // Wait briefly before fetching the closed order's final profit
        Single.just("")
            .delay(600L, TimeUnit.MILLISECONDS)
            .subscribe(object : SingleObserver<String> {
                // Errors from the timer are ignored, so no notification follows in that case.
                override fun onError(e: Throwable) {}
                override fun onSubscribe(d: Disposable) {}

                // RxJava's delay emits on its computation scheduler by default, so the query
                // result is moved to the main thread before the observer uses it.
                override fun onSuccess(value: String) {
                    TradeOrderRepository.queryOrders(orderId)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(OrderProfitObserver(totalProfit, context, instrumentId, totalQuantity, orderIds))
                }
            })
    }
}

/**
 * Callers in this object pass the instrument id as orderId. It is used for the display name and
 * quantity formatting. This posts a local push and then shows at most one of three follow-ups, in
 * priority order: the profit-over-50 dialog, the large-loss warning, or the rating event.
 */
@JvmStatic
fun notifyCloseTrade(context: Context, orderId: String, quantity: BigDecimal?, profit: BigDecimal?,
                     orderIds: List<String>, isImmediate: Boolean) {
    val message = context.getString(R.string.msg_position_close_success)
    val displayName = TradeDataManager.shareManager().getDisplayNameAndDescription(orderId).first as String
    val action = context.getString(R.string.all_close)
    // Produces the formatted quantity, a space, and the localized lots word.
    val quantityText = SdkInitTask.concat3(
        OrderUtils.formatOrderQuantity(orderId, quantity), " ",
        context.getString(R.string.lots)
    )
    // When immediate or without profit, both the label and the value are empty, so the push body
    // keeps only the action and quantity.
    val profitLabel = if (isImmediate || profit == null) ""
    else context.getString(R.string.hint_pl)
    // Profit is truncated toward zero to two decimals. Example: 12.349 becomes 12.34 and -3.456
    // becomes -3.45. The result is prefixed with the user's region string.
    val profitValue = if (isImmediate || profit == null) "" else StartupCallback.concatStrings(
        (ServiceLocator2.getInstance().userProvider).region,
        NumberFormatter.formatWithDefaults(profit.setScale(2, RoundingMode.DOWN), false)
    )
    LocalPushUtils.pushCloseTrade(
        context, message, displayName, String.format(
            "%s %s  %s %s",
            action, quantityText, profitLabel, profitValue
        ), orderIds
    )
    // Once set, this flag suppresses both later follow-ups.
    var shouldShowPromo = false
    val activity: Activity? = ActivityStackManager.getInstance().topActivity
    // Only applies when the top activity's simple class name equals MainActivity, ignoring case.
    // The stored flag limits this dialog to one showing until the flag is cleared.
    if (activity != null && "MainActivity".equals(activity.javaClass.simpleName, ignoreCase = true)
        && profit != null && !KeyValueStore.getBoolean("profit_over_50_showed")
    ) {
        val userProvider = ServiceLocator2.getInstance().userProvider
        // Tourists need isFirstLaunch. Other users need isFirstLaunch and isSmsEnabled. Both then
        // also need isSmsVerified and an account name other than ASIC or Cysec, ignoring case.
        val isEligible = if (if (userProvider.isTourist) userProvider.isFirstLaunch
            else userProvider.isFirstLaunch && userProvider.isSmsEnabled
        ) userProvider.isSmsVerified && !userProvider.accountName.equals("ASIC", ignoreCase = true) && !userProvider.accountName.equals(
            "Cysec",
            ignoreCase = true
        ) else false
        // Strictly greater than 50: a profit of 50.00 does not qualify, but 50.01 does.
        if (isEligible && BigDecimalUtils.compare(profit, BigDecimal.valueOf(50L)) > 0) {
            TradeDialogs.showProfitDialog(activity, userProvider.region, profit, R.string.demo_profit_pop_title, true)
            // Stored so the condition above stays false on later closes.
            KeyValueStore.putBoolean("profit_over_50_showed", true, false)
            shouldShowPromo = true
        }
    }
    var showedLossWarning = false
    // The loss warning needs a top activity, no promo shown, the delayed path, and a negative
    // profit.
    if (activity != null && !shouldShowPromo && !isImmediate && profit != null && profit.compareTo(
            BigDecimal(0)
        ) < 0
    ) {
        val balanceInfo = TradeDataManager.shareManager().balanceInfo
        if (balanceInfo != null) {
            // The threshold is 40% of the balance. Example: with a balance of 1000 the threshold
            // is 400. A loss of -450 has an absolute value of 450, which triggers the warning,
            // while -400 does not.
            val threshold = BigDecimalUtils.multiply(balanceInfo.balance, BigDecimal.valueOf(0.4))
            if (BigDecimalUtils.compare(profit.abs(), threshold) > 0) {
                val binding = DialogBottomCloseLossWarningBinding.inflate(LayoutInflater.from(activity),
                    null as ViewGroup?, false)
                val dialog = Dialog(activity, R.style.AlertDialogStyle)
                dialog.setContentView(binding.root)
                // The window can be null. When present, the dialog sits at the bottom with full
                // width and wrapped height.
                if (dialog.window != null) {
                    app.util.DialogHelper.applyWindowLayout(dialog.window!!, Gravity.BOTTOM, dialog, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    dialog.window!!.setWindowAnimations(R.style.DialogBottomAnim)
                }
                dialog.setCancelable(true)
                dialog.setCanceledOnTouchOutside(true)
                binding.closeIcon.setOnClickListener(DialogClickListener2(dialog, 1))
                binding.negativeButton.setOnClickListener(DialogClickListener(dialog, 4))
                binding.positiveButton.setOnClickListener(GuideClickListener(dialog, activity, 1))
                // A freshly built dialog is not showing yet, so this always tracks and shows.
                if (!dialog.isShowing) {
                    EventTracker.trackOpenAccountModalBasic("loss_much", "show", "", "")
                    dialog.show()
                }
                showedLossWarning = true
            }
        }
    }
    // The rating prompt is considered only when neither dialog was shown, on the delayed path,
    // with a known profit.
    if (!shouldShowPromo && !showedLossWarning && !isImmediate && profit != null) {
        val userProvider = ServiceLocator2.getInstance().userProvider
        // Requires a user that is not SMS-verified and a strictly positive profit.
        var shouldRate = !userProvider.isSmsVerified && profit.signum() > 0
        if (shouldRate) {
            // Profits up to 5.00 prompt only if they exceed 10% of the balance. Example: profit 4
            // with balance 30 gives a limit of 3, so the prompt stays. With balance 100 the limit
            // is 10, so the prompt is dropped. Profits above 5.00 always keep the prompt.
            val capped = BigDecimal(5).setScale(2, RoundingMode.HALF_UP)
            if (profit.compareTo(capped) <= 0) {
                val balanceInfo = TradeDataManager.shareManager().balanceInfo
                val balance = balanceInfo?.balance
                // A missing balance drops the prompt for small profits.
                if (balance == null || profit.compareTo(
                        balanceInfo!!.balance.multiply(BigDecimal("0.1"))
                    ) <= 0
                ) {
                    shouldRate = false
                }
            }
        }
        // The pending key is set to share_profit before the rating event is posted.
        if (shouldRate) {
            AppState.pendingKey = "share_profit"
            AppRatingEvent.post()
        }
    }
}

/**
 * Returns true only when no gate blocks. Each blocking branch shows its dialog or page, or nothing
 * when no Activity is available, and then returns false. The order is: login, an FSCA
 * deposit-limit shortcut, one of two branches chosen by isSmsVerified, and finally the
 * account-locked and freeze checks. The FSCA shortcut returns before those final two checks.
 */
@JvmStatic
fun checkTradePermission(context: Context, userProvider: IUserProvider): Boolean {
    if (!userProvider.isLoggedIn) {
        userProvider.openSettingsPage(context)
        return false
    }
    // FSCA accounts with a deposit limit skip the remaining checks
    if ((userProvider.accountName == "FSCA")
        && CountryConfigManager.getInstance().toggleInfo.isDepositLimit
    ) {
        return true
    }
    // In this branch, the alert-enabled CNMV checks run first, then pro verification, then the
    // security dialog, then the SMS-disabled identity and deposit checks. A user passing all of
    // these goes on to the final checks.
    if (!userProvider.isSmsVerified) {
        val alertEnabled = userProvider.isAlertEnabled
        val hasCnmv1 = userProvider.hasCode("CNMV1")
        // With remember-me and CNMV1, the Spanish agreement dialog gets true. A pro user with
        // CNMV2 gets it with false. Both block even when no Activity is available to show it.
        if (alertEnabled) {
            if (userProvider.isRememberMe && hasCnmv1) {
                val activity = context as? Activity
                if (activity != null) {
                    TradeDialogs.showSpanishAgreementDialog(
                        activity,
                        true,
                        TradingViewFunction(userProvider, 1) as Function2<Boolean, String, String>
                    )
                    return false
                }
                return false
            }
            val hasCnmv2 = userProvider.hasCode("CNMV2")
            if (userProvider.isProUser && hasCnmv2) {
                val activity = context as? Activity
                    ?: return false
                TradeDialogs.showSpanishAgreementDialog(
                    activity,
                    false,
                    TradeCallbackFunction(userProvider, 1) as Function2<Boolean, String, String>
                )
                return false
            }
        }
        val proVerifyStatus = AppState.proVerifyStatus
        // This blocks a pro user who is not yet verified. Confirming the prompt opens the
        // ID-verification stream dialog.
        if (proVerifyStatus != null && proVerifyStatus.isPro && !proVerifyStatus.isVerified) {
            val activity = context as? Activity
                ?: return false
            userProvider.showProVerify(
                activity,
                proVerifyStatus,
                true,
                app.util.DialogHelper.PositiveCallback { OpenStreamDialog(activity, NavigationTarget.GO_TO_ID_VERIFICATION).show() }
            )
            return false
        }
        if (userProvider.isRememberMe && userProvider.isPrivacyAccepted) {
            // The provider builds the security dialog from the Activity, or from null for other
            // contexts. This branch always blocks.
            val dialog = userProvider.createSecurityDialog(context as? Activity)
            return false
        }
        // With SMS disabled, a tourist without remember-me gets the identity dialog, and a tourist
        // with remember-me falls through. A non-tourist is always blocked: unverified EIDV shows
        // the identity dialog, and verified EIDV opens the deposit stream dialog.
        if (!userProvider.isSmsEnabled) {
            if (userProvider.isTourist) {
                if (!userProvider.isRememberMe) {
                    TradeDialogs.showIdentityVerificationDialog(context as AppCompatActivity)
                    return false
                }
            } else {
                val verifyStatus = AppState.eidvVerifyStatus
                val isVerified = verifyStatus != null && verifyStatus.isVerified()
                if (!isVerified) {
                    TradeDialogs.showIdentityVerificationDialog(context as AppCompatActivity)
                    return false
                }
                val activity = context as? Activity
                if (activity != null) {
                    OpenStreamDialog(activity, NavigationTarget.GO_TO_DEPOSIT).show()
                    return false
                }
                return false
            }
        }
    } else {
        // For SMS-verified users with alerts enabled, the quiz must be passed and isFirstLaunch
        // must be true. Otherwise the risk-assessment dialog blocks.
        if (userProvider.isAlertEnabled) {
            // The risk assessment counts as passed once section 3 of the quiz is answered
            var hasPassedQuiz = false
            val answered = AppState.quizStatus?.answered
            if (answered != null) {
                for (info in answered) {
                    if (info.section == 3 && info.status == 1) {
                        hasPassedQuiz = true
                    }
                }
            }
            // Example: passed quiz with isFirstLaunch true goes on to the expiry check. Passed
            // quiz with isFirstLaunch false still blocks.
            if (!hasPassedQuiz || !userProvider.isFirstLaunch) {
                val activity = context as? Activity
                if (activity != null) {
                    val dialog = Dialog(activity, R.style.AlertDialogStyle)
                    val binding = DialogCompleteRiskAssessmentBinding.inflate(LayoutInflater.from(activity),
                        null as ViewGroup?, false)
                    dialog.setContentView(binding.root)
                    if (dialog.window != null) {
                        app.util.DialogHelper.applyWindowLayout(dialog.window!!, Gravity.BOTTOM, dialog, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                        dialog.window!!.setWindowAnimations(com.zalnotix.module.core.R.style.DialogBottomAnim)
                    }
                    dialog.setCancelable(true)
                    dialog.setCanceledOnTouchOutside(true)
                    binding.ivClose.setOnClickListener(DialogClickListener(dialog, 2))
                    binding.btnNegative.setOnClickListener(CloseDialogClickListener(dialog, 2))
                    binding.btnPositive.setOnClickListener(GuideClickListener(dialog, activity, 0))
                    if (!dialog.isShowing) {
                        dialog.show()
                        return false
                    }
                }
                // Blocks whether or not the dialog could be shown.
                return false
            }
        }
        // Runs the same expiry and email checks as checkTradeEligibility. An expired pair (true,
        // negative days) blocks.
        val pair: kotlin.Pair<Boolean, Int> = userProvider.verifyPair
        val verifyStatus = pair.first
        val daysLeft = pair.second
        if (verifyStatus && daysLeft < 0) {
            TradeDialogs.showTradeExpiryDialog(context as AppCompatActivity, daysLeft, false)
            return false
        }
        if (TradeDialogs.showEmailVerificationDialog(context as? Activity) != null) {
            return false
        }
    }
    // When isEmailVerified is true, the account-locked dialog is shown and trading is blocked.
    if (userProvider.isEmailVerified) {
        DialogHelper.showAccountLockedDialog(context as AppCompatActivity)
        return false
    }
    // When isAccountActive is true, the freeze dialog with the open-account URL is shown and
    // trading is blocked.
    if (userProvider.isAccountActive) {
        DialogHelper.showFreezeDialog(context as AppCompatActivity, WebUrls.getOpenAccountUrl())
        return false
    }
    return true
}

/**
 * Shows loading, then re-queries the order before acting on it. With updateOrder false, it
 * reconciles by server status or cancels a pending order. With updateOrder true, it handles a
 * server-closed order, quick-closes, or opens ClosePositionDialog.
 */
@JvmStatic
fun closeSingleOrder(
    context: Context, orderDetails: OrderDetailsInfo,
    updateOrder: Boolean = true, notifyPosition: Boolean = false, pendingState: Int,
    flagsCallback: FlagsCallback? = null
) {
    // Returns before any loading dialog or flag change when the order has no info.
    if (orderDetails.orderInfo == null) return
    // Read once up front. Only the updateOrder path uses it.
    val isQuickCloseEnabled = KeyValueStore.getBooleanFlag(AppState.quickCloseKey(), false
    )
    val loadingRef = Ref.ObjectRef<LoadingDialog?>()
    loadingRef.element = LoadingDialog(context)
    loadingRef.element?.show()
    flagsCallback?.onFlagsChanged(true, false)
    val orderId = orderDetails.orderInfo.orderId
    val instrumentSymbol = orderDetails.orderInfo.instrumentSymbol
    TradeOrderRepository.queryOrders(orderId)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(object : Observer<BaseInfo<List<OrderInfo>>>, CloseCallback {
            override fun onSubscribe(d: Disposable) {}
            override fun onNext(baseInfo: BaseInfo<List<OrderInfo>>) {
                // A result that arrives after the activity died is ignored. Loading is not ended
                // and no flags are reported.
                if (context is Activity && !ActivityStackManager.isActivityAlive(context)) return
                val orderInfoList = baseInfo.value
                // An unsuccessful, null or empty response ends loading with false and toasts the
                // server message.
                if (!baseInfo.isSuccessful || orderInfoList == null || orderInfoList.isEmpty()) {
                    finishLoadingDialog(false)
                    ToastUtils.show(baseInfo.message)
                    return
                }
                // Only the first returned order is used.
                val fetchedOrder = orderInfoList[0]

                val details = orderDetails
                val id = orderId
                val symbol = instrumentSymbol

                // Without an update, the server status decides: EXECUTED stores the fetched info
                // and posts a create event; PENDING sends a cancel request; any other status
                // removes the order locally and posts a cancel event.
                if (!updateOrder) {
                    val orderStatus = fetchedOrder.status
                    when (orderStatus) {
                        OrderStatus.EXECUTED -> {
                            details.orderInfo = fetchedOrder
                            TradeDataManager.shareManager().upsertOrder(details, false)
                            OrderEvent.postCreate(id, symbol, OrderStatus.EXECUTED)
                            finishLoadingDialog(false)
                        }
                        OrderStatus.PENDING -> {
                            // The helper below does not reset this flag.
                            closeInProgress = true

                            // The linked map keeps insertion order, so the signed string is
                            // exactly orderId=<id>.
                            val params = linkedMapOf<String, String>().apply {
                                put("orderId", id)
                            }

                            val api =
                                ServiceFactory.INSTANCE.create(OrderApi::class.java)
                            // An empty signing result is tracked as a security event, and the
                            // request then uses the field-based endpoint.
                            val signedUrl = AppUtils.buildSignedUrl(
                                params.entries.joinToString(separator = "&") { "${it.key}=${it.value}" }
                            )

                            if (signedUrl.isEmpty()) {
                                EventTracker.trackDataReview(
                                    "security_exception",
                                    "security",
                                    "-999"
                                )
                            }

                            // Use the signed endpoint when signing succeeded and the security state allows it
                            var cancelRequest = api.cancelOrderByFields(params)
                            if (signedUrl.isNotEmpty() && SecurityState.securityValid) {
                                cancelRequest = api.cancelOrder(signedUrl)
                            }

                            // The dispatch function runs on each successful response before
                            // CancelOrderObserver sees it. That observer ends loading through this
                            // object's onResult.
                            UiUtils.subscribeIoObserveMain(
                                cancelRequest.doOnSuccess { ApiDispatchFunction(0)(it) }
                            )
                                .subscribe(
                                    CancelOrderObserver(
                                        this,
                                        id,
                                        symbol,
                                        notifyPosition,
                                        pendingState,
                                        context
                                    )
                                )
                        }
                        else -> {
                            TradeDataManager.shareManager().removeOrder(id)
                            OrderEvent.postCancel(id, symbol)
                            finishLoadingDialog(false)
                        }
                    }
                    // Returns so the update path below is not reached.
                    return
                }

                // The update path requires an AppCompatActivity, or this cast throws.
                val activity = context as AppCompatActivity

                // A destroyed or finishing activity gets nothing, and the loading dialog is not
                // dismissed here.
                if (!activity.isDestroyed && !activity.isFinishing) {
                    // If the server already closed the order, it is removed locally. The close
                    // event is posted only when the removal succeeded. Other activities except the
                    // trade screen are finished, then a tip explains the order was closed.
                    if (fetchedOrder.status == OrderStatus.CLOSED) {
                        if (TradeDataManager.shareManager().removeOrder(id)) {
                            OrderEvent.postClose(id, fetchedOrder.instrumentSymbol)
                        }
                        ActivityStackManager.getInstance().finishActivitiesExceptTrade()
                        finishLoadingDialog(false)

                        DialogHelper.showSimpleBottomTipDialog(
                            activity,
                            context.getString(R.string.text_hint),
                            context.getString(R.string.current_order_closed_prompt)
                        )
                    } else if (isQuickCloseEnabled) {
                        // Taken before the request and passed to CreateOrderObserver along with
                        // the fetched order.
                        val startTime = System.currentTimeMillis()
                        val quantity = fetchedOrder.quantity.toPlainString()

                        // toPlainString avoids exponent notation, for example 1E+2 becomes 100.
                        // The quantity comes from the fetched order, not from the caller's copy.
                        TradeOrderRepository.submitOrderModify(
                            details.getInfoPrice().toPlainString(),
                            orderId,
                            quantity
                        )
                            .subscribe(
                                CreateOrderObserver(
                                    this,
                                    instrumentSymbol,
                                    orderId,
                                    orderDetails,
                                    context,
                                    fetchedOrder,
                                    startTime
                                )
                            )
                    } else {
                        // Loading ends with false before the manual close dialog takes over.
                        finishLoadingDialog(false)
                        EventTracker.trackEvent("close_order_single", "show", "none", "none")
                        val dialog = ClosePositionDialog()
                        dialog.orderDetails = details
                        dialog.subscribed = notifyPosition
                        dialog.pendingState = pendingState
                        dialog.show(activity.supportFragmentManager, "ClosePositionDialog")
                    }
                }
            }
            override fun onError(e: Throwable) {
                finishLoadingDialog(false)
                ToastUtils.show(ThrowableMessages.getMessage(e))
            }
            override fun onComplete() {}
            // Lets the cancel and create observers end loading with their own outcome.
            override fun onResult(success: Boolean) = finishLoadingDialog(success)

            // The flags are reported even if the activity is dead. The dialog dismissal and ref
            // clearing only happen while it is alive.
            fun finishLoadingDialog(isSuccess: Boolean) {
                flagsCallback?.onFlagsChanged(false, isSuccess)
                if (context is Activity && !ActivityStackManager.isActivityAlive(context)) return
                val loading = loadingRef.element
                if (loading != null && loading.isShowing) {
                    loading.dismiss()
                }
                loadingRef.element = null
            }
        })
}

/**
 * Returns false when there is no user provider or checkTradePermission blocks. The symbol codes
 * mean: 3 blocks all trades, 4 blocks SELL, 5 blocks BUY, and 6 blocks all. Any other code allows
 * the trade. Example: code 4 with BUY returns true.
 */
@JvmStatic
fun checkTradeDirection(context: Context, symbol: Int, direction: OrderDirection): Boolean {
    val userProvider = ServiceLocator2.getInstance().userProvider
    if (userProvider != null && checkTradePermission(context, userProvider)) {
        when (symbol) {
            3 -> {
                ToastUtils.show(context.getString(R.string.msg_trade_exchange_unable))
                return false
            }
            4 -> {
                if (direction === OrderDirection.SELL) {
                    ToastUtils.show(context.getString(R.string.msg_trade_onlybuy))
                    return false
                }
            }
            5 -> {
                if (direction === OrderDirection.BUY) {
                    ToastUtils.show(context.getString(R.string.msg_trade_onlysell))
                    return false
                }
            }
            6 -> {
                ToastUtils.show(context.getString(R.string.msg_trade_only_close))
                return false
            }
            else -> {
                // No restriction - allow trade
            }
        }
        return true
    }
    return false
}

@JvmStatic
fun openPosition(
    context: Context, userProvider: IUserProvider,
    instrumentId: String, direction: OrderDirection, tradeForbiddenType: Int, lastPrice: String
) {
    // Returns quietly on an empty instrument id. A failed permission check has already shown its
    // own dialog.
    if (TextUtils.isEmpty(instrumentId) || !checkTradePermission(context, userProvider)) return

    // Uses the same codes as checkTradeDirection, but 0 and 1 open the position screen. Unlisted
    // codes such as 2 do nothing.
    when (tradeForbiddenType) {
        0,
        1 -> {
            OpenPositionActivity.startActivity(context, instrumentId, direction, lastPrice)
        }
        3 -> {
            ToastUtils.show(context.getString(R.string.msg_trade_exchange_unable))
        }
        4 -> {
            if (direction === OrderDirection.SELL) {
                ToastUtils.show(context.getString(R.string.msg_trade_onlybuy))
            } else {
                OpenPositionActivity.startActivity(context, instrumentId, direction, lastPrice)
            }
        }
        5 -> {
            if (direction === OrderDirection.BUY) {
                ToastUtils.show(context.getString(R.string.msg_trade_onlysell))
            } else {
                OpenPositionActivity.startActivity(context, instrumentId, direction, lastPrice)
            }
        }
        6 -> {
            ToastUtils.show(context.getString(R.string.msg_trade_only_close))
        }
    }
}

/**
 * For a single id, the alias is stored even if nothing was removed, but the close event needs a
 * removal. For several ids, both the alias and the event need a removal. An empty list does
 * nothing.
 */
@JvmStatic
fun updateCloseList(instrumentId: String, orderIds: List<String>) {
    if (orderIds.size == 1) {
        val removed = TradeDataManager.shareManager().removeOrder(orderIds[0])
        TradeDataManager.shareManager().symbolAliases.put(orderIds[0], orderIds[0])
        if (removed) {
            OrderEvent.postClose(orderIds[0], instrumentId)
        }
    } else {
        for (orderId in orderIds) {
            if (TradeDataManager.shareManager().removeOrder(orderId)) {
                TradeDataManager.shareManager().symbolAliases.put(orderId, orderId)
                OrderEvent.postClose(orderId, instrumentId)
            }
        }
    }
}

/**
 * The tracking event fires before the null check, so it is recorded even when the instrument has
 * no leverage tiers and no dialog appears.
 */
@JvmStatic
fun showDynamicLeverageDialog(
    activity: Activity, teMapping: Boolean,
    instrument: InstrumentInfo, onPositive: app.util.DialogHelper.PositiveCallback?
) {
    EventTracker.trackEvent("dynamic_leverage", "show", "none", "none")

    val dynamicLeverages = instrument.dynamicLeverages ?: return

    // Keeps the held orders that ActionHandler accepts for this symbol, sorted with
    // OrderDatetimeComparator.
    val orders = TradeDataManager.shareManager().orderDetails
        .asSequence()
        .filter { ActionHandler(instrument.symbol, 1)(it) as Boolean }
        .toList()
        .sortedWith(OrderDatetimeComparator<Any>())

    // When every tier uses net positions, sells offset buys
    val isOppositeMode = dynamicLeverages.sumOf { it.isNetPosition } == dynamicLeverages.size
    var netQuantity = BigDecimal(0)

    // In opposite mode, buys add and sells subtract. Otherwise every order adds. Example: buy 3
    // and sell 1 give 2 in opposite mode and 4 otherwise. An empty tier list sums to 0, which
    // equals its size, so it also selects opposite mode.
    for (order in orders) {
        netQuantity = if (isOppositeMode) {
            if (order.orderInfo.type === OrderDirection.BUY) {
                netQuantity.add(order.orderInfo.quantity)
            } else {
                netQuantity.subtract(order.orderInfo.quantity)
            }
        } else {
            netQuantity.add(order.orderInfo.quantity)
        }
    }

    // The display scale is never below the instrument's lot scale. Example: a net of 2 with
    // lotScale 2 is formatted with scale 2.
    var scale = BigDecimalUtils.getScale(netQuantity)
    if (scale < instrument.lotScale) scale = instrument.lotScale
    // abs makes a net short position show as a positive quantity.
    val quantityText = NumberFormatter.formatWithScale(netQuantity.abs(), true, scale)

    // A flat list for a two-column grid. The first pair is the header, then each tier adds its
    // lots and its leverage with an X.
    val leverageList = ArrayList<String>()
    leverageList.add(activity.getString(R.string.open_positions_number) + "≥")
    leverageList.add(activity.getString(R.string.info_current_leverage))

    // Tiers are sorted from highest to lowest leverage. Example: 20, 100, 50 become 100, 50, 20.
    val sorted: List<DynamicLeverageInfo> = dynamicLeverages.sortedWith { item1: DynamicLeverageInfo, item2: DynamicLeverageInfo -> compareValues(item2.leverage, item1.leverage) }
    for (leverage in sorted) {
        leverageList.add(leverage.formatLots() + " " + activity.getString(R.string.lots))
        leverageList.add(leverage.leverage.toString() + "X")
    }

    val displayName = TradeDataManager.shareManager().getCustomAliasOrSymbol(instrument.symbol)
    val binding = DialogQuantityLimitLeverageBinding.inflate(
        LayoutInflater.from(activity), null as ViewGroup?, false
    )
    val dialog = Dialog(activity, R.style.AlertDialogStyle)
    dialog.setContentView(binding.root)

    if (dialog.window != null) {
        app.util.DialogHelper.applyWindowLayout(dialog.window!!, Gravity.BOTTOM, dialog, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.window!!.setWindowAnimations(R.style.DialogBottomAnim)
    }

    dialog.setCancelable(true)
    dialog.setCanceledOnTouchOutside(true)
    binding.tvContent.setText(String.format(activity.getString(R.string.position_number_risk_alert), displayName))
    // The positive button label depends on teMapping.
    binding.btnPositive.setText(
        activity.getString(if (teMapping) R.string.modified_lever else R.string.verify_ok_btn)
    )
    binding.tvQuantityDesc.setText(
        String.format(activity.getString(R.string.your_open_positions_number), displayName)
                + quantityText + " " + activity.getString(R.string.lots)
    )
    binding.rvLeverages.setLayoutManager(GridLayoutManager(activity, 2))
    binding.rvLeverages.addItemDecoration(DividerItemDecoration(activity))
    binding.rvLeverages.setAdapter(LimitLeverageAdapter(R.layout.item_limit_leverage, leverageList))

    binding.ivClose.setOnClickListener(SplashDialogClickListener(dialog, 2))
    // The positive click hands the dialog and the optional onPositive callback to
    // DialogConfirmClickListener.
    binding.btnPositive.setOnClickListener(DialogConfirmClickListener(dialog, onPositive, 0))

    if (!dialog.isShowing) {
        dialog.show()
    }
}
}
