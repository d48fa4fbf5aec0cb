/*
 * Runs a document-photo capture screen with two states: a live camera preview with a mask overlay,
 * and a review of the captured frame. initView reads the photo type, an echoed type value and an
 * optional parameter object from the launch intent, then sets the header texts, mask, guide link
 * and album button. The shutter takes one preview frame into cachedBitmap and switches to review
 * mode; retake restores preview mode, and confirm writes the bitmap to a JPEG in the cache
 * directory. Either that file path or a gallery pick is returned through finishWithResult together
 * with the values read at launch.
 */
package com.zalnotix.module.core.ui

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.YuvImage
import android.hardware.Camera
import android.media.ExifInterface
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.window.layout.FoldingFeature
import androidx.window.layout.WindowInfoTracker

import com.zalnotix.module.core.R
import com.zalnotix.module.core.constants.DocumentType2
import com.zalnotix.module.core.databinding.ActivityCameraBinding
import com.zalnotix.module.core.model.CoreCallbackDispatcher
import com.zalnotix.module.core.model.PictureParamInfo
import com.zalnotix.module.core.provider.IUserProvider
import com.zalnotix.module.core.utils.track.AnalyticsTracker

import bitmaputil.BitmapSaver
import com.wildma.idcardcamera.camera.CameraUtils
import locator.ServiceLocator2
import app.util.AppUtils
import app.action.DialogHelper
import app.util.ViewUtils
import util.CommonUtil

import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.ByteArrayOutputStream


import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 摄像、查看照片
 */
class CameraActivity : PhotoActivity<ActivityCameraBinding>(), View.OnClickListener {

    //证件照类型
    private var photoType: DocumentType2? = null

    //证件照上传类型
    private var selectPhotoType = 0

    //调用方法传递的所有参数封装类
    var photoParamInfo: PictureParamInfo? = null

    /**
     * Frame from the last shutter press; onConfirmPhoto saves it and onDestroy recycles it.
     */
    var cachedBitmap: Bitmap? = null

    /**
     * Cleared when disableAlbum == 1, so later calls to setCameraMode(true) keep the album button
     * hidden.
     */
    private var albumEnabled = true

    /**
     * True while the first folding feature reports FLAT; adjustPreviewHeight reads it to pick the
     * preview height.
     */
    private var foldedFlat = false

    /**
     * Resolved on first use in initView, where only the account name is read.
     */
    private val userProviderLazy: Lazy<IUserProvider> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ServiceLocator2.getInstance().userProvider
    }

    override fun getImmersiveParam(): Triple<Int?, Int, Boolean> {
        return Triple(null, R.color.color_W8, false)
    }

    override fun initData() {
    }

    override fun initListener() {
        binding?.titleView?.setBackClickListener {
            finish()
        }

        // Toggles only between torch and off, so any other flash mode, such as auto, becomes torch
        // on the first tap.
        binding?.titleView?.setFlashClickListener(R.drawable.ic_camera_shine_close) {
            binding?.cameraPreview?.camera?.let { camera ->
                val parameters = camera.parameters
                parameters.flashMode = if (parameters.flashMode == Camera.Parameters.FLASH_MODE_TORCH) {
                    Camera.Parameters.FLASH_MODE_OFF
                } else {
                    Camera.Parameters.FLASH_MODE_TORCH
                }
                camera.parameters = parameters
            }
        }

        // Releases the preview's camera before finishing, so the camera is not held while the
        // activity closes.
        binding?.titleView?.setCameraImgResClickListener {
            binding?.cameraPreview?.camera?.release()
            finish()
        }

        binding?.cameraPreview?.setOnClickListener(this)
        binding?.tvGuideCheck?.setOnClickListener(this)
        binding?.phvAlbum?.setOnClickListener(this)
        binding?.phvTake?.setOnClickListener(this)
        binding?.phvDone?.setOnClickListener(this)
        binding?.phvRetake?.setOnClickListener(this)
    }

    override fun initView() {
        // repeatOnLifecycle cancels this collection when the activity stops and restarts it on
        // start, so fold changes are only tracked while it is visible.
        lifecycleScope.launch(Dispatchers.Main) {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                WindowInfoTracker.getOrCreate(this@CameraActivity)
                    .windowLayoutInfo(this@CameraActivity)
                    .collect { info ->
                        // 判断折叠设备是否在平板放置状态
                        foldedFlat = info.displayFeatures
                            .filterIsInstance<FoldingFeature>()
                            .firstOrNull()?.state == FoldingFeature.State.FLAT
                        adjustPreviewHeight(binding?.flPreview)
                    }
            }
        }
        // Uses a non-null assertion, so initView expects the binding to be inflated already; it
        // pushes the title bar below the status bar.
        val layoutParams = binding!!.titleView.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.topMargin = ViewUtils.getStatusBarHeight(this)
        binding?.titleView?.layoutParams = layoutParams

        // A missing extra is passed to resolve as -1.
        photoType = DocumentType2.resolve(intent.getIntExtra("PHOTO_TYPE", -1))
        selectPhotoType = intent.getIntExtra("SELECT_PHOTO_TYPE", 0)
        photoParamInfo =
            intent.getSerializableExtra("photo_total_param") as PictureParamInfo?
        refreshHeaderText()

        // 根据类型判断是否展示示例照片
        if (photoParamInfo?.showSampleType != null) {
            // 1 opens the guide dialog at once, 2 leaves the guide link as it is, and any other
            // non-null value hides the link; a null showSampleType changes nothing here.
            when (photoParamInfo?.showSampleType) {
                1 -> showPhotoGuide()
                2 -> {}
                else -> binding?.tvGuideCheck?.visibility = View.GONE
            }
        }

        // Case-insensitive comparison; a null account name gives false.
        val isAsicAccount = "ASIC".equals(userProviderLazy.value.getAccountName(), true)
        adjustPreviewHeight(binding?.flPreview)
        // Proof-of-address shots for this account type hide both header texts that
        // refreshHeaderText filled in.
        if (photoType == DocumentType2.TYPE_PA && isAsicAccount) {
            binding?.tvDesTitle?.visibility = View.GONE
            binding?.tvDesContent?.visibility = View.GONE
        }
        when (photoType) {
            DocumentType2.TYPE_SELFIE -> setMaskDrawable("photo_mask_selfie")
            else -> setMaskDrawable("photo_mask_def")
        }
        binding?.cameraPreview?.visibility = View.VISIBLE

        if (photoParamInfo != null) {
            val info: PictureParamInfo = photoParamInfo!!
            if (info.front == 1) {
                binding?.cameraPreview?.setOnCameraInitListener(CoreCallbackDispatcher(1))
            }
            if (info.disableAlbum == 1) {
                albumEnabled = false
                binding?.phvAlbum?.visibility = View.GONE
            }
        }
    }

    override fun onImageSelected(path: String) {
        finishWithResult(path, false)
    }

    /**
     * toCompress is false for gallery picks and true for captured photos; selectPhotoType and
     * photoParamInfo are echoed back unchanged to the caller.
     */
    private fun finishWithResult(path: String, toCompress: Boolean) {
        setResult(RESULT_OK, Intent().apply {
            putExtra("image_path", path)
            putExtra("TOCOMPRESS", toCompress)
            putExtra("SELECT_PHOTO_TYPE", selectPhotoType)
            putExtra("photo_total_param", photoParamInfo)
        })
        finish()
    }

    /**
     * Names the file after the current time in milliseconds under the app cache directory. If
     * BitmapSaver reports failure, nothing is returned and the screen stays in review mode.
     */
    fun onConfirmPhoto() {
        when (photoType) {
            DocumentType2.TYPE_PASSPORT -> AnalyticsTracker.trackEvent("Click_KYCUploadConfirm_Passport")
            DocumentType2.TYPE_DL -> AnalyticsTracker.trackEvent("Click_KYCUploadConfirm_Driver")
            DocumentType2.TYPE_ID -> AnalyticsTracker.trackEvent("Click_KYCUploadConfirm_ID")
            DocumentType2.TYPE_PA -> AnalyticsTracker.trackEvent("Click_KYCUploadConfirm_Address")
            else -> {}
        }
        val sb = StringBuffer()
        val cacheDir = CommonUtil.getCacheDir(this)
        sb.append(cacheDir)
            .append(File.separator)
            .append(System.currentTimeMillis())
            .append(".jpg")

        val savePath = sb.toString()
        val success = BitmapSaver.saveBitmap(
            cachedBitmap,
            savePath
        )
        if (success) {
            var degree = 0
            try {
                // An IOException here leaves degree at 0, so the file is returned without
                // rotation.
                val exifInterface = ExifInterface(savePath)
                val orientation = exifInterface.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL
                )

                degree = when (orientation) {
                    ExifInterface.ORIENTATION_ROTATE_90 -> 90
                    ExifInterface.ORIENTATION_ROTATE_180 -> 180
                    ExifInterface.ORIENTATION_ROTATE_270 -> 270
                    else -> 0
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
            // For example, ORIENTATION_ROTATE_90 gives 90, and a 4000x3000 image is rewritten as
            // 3000x4000 at JPEG quality 100 over the same path.
            if (degree != 0) {
                val bitmap = BitmapFactory.decodeFile(savePath)
                if (bitmap != null) {
                    val matrix = Matrix()
                    matrix.postRotate(degree.toFloat())
                    var rotatedBitmap: Bitmap? = null

                    try {
                        rotatedBitmap =
                            Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
                    } catch (e: OutOfMemoryError) {
                        // OOM忽略
                    }
                    // If rotation runs out of memory, the unrotated bitmap is written back
                    // instead.
                    val result = rotatedBitmap ?: bitmap
                    // Recycles the decoded original only when a distinct rotated copy exists, so
                    // the bitmap about to be written is never recycled.
                    if (bitmap != result) {
                        bitmap.recycle()
                    }
                    try {
                        FileOutputStream(File(savePath)).use { result.compress(Bitmap.CompressFormat.JPEG, 100, it) }
                    } catch (e: FileNotFoundException) {
                        e.printStackTrace()
                    } catch (e: OutOfMemoryError) {
                        e.printStackTrace()
                    }
                }
            }
            finishWithResult(savePath, true)
        }
    }

    private fun setMaskDrawable(drawableName: String) {
        // Resolves the drawable by name at runtime; getIdentifier returns 0 when no drawable of
        // that name exists in the package.
        val resId = this.resources.getIdentifier(drawableName, "drawable", this.applicationInfo.packageName)
        if (resId != 0) {
            binding?.let {
                it.ivMask.setImageResource(resId)
            }
        } else {
            binding?.let {
                // With no matching drawable, the mask stays VISIBLE but fully transparent.
                it.ivMask.alpha = 0f
            }
        }
    }

    /**
     * 动态调整预览区域高度（折叠屏适配）
     */
    private fun adjustPreviewHeight(fl: FrameLayout?) {
        fl?.let {
            val screenHeight = resources.displayMetrics.heightPixels
            val params = it.layoutParams
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            // When the device is folded flat, a 2000 px screen gives 1400.
            params.height = if (foldedFlat) {
                (screenHeight * 0.7f).toInt()
            } else {
                // Integer division runs first: 2000 / 39 = 51, and 51 * 41 = 2091.
                screenHeight / 39 * 41
            }
            it.layoutParams = params
        }
    }

    private fun showPhotoGuide() {
        when (photoType) {
            DocumentType2.TYPE_SELFIE ->
                DialogHelper.showPhotoGuideDialog(this, R.drawable.ic_photo_guide_selfie, R.string.photo_guide_desc_selfie_1, R.string.photo_guide_desc_selfie_2)
            DocumentType2.TYPE_PA ->
                DialogHelper.showPhotoGuideDialog(this, R.drawable.ic_photo_guide_poa, R.string.photo_guide_desc_poa_1, R.string.photo_guide_desc_poa_2)
            else ->
                DialogHelper.showPhotoGuideDialog(this, R.drawable.ic_photo_guide, R.string.photo_guide_desc_1, R.string.photo_guide_desc_2)
        }
    }

    /**
     * Title and description come from photoParamInfo when non-empty; otherwise TYPE_ID_NEW gets
     * the ID-card strings and every other type gets the generic ones. It also resets the screen to
     * camera mode and syncs the flash icon, which lets retake reuse it.
     */
    private fun refreshHeaderText() {
        binding?.tvDesTitle?.text = if (!TextUtils.isEmpty(photoParamInfo?.title)) {
            photoParamInfo?.title
        } else {
            getString(if (photoType == DocumentType2.TYPE_ID_NEW) R.string.camera_title_idcard else R.string.camera_title_other)
        }
        binding?.tvDesContent?.text = if (!TextUtils.isEmpty(photoParamInfo?.description)) {
            photoParamInfo?.description
        } else {
            getString(if (photoType == DocumentType2.TYPE_ID_NEW) R.string.camera_desc_idcard else R.string.camera_desc_other)
        }

        setCameraMode(true)
        binding?.titleView?.setFlashImgRes(
            if (binding?.cameraPreview?.flashModel == true) {
                R.drawable.ic_camera_shine
            } else {
                R.drawable.ic_camera_shine_close
            }
        )
    }

    /**
     * Swaps between the preview controls (mask, guide link, shutter, album) and the review
     * controls (result image, done, retake). The guide link stays hidden when showSampleType == 3,
     * and the album button is shown only while albumEnabled.
     */
    fun setCameraMode(isCameraMode: Boolean) {
        binding?.titleView?.setCameraAndFlashVisible(isCameraMode)
        if (isCameraMode) {
            binding?.ivMask?.visibility = View.VISIBLE
            binding?.ivResult?.visibility = View.GONE
            binding?.tvGuideCheck?.visibility =
                if (photoParamInfo != null && photoParamInfo!!.showSampleType == 3) View.GONE else View.VISIBLE
            binding?.phvTake?.visibility = View.VISIBLE
            if (albumEnabled) {
                binding?.phvAlbum?.visibility = View.VISIBLE
            }
            binding?.phvDone?.visibility = View.GONE
            binding?.phvRetake?.visibility = View.GONE
        } else {
            binding?.ivMask?.visibility = View.GONE
            binding?.ivResult?.visibility = View.VISIBLE
            binding?.tvGuideCheck?.visibility = View.GONE
            binding?.phvTake?.visibility = View.GONE
            binding?.phvAlbum?.visibility = View.GONE
            binding?.phvDone?.visibility = View.VISIBLE
            binding?.phvRetake?.visibility = View.VISIBLE
        }
    }

    override fun onClick(v: View) {
        // Clicks that AppUtils.isFastClick flags within its 500 ms window are dropped, which keeps
        // a double tap from firing the shutter or confirm twice.
        if (AppUtils.isFastClick(500, v)) {
            return
        }
        when (v.id) {
            R.id.cameraPreview -> binding?.cameraPreview?.focus()
            R.id.tvGuideCheck -> showPhotoGuide()
            R.id.phvAlbum -> {
                AnalyticsTracker.trackEvent("Click_KYCGalleryBtn")
                val intent = Intent(Intent.ACTION_GET_CONTENT)
                intent.type = "image/*"
                startActivityForResult(intent, 272)
            }
            R.id.phvTake -> {
                AnalyticsTracker.trackEvent("Click_KYCCameraBtn")
                // Disables the preview view until retake re-enables it.
                binding?.cameraPreview?.setEnabled(false)
                try {
                    val camera = CameraUtils.camera
                    // Takes a single preview frame from CameraUtils.camera, encodes it from the
                    // preview format to a full-frame JPEG at quality 100, and decodes that JPEG
                    // into a Bitmap. The catch below only covers registering this callback, not
                    // errors raised later inside it.
                    camera.setOneShotPreviewCallback { data, _ ->
                        val size = camera.parameters.previewSize
                        val out = ByteArrayOutputStream()
                        YuvImage(data, camera.parameters.previewFormat, size.width, size.height, null)
                            .compressToJpeg(Rect(0, 0, size.width, size.height), 100, out)
                        val jpeg = out.toByteArray()
                        val previewBitmap = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.size)
                        cachedBitmap = previewBitmap
                        binding?.ivResult?.setImageBitmap(previewBitmap)
                        setCameraMode(false)
                    }
                } catch (e: Exception) {
                    // If the camera cannot be reached, falls back to the same gallery picker the
                    // album button opens.
                    val intent = Intent(Intent.ACTION_GET_CONTENT)
                    intent.type = "image/*"
                    startActivityForResult(intent, 272)
                }
            }
            R.id.phvRetake -> {
                AnalyticsTracker.trackEvent("Click_KYCCameraAgainBtn")
                try {
                    // Preview restart errors are ignored, so the view is re-enabled and the header
                    // reset even if the camera fails.
                    binding?.cameraPreview?.camera?.startPreview()
                } catch (_: Exception) { }
                binding?.cameraPreview?.setEnabled(true)
                refreshHeaderText()
            }
            R.id.phvDone -> onConfirmPhoto()
        }
    }

    companion object {
        /**
         * Only builds the Intent; the caller must launch it. The extra keys match those read in
         * initView.
         */
        fun startActivity(fragment: Fragment, photoType: DocumentType2, selectPhotoType: Int, photoParamInfo: PictureParamInfo?): Intent {
            return Intent(fragment.activity, CameraActivity::class.java).apply {
                putExtra("PHOTO_TYPE", photoType.code)
                putExtra("SELECT_PHOTO_TYPE", selectPhotoType)
                putExtra("photo_total_param", photoParamInfo)
            }
        }

    }

    /**
     * Recycles the captured frame before super.onDestroy, skipping it if it is already recycled.
     */
    override fun onDestroy() {
        cachedBitmap?.let {
            if (!it.isRecycled) {
                it.recycle()
            }
        }
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Paired with the trackKycUpload(photoType, true) call in onResume, so each visible period
        // is reported with a start and an end.
        AnalyticsTracker.trackKycUpload(photoType, false)
    }

    override fun onResume() {
        super.onResume()
        // Restarts the preview on every resume; onStop stops it again.
        binding?.cameraPreview?.onStart()
        AnalyticsTracker.trackKycUpload(photoType, true)
        binding?.titleView?.setFlashImgRes(
            if (binding?.cameraPreview?.flashModel == true) {
                R.drawable.ic_camera_shine
            } else {
                R.drawable.ic_camera_shine_close
            }
        )
        // The switch icon is set only when CameraUtils reports a second camera; its click handler
        // releases the camera and finishes.
        if (CameraUtils.canSwitchCamera()) {
            binding?.titleView?.setCameraImgRes(R.drawable.ic_camera_switch)
        }
    }

    override fun onStop() {
        super.onStop()
        binding?.cameraPreview?.onStop()
    }
}
