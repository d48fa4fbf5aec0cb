/*
 * Exposes a JavaScript method that saves a base64 image sent by the page. Decoding and saving run
 * on an IO thread through an RxJava Single. The outcome is delivered on the main thread to
 * SaveImageResultObserver. The method returns to the page at once, before the save finishes.
 */
package app.web.bridge;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import app.action.ImageSaver;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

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
        Single.create(new Base64ImageSave(main, base64Data)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SaveImageResultObserver(main));
    }

    /**
     * Saves an image the page hands over as base64 data. As with ImageSaveTarget, the result is
     * kept in fragment.isLoadingVisible, which SaveImageResultObserver reads; data that does not
     * decode fails.
     */
    public static final class Base64ImageSave implements SingleOnSubscribe<Boolean> {
        public final WebViewFragment fragment;
        public final String base64Data;

        public Base64ImageSave(WebViewFragment fragment, String base64Data) {
            this.fragment = fragment;
            this.base64Data = base64Data;
        }

        @Override
        public void subscribe(SingleEmitter<Boolean> emitter) {
            // Malformed base64 makes decode throw IllegalArgumentException; Single.create routes
            // that to the observer as an error instead of crashing.
            byte[] bytes = Base64.decode(base64Data, Base64.DEFAULT);
            // decodeByteArray returns null when the bytes are not a supported image, and the next
            // line then reports false without calling saveImage.
            Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            fragment.isLoadingVisible = bitmap != null
                    && ImageSaver.saveImage(fragment.getContext(), bitmap, "save_image" + System.currentTimeMillis());
            emitter.onSuccess(fragment.isLoadingVisible);
        }
    }
}
