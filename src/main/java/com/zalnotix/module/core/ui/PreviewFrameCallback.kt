/*
 * Turns one preview frame into a capture result: it stops the preview, builds a bitmap from the
 * frame bytes and preview size, and passes it to CaptureResultHandler.
 */
package com.zalnotix.module.core.ui

import android.graphics.Bitmap
import android.hardware.Camera
import bh.m_2

/**
 * 获取到预览帧数据
 */
class PreviewFrameCallback(private val activity: CameraActivity) : Camera.PreviewCallback {

    override fun onPreviewFrame(data: ByteArray?, camera: Camera) {
        try {
            val size = camera.parameters.previewSize //获取预览大小
            camera.stopPreview() //停止预览
            //开启异步线程进行 识别
            m_2.create<Bitmap> { //获取指定区域图片
                emitter -> emitter.onNext(CameraUtils.getBitmapFromByte(data, size, activity)) }
                .subscribeOn(kh.a_2.b)
                .observeOn(ch.a_2.a())
                .subscribe(CallbackDispatcher(0, CaptureResultHandler(activity)))
        } catch (e: Exception) {
        }
    }


}
