/*
 * Sets up the preview on a newly given surface and starts it unless paused, all under the
 * manager's cameraLock. Unlike the restart task, it does not reset the camera first. It tells the
 * camera callback that the preview stopped, then reuses the existing camera for setupPreview.
 */
package com.ixrerex.commons.camera;

import android.graphics.SurfaceTexture;

public final class SurfaceStartTask implements Runnable {
    public final Camera1Manager manager;
    public final SurfaceTexture surfaceTexture;
    public final int width;
    public final int height;
    public final boolean frontFacing;
    public final int rotation;

    public SurfaceStartTask(Camera1Manager camera1Manager, SurfaceTexture surfaceTexture, int width, int height, boolean frontFacing, int rotation) {
        this.manager = camera1Manager;
        this.surfaceTexture = surfaceTexture;
        this.width = width;
        this.height = height;
        this.frontFacing = frontFacing;
        this.rotation = rotation;
    }

    @Override
    public final void run() {
        synchronized (this.manager.cameraLock) {
            CameraCallbackInterface callback = this.manager.cameraCallback;
            // The callback is optional; with none set, setup goes ahead without notice.
            if (callback != null) {
                callback.onStopPreview();
            }
            Camera1Manager camera1Manager = this.manager;
            camera1Manager.setupPreview(this.surfaceTexture, this.width, this.height, this.frontFacing, this.rotation);
            if (!this.manager.isPausePreview()) {
                this.manager.startPreview();
            }
        }
    }
}
