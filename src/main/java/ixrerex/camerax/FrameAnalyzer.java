/*
 * Turns each image-analysis frame into a Frame of NV21 bytes with metadata and passes it to the
 * camera callback. analyze takes the manager's current capture-result snapshot and the manager's
 * frame metadata. It overwrites the exposure, lens, colour, size, rotation, timestamp, flash and
 * connection fields. It then converts the image, timing the conversion for a verbose log, and
 * finally closes the image proxy.
 */
package ixrerex.camerax;

import android.hardware.camera2.params.ColorSpaceTransform;

import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;

import com.ixrerex.camerax.CameraXManager;
import com.ixrerex.camerax.utils.ImageProxyExtKt;
import com.ixrerex.commons.camera.CameraCallbackInterface;
import com.ixrerex.commons.camera.Frame;
import com.ixrerex.commons.camera.FrameKt;
import com.ixrerex.commons.log.Log;
import com.ixrerex.core.camera.CameraConnectionData;

import java.lang.ref.WeakReference;

public final class FrameAnalyzer implements ImageAnalysis.Analyzer {
    /**
     * Held weakly; if the callback is gone, the frame is still converted but not delivered.
     */
    public final WeakReference callbackRef;
    public final CameraXManager manager;

    public FrameAnalyzer(CameraXManager manager, CameraCallbackInterface callback) {
        this.manager = manager;
        this.callbackRef = new WeakReference(callback);
    }


    @Override
    public final void analyze(ImageProxy imageProxy) {
        // Values come from the latest result seen by the manager's analysis collector, not from
        // this particular image.
        CaptureParams snapshot = this.manager.imageAnalysisCaptureCallback.toSnapshot();
        Frame.Metadata metadata = this.manager.getFrameMetadata().deepCopy();
        CameraXManager cameraXManager = this.manager;
        metadata.setIso(snapshot.getIso());
        metadata.setLensPosition(snapshot.getLensDistance());
        metadata.setShutterSpeed(snapshot.getShutterSpeedInNs());
        ColorSpaceTransform colorSpaceTransform = snapshot.getColorSpaceTransform();
        metadata.setColorSpaceTransform(colorSpaceTransform != null ? FrameKt.toFloatArray(colorSpaceTransform) : null);
        metadata.setAperture(snapshot.getAperture());
        metadata.getSize().setWidth(imageProxy.getWidth());
        metadata.getSize().setHeight(imageProxy.getHeight());
        metadata.setRotation(imageProxy.getImageInfo().getRotationDegrees());
        metadata.setTimestamp(System.currentTimeMillis());
        metadata.setFlashOn(cameraXManager.isFlashOn());
        metadata.setCameraConnectionData(CameraConnectionData.Companion.get(cameraXManager.getCollectCameraConnection()));
        // A second clock read, separate from the metadata timestamp, so that only getNv21Bytes is
        // timed.
        long timestamp = System.currentTimeMillis();
        byte[] bytes = ImageProxyExtKt.getNv21Bytes(imageProxy);
        long flattenTime = System.currentTimeMillis() - timestamp;
        Log.v("CameraXManager", "Flattening YUV bytes took " + flattenTime + " ms");
        CameraCallbackInterface callbackInterface = (CameraCallbackInterface) this.callbackRef.get();
        if (callbackInterface != null) {
            callbackInterface.onPreviewFrame(new Frame(bytes, metadata, false));
        }
        // Closing the proxy after delivery releases the image so the analyzer can receive the next
        // frame.
        imageProxy.close();
    }
}
