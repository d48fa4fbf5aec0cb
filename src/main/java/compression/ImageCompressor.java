/*
 * Shrinks a picture file so it fits inside maxWidth x maxHeight and writes it into
 * destinationDirectoryPath. compressToFile decodes twice: first only the bounds, to pick a
 * power-of-two sample size, then the subsampled pixels, which are scaled down exactly if still too
 * large. The public fields are read on each call, so changing them affects later compressions
 * only.
 */
package compression;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Scales a picture down to fit maxWidth x maxHeight and writes it with compressFormat and quality
 * into the app's cache directory.
 */
public final class ImageCompressor {
    public int maxWidth = 612;
    public int maxHeight = 816;
    public Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
    public int quality = 80;
    public String destinationDirectoryPath;

    public ImageCompressor(Context context) {
        destinationDirectoryPath = context.getCacheDir().getPath() + File.separator + "images";
    }

    public File compressToFile(File imageFile, String compressedFileName) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imageFile.getAbsolutePath(), options);
        // The largest power of two that still leaves both sides at least the requested size.
        int sampleSize = 1;
        // Example: a 4000x3000 source with 612x816 gives 2 (2000x1500 still fits) but stops before
        // 4 (750 < 816), so the decode is 2000x1500.
        while (options.outWidth / (sampleSize * 2) >= maxWidth && options.outHeight / (sampleSize * 2) >= maxHeight) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(imageFile.getAbsolutePath(), options);
        if (bitmap == null) {
            throw new IOException("cannot decode " + imageFile);
        }
        // The smaller ratio keeps the aspect ratio and is capped at 1, so nothing is enlarged; for
        // 2000x1500 it is 0.306, giving 612x459.
        float scale = Math.min(1f, Math.min((float) maxWidth / bitmap.getWidth(), (float) maxHeight / bitmap.getHeight()));
        if (scale < 1f) {
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                    Math.round(bitmap.getHeight() * scale), true);
            // The subsampled bitmap is freed once the scaled copy replaces it.
            bitmap.recycle();
            bitmap = scaled;
        }
        File directory = new File(destinationDirectoryPath);
        if (!directory.exists() && !directory.mkdirs()) {
            throw new IOException("cannot create " + directory);
        }
        // An existing file with the same name in the directory is overwritten.
        File out = new File(directory, compressedFileName);
        try (FileOutputStream stream = new FileOutputStream(out)) {
            if (!bitmap.compress(compressFormat, quality, stream)) {
                throw new IOException("cannot write " + out);
            }
        } finally {
            // Runs on success and on failure, so the pixels are freed before the file is returned
            // or the IOException propagates.
            bitmap.recycle();
        }
        return out;
    }
}
