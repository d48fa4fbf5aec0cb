/*
 * Feeds the path of each File emitted by an Rx chain into FileChooserCallback.onReceiveValue,
 * which uploads it.
 */
package app.camera.upload;

import java.io.File;

import io.reactivex.functions.Consumer;

/**
 * Consumer<File> bound to FileChooserCallback for
 * onReceiveValue(file.path).
 */
public final class FilePathConsumer implements Consumer {
    public final FileChooserCallback callback;

    public FilePathConsumer(FileChooserCallback callback) {
        this.callback = callback;
    }

    @Override
    public void accept(Object file) throws Exception {
        // The cast throws ClassCastException if a non-File value is emitted.
        File file2 = (File) file;
        this.callback.onReceiveValue(file2.getPath());
    }
}
