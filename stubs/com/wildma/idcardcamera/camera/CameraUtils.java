// Stand-in for IDCardCamera (com.wildma.idcardcamera): the camera that the preview holds; on a device with no camera none is open.
package com.wildma.idcardcamera.camera;

import android.hardware.Camera;

public class CameraUtils {
    /** The open camera, or null: CameraPreview here never opens one. */
    public static Camera camera;
    /** The id that the preview last asked to open. */
    public static int currentCameraId;

    /** Whether there is a second camera to switch to. */
    public static boolean canSwitchCamera() {
        return Camera.getNumberOfCameras() > 1;
    }
}
