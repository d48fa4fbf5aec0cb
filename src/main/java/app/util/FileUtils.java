/*
 * Static helpers for files on disk: recursive deletion, summing the bytes of a directory tree, and
 * turning a byte count into a short string in B, KB, MB or GB. logFileSize feeds a file's byte
 * count into formatFileSize; the other methods stand alone.
 */
package app.util;

import com.ft.sdk.garble.utils.TrackLog;

import java.io.File;
import java.io.FileInputStream;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Locale;

public final class FileUtils {
    /**
     * 删除某文件或文件夹
     */
    public static void deleteRecursively(File file) {
        // A missing path returns at once. The results of delete are ignored, so a failed delete
        // goes unreported.
        if (!file.exists()){
            return;
        }
        if (file.isFile()) {
            file.delete();
            return;
        }
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            if (null == files || files.length == 0) {
                file.delete();
                return;
            }
            // Children are removed first because java.io.File can delete a directory only once it
            // is empty.
            for (File f : files) {
                deleteRecursively(f);
            }
            file.delete();
        }
    }

    /**
     * 读取文件大小并格式化，结果不返回
     */
    public static void logFileSize(File file) {
        // Any exception while opening or reading leaves size at 0, which formatFileSize turns into
        // 0B.
        long size = 0;
        try {
            if (file.exists()){
                try (FileInputStream fis = new FileInputStream(file)) {
                    size   = fis.available();
                }
            }else{
                TrackLog.e("获取文件大小","文件不存在!");
            }
        } catch (Exception e) {
        }
        formatFileSize(size);
    }
    //文件夹所占用空间的计算
    public static long getFolderSize(File file){
        long size = 0;
        try {
            // listFiles returns null for a path that is not a directory or on an I/O error. The
            // exception that follows is caught and 0 is returned; subfolders add their totals
            // recursively.
            File[] fileList = file.listFiles();
            for (int i = 0; i < fileList.length; i++)
            {
                // 如果下面还有文件
                if (fileList[i].isDirectory())
                {
                    size = size + getFolderSize(fileList[i]);

                }else{
                    size = size + fileList[i].length();
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        return size;
    }
    //将字节大小转化为KB, M等单位
    public static String formatFileSize(long size) {

        // The US symbols force a dot as the decimal separator whatever the default locale is, and
        // the pattern always prints two decimals. For example, 1536 bytes gives 1536 / 1024 = 1.5,
        // printed as 1.50KB.
        DecimalFormat df = new DecimalFormat("#.00",DecimalFormatSymbols.getInstance(Locale.US));
        String fileSizeString = "";
        String wrongSize = "0B";
        // Zero is handled separately because the pattern would print .00B for it.
        if(size == 0){
            return wrongSize;
        }
        // The limits are powers of 1024: 1024, 1024² and 1024³.
        if (size < 1024) {
            fileSizeString = df.format((double) size) + "B";
        } else if (size < 1048576) {
            fileSizeString = df.format((double) size / 1024) + "KB";
        } else if (size < 1073741824) {
            fileSizeString = df.format((double) size / 1048576) + "MB";
        } else {
            fileSizeString = df.format((double) size / 1073741824) + "GB";
        }
        return fileSizeString;
    }
}
