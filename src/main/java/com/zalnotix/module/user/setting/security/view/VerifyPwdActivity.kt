/*
 * Asks for the current login password before a bind or password change. Typing stores the value in
 * inputPwd and enables the button, and tapping it calls presenter.verifyOldPwd. The presenter
 * answers with onPwdVerified or onOldPwdWrong. bindType, read in initView, picks the next screen:
 * 1 email binding, 2 phone binding, anything else SetPwdWithTicketActivity with the typed
 * password. The forget link shows only when bindType is negative and opens
 * VerifyEmailMobileActivity in phone forget-password mode.
 */
package com.zalnotix.module.user.setting.security.view

import android.content.Context
import android.content.Intent
import android.view.View
import mvp.PresenterBinding
import com.ft.sdk.FTAutoTrack
import com.zalnotix.module.base.ui.activity.MvpVBActivity
import com.zalnotix.module.user.R
import com.zalnotix.module.user.databinding.ActivityRegisterPwdBinding
import com.zalnotix.module.user.info.verify.view.EmailBindActivity
import com.zalnotix.module.user.info.verify.view.PhoneBindActivity
import com.zalnotix.module.user.setting.security.presenter.VerifyPwdPresenter
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import app.order.listener.OrderActionListener
import app.io.BigDecimalUtils
import contract.BaseVerifyPwdPresenter
import contract.VerifyPwdView

@PresenterBinding(VerifyPwdPresenter::class)
class VerifyPwdActivity : MvpVBActivity<ActivityRegisterPwdBinding, VerifyPwdView, BaseVerifyPwdPresenter>(),VerifyPwdView {

    /**
     * Typed password; sent to verifyOldPwd and passed on to SetPwdWithTicketActivity after
     * success.
     */
    var inputPwd = ""
    var bindType = -1
    var isBindNew = false

    companion object{
        @JvmOverloads
        fun startActivity(context: Context, toBindType: Int = -1, isBindNew:Boolean = false){
            context.startActivity(
                Intent(context, VerifyPwdActivity :: class.java)
                    .putExtra("bind_type",toBindType)
                    .putExtra("isBindNew",isBindNew))
        }
    }

    /**
     * Example: bindType 2 opens PhoneBindActivity with isBindNew; -1 passes inputPwd and true to
     * SetPwdWithTicketActivity.
     */
    override fun onPwdVerified() {
        when(bindType){
            1 -> { EmailBindActivity.startActivity(this, isHideVerifyLater = isBindNew)}
            2 -> { PhoneBindActivity.startActivity(this, isBindNew = isBindNew)}
            else -> SetPwdWithTicketActivity.startActivity(this,inputPwd,true)
        }
    }

    /*3个参数分别是 statusBar的颜色，navigationBar的颜色，与状态栏相反的view的模式，默认亮模式*/
    override fun getImmersiveParam(): Triple<Int, Int, Boolean> = Triple(R.color.color_W8, R.color.color_W8, true)

    override fun initData() {
    }

    override fun initListener() {
        binding.pwdInputView.setInputListener(object : OrderActionListener {
            override fun onOrderSelected(value: String?) {
                // A null or empty value gives inputPwd "" and a disabled button.
                inputPwd = value.orEmpty()
                binding.registerButton.isEnabled = !value.isNullOrEmpty()
            }

            override fun onOrderUpdated(orderId: String?, orderType: String, tabIndex: String) {
            }
        })
        binding.registerButton.setOnClickListener { presenterHelper.presenter?.verifyOldPwd(inputPwd) }
        // Opens phone verification with an empty code and number, which refreshUi fills from
        // stored data.
        binding.forgetPwdText.setOnClickListener {
            //忘记密码
            VerifyEmailMobileActivity.startActivity(this,isEmail = false,callingCode = "",phoneNumber ="",is2SetPwd = true, bindType = bindType, isForgetPwd = true)
        }
    }

    override fun initView() {
        bindType = intent.getIntExtra("bind_type",-1)
        isBindNew = intent.getBooleanExtra("isBindNew",false)
        binding.pwdTitleText.text = getString(R.string.verify_password_title)
        binding.pwdDescText.setVisibility(View.VISIBLE)
        // The forget link shows only on the password-change path (bindType below 0).
        binding.forgetPwdText.visibility = if(bindType<0) View.VISIBLE else View.GONE
        binding.pwdInputView.setInputHint(getString(R.string.es_statement_placeholder))
        binding.pwdInputView.showPwdCheck = false
        binding.pwdInputView.pwdCheckTipView?.visibility = View.GONE
        binding.registerButton.text = getString(R.string.third_register_success)
        BigDecimalUtils.setViewId(binding.forgetPwdText, "updateForgetPassword")
    }

    @SensorsDataInstrumented
    override fun onClick(v: View) {
        FTAutoTrack.trackViewOnClick(VerifyPwdActivity::class.java, v)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    /**
     * Shows the error hint on the input; inputPwd and the button are left as they are.
     */
    override fun onOldPwdWrong() {
        binding.pwdInputView.showHint(R.string.input_pwd_error,false)
    }
}
