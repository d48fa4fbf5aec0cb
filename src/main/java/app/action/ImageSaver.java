/*
 * Saves a Bitmap into shared image storage, choosing a route by Android version and device brand,
 * with saveImage as the entry point. On API 29 and above it inserts a MediaStore row with a
 * relative DCIM path and streams a JPEG into it. Below that, the brands checked by name get a JPEG
 * written straight to a DCIM file path. All other brands go through a MediaStore insert that names
 * a file under Pictures/myPhotos. Each route returns a boolean and catches exceptions rather than
 * throwing them.
 */
package app.action;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class ImageSaver {

    /**
     * A fixed folder, Pictures/myPhotos, on public external storage; saveImageLegacy creates it
     * and records every file it saves there.
     */
    public static final File photoDir =
            new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "myPhotos");

    /**
     * fileName is used unchanged as the display name or file name, so the caller supplies any
     * extension.
     */
    public static boolean saveImage(Context context, Bitmap bitmap, String fileName) {
        final String brand = Build.BRAND;
        final int sdkVersion = Build.VERSION.SDK_INT;
        
        // API 29+ usa MediaStore API
        if (sdkVersion >= Build.VERSION_CODES.Q) {
            return saveImageQPlus(context, bitmap, fileName);
        }
        
        // Xiaomi/Huawei: usan prefijo /Camera/
        if (brand.equalsIgnoreCase("xiaomi") || brand.equalsIgnoreCase("Huawei")) {
            // The path is the external storage root plus DCIM/Camera/; a root of
            // /storage/emulated/0 gives /storage/emulated/0/DCIM/Camera/<fileName>. The folder is
            // not created here, so if it is missing, opening the stream fails and false is
            // returned.
            File file = new File(Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/", fileName);
            return saveImageToFile(context, bitmap, file, fileName);
        }
        
        // Meizu/Oppo/vivo: path sin /Camera/
        if (brand.equalsIgnoreCase("Meizu") || brand.equalsIgnoreCase("Oppo") || brand.equalsIgnoreCase("vivo")) {
            File file = new File(Environment.getExternalStorageDirectory().getPath() + "/DCIM/", fileName);
            return saveImageToFile(context, bitmap, file, fileName);
        }
        
        // API < 29, resto de marcas: MediaStore con la ruta directa en myPhotos
        return saveImageLegacy(context, bitmap, fileName);
    }

    /**
     * Only reached at API 29+, so the RELATIVE_PATH branch is the one taken and the image lands
     * under DCIM/. If the insert or the stream comes back null, nothing is written and the method
     * returns false.
     */
    private static boolean saveImageQPlus(Context context, Bitmap bitmap, String fileName) {
        try {
            ContentValues contentValues = new ContentValues();
            contentValues.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
            
            String dirDest = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q 
                    ? "DCIM/" 
                    : Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath();
            
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                contentValues.put(MediaStore.Images.ImageColumns.RELATIVE_PATH, dirDest);
            } else {
                contentValues.put(MediaStore.Images.Media.DATA, dirDest);
            }
            contentValues.put(MediaStore.Images.Media.MIME_TYPE, "image/JPEG");
            
            Uri contentResolver = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            if (contentResolver != null) {
                OutputStream os = context.getContentResolver().openOutputStream(contentResolver);
                if (os != null) {
                    try {
                        // The image is written as a JPEG at quality 90. The stream is closed in
                        // finally even if compress throws, and the outer catch turns that failure
                        // into false.
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, os);
                        os.flush();
                    } finally {
                        os.close();
                    }
                    return true;
                }
            }
            return false;
        } catch (Exception ignored) {
            return false;
        }
    }

    /**
     * The fallback for versions before 29. It measures the JPEG size of the bitmap, then inserts a
     * MediaStore row whose DATA column names photoDir/fileName. It then writes the bitmap as a PNG
     * through the content URI that the insert returns.
     */
    private static boolean saveImageLegacy(Context context, Bitmap bitmap, String fileName) {
        new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "myPhotos").mkdir();
        OutputStream fOut = null;
        try {
            // The buffer exists only to measure the encoded length; 3686400 is just its starting
            // capacity, and it grows if the encoding is larger.
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(3686400);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
            // This length, taken from a quality-100 JPEG encoding, is the value the SIZE column
            // receives.
            long size = byteArrayOutputStream.size();
            byteArrayOutputStream.close();

            photoDir.mkdirs();
            final File file = new File(photoDir, fileName);
            String filepath = file.getAbsolutePath();

            ContentValues values = new ContentValues();
            ContentResolver contentResolver = context.getContentResolver();
            values.put(MediaStore.Images.ImageColumns.DATA, filepath);
            values.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, fileName);
            values.put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/png");
            long date = System.currentTimeMillis();
            values.put(MediaStore.Images.ImageColumns.DATE_ADDED, date);
            values.put(MediaStore.Images.ImageColumns.DATE_MODIFIED, date);
            values.put(MediaStore.Images.ImageColumns.DATE_TAKEN, date);
            values.put(MediaStore.Images.ImageColumns.SIZE, size);
            values.put(MediaStore.Images.ImageColumns.WIDTH, bitmap.getWidth());
            values.put(MediaStore.Images.ImageColumns.HEIGHT, bitmap.getHeight());

            Uri uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

            Uri imageUri = Uri.fromFile(file);
            // When the provider returns no row, a media-scan broadcast is sent for the file path
            // and the method returns false without writing any bytes.
            if (uri == null) {
                context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, imageUri));
                return false;
            }
            fOut = contentResolver.openOutputStream(uri);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
            // true is returned before the finally block flushes and closes fOut; an exception
            // there is only printed and does not change the result.
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            if (fOut != null) {
                try {
                    fOut.flush();
                    fOut.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static boolean saveImageToFile(Context context, Bitmap bitmap, File file, String fileName) {
        try {
            FileOutputStream fos = new FileOutputStream(file);
            try {
                if (bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos)) {
                    fos.flush();
                    // The stream is closed before insertImage reads the file back by its path, and
                    // the finally block closes it again.
                    fos.close();
                    MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), fileName, null);
                    context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + file.getAbsolutePath())));
                    return true;
                }
            } finally {
                fos.close();
            }
        } catch (Exception ignored) {
        }
        return false;
    }
}
