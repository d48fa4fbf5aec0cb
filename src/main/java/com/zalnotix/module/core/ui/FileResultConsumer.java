/*
 * An RxJava success consumer that forwards the produced File's path string to the upload callback.
 */
package com.zalnotix.module.core.ui;

import android.webkit.ValueCallback;

import io.reactivex.functions.Consumer;

import java.io.File;

public final class FileResultConsumer implements Consumer {

    public final ValueCallback callback;

    public FileResultConsumer(UploadResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void accept(Object value) throws Exception {
        File file = (File) value;
        // getPath returns the path as the File was built, not an absolute or canonical form.
        callback.onReceiveValue(file.getPath());
    }
}
