/*
 * Success consumer for an RxJava stream that turns the emitted file into its path string and
 * passes it to the pick callback.
 */
package com.zalnotix.module.core.ui;

import android.webkit.ValueCallback;

import io.reactivex.functions.Consumer;

import java.io.File;

public final class ImagePathConsumer implements Consumer {

    public final ValueCallback callback;

    public ImagePathConsumer(ImagePickCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void accept(Object value) throws Exception {
        // The stream must emit a File, because any other value throws ClassCastException here.
        File file = (File) value;
        callback.onReceiveValue(file.getPath());
    }

}
