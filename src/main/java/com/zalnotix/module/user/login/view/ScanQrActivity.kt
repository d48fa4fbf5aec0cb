/*
 * Scans a QR code for login with an HMS ScanKit RemoteView, which scans inside a square box
 * centred on the screen while a scan-line image moves up and down. Scan results go to
 * OrderItemClickListener with code 15. Presenter callbacks either open ConfirmQrLoginActivity with
 * the code and time, or show a message and close. Each lifecycle callback is passed on to the
 * RemoteView, which drives the camera.
 */
package com.zalnotix.module.user.login.view

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import mvp.PresenterBinding
import com.huawei.hms.hmsscankit.RemoteView
import com.huawei.hms.ml.scan.HmsScanBase
import com.zalnotix.module.base.ui.activity.MvpVBActivity
import com.zalnotix.module.user.R
import com.zalnotix.module.user.databinding.ActivityScanQrBinding
import com.zalnotix.module.user.login.presenter.QrScanPresenter
import app.clicklisteners.MultiViewClickListener
import app.trade.login.QrCodePresenter
import app.trade.login.QrCodeView
import app.util.OrderItemClickListener
import app.util.ToastUtils
import app.util.ViewUtils

/**
 * 类描述 华为扫码登录
 */
@PresenterBinding(QrScanPresenter::class)
class ScanQrActivity : MvpVBActivity<ActivityScanQrBinding, QrCodeView, QrCodePresenter>(), QrCodeView {
    /**
     * Created in onCreate and released and nulled in onDestroy; the lifecycle forwards use safe
     * calls to handle the null.
     */
    var remoteView: RemoteView? = null
    var scanLineAnimator: ObjectAnimator? = null
    /**
     * Stays 0 until onCreate sets it before calling super.onCreate.
     */
    private var scanSize = 0//扫描框尺寸
    override fun getImmersiveParam(): Triple<Int?, Int?, Boolean> {
        // Passes no colours and false, unlike the other screens, which pass colour resources.
        return Triple(null,null,false)
    }

    override fun onQrCodeExpired() {
    }

    /**
     * The confirm screen takes over, so this scanner closes right after launching it.
     */
    override fun onQrCodeApplied(time: Long, qrCode: String) {
        ConfirmQrLoginActivity.startActivity(this,qrCode,time)
        finish()
    }
    override fun onQrStatusChanged(status: Int) {
        // Statuses 20001 and 20002 add an invalid-content toast; every status closes the screen.
        if(status==20001 || status==20002){
            ToastUtils.show(getString(R.string.qr_content_invalid))
        }
        finish()
    }
    override fun showError(message: String) {
        ToastUtils.show(message)
        finish()
    }
    companion object {
        fun startActivity(
            context: Context
        ) {
            context.startActivity(
                Intent(
                    context,
                    ScanQrActivity::class.java
                )
            )
        }
    }

    override fun initData() {

    }

    override fun initListener() {
        // The close icon's click is handled by MultiViewClickListener with code 2.
        binding.closeScanIcon.setOnClickListener(MultiViewClickListener(this, 2))

    }

    override fun initView() {
        scanLineAnimator = ObjectAnimator.ofFloat(
            binding.scanLineImage, "translationY", 0f, scanSize * 2 / 3f
        ).apply {
            duration = 1000
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.REVERSE
            interpolator = LinearInterpolator()
            start()
        }
    }

    override fun onClick(v: View) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val metrics =  resources.displayMetrics.density
        val windowScreenWidthInPx =  resources.displayMetrics.widthPixels //屏幕宽度px
        val windowScreenHeightInPx = resources.displayMetrics.heightPixels //屏幕高度px
        // scanSize is set before super.onCreate, so base-class setup that reads it sees the
        // computed value. For example, if dpToPx(132f) returned 396 on a 1080-px-wide screen,
        // scanSize would be 684.
        scanSize =  windowScreenWidthInPx - ViewUtils.dpToPx(132f)
        super.onCreate(savedInstanceState)
        // The box side is scanSize, which is already in pixels. The rect below centres a
        // square of that side on the screen, and integer division rounds each half down.
        val density = scanSize
        // 1.获取屏幕的宽高
        val rect = Rect()

        // 设置扫码框的宽高（可自定义）
        rect.left = windowScreenWidthInPx / 2 - density / 2
        // With the numbers above, left = 540 - 342 = 198 and right = 540 + 342 = 882. On a
        // 2340-px-tall screen, top = 1170 - 342 = 828 and bottom = 1512.
        rect.right = windowScreenWidthInPx / 2 + density / 2
        rect.top = windowScreenHeightInPx / 2 - density / 2
        rect.bottom = windowScreenHeightInPx / 2 + density / 2


        // 2.初始化RemoteView
        remoteView = RemoteView.Builder().setContext(this)
            .setBoundingBox(rect).setFormat(HmsScanBase.QRCODE_SCAN_TYPE).build()

        // 设置扫码的回调
        remoteView?.setOnResultCallback(OrderItemClickListener(this, 15))

        // 3.通过RemoteView的生命周期管理自动管理相机的生命周期，加载视图。
        remoteView?.onCreate(savedInstanceState)

        // 4.将RemoteView添加到指定的视图中。
        val params = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
        // The scanner view fills scanFrame; only the bounding box limits where codes are read.
        remoteView?.let { binding.scanFrame.addView(it, params) }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The scanner is released first, then the animator is cancelled, so neither keeps running
        // after the activity is gone.
        remoteView?.onDestroy()
        remoteView = null
        // 停止动画并清理资源
        scanLineAnimator?.cancel()
        scanLineAnimator = null
    }

    override fun onPause() {
        super.onPause()
        // The camera pauses and resumes together with the activity.
        remoteView?.onPause()
    }

    override fun onResume() {
        super.onResume()
        remoteView?.onResume()
    }

    override fun onStart() {
        super.onStart()
        // The camera starts and stops together with the activity.
        remoteView?.onStart()
    }

    override fun onStop() {
        super.onStop()
        remoteView?.onStop()
    }
}
