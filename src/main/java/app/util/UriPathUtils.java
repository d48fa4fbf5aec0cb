package app.util;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * A local file path for a picked or saved Uri.
 */
public final class UriPathUtils {

    /**
     * A file Uri gives its own path; any other Uri is copied into the app's cache directory and
     * the copy's path is returned. Throws IllegalArgumentException when the Uri cannot be read.
     */
    public static String getFilePath(Context context, Uri uri) {
        if ("file".equals(uri.getScheme())) return uri.getPath();
        File copy = new File(context.getCacheDir(), "picked_" + System.currentTimeMillis());
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(copy)) {
            if (in == null) throw new IOException("no content for " + uri);
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) > 0) out.write(buffer, 0, read);
        } catch (IOException e) {
            throw new IllegalArgumentException("cannot read " + uri, e);
        }
        return copy.getAbsolutePath();
    }
}
