/*
 * Receives a file path, runs the file through ImageFileUtils.normalize, then asks the activity to
 * upload it under a tag chosen by the request code.
 */
package com.zalnotix.module.core.ui;

import android.webkit.ValueCallback;

import com.zalnotix.module.base.utils.ImageFileUtils;

import java.io.File;

public final class UploadResultCallback implements ValueCallback {

    public final PhotoActivity activity;
    public final int requestCode;

    public UploadResultCallback(PhotoActivity activity, int requestCode) {
        this.activity = activity;
        this.requestCode = requestCode;
    }

    @Override
    public final void onReceiveValue(Object value) {
        String result = (String) value;
        File file = new File(result);
        // Normalization happens before the upload call, so the upload sees the file after
        // processing.
        ImageFileUtils.normalize(file);

        // A code equal to the activity's own requestCode uploads as an ID document; any other code
        // uploads as proof of address.
        if (requestCode == activity.requestCode) {
            //选择的证件
            activity.uploadFile(result, "upload_ids");
        } else {
            //选择的住址证明
            activity.uploadFile(result, "upload_address");
        }
    }
}
