/*
 * Releases the manager's camera on whatever thread runs it, holding the manager's cameraLock so
 * other camera tasks in this package that take the same lock cannot use the camera mid-release.
 */
package com.ixrerex.commons.camera;

import android.hardware.Camera;

import com.ixrerex.commons.log.Log;

public final class CameraReleaseTask implements Runnable {
    public final Camera1Manager manager;

    public CameraReleaseTask(Camera1Manager cameraManager) {
        this.manager = cameraManager;
    }

    @Override
    public final void run() {
        Object syncObject = this.manager.cameraLock;
        Camera1Manager cameraManager = this.manager;
        synchronized (syncObject) {
            try {
                Camera camera = cameraManager.camera;
                if (camera != null) {
                    camera.release();
                }
            } catch (Exception e) {
                Log.printStackTrace(e);
            }
            // Reached even when release threw, so the manager always ends with no camera and no
            // camera info.
            cameraManager.camera = null;
            cameraManager.cameraInfo = null;
        }
    }
}
