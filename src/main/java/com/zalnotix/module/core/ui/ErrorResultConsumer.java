/*
 * An RxJava error consumer that drops the thrown error and hands the original input path to the
 * upload callback, so the upload still proceeds with that path.
 */
package com.zalnotix.module.core.ui;

import android.webkit.ValueCallback;

import io.reactivex.functions.Consumer;

public final class ErrorResultConsumer implements Consumer {
    public final ValueCallback callback;
    public final String path;

    public ErrorResultConsumer(UploadResultCallback callback, String inputPath) {
        this.callback = callback;
        this.path = inputPath;
    }

    @Override
    public final void accept(Object value) throws Exception {
        Throwable t = (Throwable) value;
        callback.onReceiveValue(path);
    }
}
