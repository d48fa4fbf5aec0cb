// Cases 0-3, 10, 21, 27 and the else branch of com.ixrevan.sns.internal.features.presentation.intro.ScreenClickDispatcher, and two statements of case 17: nothing constructs those cases (callers build 8, 14, 17, 20, 23, 24, 25, 28) and they name what exists nowhere (the SNS SDK's R8 click handlers a_2/ekyc.c_2/selfie.a_2/SNSVideoIdentFragment.X2, ToolTipPopup.a, another version's OpenPositionActivity members, RegisterPwd validateInput, interfaces.b_2, VerifyTypeToggle in user.setting.security, toggleInfo.isWhatsAppVerifyOpen()); case 17's ignoreHomeClick guard names a MainActivity member that exists nowhere. Also cases 4-7, 9, 11-13, 15, 16, 18, 19, 22 and 26 (at the end): nothing constructs them either (those screens wire these clicks with their own lambdas), and kept in they made the dispatcher wait on screens that do not compile (EditPendingOrderActivity, BatchEditExecuteOrdersActivity, OrderTimePickerDialog). Moved out unchanged. Not built.
public class ScreenClickDispatcher(@JvmField val target: Any?, @JvmField val kind: Int) :
    View.OnClickListener {
import com.facebook.login.widget.ToolTipPopup
import com.zalnotix.module.base.utils.UiUtils
import com.zalnotix.module.core.provider.IUserProvider
import com.zalnotix.module.trade.dialog.MarginWarningDialogs
import com.zalnotix.module.trade.position.view.OpenPositionActivity
import com.zalnotix.module.trade.trade.manager.TradeDataManager
import com.zalnotix.module.trade.widgets.MiTrailingStopInputView
import com.zalnotix.module.user.R
import com.zalnotix.module.user.databinding.ActivityRegisterPwdBinding
import com.zalnotix.module.user.dialog.SwitchVerifyDialog
import com.zalnotix.module.user.setting.security.view.SetPwdWithTicketActivity
import com.zalnotix.module.user.setting.security.view.VerifyEmailMobileActivity
import com.ixrevan.sns.internal.features.presentation.videoident.presentation.SNSVideoIdentFragment
import ui.keyboard.KeyboardUtils
import app.util.ToastUtils
import app.channel.CountryConfigManager
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import app.io.BigDecimalUtils
import trade.position.listeners.OpenPositionTabListener
import app.picker.CurrencyConverter
import app.picker.TradeActions
import app.popup.VerifyDialogs
import java.math.BigDecimal
import java.math.RoundingMode
import android.app.Activity
import app.order.edit.BatchEditOrdersPresenter
import com.zalnotix.app.main.view.LockActivity
import com.zalnotix.module.core.constants.AppState
import com.zalnotix.module.core.constants.NavigationTarget
import com.zalnotix.module.core.web.WebFragment
import com.zalnotix.module.core.widgets.PushStateView
import com.zalnotix.module.core.widgets.countrypicker.CountryPickerDialog
import com.zalnotix.module.trade.databinding.DialogBottomMarginLevelWarningBinding
import com.zalnotix.module.trade.dialog.BatchOrdersDialog
import com.zalnotix.module.trade.dialog.OrderTimePickerDialog
import com.zalnotix.module.trade.dialog.TradeListFilterStockDialog
import com.zalnotix.module.trade.position.view.BatchEditExecuteOrdersActivity
import com.zalnotix.module.trade.position.view.EditPendingOrderActivity
import com.zalnotix.module.trade.position.view.PositionDepositView
import com.zalnotix.module.user.dialog.LockTimeDialog
import com.zalnotix.module.user.info.verify.view.PhoneBindActivity
import com.zalnotix.module.user.setting.security.view.SecuritySettingActivity
import app.util.KeyValueStore
import app.ui.callbacks.OpenStreamDialog
import app.dialog.ShareOrderDialog
import locator.ServiceLocator2
import trade.position.listeners.DepositGuideBean
import analytics.EventTracker
import app.popup.LoginFlow
import app.popup.VerifyRouter
            0 -> a_2.a(target as a_2, v)
            1 -> com.ixrevan.sns.internal.features.presentation.preview.ekyc.c_2.b(
                    target as com.ixrevan.sns.internal.features.presentation.preview.ekyc.c_2,
                    v
            )
            2 -> com.ixrevan.sns.internal.features.presentation.preview.selfie.a_2.b(
                    target as com.ixrevan.sns.internal.features.presentation.preview.selfie.a_2,
                    v
            )
            3 -> SNSVideoIdentFragment.X2(target as SNSVideoIdentFragment, v)

            10 -> {
                val toolTipPopup = target as ToolTipPopup
                FTAutoTrack.trackViewOnClick(v)
                // Skipped once the popup class has been marked as crashing.
                if (CrashShieldHandler.isObjectCrashing(ToolTipPopup::class.java)) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                } else {
                    try {
                        toolTipPopup.a()
                        SensorsDataAutoTrackHelper.trackViewOnClick(v)
                    } catch (e: Throwable) {
                        CrashShieldHandler.handleThrowable(e, ToolTipPopup::class.java)
                        SensorsDataAutoTrackHelper.trackViewOnClick(v)
                    }
                }
            }

            21 -> {
                val openPositionActivity = target as OpenPositionActivity
                FTAutoTrack.trackViewOnClick(v)
                if (!AppUtils.isDoubleClick(v)) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                } else {
                    val binding = openPositionActivity.binding
                    if (binding != null) {
                        val miLotInputView = binding.mlpvLotView
                        val miPriceInputView = binding.mpvLimitView
                        val placeholderView = binding.ivPlaceHolder
                        val miTrailingStopInputView = binding.mtsTrailingStopPips
                        val trailingStopSwitch = binding.switchTrailingStopLoss
                        val stopLossView = binding.mplStopLoss
                        val stopLossSwitch = binding.switchStopLoss
                        val takeProfitView = binding.mplTakeProfit
                        val takeProfitSwitch = binding.switchTakeProfit
                        val scrollView = binding.svScroll
                        EventTracker.trackActionEvent(
                                48,
                                "create_order",
                                "trade",
                                if (binding.llChart.isExpanded) "show_chart" else "hide_chart",
                                "",
                                null,
                                null
                        )
                        // Precedence is (isPending && price input in error) || lot input empty.
                        // Either case scrolls back to the top and stops before any deposit or
                        // range logic runs.
                        if (openPositionActivity.isPending && miPriceInputView.inError || miLotInputView.emptyInput) {
                            scrollView.smoothScrollTo(0, 0)
                            SensorsDataAutoTrackHelper.trackViewOnClick(v)
                            return
                        }
                        if (openPositionActivity.isDepositRequired) {
                            // A null quantity counts as zero. Only a positive quantity opens the
                            // deposit dialog and stops the click; otherwise validation continues.
                            val bigDecimal = openPositionActivity.quantity ?: BigDecimal(0)
                            if (bigDecimal.compareTo(BigDecimal(0)) > 0) {
                                AnalyticsTracker.trackEvent("Symbol_Deposit")
                                AnalyticsTracker.setSource("order")
                                AppState.pushMessageId = "deposit_order"
                                OpenStreamDialog(
                                        openPositionActivity.activity,
                                        NavigationTarget.GO_TO_DEPOSIT,
                                        3
                                ).show()
                                SensorsDataAutoTrackHelper.trackViewOnClick(v)
                                return
                            }
                        }
                        // A change of direction since the screen opened is only logged and does
                        // not stop the order.
                        if (openPositionActivity.initialDirection != openPositionActivity.orderDirection) {
                            AnalyticsTracker.trackEvent("Order_ChangeMind")
                        }
                        if (takeProfitSwitch.isChecked) {
                            // checkRange refreshes outOfRange from the current input, so it must
                            // run before outOfRange is read below.
                            takeProfitView.checkRange()
                        }
                        if (stopLossSwitch.isChecked) {
                            stopLossView.checkRange()
                        }
                        if (trailingStopSwitch.isChecked) {
                            // Commits the pending inputTemp text so that emptyInput reflects what
                            // the user typed.
                            MiTrailingStopInputView.setInputText(
                                    miTrailingStopInputView,
                                    miTrailingStopInputView.inputTemp
                            )
                        }
                        // Each check here relies on the range checks and the trailing-stop commit
                        // above having run first. Any enabled take-profit or stop-loss out of
                        // range, or an enabled but empty trailing stop, scrolls to just below
                        // placeholderView and stops without submitting.
                        if (takeProfitSwitch.isChecked && takeProfitView.outOfRange || stopLossSwitch.isChecked && stopLossView.outOfRange || trailingStopSwitch.isChecked && miTrailingStopInputView.emptyInput) {
                            scrollView.smoothScrollTo(0, placeholderView.bottom)
                            SensorsDataAutoTrackHelper.trackViewOnClick(v)
                            return
                        }
                        if (binding.switchPendingExpire.isChecked) {
                            // The error is shown first and hasError is read afterwards. An error
                            // stops the click with a scroll to just below placeholderView.
                            openPositionActivity.showPendingExpireError()
                            if (binding.pendingExpireView.hasError) {
                                scrollView.smoothScrollTo(0, placeholderView.bottom)
                                SensorsDataAutoTrackHelper.trackViewOnClick(v)
                                return
                            }
                        }
                        if (binding.switchAutoClose.isChecked) {
                            openPositionActivity.showAutoCloseError()
                            if (binding.autoCloseView.hasError) {
                                scrollView.smoothScrollTo(0, placeholderView.bottom)
                                SensorsDataAutoTrackHelper.trackViewOnClick(v)
                                return
                            }
                        }
                        // For pending orders, the entered order price is pushed into the price
                        // view as its current price before the final validity check.
                        val orderPrice = openPositionActivity.orderPrice
                        if (openPositionActivity.isPending && orderPrice != null) {
                            miPriceInputView.setCurrentPrice(BigDecimal(orderPrice))
                        }
                        val takeProfitValid = !takeProfitSwitch.isChecked || !takeProfitView.outOfRange
                        val stopLossValid = !stopLossSwitch.isChecked || !stopLossView.outOfRange
                        val trailingStopValid = !trailingStopSwitch.isChecked || !miTrailingStopInputView.emptyInput
                        val priceValid = !(openPositionActivity.isPending && openPositionActivity.hasPriceError)
                        // The final gate repeats the earlier field checks and also requires no
                        // pending-price error. Failing it stops silently, without scrolling.
                        val canSubmit = miLotInputView.emptyInput.not() && takeProfitValid && stopLossValid && trailingStopValid && priceValid
                        ServiceLocator2.getInstance()
                        if (!canSubmit) {
                            SensorsDataAutoTrackHelper.trackViewOnClick(v)
                            return
                        }
                        val userProvider = openPositionActivity.userProvider
                        try {
                            // If the permission check returns false, nothing is submitted and no
                            // order dialog opens here.
                            if (TradeActions.checkTradePermission(openPositionActivity, userProvider)) {
                                val depositAmount = openPositionActivity.depositAmount
                                val quantity = openPositionActivity.quantity
                                val instrumentInfo = openPositionActivity.instrumentInfo
                                val balanceInfo = TradeDataManager.shareManager().balanceInfo
                                val quotationInfo =
                                        TradeDataManager.shareManager().quotations[openPositionActivity.symbol]
                                // If any of deposit, quantity, instrument, balance or quote is
                                // missing, the margin-level check is skipped and the order is
                                // submitted directly.
                                if (depositAmount != null && quantity != null && instrumentInfo != null && balanceInfo != null && quotationInfo != null) {
                                    // When available balance is below the required deposit, the
                                    // order goes straight to submitOrder without the margin-level
                                    // warning.
                                    if (balanceInfo.availableBalanceValue.compareTo(depositAmount) < 0) {
                                        openPositionActivity.submitOrder()
                                    } else {
                                        val equityValue = balanceInfo.equityValue
                                        val add = balanceInfo.margin.add(depositAmount)
                                        val dynamicSpread = quotationInfo.dynamicSpread
                                        val lotSize = instrumentInfo.lotSize
                                        val currencyCode = instrumentInfo.currencyCode
                                        val accountCurrency = userProvider.getAccountCurrency()
                                        val buy = OrderDirection.BUY
                                        // Spread cost is dynamicSpread × quantity × lotSize in the
                                        // instrument's currency. For example, 0.0002 × 1 × 10000 =
                                        // 2.0000. It is converted to the account currency at the
                                        // same scale before it is subtracted from equity.
                                        val spreadCost = dynamicSpread.multiply(quantity).multiply(lotSize)
                                        // Margin level after the order: (equity - spread cost) / (margin + required margin).
                                        val showMarginLevelWarning =
                                                MarginWarningDialogs.showMarginLevelWarning(
                                                        openPositionActivity,
                                                        BigDecimalUtils.divide(
                                                                equityValue.subtract(
                                                                        CurrencyConverter.convert(
                                                                                currencyCode,
                                                                                accountCurrency,
                                                                                spreadCost,
                                                                                spreadCost.scale()
                                                                        )
                                                                ),
                                                                add,
                                                                5,
                                                                RoundingMode.HALF_UP
                                                        ),
                                                        openPositionActivity.orderDirection == buy,
                                                        OpenPositionTabListener(openPositionActivity)
                                                )
                                        // With balance data present, the order is submitted here
                                        // only when no margin-level warning is shown. When the
                                        // warning is shown, this handler does not submit.
                                        if (!showMarginLevelWarning) {
                                            openPositionActivity.submitOrder()
                                        }
                                    }
                                } else {
                                    openPositionActivity.submitOrder()
                                }
                            }
                        } catch (e: Exception) {
                            // Any exception from the permission or margin checks still submits the
                            // order, so a failure in the warning logic never blocks placing it.
                            openPositionActivity.submitOrder()
                        }
                    }
                    // Every path that falls through, including a null binding, ends with the
                    // second tracker call. The early returns above make that call themselves.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                }
            }

            27 -> {
                val setPwdWithTicketActivity = target as SetPwdWithTicketActivity
                FTAutoTrack.trackViewOnClick(v)
                if (AppUtils.isDoubleClick(v)) {
                    com.google.android.gms.internal.fido.UserManager.getInstance()
                    // When UserManager.isNetworkAvailable() is false, the click stops here before any input is validated.
                    if (!com.google.android.gms.internal.fido.UserManager.isNetworkAvailable()) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v)
                        return
                    }
                    val binding = setPwdWithTicketActivity.binding
                    val presenterHelper = setPwdWithTicketActivity.presenterHelper
                    (binding as ActivityRegisterPwdBinding).pwdInputView.validateInput()
                    KeyboardUtils.hideKeyboard(setPwdWithTicketActivity)
                    (setPwdWithTicketActivity.binding as ActivityRegisterPwdBinding).registerButton.setEnabled(
                            false
                    )
                    if ((setPwdWithTicketActivity.binding as ActivityRegisterPwdBinding).pwdInputView.isInputValid()) {
                        if (com.github.jalvitra.klinechart.interfaces.b_2.k("USER_MODEL")) {
                            // A non-empty old password equal to the new one is rejected with a
                            // toast and nothing is sent.
                            if (setPwdWithTicketActivity.oldPwd.length > 0 && setPwdWithTicketActivity.oldPwd == setPwdWithTicketActivity.newPwd) {
                                (setPwdWithTicketActivity.binding as ActivityRegisterPwdBinding).registerButton.setEnabled(
                                        true
                                )
                                ToastUtils.show(setPwdWithTicketActivity.getString(R.string.password_reset_same))
                                SensorsDataAutoTrackHelper.trackViewOnClick(v)
                                return
                            }
                            if (setPwdWithTicketActivity.isChangePwd) {
                                // Change-password requires a non-empty old password and
                                // forgot-password requires a non-empty ticket. If neither mode is
                                // set, changePwd is sent with no old password.
                                if (setPwdWithTicketActivity.oldPwd.length > 0) {
                                    presenterHelper.getPresenter()
                                            .changePwd(
                                                    setPwdWithTicketActivity.oldPwd,
                                                    setPwdWithTicketActivity.newPwd
                                            )
                                }
                            } else if (setPwdWithTicketActivity.isForgetPwd) {
                                if (setPwdWithTicketActivity.ticket.length > 0) {
                                    presenterHelper.getPresenter()
                                            .resetPwd(
                                                    setPwdWithTicketActivity.newPwd,
                                                    setPwdWithTicketActivity.ticket
                                            )
                                }
                            } else {
                                presenterHelper.getPresenter()
                                        .changePwd(
                                                null,
                                                setPwdWithTicketActivity.newPwd
                                        )
                            }
                        } else if (setPwdWithTicketActivity.ticket.length > 0) {
                            presenterHelper.getPresenter()
                                    .resetPwd(
                                            setPwdWithTicketActivity.newPwd,
                                            setPwdWithTicketActivity.ticket
                                    )
                        }
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }

            else -> {
                val verifyEmailMobileActivity = target as VerifyEmailMobileActivity
                FTAutoTrack.trackViewOnClick(v)
                if (AppUtils.isDoubleClick(v)) {
                    // The WhatsApp toggle decides between the no-code dialog and the switch-verify
                    // dialog. Only the switch-verify path logs an event, named by email or phone
                    // mode.
                    if (CountryConfigManager.getInstance().toggleInfo
                                    .isWhatsAppVerifyOpen()
                    ) {
                        VerifyDialogs.showNoReceiveCodeDialog(
                                verifyEmailMobileActivity, verifyEmailMobileActivity.isWhatsAppMode,
                                com.zalnotix.module.user.setting.security.view.VerifyTypeToggle()
                        )
                    } else {
                        val isEmailMode = verifyEmailMobileActivity.isEmailMode
                        // Shown under the tag "SwitchVerifyDialog" via UiUtils.showDialogForced.
                        UiUtils.showDialogForced(
                                SwitchVerifyDialog(verifyEmailMobileActivity, isEmailMode, false, false),
                                verifyEmailMobileActivity.getSupportFragmentManager(),
                                "SwitchVerifyDialog"
                        )
                        EventTracker.trackEvent(
                                if (isEmailMode) "noMailReceived" else "noPhoneReceived",
                                "show",
                                "none",
                                "none")
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }

            // case 17's statements of another version (MainActivity has no ignoreHomeClick):
                if (!mainActivity.ignoreHomeClick) {
                mainActivity.ignoreHomeClick = false


            // cases 4-7, 9, 11-13, 15, 16, 18, 19, 22 and 26 (moved in session 6):
            4 -> {
                val batchOrdersDialog = target as BatchOrdersDialog
                FTAutoTrack.trackViewOnClick(v)
                batchOrdersDialog.dismiss()
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            5 -> {
                val orderTimePickerDialog = target as OrderTimePickerDialog
                FTAutoTrack.trackViewOnClick(v)
                // dismissAllowingStateLoss does not throw when the host state has already been
                // saved.
                orderTimePickerDialog.dismissAllowingStateLoss()
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            6 -> {
                val shareOrderDialog = target as ShareOrderDialog
                FTAutoTrack.trackViewOnClick(v)
                shareOrderDialog.dismiss()
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            7 -> {
                val dialogBottomMarginLevelWarningBinding =
                        target as DialogBottomMarginLevelWarningBinding
                FTAutoTrack.trackViewOnClick(v)
                val ivCheck = dialogBottomMarginLevelWarningBinding.ivCheck
                // Each click flips the check's selected state.
                ivCheck.setSelected(!ivCheck.isSelected())
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            9 -> {
                val tradeListFilterStockDialog = target as TradeListFilterStockDialog
                FTAutoTrack.trackViewOnClick(v)
                // While throttled within 300 ms, the click is only tracked. Otherwise action is
                // set to "cancel" before dismiss, so it is already in place when dismissal runs.
                if (AppUtils.isWithinInterval(300L)) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                } else {
                    tradeListFilterStockDialog.action = "cancel"
                    tradeListFilterStockDialog.dismiss()
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                }
            }
            11 -> {
                val webFragment = target as WebFragment
                FTAutoTrack.trackViewOnClick(v)
                // Across these branches the action runs only when isDoubleClick(v) returns true,
                // while tracking runs either way. A null web view skips the reload.
                if (AppUtils.isDoubleClick(v)) {
                    webFragment.getWebView()?.reload()
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            12 -> {
                val pushStateView = target as PushStateView
                FTAutoTrack.trackViewOnClick(v)
                (ServiceLocator2.getInstance().userProvider).setPrivacyFlag(
                        pushStateView.getContext(),
                        false
                )
                EventTracker.trackActionEvent(
                        48,
                        "notify_setting_page",
                        "open",
                        "open_notify_sms",
                        "3",
                        null,
                        null
                )
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            13 -> {
                val countryPicker = target as CountryPickerDialog
                FTAutoTrack.trackViewOnClick(v)
                countryPicker.dismiss()
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            15 -> {
                val phoneBindActivity = target as PhoneBindActivity
                FTAutoTrack.trackViewOnClick(v)
                if (AppUtils.isDoubleClick(v)) {
                    LoginFlow.showOpenLiveGuide(phoneBindActivity)
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            16 -> {
                val lockActivity = target as LockActivity
                FTAutoTrack.trackViewOnClick(v)
                KeyValueStore.putInt(
                        LockTimeDialog.TIME_NO,
                        "lock_time",
                        true
                )
                com.google.android.gms.internal.fido.UserManager.getInstance().clearUserInfo()
                // The lock_time flag and the c_2 call both run before leaving for login.
                LoginFlow.navigateToLogin(lockActivity)
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            18 -> {
                val batchEditExecuteOrdersActivity = target as BatchEditExecuteOrdersActivity
                FTAutoTrack.trackViewOnClick(v)
                if (AppUtils.isDoubleClick(v)) {
                    // The tip dialog is told whether the batch presenter holds a buy order.
                    TradeDialogs.showTrailingStopTipDialog(
                            batchEditExecuteOrdersActivity,
                            (batchEditExecuteOrdersActivity.presenterHelper.getPresenter() as BatchEditOrdersPresenter).isBuyOrder()
                    )
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            19 -> {
                val editPendingOrderActivity = target as EditPendingOrderActivity
                FTAutoTrack.trackViewOnClick(v)
                if (AppUtils.isDoubleClick(v)) {
                    val orderDetails = editPendingOrderActivity.orderDetails
                    TradeDialogs.showTrailingStopTipDialog(
                            editPendingOrderActivity,
                            (if (orderDetails != null) orderDetails.orderInfo else null)?.type === OrderDirection.BUY
                    )
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            22 -> {
                val positionDepositView = target as PositionDepositView
                FTAutoTrack.trackViewOnClick(v)
                val context = positionDepositView.getContext()
                // Only an Activity context can open the deposit dialog. Otherwise the click is
                // only tracked.
                val activity: Activity? = if (context is Activity) context else null
                if (activity != null) {
                    val widgetPositionDepositViewBinding = positionDepositView.binding
                    var str: String? = null
                    if (widgetPositionDepositViewBinding != null) {
                        val bannerViewPager = widgetPositionDepositViewBinding.depositBanner
                        val depositGuideBean =
                                bannerViewPager.getData()
                                        .get(bannerViewPager.getCurrentItem()) as? DepositGuideBean
                        if (depositGuideBean != null) {
                            // Unrecognised banner types give an empty string. With no bean at the
                            // current item, pushMessageId is set to null, and with no binding it
                            // is left unchanged.
                            str = when (depositGuideBean.type) {
                                "coupon" -> "deposit_positions_coupon"
                                "secure" -> "deposit_positions_secure"
                                "afa" -> "deposit_positions_afa"
                                "tool" -> "deposit_positions_tool"
                                "transactions" -> "deposit_positions_transactions"
                                else -> ""
                            }
                        }
                        AppState.pushMessageId = str
                    }
                    OpenStreamDialog(activity, NavigationTarget.GO_TO_DEPOSIT).show()
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            26 -> {
                val securitySettingActivity = target as SecuritySettingActivity
                FTAutoTrack.trackViewOnClick(v)
                if (AppUtils.isDoubleClick(v)) {
                    VerifyRouter.showVerifyPrompt(securitySettingActivity, true, 0)
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
