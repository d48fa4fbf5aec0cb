/*
 * Routes account-verification requests by an integer type and by the user's email, phone and
 * password state. showVerifyPrompt either opens a screen directly or shows a bottom two-button
 * dialog. Three of its four dialogs call startVerifyFlow with the same type on confirm, and
 * startVerifyFlow then picks the concrete screen. In startVerifyFlow types 2 and 3 take the phone
 * side and types 1 and 4 take the email side. Types outside 0 to 4 match no branch in either
 * method and do nothing.
 */
package app.popup

import android.app.Activity
import android.view.Gravity
import androidx.core.content.ContextCompat
import app.util.DialogHelper
import app.util.SpanTextUtils
import com.google.android.gms.internal.fido.UserManager
import com.zalnotix.module.user.R
import com.zalnotix.module.user.info.verify.view.EmailBindActivity
import com.zalnotix.module.user.info.verify.view.PhoneBindActivity
import com.zalnotix.module.user.setting.security.view.VerifyEmailMobileActivity
import com.zalnotix.module.user.setting.security.view.VerifyPwdActivity
import app.picker.AccountNavigationTask

/**
 * 验证流程路由
 *
 * 根据验证类型和邮箱/手机绑定状态，路由到对应的验证页面或提示弹窗。
 */
object VerifyRouter {

    /**
     * 启动验证流程 —— 根据类型和绑定状态打开对应界面
     * @param activity 当前 Activity
     * @param type 验证类型
     */
    @JvmStatic
    fun startVerifyFlow(activity: Activity, type: Int) {
        // Any type other than 0 to 4 falls through every branch and opens nothing.
        when (type) {
            0 -> {
                EmailBindActivity.startActivity(activity, false, true)
            }

            1, 2 -> {
                // 按邮箱手机绑定状态路由验证
                val isPhone = type == 2
                // bindType is 1 for type 1 and 2 for type 2, and the first boolean passed on is
                // true on the email paths and false on the phone paths.
                val bindType = if (isPhone) 2 else 1

                val fidoClient = UserManager.getInstance()
                // When both are bound, the requested type decides. When only one is bound, that
                // one is used whatever the type, so type 2 with only email bound opens the email
                // path with bindType 2. When neither is bound, nothing opens.
                if (fidoClient.isPhoneBound() && fidoClient.isEmailBound()) {
                    if (isPhone) {
                        VerifyEmailMobileActivity.startActivity(activity, false, true, bindType)
                    } else {
                        VerifyEmailMobileActivity.startActivity(activity, true, true, bindType)
                    }
                } else if (UserManager.getInstance().isEmailBound()) {
                    VerifyEmailMobileActivity.startActivity(activity, true, true, bindType)
                } else if (UserManager.getInstance().isPhoneBound()) {
                    VerifyEmailMobileActivity.startActivity(activity, false, true, bindType)
                }
            }

            3, 4 -> {
                // 已设置密码 → 验证密码；否则 → 验证邮箱/手机
                val isPhone = type == 3

                // For types 3 and 4 the phone mapping is the reverse of types 1 and 2: type 3 is
                // treated as phone and type 4 as email.
                if (UserManager.getInstance().isPasswordSet()) {
                    // Type 3 with a password opens VerifyPwdActivity with verifyType 2, and type 4
                    // opens it with verifyType 1.
                    val verifyType = if (isPhone) 2 else 1
                    VerifyPwdActivity.startActivity(activity, verifyType, true)
                } else {
                    if (isPhone) {
                        VerifyEmailMobileActivity.startActivity(activity, false, true, 2, false, true)
                    } else {
                        VerifyEmailMobileActivity.startActivity(activity, true, true, 1, false, true)
                    }
                }
            }
        }
    }

    /**
     * 显示验证提示弹窗 —— 引导用户验证密码、设置密码或绑定邮箱/手机
     * @param activity 当前 Activity
     * @param isChangeEmail 是否为修改邮箱（true=邮箱标识, false=手机标识）
     * @param type 验证类型
     */
    @JvmStatic
    fun showVerifyPrompt(activity: Activity, isChangeEmail: Boolean, type: Int) {
        // Read once up front, while the bind checks below query UserManager again each time.
        val hasPassword = UserManager.getInstance().isPasswordSet()

        when (type) {
            0 -> {
                // This is the only prompt whose confirm goes to AccountNavigationTask instead of
                // back into startVerifyFlow.
                if (hasPassword) {
                    // 用户已设置过密码 → 需要验证密码
                    val title = activity.getString(R.string.ask_change_pwd)
                    val content = activity.getString(R.string.ask_change_pwd_verify_pwd)
                    val spanContent = SpanTextUtils.buildHighlightText(
                        ContextCompat.getColor(activity, R.color.ct_text_warn), content
                    )
                    DialogHelper.createBottomDoubleButtonDialog(
                        activity, true, false, -1,
                        title, spanContent,
                        Gravity.START,
                        activity.getString(R.string.all_cancel),
                        activity.getString(R.string.real_alert_no),
                        null,
                        AccountNavigationTask(activity, 2),
                        null
                    ).setOnDismissListener(DismissFinishListener(activity, false))
                } else {
                    // 用户没有设置过密码
                    val fidoClient = UserManager.getInstance()
                    // This branch is taken whenever UserManager.getInstance().isEmailBound() is true, whatever isPhoneBound() returns. isPhoneBound()
                    // only decides the outcome when isEmailBound() is false.
                    if (fidoClient.isPhoneBound() && fidoClient.isEmailBound() || UserManager.getInstance().isEmailBound()) {
                        VerifyEmailMobileActivity.startActivity(activity, true, true)
                    } else {
                        if (UserManager.getInstance().isPhoneBound()) {
                            // Reached only when phone is bound and email is not.
                            VerifyEmailMobileActivity.startActivity(activity, false, true)
                        } else {
                            // When neither is bound, the set-password dialog's confirm calls
                            // startVerifyFlow with type 0, which opens EmailBindActivity with
                            // false and true.
                            if (!UserManager.getInstance().isPhoneBound() && !UserManager.getInstance().isEmailBound()) {
                                // 显示"设置密码"提示弹窗
                                val title = activity.getString(R.string.set_pwd)
                                val content = activity.getString(R.string.set_pwd_desc)
                                DialogHelper.createBottomDoubleButtonDialog(
                                    activity, true, false, -1,
                                    title, content,
                                    Gravity.START,
                                    activity.getString(R.string.all_cancel),
                                    activity.getString(R.string.real_alert_no),
                                    null,
                                    DialogHelper.PositiveCallback { startVerifyFlow(activity, type) },
                                    null
                                ).setOnDismissListener(DismissFinishListener(activity, false))
                            }
                        }
                    }
                }
            }

            1, 2 -> {
                if (hasPassword) {
                    // 用户已设置过密码 → 直接跳转验证页面
                    val verifyType = if (isChangeEmail) 1 else 2
                    VerifyPwdActivity.startActivity(activity, verifyType)
                } else {
                    // 用户没有设置过密码
                    val isPhoneBind = type == 2
                    val fidoClient = UserManager.getInstance()

                    // On confirm, startVerifyFlow gets the same 1 or 2. For example, type 2 with
                    // only phone bound reaches VerifyEmailMobileActivity with false, true and 2.
                    if (fidoClient.isPhoneBound() || fidoClient.isEmailBound()) {
                        // 已有绑定 → 提示未设置密码
                        val title = activity.getString(R.string.not_set_pwd)
                        val content = activity.getString(R.string.not_set_pwd_desc)
                        DialogHelper.createBottomDoubleButtonDialog(
                            activity, true, false, -1,
                            title, content,
                            Gravity.START,
                            activity.getString(R.string.all_cancel),
                            activity.getString(R.string.real_alert_no),
                            null,
                            DialogHelper.PositiveCallback { startVerifyFlow(activity, type) },
                            null
                        ).setOnDismissListener(DismissFinishListener(activity, false))
                    } else {
                        // 都未绑定 → 引导绑定
                        if (isPhoneBind) {
                            // With nothing bound, no dialog appears: type 2 lands here and type 1
                            // goes to EmailBindActivity.
                            PhoneBindActivity.startActivity(activity)
                        } else {
                            EmailBindActivity.startActivity(activity)
                        }
                    }
                }
            }

            3, 4 -> {
                // 修改邮箱/手机确认弹窗，文案按是否已设置密码区分
                val title = activity.getString(
                    if (isChangeEmail) R.string.ask_change_email else R.string.ask_change_phone
                )
                // The title follows only isChangeEmail, while the body also depends on
                // hasPassword, which gives four possible texts.
                val content = activity.getString(
                    if (isChangeEmail) {
                        if (hasPassword) R.string.ask_change_email_verify_pwd2 else R.string.ask_change_email_set_pwd
                    } else {
                        if (hasPassword) R.string.ask_change_phone_verify_pwd2 else R.string.ask_change_phone_set_pwd
                    }
                )
                // Unlike the other prompts, this dialog's dismiss listener is built with true. On
                // confirm, type 4 without a password reaches VerifyEmailMobileActivity with true,
                // true, 1, false and true, and type 3 with a password reaches VerifyPwdActivity
                // with verifyType 2.
                val spanContent = SpanTextUtils.buildHighlightText(
                    ContextCompat.getColor(activity, R.color.ct_text_warn), content
                )
                // Confirm hands the raw type, 3 or 4, to startVerifyFlow.
                DialogHelper.createBottomDoubleButtonDialog(
                    activity, true, false, -1,
                    title, spanContent,
                    Gravity.START,
                    activity.getString(R.string.all_cancel),
                    activity.getString(R.string.real_alert_no),
                    null,
                    DialogHelper.PositiveCallback { startVerifyFlow(activity, type) },
                    null
                ).setOnDismissListener(DismissFinishListener(activity, true))
            }
        }
    }
}
