/*
 * Tears the camera down and brings the preview back on a given surface. It holds cameraLock across
 * the whole sequence, so no other locked camera task can run between the reset and the new setup.
 */
package com.ixrerex.commons.camera;

import android.graphics.SurfaceTexture;

public final class PreviewRestartTask implements Runnable {
    public final Camera1Manager manager;
    public final SurfaceTexture surfaceTexture;
    public final int width;
    public final int height;
    public final boolean frontFacing;
    public final int rotation;

    public PreviewRestartTask(Camera1Manager camera1Manager, SurfaceTexture surfaceTexture, int width, int height, boolean frontFacing, int rotation) {
        this.manager = camera1Manager;
        this.surfaceTexture = surfaceTexture;
        this.width = width;
        this.height = height;
        this.frontFacing = frontFacing;
        this.rotation = rotation;
    }

    @Override
    public final void run() {
        Camera1Manager camera1Manager = this.manager;
        synchronized (camera1Manager.cameraLock) {
            // Reset comes first so setupPreview starts from a fresh camera; the preview only
            // starts again if the manager is not paused.
            camera1Manager.resetCamera();
            camera1Manager.setupPreview(this.surfaceTexture, this.width, this.height, this.frontFacing, this.rotation);
            if (!camera1Manager.isPausePreview()) {
                camera1Manager.startPreview();
            }
        }
    }
}
