package ixrerex.camerax;

import androidx.camera.core.CameraInfoUnavailableException;
import androidx.camera.core.CameraSelector;
import androidx.camera.lifecycle.ProcessCameraProvider;

/**
 * This class is used to determine whether a specific camera is available, or not.
 */
public abstract class CameraAvailabilityChecker {

    public static boolean isCameraAvailable(CameraProvider cameraProvider, CameraSelector cameraSelector) throws CameraInfoUnavailableException {
        // The provider must be a DefaultCameraXProvider, otherwise this cast throws
        // ClassCastException.
        DefaultCameraXProvider defaultCameraXProvider = (DefaultCameraXProvider) cameraProvider;
        ProcessCameraProvider processCameraProvider = defaultCameraXProvider.cameraProvider;
        // If no ProcessCameraProvider is set yet, the camera counts as unavailable instead of
        // failing.
        return processCameraProvider != null && processCameraProvider.hasCamera(cameraSelector);
    }
}
