/*
 * Writes a bitmap to a path as a JPEG at quality 100 and returns true only when compression
 * reports success. The single static method turns the path into a File only if it holds a
 * non-whitespace character. It then requires a bitmap with nonzero width and height. The target
 * must be an existing regular file or one that can be created, with missing parent directories
 * made first. Only then does it open a buffered stream, compress into it and close the stream in
 * every case.
 */
package bitmaputil;

import android.graphics.Bitmap;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import util.CommonUtil;

public final class BitmapSaver {

    public static boolean saveBitmap(Bitmap bitmap, String filepath) {
        File file = null;
        // only a path with at least one non-whitespace character is used
        if (filepath != null) {
            for (int i = 0; i < filepath.length(); i++) {
                if (!Character.isWhitespace(filepath.charAt(i))) {
                    file = new File(filepath);
                    break;
                }
            }
        }
        boolean result = false;
        if (bitmap != null && bitmap.getWidth() != 0 && bitmap.getHeight() != 0) {
            boolean saveable = true;
            if (file != null) {
                if (file.exists()) {
                    saveable = file.isFile();
                } else {
                    File parent = file.getParentFile();
                    // A parent of null, as for a bare file name, rejects the path. So does an
                    // existing parent that is not a directory, or a missing one that mkdirs cannot
                    // create.
                    if (parent == null || (parent.exists() ? !parent.isDirectory() : !parent.mkdirs())) {
                        saveable = false;
                    } else {
                        try {
                            // createNewFile returns false if the file appeared in the meantime,
                            // which also stops the save.
                            saveable = file.createNewFile();
                        } catch (IOException e) {
                            e.printStackTrace();
                            saveable = false;
                        }
                    }
                }
            } else
                saveable = false;
            if (saveable) {
                System.out.println(bitmap.getWidth() + ", " + bitmap.getHeight());
                BufferedOutputStream out = null;
                try {
                    out = new BufferedOutputStream(new FileOutputStream(file));
                    // The result is whatever compress reports; an IOException while opening the
                    // stream leaves it false.
                    result = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    CommonUtil.closeAll(out);
                }
            }
        }
        return result;
    }

}
