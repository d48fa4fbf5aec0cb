/*
 * Final step of image selection, which logs the chosen file's size and passes its path to the
 * activity's onImageSelected.
 */
package com.zalnotix.module.core.ui;

import android.webkit.ValueCallback;

import java.io.File;

import app.util.FileUtils;

public final class PhotoResultCallback implements ValueCallback<String> {

    public final PhotoActivity activity;
    public final int requestCode;

    public PhotoResultCallback(PhotoActivity activity, int requestCode) {
        this.activity = activity;
        this.requestCode = requestCode;
    }

    @Override
    public final void onReceiveValue(String imgPath) {
        FileUtils.logFileSize(new File(imgPath));
        // Both branches make the same call, so the path reaches the activity whatever request code
        // the callback was built with.
        if (requestCode == activity.requestCode) {
            //选择的
            activity.onImageSelected(imgPath);
        } else {
            //拍的
            activity.onImageSelected(imgPath);
        }
    }
}
