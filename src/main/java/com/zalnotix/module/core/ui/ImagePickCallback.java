/*
 * Receives a picked image path, logs the size of that file, and forwards the path to the photo
 * activity with an upload key chosen by request code.
 */
package com.zalnotix.module.core.ui;

import android.webkit.ValueCallback;

import app.util.FileUtils;

import java.io.File;

public final class ImagePickCallback implements ValueCallback {

    public final PhotoActivity activity;
    public final int requestCode;

    public ImagePickCallback(PhotoActivity activity, int requestCode) {
        this.activity = activity;
        this.requestCode = requestCode;
    }

    @Override
    public final void onReceiveValue(Object value) {
        String path = (String) value;
        FileUtils.logFileSize(new File(path));
        // A request code equal to the activity's own sends the "upload_ids" key, and any other
        // code sends "upload_address".
        if (requestCode == activity.requestCode) {
            activity.onImageUploaded(path, "upload_ids");
        } else {
            activity.onImageUploaded(path, "upload_address");
        }
    }

}
