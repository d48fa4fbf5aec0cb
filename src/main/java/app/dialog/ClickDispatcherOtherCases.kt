// Cases 11, 12 and 14 of app.dialog.ClickDispatcher from another version: nothing constructs them and they name com.ixrerex.defaultui.view.n_2, EmailPhoneBoundActivity.hasBound/isFirstBind/binding.ivClose and ProfitLossTipHelper, EditPendingOrderActivity.orderId/orderPrice, which exist nowhere; moved out unchanged so that ClickDispatcher compiles. Not built.
import com.ixrerex.defaultui.view.n_2
import com.zalnotix.module.base.utils.UiUtils
import com.zalnotix.module.user.dialog.ChangeEmailAddressDialog
import com.zalnotix.module.user.info.verify.view.EmailBindActivity
import com.zalnotix.module.user.info.verify.view.EmailPhoneBoundActivity
import app.io.BigDecimalUtils
import app.util.KeyValueStore
            /**
             * Case 11, for EmailBindActivity: opens the change-email dialog seeded with the
             * address currently typed in the email input, then records the "edit_verify_email"
             * show event; as in every arm here, FTAutoTrack runs first and the Sensors click track
             * runs last.
             */
            11 -> {
                val activity = target as EmailBindActivity
                FTAutoTrack.trackViewOnClick(view)
                val instance = ChangeEmailAddressDialog.getInstance(
                    activity.binding.emailInputView.inputEmail,
                    n_2(activity, 16)
                )
                val supportFragmentManager = activity.supportFragmentManager
                UiUtils.showDialogForced(instance, supportFragmentManager, "ChangeEmailAddressDialog")
                EventTracker.trackEvent("edit_verify_email", "show", null, "")
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
            /**
             * Case 12, for EmailPhoneBoundActivity: the back press always runs first, and the
             * close icon gets the view id "close" only when nothing is bound yet and this is the
             * first bind.
             */
            12 -> {
                val activity = target as EmailPhoneBoundActivity
                FTAutoTrack.trackViewOnClick(view)
                activity.onBackPressed()
                if (!activity.hasBound && EmailPhoneBoundActivity.isFirstBind) {
                    BigDecimalUtils.setViewId(activity.binding.ivClose, "close")
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
            /**
             * Case 14, for EditPendingOrderActivity: hides the profit/loss tip, stores
             * "pl_tip_not_show" as true and opens ProfitLossTipHelper with the order's data.
             */
            14 -> {
                val activity = target as EditPendingOrderActivity
                FTAutoTrack.trackViewOnClick(view)
                // When isFastClick reports a repeat click within the 500 ms window, the click is
                // only tracked and the tip is left as it is.
                if (AppUtils.isFastClick(500L, view)) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view)
                } else {
                    val binding = activity.binding
                    // With a null binding nothing is hidden, stored or shown, but the Sensors
                    // click is still tracked below.
                    if (binding != null) {
                        binding.layoutPlTip.visibility = View.GONE
                        KeyValueStore.putBoolean("pl_tip_not_show", true, true)
                        val orderId = activity.orderId
                        // Missing order details or instrument info fall back to an empty type and
                        // a lot scale of 2, while lot size and currency code stay null.
                        val type = activity.orderDetailsInfo?.instrumentInfo?.type ?: ""
                        val orderPrice = activity.orderPrice
                        val lotScale = activity.orderDetailsInfo?.instrumentInfo?.lotScale ?: 2
                        val symbol = activity.symbol
                        val lotSize = activity.orderDetailsInfo?.instrumentInfo?.lotSize
                        val currencyCode = activity.orderDetailsInfo?.instrumentInfo?.currencyCode
                        // A null userProvider makes the account id passed to showTip null.
                        val userProvider = ServiceLocator2.getInstance().userProvider
                        ProfitLossTipHelper.showTip(
                            activity,
                            orderId,
                            type,
                            orderPrice,
                            lotScale,
                            symbol,
                            lotSize,
                            currencyCode,
                            userProvider?.getAccountId()
                        )
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view)
                }
            }
