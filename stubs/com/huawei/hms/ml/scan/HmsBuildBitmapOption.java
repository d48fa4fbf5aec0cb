// Stand-in for Huawei ScanKit (com.huawei.hms.ml.scan): options for drawing a barcode bitmap.
package com.huawei.hms.ml.scan;

public class HmsBuildBitmapOption {
    HmsBuildBitmapOption() {
    }

    public static class Creator {
        public HmsBuildBitmapOption create() {
            return new HmsBuildBitmapOption();
        }
    }
}
