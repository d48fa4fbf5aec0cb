package app.web.bridge;

import android.app.Activity;
import android.text.TextUtils;
import android.webkit.DownloadListener;
import android.webkit.URLUtil;

import com.ft.sdk.garble.utils.TrackLog;
import com.zalnotix.module.core.web.WebFragment;

import app.util.AppUtils;

public final class WebDownloadListener implements DownloadListener {
    public final WebFragment fragment;

    public WebDownloadListener(WebFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDownloadStart(String str, String str2, String contentDisposition, String mimeType, long j) {
        WebFragment webFragment = fragment;
        int n = WebFragment.DEFAULT_CODE;
        // A null or empty URL is ignored.
        if (str == null || str.length() == 0) {
            return;
        }

        // Exceptions from filename guessing or logging are printed and swallowed.
        try {
            String suggestedFilename = URLUtil.guessFileName(str, contentDisposition, mimeType);
            // Calls arriving while the 700 ms throttle reports true are dropped before logging.
            if (AppUtils.isWithinInterval(700L)) {
                return;
            }
            TrackLog.e("WebViewClient", "suggestedFilename=" + suggestedFilename + " url=" + str + " contentLength=" + j);
            if (!TextUtils.isEmpty(str) && kotlin.text.StringsKt.contains(str, "data:image", false)) {
                Activity activity = webFragment.getActivity();
                if (activity == null || activity.isFinishing()) {
                    return;
                }
                activity.isDestroyed();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
