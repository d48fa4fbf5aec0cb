/*
 * Takes a bitmap loaded by Glide for the web fragment, saves it through ImageSaver under a
 * time-stamped name, hides the loading view and shows a success or failure toast. The save result
 * is written into the fragment's isLoadingVisible field, which SaveImageResultObserver also reads
 * to choose its message.
 */
package app.web.bridge;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalnotix.module.core.web.WebViewFragment;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import app.action.ImageSaver;
import app.util.ToastUtils;

public final class ImageSaveTarget extends CustomTarget<Bitmap> {
    public final WebViewFragment fragment;

    public ImageSaveTarget(WebViewFragment fragment) {
        this.fragment = fragment;
    }

    // saves the loaded bitmap and reports the outcome
    @Override
    public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
        // The millisecond suffix gives each save in a different millisecond its own name.
        fragment.isLoadingVisible = ImageSaver.saveImage(fragment.getContext(), bitmap, "save_image" + System.currentTimeMillis());
        fragment.dismissLoading();
        // The toast reads the flag assigned just above, so a true save result shows
        // saveSucceedMessage.
        ToastUtils.show(fragment.isLoadingVisible ? fragment.saveSucceedMessage : fragment.saveFailedMessage);
    }

    // reports failure without saving
    @Override
    public void onLoadFailed(@Nullable Drawable errorDrawable) {
        // On a failed load nothing is written to isLoadingVisible, so its earlier value stays in
        // place.
        fragment.dismissLoading();
        ToastUtils.show(fragment.saveFailedMessage);
    }

    // nothing to release: the bitmap is handed to ImageSaver and not kept
    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
    }
}
