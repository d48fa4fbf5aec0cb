/*
 * Holds three untyped values and plays one of two unrelated roles, depending on which interface
 * method is called. As a future resolver, it passes the values as processor, dynamic range and map
 * to DefaultSurfaceProcessor.initializeAsync along with the completer. As an emitter source, it
 * treats them as a preview frame, its size and the camera activity. The frame is JPEG-encoded,
 * decoded and rotated by the camera's orientation, a copy cropped to the visible preview height is
 * cached on the activity, and the rotated bitmap is emitted.
 */
package androidx.camera.core.processing;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.hardware.Camera;

import androidx.camera.core.DynamicRange;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import camera.CameraUtils;

import com.zalnotix.module.core.databinding.ActivityCameraBinding;
import com.zalnotix.module.core.ui.CameraActivity;

import io.reactivex.internal.operators.observable.ObservableEmitterHolder;

import java.io.ByteArrayOutputStream;
import java.util.Map;

import reactive.EmitterSource;

public final class JpegSnapshotResolver implements CallbackToFutureAdapter.Resolver, EmitterSource {
    /**
     * Each method casts these fields to different types, so whoever constructs the object must
     * fill them for the role that will be used.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    public JpegSnapshotResolver(Object first, Object second, Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override // androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        return DefaultSurfaceProcessor.initializeAsync((DefaultSurfaceProcessor) this.first, (DynamicRange) this.second, (Map) this.third, completer);
    }

    @Override // reactive.EmitterSource
    public void onYuvFrame(ObservableEmitterHolder.Emitter emitter) {
        byte[] bArr = (byte[]) this.first;
        Camera.Size size = (Camera.Size) this.second;
        CameraActivity cameraActivity = (CameraActivity) this.third;
        CameraActivity.Companion companion = CameraActivity.Companion;
        Bitmap bitmap = null;
        // 17 is ImageFormat.NV21, the camera preview format
        YuvImage yuvImage = new YuvImage(bArr, 17, size.width, size.height, null);
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // If compression fails, bitmap stays null, nothing is cached and null is emitted.
        if (yuvImage.compressToJpeg(new Rect(0, 0, size.width, size.height), 100, byteArrayOutputStream)) {
            byte[] byteArray = byteArrayOutputStream.toByteArray();
            Bitmap decodeByteArray = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);
            Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
            // The orientation is read for the camera id held in CameraUtils, not from the frame,
            // so that id must name the camera that produced this frame.
            Camera.getCameraInfo(CameraUtils.cameraId, cameraInfo);
            int orientation = cameraInfo.orientation;
            Matrix matrix = new Matrix();
            matrix.postRotate((float) orientation);
            // If building the rotated copy runs out of memory, the unrotated decode is used
            // instead. The decode is recycled only when a separate rotated copy exists, so the
            // bitmap that is kept is never recycled.
            try {
                bitmap = Bitmap.createBitmap(decodeByteArray, 0, 0, decodeByteArray.getWidth(), decodeByteArray.getHeight(), matrix, true);
            } catch (OutOfMemoryError unused) {
            }
            if (bitmap == null) {
                bitmap = decodeByteArray;
            }
            if (decodeByteArray != bitmap) {
                decodeByteArray.recycle();
            }
        }
        if (bitmap != null) {
            try {
                ActivityCameraBinding binding = cameraActivity.getBinding();
                Integer num = null;
                Integer valueOf = binding != null ? Integer.valueOf(binding.flPreview.getHeight()) : null;
                ActivityCameraBinding binding2 = cameraActivity.getBinding();
                if (binding2 != null) {
                    num = Integer.valueOf(binding2.cameraPreview.getHeight());
                }
                if (valueOf != null && num != null) {
                    // The crop height scales the bitmap height by the ratio of container height to
                    // camera preview height, using integer division. For example, a container of
                    // 1500, a preview of 2000 and a bitmap of 1080 give 810 rows. A zero preview
                    // height throws ArithmeticException, which the catch below only prints.
                    int height = (valueOf.intValue() * bitmap.getHeight()) / num.intValue();
                    // A ratio above 1 would ask for more rows than the bitmap has, so the full
                    // bitmap is copied instead.
                    if (height > bitmap.getHeight()) {
                        cameraActivity.cachedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight());
                    } else {
                        cameraActivity.cachedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), height);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The full rotated bitmap is emitted, not the cropped copy that was cached.
        emitter.onNext(bitmap);
    }
}
