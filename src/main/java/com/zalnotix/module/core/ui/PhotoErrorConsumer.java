/*
 * Error handler for the compression stream that ignores the throwable and hands the original,
 * uncompressed path to the callback, so selection still completes when compression fails.
 */
package com.zalnotix.module.core.ui;

import io.reactivex.functions.Consumer;

public final class PhotoErrorConsumer implements Consumer<Throwable> {
    public final PhotoResultCallback callback;
    public final String path;

    public PhotoErrorConsumer(PhotoResultCallback callback, String path) {
        this.callback = callback;
        this.path = path;
    }

    @Override
    public final void accept(Throwable throwable) throws Exception {
        callback.onReceiveValue(path);
    }
}
