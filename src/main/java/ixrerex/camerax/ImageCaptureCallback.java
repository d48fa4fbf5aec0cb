/*
 * Receives a still capture, builds a Frame from its single-plane bytes and new metadata, and
 * passes it to the manager's camera callback. The metadata combines the current capture-result
 * snapshot, the image's size and rotation, and orientation and portrait from the manager's frame
 * metadata. Any exception in onCaptureSuccess is logged and reported as onCaptureFrame(null).
 * onError does the same, so a failed capture reaches a live callback as a null frame.
 */
package ixrerex.camerax;

import android.hardware.camera2.params.ColorSpaceTransform;

import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.ImageProxy;

import com.ixrerex.camerax.CameraXManager;
import com.ixrerex.camerax.utils.ImageProxyExtKt;
import com.ixrerex.commons.camera.CameraCallbackInterface;
import com.ixrerex.commons.camera.Frame;
import com.ixrerex.commons.camera.FrameKt;
import com.ixrerex.commons.camera.Size;
import com.ixrerex.commons.log.Log;
import com.ixrerex.core.camera.CameraConnectionData;

import java.lang.ref.Reference;

public final class ImageCaptureCallback extends ImageCapture.OnImageCapturedCallback {
    public final CameraXManager manager;

    public ImageCaptureCallback(CameraXManager manager) {
        super();
        this.manager = manager;
    }

    @Override
    public final void onCaptureSuccess(ImageProxy image) {
        try {
            // Exposure values come from whatever the analysis collector last recorded, not from a
            // result tied to this capture.
            CaptureParams snapshot = manager.imageAnalysisCaptureCallback.toSnapshot();
            Size size = new Size(image.getWidth(), image.getHeight());
            int iso = snapshot.getIso();
            float lensDistance = snapshot.getLensDistance();
            long shutterSpeedInNs = snapshot.getShutterSpeedInNs();
            ColorSpaceTransform colorSpaceTransform = snapshot.getColorSpaceTransform();
            float[] colorSpaceTransformArray = colorSpaceTransform != null ? FrameKt.toFloatArray(colorSpaceTransform) : null;
            float aperture = snapshot.getAperture();
            int rotation = image.getImageInfo().getRotationDegrees();
            int orientation = manager.getFrameMetadata().getOrientation();
            boolean isPortrait = manager.getFrameMetadata().isPortrait();
            long timestamp = System.currentTimeMillis();
            CameraConnectionData connectionData = CameraConnectionData.Companion.get(manager.getCollectCameraConnection());
            Frame.Metadata frameMetaData = new Frame.Metadata(size, rotation, iso, shutterSpeedInNs, lensDistance, colorSpaceTransformArray, aperture, orientation, isPortrait, 256, timestamp, false, connectionData);
            Reference cameraCallback = manager.cameraCallback;
            if (cameraCallback != null) {
                CameraCallbackInterface cameraCallbackInterface = (CameraCallbackInterface) cameraCallback.get();
                if (cameraCallbackInterface != null) {
                    // The bytes are extracted only when a callback is still present.
                    byte[] byteArray = ImageProxyExtKt.getSinglePlaneByteArray(image);
                    cameraCallbackInterface.onCaptureFrame(new Frame(byteArray, frameMetaData, false));
                }
            }
        } catch (Exception e) {
            Log.printStackTrace(e);
            Reference cameraCallback = manager.cameraCallback;
            if (cameraCallback != null) {
                CameraCallbackInterface cameraCallbackInterface = (CameraCallbackInterface) cameraCallback.get();
                if (cameraCallbackInterface != null) {
                    cameraCallbackInterface.onCaptureFrame(null);
                }
            }
        }

        // The image is closed after both the success path and the exception path.
        image.close();
    }

    @Override
    public final void onError(ImageCaptureException exception) {
        Log.printStackTrace(exception);
        Reference cameraCallback = manager.cameraCallback;
        if (cameraCallback != null) {
            CameraCallbackInterface cameraCallbackInterface = (CameraCallbackInterface) cameraCallback.get();
            if (cameraCallbackInterface != null) {
                cameraCallbackInterface.onCaptureFrame(null);
            }
        }
    }
}
