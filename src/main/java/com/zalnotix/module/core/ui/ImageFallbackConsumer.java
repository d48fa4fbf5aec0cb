/*
 * Error consumer for an RxJava stream: it ignores the failure and hands the path it was built with
 * to the pick callback instead.
 */
package com.zalnotix.module.core.ui;

import android.webkit.ValueCallback;

import io.reactivex.functions.Consumer;

public final class ImageFallbackConsumer implements Consumer {

    public final ValueCallback callback;
    public final String path;

    public ImageFallbackConsumer(ImagePickCallback callback, String path) {
        this.callback = callback;
        this.path = path;
    }

    @Override
    public final void accept(Object throwable) throws Exception {
        // The throwable is never inspected, so every failure reports the same stored path.
        callback.onReceiveValue(path);
    }

}
