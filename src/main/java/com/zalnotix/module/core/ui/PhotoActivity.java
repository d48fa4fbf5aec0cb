/*
 * Handles the result of an image pick by resolving the returned Uri to a file path, checking its
 * extension against ImageTypes, and then passing the file on as is or compressing it first. Files
 * under 100 KiB go straight to PhotoResultCallback. Larger files are compressed on an IO thread,
 * and the compressed path is delivered on the main thread through PhotoFileConsumer, with
 * PhotoErrorConsumer falling back to the original path. Subclasses only implement onImageSelected,
 * which each accepted image reaches through PhotoResultCallback.
 */
package com.zalnotix.module.core.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalnotix.module.base.R;
import com.zalnotix.module.base.ui.activity.BaseVBActivity;

import compression.CompressTask;
import compression.ImageCompressor;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileInputStream;

import app.util.FileUtils;
import app.util.ImageTypes;
import app.util.ToastUtils;
import app.util.UriPathUtils;

/**
 * 只做选图
 */
public abstract class PhotoActivity<VB extends ViewBinding> extends BaseVBActivity<VB> {

    /**
     * Only results carrying this code are handled below, and PhotoResultCallback compares its own
     * code against it.
     */
    public final int requestCode = 272;

    /**
     * Set in onCreate and used as the Context for path resolution and for the compressor.
     */
    public PhotoActivity activity;

    /**
     * Final, so a subclass cannot skip assigning activity, which onActivityResult relies on.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
    }

    /**
     * Receives the original path when the file is small or compression fails, and the compressed
     * file's path otherwise.
     */
    public abstract void onImageSelected(String imagePath);

    @Override
    public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //处理选择的图片错误
        if (requestCode == this.requestCode && resultCode == RESULT_OK && data != null) {
            Uri result = data.getData();
            if (result != null) {
                String path = "";
                try {
                    path = UriPathUtils.getFilePath(activity, result);
                } catch (Exception e) {
                    ToastUtils.show(getString(R.string.select_correct_img));
                    return;
                }
                if (!TextUtils.isEmpty(path)) {
                    // The lookup is case-insensitive: "IMG_1.jpg" looks up "JPG", and a path with
                    // no dot gets a null type.
                    int dotIndex = path.lastIndexOf(".");
                    ImageTypes.ImageType type = dotIndex < 0
                            ? null
                            : ImageTypes.types.get(path.substring(dotIndex + 1).toUpperCase());
                    // Unknown extensions and ids outside 21 to 25 go on to size checks and
                    // compression, while ids 21 to 25 get the toast in the else branch.
                    if (type == null || type.id < 21 || type.id > 25) {
                        //图片太大, 进行压缩...
                        FileUtils.logFileSize(new File(path));
                        PhotoResultCallback callback = new PhotoResultCallback(this, this.requestCode);
                        if (!new File(path).exists()) {
                            ToastUtils.show(getString(R.string.select_correct_img));
                            return;
                        }
                        File imageFile = new File(path);
                        boolean isSmall = false;
                        if (imageFile.exists()) {
                            try (FileInputStream fis = new FileInputStream(imageFile)) {
                                // For a file stream, available() gives the bytes left to read and
                                // is used here as the size. If opening or reading fails, isSmall
                                // stays false and the file is compressed.
                                int size = fis.available();
                                // 102400 bytes is 100 KiB, so an 80,000-byte file is passed on
                                // unchanged and a 200,000-byte file is compressed.
                                if (size < 102400L) {
                                    isSmall = true;
                                }
                            } catch (Exception e) {
                            }
                        }
                        //文件小于100k的不进行压缩
                        if (isSmall) {
                            callback.onReceiveValue(path);
                            return;
                        }
                        try {
                            ImageCompressor compressor = new ImageCompressor(activity);
                            compressor.maxWidth = 720;
                            compressor.maxHeight = 1080;
                            compressor.quality = 75;
                            compressor.compressFormat = Bitmap.CompressFormat.JPEG;
                            File file = new File(path);
                            String name = file.getName();
                            CompressTask compressTask = new CompressTask(compressor, file, name);
                            // 在io线程压缩, 在主线程回调
                            PhotoFileConsumer onNext = new PhotoFileConsumer(callback);
                            PhotoErrorConsumer onError = new PhotoErrorConsumer(callback, path);
                            // defer runs the task only on subscription, so the work happens on the
                            // IO scheduler, and observeOn moves both consumers to the main thread.
                            Flowable.defer(compressTask)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(onNext, onError);
                        } catch (Exception e) {
                            // If the compressor setup throws, the original path is delivered at
                            // once on the current thread.
                            callback.onReceiveValue(path);
                        }
                    } else {
                        ToastUtils.show(getString(R.string.select_correct_img));
                    }
                } else {
                    ToastUtils.show(getString(R.string.select_correct_img));
                }
            }
        }
    }
}
