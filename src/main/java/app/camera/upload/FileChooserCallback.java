/*
 * Receives the path of a captured photo and forwards it to CameraUploader.uploadPicture, choosing
 * the upload path by the request code it was built with. FilePathConsumer and
 * ErrorFallbackConsumer both feed their paths into onReceiveValue.
 */
package app.camera.upload;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.webkit.ValueCallback;

import androidx.fragment.app.Fragment;

import app.util.FileUtils;

import java.io.File;

/**
 * ValueCallback<String> that receives the temp file path after camera photo is taken,
 * reads the bitmap, logs info, and uploads the picture.
 */
public final class FileChooserCallback implements ValueCallback {

    public final CameraUploader uploader;
    public final Fragment fragment;
    public final int requestCode;
    public final String filePath;
    public final String uploadTarget;

    public FileChooserCallback(CameraUploader uploader, Fragment fragment, int requestCode, String filePath, String uploadTarget) {
        this.uploader = uploader;
        this.fragment = fragment;
        this.requestCode = requestCode;
        this.filePath = filePath;
        this.uploadTarget = uploadTarget;
    }

    @Override
    public void onReceiveValue(Object path) {
        String filePathValue = (String) path;
        if (CameraUploader.isInvalid(fragment)) {
            uploader.notifyFinished();
            return;
        }
        FileUtils.logFileSize(new File(filePathValue));
        // The file is decoded and the bitmap is recycled at once, releasing its pixel memory; a
        // file that fails to decode is still uploaded.
        Bitmap bitmap = BitmapFactory.decodeFile(filePathValue);
        if (bitmap != null) {
            bitmap.getHeight();
            bitmap.getWidth();
            bitmap.recycle();
        }
        String uploadUrl;
        // 272 matches the code CameraPermissionConsumer passes to CameraActivity; any other code
        // takes the upload_address path.
        if (requestCode == 272) {
            uploadUrl = "upload_ids";
            uploader.uploadPicture(fragment, filePathValue, uploadUrl, uploadTarget);
        } else {
            uploadUrl = "upload_address";
            uploader.uploadPicture(fragment, filePathValue, uploadUrl, uploadTarget);
        }
    }
}
