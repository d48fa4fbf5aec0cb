// Actions 0-7 and the else arm of MultiActionClickListener, from another version, moved out unchanged: nothing constructs them (UCCookiesView's try-again button, action 8, is the one constructed) and they name what exists nowhere (measurement.v0_2.p, Verify2FAActivity.verifyCodeBinding/type/from2FA/token, VerifyEmailMobileActivity.refreshViews, EmailInputView/PhoneInputView companions and members, UCCard.n/o, firstLayer.h_2.b). Not built.

// Imports that the move left unused in MultiActionClickListener.kt:
import android.app.Activity
import com.google.android.gms.internal.measurement.v0_2
import app.action.WebUrls
import analytics.EventTracker
import com.zalnotix.module.core.web.WebActivity
import com.zalnotix.module.user.widgets.EmailInputView
import com.zalnotix.module.user.widgets.PhoneInputView
import com.navercorp.nid.oauth.view.DownloadBanner
import com.usercentrics.sdk.models.settings.PredefinedUIHtmlLinkType
import com.usercentrics.sdk.ui.components.cards.UCCard
import com.usercentrics.sdk.ui.firstLayer.h_2

// MultiActionClickListener.onClick, when (actionType), before action 8:
            // DeviceManageActivity 登录历史跳转
            0 -> {
                // Action 0 opens the login history only when v0_2.p(v) returns true, and the event
                // is tracked only in that case too.
                val activity = host as DeviceManageActivity
                with(DeviceManageActivity) {
                    if (v0_2.p(v)) {
                        EventTracker.trackDeviceManagement("loginhistory")
                        DeviceHistoryActivity.startActivity(activity)
                    }
                }
            }
            // Verify2FAActivity 验证按钮
            1 -> {
                val activity = host as Verify2FAActivity
                with(Verify2FAActivity) {
                    // Nothing happens when verifyCodeBinding is null or the code fails
                    // validateSmsCode.
                    activity.verifyCodeBinding?.let { binding ->
                        val smsCodeInputView = binding.verifyCodeInput
                        if (smsCodeInputView.validateSmsCode()) {
                            // Only types 1 and 2 send the code; any other type ignores the click.
                            when (activity.type) {
                                1, 2 -> {
                                    val presenterHolder = activity.presenterHelper
                                    // When from2FA is true, the type is sent with the code;
                                    // otherwise the code is sent with activity.token.
                                    if (activity.from2FA) {
                                        // getPresenter() may return null, and then nothing is
                                        // sent.
                                        presenterHolder.getPresenter()
                                            ?.verifyVerificationCode(
                                                activity.type,
                                                smsCodeInputView.smsCode
                                            )
                                    } else {
                                        presenterHolder.getPresenter()
                                            ?.verifyVerificationCode(
                                                smsCodeInputView.smsCode,
                                                activity.token
                                            )
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // VerifyEmailMobileActivity 模式切换
            2 -> {
                val activity = host as VerifyEmailMobileActivity
                with(VerifyEmailMobileActivity) {
                    // The mode is flipped before refreshViews runs, so the views are redrawn for
                    // the new mode; reversing the two steps would draw the old one.
                    activity.isEmailMode = !activity.isEmailMode
                    activity.refreshViews()
                }
            }
            // 在线客服
            3 -> {
                // The cast is only to Activity, so any activity can host action 3.
                val activity = host as Activity
                WebActivity.startActivity(activity, WebUrls.getOnlineChatUrl(), false)
            }
            // EmailInputView 清空输入按钮
            4 -> {
                val v = host as EmailInputView
                with(EmailInputView) {
                    // Clearing the text and then calling onTextChanged with an empty string
                    // informs the listener of the empty input directly. A null emailEditText or
                    // inputListener skips its step.
                    v.emailEditText?.setText("")
                    v.inputListener?.onTextChanged("")
                }
            }
            // PhoneInputView 清空输入按钮
            5 -> {
                val v = host as PhoneInputView
                with(PhoneInputView) {
                    // Clearing keeps the current countryCode and callingCode and passes them to
                    // onPhoneChanged with an empty number.
                    v.phoneEdit?.setText("")
                    v.inputListener
                        ?.onPhoneChanged(v.countryCode, v.callingCode, "")
                }
            }
            // DownloadBanner（第三方模块）
            6 -> {
                val banner = host as DownloadBanner
                // Action 6 only closes the banner; it tracks nothing and opens nothing.
                banner.close()
            }
            // UCCard 切换状态并回调
            7 -> {
                val card = host as UCCard
                with(UCCard) {
                    // n is flipped before o is invoked, so the callback receives the new state: if
                    // n was false, it becomes true and o gets true.
                    card.n = !card.n
                    card.o.invoke(card.n)
                }
            }

// MultiActionClickListener.onClick, when (actionType), after action 8:
            // 拒绝全部链接
            else -> {
                // Every actionType without its own arm lands here. host must then be an h_2, or
                // the cast throws ClassCastException, and DENY_ALL_LINK is passed to its b method.
                val viewModel = host as h_2
                viewModel.b(PredefinedUIHtmlLinkType.DENY_ALL_LINK)
            }
