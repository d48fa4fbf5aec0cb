/*
 * Saves images that the fragment's web view offers for download, choosing a path by URL form.
 * data:image URLs are base64-decoded and saved on an io thread, with the result handed to an
 * observer on the main thread. http URLs are loaded as bitmaps by Glide into ImageSaveTarget, and
 * blob: URLs are read by injected script that calls Android.saveBase64ToFile. Other URLs are
 * tracked as unsupported. Loading is shown first and dismissed here only on dead-end or failing
 * paths.
 */
package app.web.bridge;

import io.reactivex.Single;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.DownloadListener;
import android.webkit.URLUtil;

import app.util.AppUtils;
import analytics.EventTracker;
import com.ft.sdk.garble.utils.TrackLog;
import com.zalnotix.module.core.web.WebViewFragment;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class WebViewDownloadListener implements DownloadListener {
    public WebViewDownloadListener(WebViewFragment fragment) {
        this.fragment = fragment;
    }

    public final WebViewFragment fragment;

    @Override
    public final void onDownloadStart(String url, String userAgent,
                                      String contentDisposition, String mimeType,
                                      long contentLength) {
        WebViewFragment __this = this.fragment;
        final String suggestedFilename = URLUtil.guessFileName(url, contentDisposition, mimeType);
        // When isWithinInterval(700) reports true, the download is dropped; the filename is
        // guessed before this check.
        if (AppUtils.isWithinInterval(700)) {
            return;
        }
        TrackLog.e("WebViewClient", "suggestedFilename=" + suggestedFilename + " url=" + url + " contentLength=" + contentLength);
        try {
            // A null web view, an empty url, or a missing, finishing or destroyed activity aborts
            // before the loading indicator appears.
            if (__this.webView == null || TextUtils.isEmpty(url) || __this.getActivity() == null || (__this.getActivity().isFinishing() || __this.getActivity().isDestroyed())) {
                return;
            }
            __this.showLoading();
            // contains rather than startsWith, so any URL holding "data:image" takes this path.
            if (url.contains("data:image")) {
                String data = "";
                // Takes the text after the first comma; for "data:image/png;base64,<payload>",
                // this gives "<payload>". A URL with no payload leaves data empty.
                if (url.contains(",") && url.split(",").length > 1) {
                    data = url.split(",")[1];
                }
                if (TextUtils.isEmpty(data)) {
                    __this.dismissLoading();
                } else {
                    // Base64ImageSave runs on Schedulers.io, and SaveImageResultObserver receives
                    // the result on the main thread.
                    Single.create(new ImageSaverBridge.Base64ImageSave(__this, data)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new app.web.bridge.SaveImageResultObserver(__this));
                }
            } else if (url.startsWith("http") && URLUtil.isValidUrl(url)) {
                // The "http" prefix also covers https, and isValidUrl rejects malformed URLs.
                // Glide.with(fragment) ties the load to the fragment's lifecycle.
                com.bumptech.glide.Glide.with(__this).asBitmap().load(url).into(new ImageSaveTarget(__this));
            } else if (url.startsWith("blob:")) {
                //转义反斜杠和单引号，避免地址拼进脚本后被注入
                String escapedUrl = url.replace("\\", "\\\\").replace("'", "\\'");
                // The script fetches the blob inside the page, turns it into a data URL and passes
                // the part after the comma to an object exposed to the page as Android.
                String js = "var xhr = new XMLHttpRequest();" +
                        "xhr.open('GET', '" + escapedUrl + "', true);" +
                        "xhr.responseType = 'blob';" +
                        "xhr.onload = function() {" +
                        "    var reader = new FileReader();" +
                        "    reader.onloadend = function() {" +
                        "        var base64data = reader.result.split(',')[1];" +
                        "        Android.saveBase64ToFile(base64data);" +
                        "    };" +
                        "    reader.readAsDataURL(xhr.response);" +
                        "};" +
                        "xhr.send();";
                // No callback is given; the saved result comes back through the Android interface,
                // not here.
                __this.webView.evaluateJavascript(js, null);

            } else {
                // Unsupported schemes are reported with the URL, and loading is dismissed.
                EventTracker.trackDataReviewSimple("no_support_method", url);
                __this.dismissLoading();
            }
        } catch (Exception e) {
            // Any exception only dismisses loading.
            __this.dismissLoading();
        }
    }
}
