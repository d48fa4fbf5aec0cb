// Stand-in for IDCardCamera (com.wildma.idcardcamera): a camera preview surface on a device with no camera to open.
package com.wildma.idcardcamera.camera;

import android.content.Context;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

public class CameraPreview extends SurfaceView implements SurfaceHolder.Callback {

    public interface OnCameraInitListener {
        void onCameraInitFailed();
    }

    private Camera camera;
    private OnCameraInitListener listener;

    public CameraPreview(Context context) {
        this(context, null);
    }

    public CameraPreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        getHolder().addCallback(this);
    }

    /** The open camera, or null: this stand-in never gets one. */
    public Camera getCamera() {
        return camera;
    }

    /** Opens the camera with this id; there is none here, so the preview stays empty. */
    public void openCamera(int cameraId) {
        CameraUtils.currentCameraId = cameraId;
        camera = CameraUtils.camera = null;
    }

    public void setOnCameraInitListener(OnCameraInitListener listener) {
        this.listener = listener;
    }

    public void focus() {
        if (camera != null) {
            camera.autoFocus(null);
        }
    }

    /** Whether the flash is on; off without a camera. */
    public boolean getFlashModel() {
        return false;
    }

    public void onStart() {
        getHolder().addCallback(this);
    }

    public void onStop() {
        getHolder().removeCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        openCamera(Camera.CameraInfo.CAMERA_FACING_BACK);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        releaseCamera();
    }

    /** Stops the preview and releases the camera, if one is open. */
    public void releaseCamera() {
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }
}
