package app.web.bridge;

import android.webkit.JavascriptInterface;

import com.zalnotix.module.core.web.WebViewFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class ImageSaverBridge {
    public final WebViewFragment fragment;
    public ImageSaverBridge(WebViewFragment fragment) {
        this.fragment = fragment;
    }
    @JavascriptInterface
    public void saveBase64ToFile(final String base64Data) {
        WebViewFragment main = fragment;
        new io.reactivex.internal.operators.single.a_2<>(new androidx.camera.lifecycle.a_2(3, main, base64Data)).j(Schedulers.io()).g(AndroidSchedulers.mainThread()).a(new SaveImageResultObserver(main));
    }
}
