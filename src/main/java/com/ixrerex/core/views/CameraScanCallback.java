/*
 * Relays CameraCallbackInterface events to a CameraEventListener, using the scan view as shared
 * state. Preview settings are stored on the view before the listener is told of them, captured
 * frames and errors pass straight through, and fallback is handed to the view; stopping the
 * preview does nothing.
 */
package com.ixrerex.core.views;

import com.ixrerex.commons.camera.CameraCallbackInterface;
import com.ixrerex.commons.camera.CameraManagerInterface;
import com.ixrerex.commons.camera.CameraSettings;
import com.ixrerex.commons.camera.Frame;
import com.ixrerex.core.interfaces.CameraEventListener;

public final class CameraScanCallback implements CameraCallbackInterface {
    public final CameraEventListener listener;
    public final CameraScanView scanView;

    public CameraScanCallback(CameraScanView scanView, CameraEventListener listener) {
        this.scanView = scanView;
        this.listener = listener;
    }

    @Override // com.ixrerex.commons.camera.CameraCallbackInterface
    public void onPreviewAvailable(CameraSettings cameraSettings) {
        scanView.setCameraSettings$ixrerex_core_release(cameraSettings);
        listener.onPreviewAvailable(cameraSettings);
    }

    @Override // com.ixrerex.commons.camera.CameraCallbackInterface
    public void onStopPreview() {
    }

    @Override // com.ixrerex.commons.camera.CameraCallbackInterface
    public void onPreviewFrame(Frame frame) {
        CameraManagerInterface cameraManager = scanView.getCameraManager$ixrerex_core_release();
        // Preview frames are dropped, not queued, while the view has no camera manager or the
        // manager is focusing.
        if (cameraManager == null || cameraManager.getFocusing()) {
            return;
        }
        listener.feedFrame(frame);
    }

    @Override // com.ixrerex.commons.camera.CameraCallbackInterface
    public void onCameraAvailable(boolean available) {
        // The available flag is not forwarded, so the listener is notified the same way whatever
        // its value.
        listener.cameraAvailable();
    }

    @Override // com.ixrerex.commons.camera.CameraCallbackInterface
    public void onCameraError(Throwable error) {
        listener.cameraError(error);
    }

    @Override // com.ixrerex.commons.camera.CameraCallbackInterface
    public void onCaptureFrame(Frame frame) {
        listener.captureFrame(frame);
    }

    @Override // com.ixrerex.commons.camera.CameraCallbackInterface
    public void onCameraFallback() {
        CameraScanView._access$cameraFallback(scanView);
    }
}
