// Stand-in for Huawei ScanKit (com.huawei.hms.hmsscankit): receives what the scanner decoded.
package com.huawei.hms.hmsscankit;

import com.huawei.hms.ml.scan.HmsScan;

public interface OnResultCallback {
    void onResult(HmsScan[] result);
}
