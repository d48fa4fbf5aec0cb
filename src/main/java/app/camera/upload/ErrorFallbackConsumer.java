/*
 * Error handler for an Rx chain that ignores the throwable and passes a preset path to
 * FileChooserCallback, so the upload goes on with that file.
 */
package app.camera.upload;

import io.reactivex.functions.Consumer;

/**
 * Consumer<Throwable> bound to FileChooserCallback for
 * onReceiveValue(filePath) fallback.
 */
public final class ErrorFallbackConsumer implements Consumer {
    public final FileChooserCallback callback;
    public final String fallbackPath;

    public ErrorFallbackConsumer(FileChooserCallback callback, String fallbackPath) {
        this.callback = callback;
        this.fallbackPath = fallbackPath;
    }

    @Override
    public void accept(Object throwable) throws Exception {
        this.callback.onReceiveValue(this.fallbackPath);
    }
}
