/*
 * Success handler for the compression stream that forwards the compressed file's path to
 * PhotoResultCallback, which then notifies the activity.
 */
package com.zalnotix.module.core.ui;

import java.io.File;

import io.reactivex.functions.Consumer;

public final class PhotoFileConsumer implements Consumer<File> {
    public final PhotoResultCallback callback;

    public PhotoFileConsumer(PhotoResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void accept(File file) throws Exception {
        callback.onReceiveValue(file.getPath());
    }
}
