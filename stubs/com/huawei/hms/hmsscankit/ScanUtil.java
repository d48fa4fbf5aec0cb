// Stand-in for Huawei ScanKit (com.huawei.hms.hmsscankit): the barcode service is absent, so drawing a code fails.
package com.huawei.hms.hmsscankit;

import android.graphics.Bitmap;

import com.huawei.hms.ml.scan.HmsBuildBitmapOption;

public final class ScanUtil {
    private ScanUtil() {
    }

    public static Bitmap buildBitmap(String content, int type, int width, int height, HmsBuildBitmapOption option)
            throws WriterException {
        throw new WriterException("barcode service not available");
    }
}
