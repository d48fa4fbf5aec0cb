/*
 * DownloadListener for a WebFragment's WebView. For each download request it guesses a file name,
 * returns early when AppUtils.isWithinInterval(700L) reports true, and otherwise logs the name,
 * URL and length.
 */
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
    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
        WebFragment webFragment = fragment;
        int n = WebFragment.DEFAULT_CODE;
        // Null or empty URLs are dropped before any name is guessed.
        if (url == null || url.length() == 0) {
            return;
        }

        try {
            String suggestedFilename = URLUtil.guessFileName(url, contentDisposition, mimeType);
            // The name is guessed before this check, so it is computed even for calls that return
            // here.
            if (AppUtils.isWithinInterval(700L)) {
                return;
            }
            TrackLog.e("WebViewClient", "suggestedFilename=" + suggestedFilename + " url=" + url + " contentLength=" + contentLength);
            if (!TextUtils.isEmpty(url) && kotlin.text.StringsKt.contains(url, "data:image", false)) {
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
