/*
 * Runs a network check through NetworkDetectionPresenter and shows its progress and results. The
 * check button resets colours, starts the spinning board and clears old rows before asking the
 * presenter to check. The presenter then drives the screen through updateStatus, showResult,
 * appendLog and onUploadSuccess. appendLog writes a log file whose name is kept in logFileName,
 * showResult may offer to upload that file, and onUploadSuccess may open online chat with the
 * params that showResult saved. The board's single animator is shared by setLoading and onDestroy.
 */
package com.zalnotix.module.user.setting.security.view

import android.animation.ObjectAnimator
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.util.DateUtils
import app.util.DialogHelper
import app.util.ToastUtils
import app.action.WebUrls
import mvp.PresenterBinding
import com.ft.sdk.FTAutoTrack
import com.zalnotix.module.base.ui.activity.MvpVBActivity
import com.zalnotix.module.core.web.WebActivity
import com.zalnotix.module.user.R
import com.zalnotix.module.user.databinding.DialogUploadNetworkLogBinding
import com.zalnotix.module.user.databinding.LayoutNetworkDetectionBinding
import com.zalnotix.module.user.setting.security.model.DetectionItemInfo
import com.zalnotix.module.user.setting.security.presenter.NetworkDetectionPresenter
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import contract.BaseNetworkDetectionPresenter
import contract.NetworkDetectionView
import app.io.BigDecimalUtils
import java.io.IOException

@PresenterBinding(NetworkDetectionPresenter::class)
class NetworkDetectionActivity : MvpVBActivity<LayoutNetworkDetectionBinding, NetworkDetectionView, BaseNetworkDetectionPresenter>(),
    NetworkDetectionView {
    /**
     * Created in initData; only showResult fills it, and the check button empties it.
     */
    private var adapter: NetworkDetectionAdapter? = null
    /**
     * Built by the first setLoading(true) and reused after that; onDestroy cancels it and drops
     * it.
     */
    private var rotationAnimator: ObjectAnimator? = null

    companion object {
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, NetworkDetectionActivity::class.java))
        }
    }

    override fun initData() {
        adapter = NetworkDetectionAdapter()
        binding.checkDetailList.layoutManager = LinearLayoutManager(this)
        binding.checkDetailList.adapter = adapter
    }

    override fun initListener() {
        binding.checkButton.setOnClickListener {
            // The body of trade ViewClickDispatcher case 3 (this click's R8 form): progress texts
            // back to the normal colour, the board spins, old results are cleared, then the check
            // runs and shows its progress (ActionDispatcher's progress-text kind, as a lambda).
            val color = ContextCompat.getColor(this, R.color.color_B1)
            binding.progressText.setTextColor(color)
            binding.progressPercentText.setTextColor(color)
            setLoading(true)
            // Skips the reset when there are no rows yet.
            if (adapter?.data?.isNotEmpty() == true) {
                adapter?.setNewData(null)
            }
            // Each progress value the presenter reports is written as text as it arrives; nothing
            // runs if no presenter is attached.
            presenterHelper.presenter?.checkNetwork { binding.progressText.text = it.toString() }
        }
    }

    override fun initView() {
        BigDecimalUtils.setViewId(binding.checkButton, "networkCheckStart")
    }

    @SensorsDataInstrumented override fun onClick(v: View?) {
        FTAutoTrack.trackViewOnClick(NetworkDetectionActivity::class.java, v)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    override fun getImmersiveParam(): Triple<Int?, Int?, Boolean> {
        return Triple(R.color.color_W1, R.color.color_W1, true)
    }

    /**
     * The button is enabled only for "finish". "checking" and any other state disable it, and any
     * other state still shows the start label.
     */
    override fun updateStatus(state: String) {
        checking = state == "checking"
        binding.checkButton.text = when {
            state == "checking" -> getString(R.string.network_detectioning)
            state == "finish" -> getString(R.string.network_reset_detection)
            else -> getString(R.string.network_start_detection)
        }
        binding.checkButton.isEnabled = state == "finish"
    }

    private var checking = false
    override fun showResult(
        good: Boolean,
        needUpload: Boolean,
        params: String,
        result: List<DetectionItemInfo>
    ) {
        // Kept for the chat link that onUploadSuccess builds after an upload, so it must be set before the
        // upload dialog can appear.
        this.resultParams = params
        setLoading(false)
        // A good result uses the G1 colour and the pass image, anything else O1 and the failed
        // image. setLoading(false) above has already stopped the spin, so the board rests on this
        // image.
        val resultColor = ContextCompat.getColor(this, if (good) R.color.color_G1 else R.color.color_O1)
        binding.progressText.setTextColor(resultColor)
        binding.progressPercentText.setTextColor(resultColor)
        binding.progressBoard.setImageResource(if (good) R.drawable.ic_check_pass else R.drawable.ic_net_check_failed)
        // Replaces all rows with this result; each row is drawn by NetworkDetectionAdapter.
        adapter?.setNewData(result)
        if (needUpload) { // show upload pop
            // Reads logFileName when tapped, not when built, so it uploads the file most recently
            // written by appendLog; customer service is then contacted (onUploadSuccess opens the
            // chat). Nothing is uploaded until the file exists.
            val onUpload: () -> Unit = {
                val logFile = getFileStreamPath(logFileName)
                if (logFile.exists()) presenterHelper.presenter?.uploadNetworkLog(true, logFile)
            }
            // A new dialog is built for each result that needs an upload. It cannot be closed by
            // back, only by the placeholder area, the close icon or the upload button.
            val dialog = Dialog(this, R.style.AlertDialogStyle)
            val dialogBinding = DialogUploadNetworkLogBinding.inflate(LayoutInflater.from(this), null, false)
            dialog.setContentView(dialogBinding.root)
            dialog.setCancelable(false)
            val dialogWindow = dialog.window
            if (dialogWindow != null) {
                // bottom gravity, full width, wrap content height
                DialogHelper.applyWindowLayout(dialogWindow, 80, dialog, -1, -2)
                dialogWindow.setWindowAnimations(R.style.DialogBottomAnim)
            }
            dialogBinding.viewPlaceHolder.setOnClickListener {
                dialog.dismiss()
            }
            dialogBinding.ivClose.setOnClickListener {
                dialog.dismiss()
            }
            dialogBinding.tvUpload.setOnClickListener {
                // The dialog closes whether or not onUpload found a file to send.
                onUpload()
                dialog.dismiss()
            }
            if (!dialog.isShowing) {
                dialog.show()
            }
        }
    }

    /**
     * Query string from the last showResult; when it is empty, onUploadSuccess adds nothing to the
     * chat link.
     */
    private var resultParams: String = ""
    /**
     * Set by appendLog before the file is opened, so it holds the new name even if opening or
     * writing then fails.
     */
    var logFileName: String = ""
    override fun onDestroy() {
        super.onDestroy()
        // Stops the endless rotation so it does not keep running on the board after the screen is
        // destroyed.
        rotationAnimator?.cancel()
        rotationAnimator = null
    }

    override fun appendLog(logContent: String) {
        // Each call picks a fresh timestamped name. MODE_PRIVATE replaces a file of the same name
        // instead of adding to it, so two calls that get the same formatNow text keep only the
        // later content.
        this.logFileName = "network_detection_" + DateUtils.formatNow() + ".txt"
        // A failed open is only printed; os stays null, so the write and close below do nothing.
        val os = try {
            openFileOutput(logFileName, Context.MODE_PRIVATE)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        try {
            os?.write(logContent.toByteArray())
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // Close runs in finally so the stream is released even when the write throws.
            try {
                os?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * The toast appears for every successful upload, but chat opens only when empty is true. For
     * example, with resultParams "a=1" the link is the online chat URL followed by "&a=1".
     */
    override fun onUploadSuccess(empty: Boolean) {
        ToastUtils.show(getString(R.string.network_log_has_upload))
        if (empty) {
            val uri = (WebUrls.getOnlineChatUrl()+(if (resultParams.isEmpty()) "" else "&$resultParams"))
            WebActivity.startActivity(this, uri, false)
        }
    }

    fun setLoading(loading: Boolean) {
        binding?.apply {
            val target = progressBoard
            if (loading) {
                // Animates this board's rotation from 0 to 360 degrees; keeping the object lets
                // later calls restart it instead of building new ones.
                if (rotationAnimator == null) {
                    rotationAnimator = ObjectAnimator.ofFloat(target,
                        "rotation", 0f, 360f)
                }
                rotationAnimator?.duration = 2000
                rotationAnimator?.interpolator = LinearInterpolator()
                // The board spins until setLoading(false) or
                // onDestroy cancels it.
                rotationAnimator?.repeatCount = ObjectAnimator.INFINITE
                // Old listeners are removed first so repeated starts keep just one
                // RotationStartListener, which puts the checking image back on each start.
                rotationAnimator?.removeAllListeners()
                rotationAnimator?.addListener(RotationStartListener(target))
                rotationAnimator?.start()
            } else {
                // cancel leaves the board at whatever angle it reached; the next start begins
                // again from 0.
                rotationAnimator?.cancel()
            }
        }
    }

}
