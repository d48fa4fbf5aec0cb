/*
 * Turns a touch point on the preview view into a camera focus request and applies it under the
 * manager's cameraLock. The square's bounds are computed first, from the view's current size and
 * outside the lock. Then, unless a focus is already running, it either starts auto-focus or writes
 * the square as focus areas into the camera parameters.
 */
package com.ixrerex.commons.camera;

import android.graphics.Rect;
import android.hardware.Camera;
import android.view.View;

import com.ixrerex.commons.log.Log;

public final class FocusAreaTask implements Runnable {
    public final Camera1Manager manager;
    public final int x;
    public final int y;

    public FocusAreaTask(Camera1Manager camera1Manager, int x, int y) {
        this.manager = camera1Manager;
        this.x = x;
        this.y = y;
    }

    @Override
    public final void run() {
        int width;
        int height;
        View view = this.manager.previewView;
        if (view != null) {
            width = view.getWidth();
        } else {
            width = 0;
        }
        View view2 = this.manager.previewView;
        if (view2 != null) {
            height = view2.getHeight();
        } else {
            height = 0;
        }
        // Maps a 100px square around the touch point into the camera's -1000..1000 area space
        int left = (int) ((((float) (this.x - 50)) / ((float) width)) * ((float) 2000) - ((float) 1000));
        // Example: width 1000 and x 500 give left (450/1000)*2000-1000 = -100 and right
        // (550/1000)*2000-1000 = 100.
        int right = (int) ((((float) (this.x + 50)) / ((float) width)) * ((float) 2000) - ((float) 1000));
        int top = (int) ((((float) (this.y - 50)) / ((float) height)) * ((float) 2000) - ((float) 1000));
        int bottom = (int) ((((float) (this.y + 50)) / ((float) height)) * ((float) 2000) - ((float) 1000));
        Camera1Manager camera1Manager = this.manager;
        synchronized (camera1Manager.cameraLock) {
            try {
                Camera camera = camera1Manager.camera;
                // With no camera open the touch is dropped.
                if (camera == null) {
                    return;
                }
                if (!camera1Manager.getFocusing()) {
                    if (camera1Manager.useAutoFocus) {
                        // Set before calling autoFocus; the computed square is not used on this
                        // path.
                        camera1Manager.focusing = true;
                        camera.autoFocus(camera1Manager.autoFocusCallback);
                    } else {
                        Camera.Parameters parameters = camera.getParameters();
                        // Areas are applied only when autoFocus is off; setParameters then pushes
                        // the edited parameters back to the camera.
                        Camera1Manager._access$addAreas(camera1Manager, parameters, new Rect(left, top, right, bottom));
                        camera.setParameters(parameters);
                    }
                }
            } catch (Exception e) {
                Log.printStackTrace(e);
            }
        }
    }
}
