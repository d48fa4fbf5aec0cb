/*
 * Stops the manager's camera preview, turning the flash off first; the stop runs under cameraLock
 * and logs any error instead of throwing.
 */
package com.ixrerex.commons.camera;

import android.hardware.Camera;

import com.ixrerex.commons.log.Log;

public final class PreviewStopTask implements Runnable {
    public final Camera1Manager manager;

    public PreviewStopTask(Camera1Manager cameraManager) {
        this.manager = cameraManager;
    }

    @Override
    public final void run() {
        // Called before the lock is taken, so it runs even when no camera is open.
        this.manager.setFlash(false);
        Object syncObject = this.manager.cameraLock;
        Camera1Manager cameraManager = this.manager;
        synchronized (syncObject) {
            try {
                Camera camera = cameraManager.camera;
                if (camera != null) {
                    camera.stopPreview();
                }
            } catch (Exception e) {
                Log.printStackTrace(e);
            }
        }
    }
}
