/*
 * Shows a retry dialog that neither back press nor outside taps can close. Its commit button runs
 * retryAction and then closes the dialog. initView sizes the window and looks up the text views,
 * and initListener wires clicks onto the views found there.
 */
package app.startup

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.util.ViewUtils
import base.BaseDialog
import com.zalnotix.app.splash.view.SplashActivity.RetryListener
import com.zalnotix.mobile.R

/**
 * Splash 页面重试弹窗
 */
class SplashRetryDialog(context: Context?) : BaseDialog(context) {
    var tvTitle: TextView? = null
    var tvCenterContent: TextView? = null
    var tvCommit: TextView? = null
    var tvNetDetection: TextView? = null

    override fun getLayout(): Int {
        return R.layout.dialog_splash_retry
    }

    override fun initView() {
        setCanceledOnTouchOutside(false)
        setCancelable(false)

        var window = getWindow()
        if (window != null) {
            // 设置窗口宽度、位置和背景
            val screenShortSide = ViewUtils.getScreenShortSide()
            // Multiplying before dividing keeps precision: a short side of 1000 gives 5000 / 6 =
            // 833.
            val width = screenShortSide * 5 / 6
            window.setGravity(Gravity.CENTER)
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val params = window.getAttributes()
            params.width = width
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            // params is the window's own attributes object, edited in place. This call hands the
            // new width and height to the dialog's attribute-change handler.
            onWindowAttributesChanged(params)
            setCanceledOnTouchOutside(false)
        }

        tvTitle = findViewById<TextView>(R.id.tvTitle)
        tvCenterContent = findViewById<TextView>(R.id.tvCenterContent)
        tvCommit = findViewById<TextView>(R.id.tvCommit)
        tvNetDetection = findViewById<TextView>(R.id.tvNetDetection)
    }

    override fun initData() {

    }

    var retryAction: RetryListener? = null
    override fun initListener() {
        // With a null retryAction, the click only dismisses. The view fields stay null until
        // initView runs, and until then the safe calls attach nothing.
        tvCommit?.let { view -> view.setOnClickListener { retryAction?.retry(); dismiss() } }
        tvNetDetection?.setOnClickListener(View.OnClickListener { v: View? ->
        })
    }
}
