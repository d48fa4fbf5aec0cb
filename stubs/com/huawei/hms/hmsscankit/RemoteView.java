// Stand-in for Huawei ScanKit (com.huawei.hms.hmsscankit): a scanner view on a device without the scan service; what its
// camera reads is the text of -Dscan (or of the file it names), handed to the result callback once the view resumes.
package com.huawei.hms.hmsscankit;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.huawei.hms.ml.scan.HmsScan;

public class RemoteView extends FrameLayout {
    private OnResultCallback callback;

    RemoteView(Activity activity) {
        super(activity);
    }

    public static class Builder {
        private Activity activity;

        public Builder setContext(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder setBoundingBox(Rect rect) {
            return this;
        }

        public Builder setFormat(int format, int... formats) {
            return this;
        }

        public RemoteView build() {
            return new RemoteView(activity);
        }
    }

    public void setOnResultCallback(OnResultCallback callback) {
        this.callback = callback;
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
        String seen = System.getProperty("scan");
        if (seen == null || seen.isEmpty()) return;
        String text = seen;
        try {
            java.io.File file = new java.io.File(seen);
            if (file.isFile()) text = new String(java.nio.file.Files.readAllBytes(file.toPath()), java.nio.charset.StandardCharsets.UTF_8).trim();
        } catch (java.io.IOException e) {
            return;
        }
        HmsScan[] read = {new HmsScan(text)};
        post(() -> {
            if (callback != null) callback.onResult(read);
        });
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
        callback = null;
    }

    public void pauseContinuouslyScan() {
    }
}
