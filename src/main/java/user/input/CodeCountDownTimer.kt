/*
 * Drives the resend countdown for a verification-code input. Each tick shows the seconds left and
 * turns auto focus off. Finishing turns auto focus back on and restores the send-code view's text,
 * colour and enabled state.
 */
package user.input

import android.os.CountDownTimer
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.zalnotix.module.user.R
import com.zalnotix.module.user.widgets.VerifyCodeInputView

/**
 * The total is 60 s plus 100 ms, with a 1 s interval, so the first tick's 60100 ms floors to 60.
 */
class CodeCountDownTimer(val view:VerifyCodeInputView):CountDownTimer(60*1000L+100,1000){

    override fun onFinish() {
        view.autoFocus=true
        val sendCodeView: TextView? = view.phoneCodeView
        if(sendCodeView!=null){
            val context=sendCodeView.context
            sendCodeView.isEnabled=true
            sendCodeView.text=context.getString(R.string.login_hint_get_code)
            sendCodeView.setTextColor((ContextCompat.getColor(context,R.color.color_T1)))
        }
    }

    override fun onTick(millisUntilFinished: Long) {
        // Integer division floors the value, e.g. 59950 ms becomes 59.
        var second=millisUntilFinished/1000
        // A tick under one second is treated as finished, and the send-code view is restored at
        // once.
        if(second<=0){
            onFinish()
            return
        }
        view.autoFocus=false
        // 顯示秒
     val sendCodeView: TextView? = view.phoneCodeView
        if(sendCodeView!=null){
            sendCodeView.text=StringBuilder().append(second).append("s").toString()
        }
    }
}
