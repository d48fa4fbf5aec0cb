/*
 * Lets the user type a new login password and sends it through the bound presenter, either as a
 * ticket-based reset or as a change that carries the old password. The two companion builders put
 * flags into Intent extras, and initView reads them back into fields. Those fields pick the labels
 * and, on submit, the request branch. The presenter answers through onPasswordChanged or
 * showError, and both of them enable the submit button again. On success, the flags and whether a
 * "USER_MODEL" key exists in KeyValueStore decide the next step: finish with result 9999, run an
 * upgrade check, open a phone or email bind screen, or close other activities.
 */
package com.zalnotix.module.user.setting.security.view

import ui.keyboard.KeyboardUtils
import android.content.Context
import android.content.Intent
import android.view.View
import app.action.ActionCallback
import com.ft.sdk.FTAutoTrack
import com.google.android.gms.internal.fido.UserManager
import com.zalnotix.module.base.ui.activity.MvpVBActivity
import com.zalnotix.module.core.model.CaptchaResultInfo
import com.zalnotix.module.core.provider.IAppProvider
import com.zalnotix.module.user.R
import com.zalnotix.module.user.databinding.ActivityRegisterPwdBinding
import com.zalnotix.module.user.info.verify.view.EmailBindActivity
import com.zalnotix.module.user.info.verify.view.PhoneBindActivity
import com.zalnotix.module.user.setting.security.presenter.ForgetPwdPresenter
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import app.order.listener.OrderActionListener
import locator.ServiceLocator2
import mvp.PresenterBinding
import password.BasePresenter
import password.ChangePwdRequest
import app.util.AppUtils
import app.util.ActivityStackManager
import app.util.KeyValueStore
import app.util.ToastUtils

/**
 * 设置登录密码
 * 1.忘记密码 (找回密码)
 * 2.注册 设置密码
 * 3.修改密码
 */
@PresenterBinding(ForgetPwdPresenter::class)
class SetPwdWithTicketActivity : MvpVBActivity<ActivityRegisterPwdBinding, ChangePwdRequest, BasePresenter>(),
    ChangePwdRequest {
    var isChangePwd: Boolean = false
    private var isSetPwd: Boolean = false
    private var bindType: Int = -1//设置密码后接着绑定：2 绑定手机，其他值绑定邮箱，-1 不绑定
    var isForgetPwd: Boolean = false
    private var isBindNew: Boolean = false
    /**
     * Reset ticket taken from getIntent. It is empty when launched through startActivity, and then
     * the ticket-reset branches send no request.
     */
    var ticket: String = ""
    /**
     * Latest text from the input listener, and the value every submit branch sends.
     */
    var newPwd: String = ""
    /**
     * Compared with newPwd to reject an unchanged password, and passed as the old password to
     * changePwd.
     */
    var oldPwd: String = ""

    companion object {
        /**
         * Used for ticket flows. It sets neither param_change nor param_old_pwd, so initView reads
         * them back as false and "".
         */
        fun getIntent(
            context: Context,
            ticket: String,
            isForgetPwd: Boolean,
            isBindNew: Boolean,
            bindType: Int = -1,
            isSetPwd: Boolean = false,
        ): Intent {
            return Intent(context, SetPwdWithTicketActivity::class.java).also {
                it.putExtra("param_ticket", ticket)
                it.putExtra("param_forget_pwd", isForgetPwd)
                it.putExtra("param_bindnew", isBindNew)
                it.putExtra("param_set_pwd", isSetPwd)
                it.putExtra("param_2_bind", bindType)
            }
        }

        /**
         * 个人设置 = 首次设置登录密码或修改登录密码
         */
        fun startActivity(
            context: Context,
            oldPwd: String,
            isChange: Boolean,
            bindType: Int = -1,
            isSetPwd: Boolean = false,
        ) {
            // Sets no ticket or forget flag. When a "USER_MODEL" key exists and isChange is false,
            // submit therefore ends in changePwd(null, newPwd).
            context.startActivity(
                Intent(context, SetPwdWithTicketActivity::class.java)
                    .putExtra("param_old_pwd", oldPwd)
                    .putExtra("param_change", isChange)
                    .putExtra("param_set_pwd", isSetPwd)
                    .putExtra("param_2_bind", bindType)
            )
        }
    }

    /**
     * Any missing extra falls back to its default: "" for strings, false for flags and -1 for
     * bindType.
     */
    override fun initView() {
        ticket = intent.getStringExtra("param_ticket") ?: ""
        isChangePwd = intent.getBooleanExtra("param_change", false)
        oldPwd = intent.getStringExtra("param_old_pwd") ?: ""
        isSetPwd = intent.getBooleanExtra("param_set_pwd", false)
        bindType = intent.getIntExtra("param_2_bind", -1)
        isForgetPwd = intent.getBooleanExtra("param_forget_pwd", false)
        isBindNew = intent.getBooleanExtra("param_bindnew", false)
        // Only isChangePwd changes the title and hint. The forget, set and register flows share
        // the same labels.
        binding.pwdTitleText.setText(getString(if (isChangePwd) R.string.set_new_password else R.string.register_hint_password))
        binding.pwdInputView.setInputHint(getString(if (isChangePwd) R.string.register_hint_password else R.string.login_hint_password))
        binding.registerButton.setText(getString(R.string.all_commit))
    }

    override fun initData() {

    }

    override fun initListener() {
        binding.run {
            container.setOnClickListener { KeyboardUtils.hideKeyboard(this@SetPwdWithTicketActivity) }
            pwdInputView.setInputListener(object : OrderActionListener {
                override fun onOrderSelected(order: String?) {
                    newPwd = order ?: ""
                    // Re-checked on every text update, so the button follows the input's own
                    // validity rule.
                    binding.registerButton.isEnabled = binding.pwdInputView.isInputValid()
                }

                override fun onOrderUpdated(lastOrder: String?, index: String, lastOut: String) {

                }
            })
            // The button stays disabled while the request runs; onPasswordChanged or showError
            // enable it again. Signed out, only a ticket reset is sent.
            registerButton.setOnClickListener {
                // Stops when isDoubleClick returns false or the network is unavailable.
                if (!AppUtils.isDoubleClick(it) || !UserManager.isNetworkAvailable()) return@setOnClickListener
                KeyboardUtils.hideKeyboard(this@SetPwdWithTicketActivity)
                it.isEnabled = false
                if (!pwdInputView.isInputValid()) return@setOnClickListener
                val presenter = presenterHelper.presenter
                // The same-password check sits ahead of the change, forget and first-set branches,
                // so it guards all of them. For example, oldPwd "abc123" and newPwd "abc123" show
                // a toast and re-enable the button without sending a request.
                if (!KeyValueStore.containsKey("USER_MODEL")) {
                    if (ticket.isNotEmpty()) presenter.resetPwd(ticket, newPwd)
                } else if (oldPwd.isNotEmpty() && oldPwd == newPwd) {
                    it.isEnabled = true
                    ToastUtils.show(getString(R.string.password_reset_same))
                } else if (isChangePwd) {
                    if (oldPwd.isNotEmpty()) presenter.changePwd(oldPwd, newPwd)
                } else if (isForgetPwd) {
                    if (ticket.isNotEmpty()) presenter.resetPwd(ticket, newPwd)
                } else {
                    // Neither change nor forget: a first password is set with no old password.
                    presenter.changePwd(null, newPwd)
                }
            }
        }
    }

    /**
     * The branch order matches the submit listener: first no stored "USER_MODEL", then
     * isChangePwd, isSetPwd, isForgetPwd, and finally the register case.
     */
    override fun onPasswordChanged() {
        binding.registerButton.isEnabled = true
        UserManager.getInstance()
        if (!KeyValueStore.containsKey("USER_MODEL")) {
            showToast(getString(R.string.password_reset_success))
            // Result code 9999 tells the caller that the signed-out reset succeeded before this
            // screen closes.
            setResult(9999)
            finish()
        } else {
            if (isChangePwd) {//修改密码
                showToast(getString(R.string.password_reset_success))
                (ServiceLocator2.getInstance().appProvider).checkForUpgrade(this, ActionCallback(this, 2))
            } else if (isSetPwd) {//个人设置 首次设置登录密码
                //两种情况1.去填写第二认证项
                if (bindType != -1) {
                    // Passes on isBindNew from the intent, while the register branch below always
                    // passes false.
                    jumpToBindPage(isBindNew)
                } else {//2没有认证项
                    showToast(getString(R.string.password_init_success))
                    // With no bind step to follow, every stacked activity is closed except those
                    // two, which returns the user to security settings.
                    ActivityStackManager.getInstance().finishActivitiesExcept(
                        arrayListOf("MainActivity", "SecuritySettingActivity")
                    )
                }
            } else if (isForgetPwd) {//忘记密码重置成功
                showToast(getString(R.string.password_reset_success))
                (ServiceLocator2.getInstance().appProvider).checkForUpgrade(this, ActionCallback(this, 2))
            } else {//注册时需要追加设置手机号或邮箱
                // With the default bindType of -1, jumpToBindPage opens nothing and this screen
                // stays open.
                jumpToBindPage(false)
            }
        }
    }

    /**
     * bindType 2 opens phone binding, any other value except -1 opens email binding, and -1 opens
     * neither.
     */
    private fun jumpToBindPage(isBindNew: Boolean) {
        //去填写第一认证/第二认证项
        if (bindType != -1) {
            if (bindType == 2) {
                PhoneBindActivity.startActivity(this, isBindNew = isBindNew)
            } else {
                EmailBindActivity.startActivity(
                    this,
                    isBindNew = isBindNew
                )
            }
        }
    }

    override fun showRobotCheck(info: CaptchaResultInfo) {
    }

    override fun showCodeError(msg: String?) {
    }


    override fun onSendCodeFailed() {
    }


    fun showToast(msg: String) {
        ToastUtils.show(msg)
    }

    /**
     * Re-enables submit so the user can retry after a failed request.
     */
    override fun showError(msg: String) {
        ToastUtils.show(msg)
        binding.registerButton.isEnabled = true
    }

    @SensorsDataInstrumented
    override fun onClick(v: View) {
        FTAutoTrack.trackViewOnClick(SetPwdWithTicketActivity::class.java, v)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }


    override fun onVerifyCodeError() {}

    override fun onCodeVerified(ticket: String) {}


    override fun onSendCodeSuccess() {}

    override fun getImmersiveParam(): Triple<Int, Int, Boolean> {
        return Triple(R.color.color_W8, R.color.color_W8, true)
    }

}
