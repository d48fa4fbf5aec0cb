// Stand-in for Huawei ScanKit (com.huawei.hms.hmsscankit): a barcode could not be drawn.
package com.huawei.hms.hmsscankit;

public class WriterException extends Exception {
    public WriterException(String message) {
        super(message);
    }
}
