package compression;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.Callable;

import io.reactivex.Flowable;

/**
 * The deferred compression of one picture: each subscription compresses it once and emits the
 * written file, or the IOException.
 */
public final class CompressTask implements Callable<Flowable<File>> {
    public final ImageCompressor compressor;
    public final File file;
    public final String name;

    public CompressTask(ImageCompressor compressor, File file, String name) {
        this.compressor = compressor;
        this.file = file;
        this.name = name;
    }

    @Override
    public Flowable<File> call() {
        try {
            return Flowable.just(compressor.compressToFile(file, name));
        } catch (IOException e) {
            return Flowable.error(e);
        }
    }
}
