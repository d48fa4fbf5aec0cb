/*
 * Takes one camera preview frame, stops the preview, and hands the raw bytes, the preview size and
 * the activity to an Observable built from g. That work is subscribed on the IO scheduler, and its
 * result is observed on the main thread by a_2 wrapping an ActionHandler for the activity with
 * code 8. An exception while reading parameters or stopping the preview is swallowed, and the
 * frame is then left unprocessed.
 */
package com.zalnotix.module.core.ui;

import android.hardware.Camera;

import androidx.camera.core.processing.g;

import app.dispatch.ActionHandler;

import mainthread.MainThreadSchedulers;

import io.reactivex.Observable;

import schedulers.SchedulerPool;

public final class PreviewFrameCallback implements Camera.PreviewCallback {
    public final CameraActivity activity;

    public PreviewFrameCallback(CameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPreviewFrame(byte[] data, Camera camera) {
        CameraActivity activity = this.activity;
        try {
            Camera.Parameters parameters = camera.getParameters();
            Camera.Size size = parameters.getPreviewSize(); // 获取预览大小
            // Stopping the preview before processing means no further preview frames arrive while
            // this one is being handled.
            camera.stopPreview();
            //子线程压缩,处理图片
            Observable.create(new g(data, size, activity))
                    .subscribeOn(SchedulerPool.IO)
                    .observeOn(MainThreadSchedulers.mainThread())
                    .subscribe(new androidx.core.view.inputmethod.a_2(new ActionHandler(activity, 8), 8));
        } catch (Exception ignored) {
        }
    }
}
