/*
 * Finishes the capture screen once a recognition bitmap arrives: it turns the flash off, resets
 * the flash icon, shows the finished texts, hides the camera controls and displays the activity's
 * stored photo rather than the incoming bitmap. The incoming bitmap is then recycled, and the
 * photo may be confirmed at once.
 */
package com.zalnotix.module.core.ui

import android.graphics.Bitmap
import android.hardware.Camera
import com.zalnotix.module.core.R

/**
 * 获取识别内容回调
 */
class CaptureResultHandler(private val activity: CameraActivity) : (Any?) -> Any?{

    override fun invoke(p1: Any?): Any? {
        // A null value is accepted and only skips the recycle step.
        val bitmap = p1 as Bitmap?
        val tempBitmap = activity.photoBitmap
        try { //关闭闪光灯
            var parameters: Camera.Parameters = activity.binding!!.cameraPreview!!.camera!!.parameters
            parameters.flashMode = Camera.Parameters.FLASH_MODE_OFF
            activity.binding!!.cameraPreview!!.camera!!.setParameters(parameters)
        } catch (e: Exception) {
        }
        activity.binding?.cameraTitle?.setFlashImgRes(
            if (activity.binding?.cameraPreview?.flashModel == true
            ) R.drawable.ic_camera_shine else R.drawable.ic_camera_shine_close)
        activity.binding?.titleText?.setText(R.string.camera_title_finished)
        activity.binding?.descText?.setText(R.string.camera_desc_finished)
        activity.setCameraControlsVisible(false)
        activity.binding?.photoImage?.setImageBitmap(tempBitmap)
        //释放识别用的原始位图
        if (bitmap != null && !bitmap.isRecycled) {
            bitmap.recycle()
        }
        // With no parameter info, or skipConfirm false, the user must confirm the photo.
        activity.paramInfo?.let{
            if (it.skipConfirm){
                activity.confirmPhoto()
            }
        }
        return Unit
    }
}
