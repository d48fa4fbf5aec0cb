/*
 * Shows a confirmation screen for signing in on another device with a scanned QR code. The code
 * and its time arrive as intent extras. The confirm button asks the presenter to confirm them, and
 * any status callback from the presenter moves the screen into a final state. The status callback
 * and the confirm listener share canRetry: once it is false, confirm only closes the screen.
 */
package com.zalnotix.module.user.login.view

import android.content.Context
import android.content.Intent
import android.view.View
import com.ft.sdk.FTAutoTrack
import com.zalnotix.module.base.ui.activity.MvpVBActivity
import com.zalnotix.module.user.R
import com.zalnotix.module.user.databinding.ActivityQrConfirmBinding
import com.zalnotix.module.user.login.presenter.QrScanPresenter
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import mvp.PresenterBinding
import app.trade.login.QrCodePresenter
import app.trade.login.QrCodeView

/**
 * 确认二维码登录外部设备 界面
 */
@PresenterBinding(QrScanPresenter::class)
class ConfirmQrLoginActivity : MvpVBActivity<ActivityQrConfirmBinding, QrCodeView, QrCodePresenter>(),
    QrCodeView {

    private var qrCode: String? = null
    private var time: Long = 0
    private var canRetry = true

    companion object {
        /**
         * initData needs both extras; an empty code or a time of 0 puts the screen straight into
         * its final state.
         */
        fun startActivity(context: Context, qrCode: String, time: Long) {
            val intent = Intent(context, ConfirmQrLoginActivity::class.java)
            intent.putExtra("qrCode", qrCode)
            intent.putExtra("time", time)
            context.startActivity(intent)
        }
    }

    override fun initData() {
        qrCode = intent.getStringExtra("qrCode")
        time = intent.getLongExtra("time", 0)
        // getLongExtra falls back to 0, so a missing time is caught here just like a missing or
        // empty code.
        if (qrCode.isNullOrEmpty() || time == 0L) {
            onQrStatusChanged(20001)
        }
    }

    override fun initView() {}

    override fun initListener() {
        binding.confirmText.setOnClickListener {
            if (canRetry) {
                presenterHelper.presenter?.confirmQrCode(qrCode, time)
            } else {
                finish()
            }
        }

        binding.cancelLoginText.setOnClickListener { finish() }

        binding.closeIcon.setOnClickListener { finish() }
    }

    override fun onQrCodeExpired() {}

    override fun onQrCodeApplied(time: Long, qrCode: String?) {}

    /**
     * The status value is never read, so every status disables retry, shows the content text and
     * relabels the confirm button.
     */
    override fun onQrStatusChanged(qrCode: Int) {
        canRetry = false //出错，不能再重试，点击确认将result finish
        binding.contentText.visibility = View.VISIBLE
        binding.confirmText.text = getString(R.string.qr_relogin)
    }

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        FTAutoTrack.trackViewOnClick(ConfirmQrLoginActivity::class.java, v)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
