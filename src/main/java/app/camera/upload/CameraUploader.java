/*
 * Runs the camera upload flow. requestCameraPermission asks for the camera permission and hands
 * the result to CameraPermissionConsumer. A captured file path later reaches uploadPicture, which
 * posts it as multipart form data and reports back through UploadCallback. The loadingDialog,
 * cameraLauncher and listener fields are state read directly by those helper classes. Each step
 * first checks isInvalid and, when the fragment's activity is gone, stops via notifyFinished
 * instead of touching the UI.
 */
package app.camera.upload;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.Fragment;

import app.dispatch.StartupCallback;
import app.network.UploadApi;
import app.util.DateUtils;

import network.ServiceFactory;

import com.zalnotix.module.base.models.BaseInfo;
import com.zalnotix.module.base.models.UploadInfo;
import com.zalnotix.module.core.constants.DocumentType2;
import com.zalnotix.module.core.model.PictureParamInfo;

import java.io.File;
import java.util.Date;

import dialog.LoadingDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;

import io.reactivex.schedulers.Schedulers;

/**
 * Handles camera photo capture, file upload, and loading state management.
 */
public final class CameraUploader {

    /**
     * Created lazily in requestCameraPermission; dismissLoading does nothing when it is null or
     * already hidden.
     */
    public LoadingDialog loadingDialog;
    /**
     * Must be registered by the owner before a grant arrives; when it is null, a granted
     * permission launches nothing.
     */
    public ActivityResultLauncher<Intent> cameraLauncher;
    public UploadCallback listener;

    /**
     * A null fragment, a fragment with no activity, and a destroyed or finishing activity all
     * count as invalid, so callers can skip UI work.
     */
    public static boolean isInvalid(Fragment fragment) {
        if (fragment != null) {
            Activity activity = fragment.getActivity();
            return activity == null || activity.isDestroyed() || activity.isFinishing();
        }
        return true;
    }

    public final void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public final void uploadPicture(final Fragment fragment, final String filePath, String imageKeyType, String docType) {
        if (isInvalid(fragment)) {
            notifyFinished();
            return;
        }
        String timestamp = DateUtils.createFormat("yyyyMMddHHmmssSSS").format(new Date());
        File file = new File(filePath);
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpg"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", StartupCallback.concatStrings(timestamp, ".jpg"), requestBody);
        // The request runs on the io scheduler and results come back on the main thread, so
        // listener callbacks and dialog dismissal run on the UI thread.
        ServiceFactory.INSTANCE.create(UploadApi.class)
                .uploadMisc(docType, "" + System.currentTimeMillis(), part)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.observers.DisposableObserver<Object>() {
                    @Override
                    public void onNext(Object payload) {
                        BaseInfo bean = (BaseInfo) payload;
                        // The fragment may have died while the request was in flight, so validity
                        // is checked again before any callback.
                        if (isInvalid(fragment)) {
                            notifyFinished();
                            return;
                        }
                        // Without a listener, a failed response is dropped and the loading dialog
                        // is left as it is.
                        if (!bean.isSuccessful()) {
                            if (listener != null) {
                                listener.onFailed();
                                dismissLoading();
                                return;
                            }
                            return;
                        }
                        if (bean.getValue() != null) {
                            UploadInfo uploadInfo = (UploadInfo) bean.getValue();
                            // The local path is attached to the server result, so the listener
                            // gets both the remote info and the file it came from.
                            uploadInfo.filePath = filePath;
                            if (listener != null) {
                                listener.onUploaded((UploadInfo) bean.getValue());
                                dismissLoading();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Unlike onNext, an error that arrives after the fragment died returns
                        // without calling notifyFinished.
                        if (isInvalid(fragment)) {
                            return;
                        }
                        if (listener != null) {
                            listener.onFailed();
                            dismissLoading();
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    public final void notifyFinished() {
        if (listener != null) {
            dismissLoading();
        }
    }

    @SuppressLint({"CheckResult"})
    public final void requestCameraPermission(Fragment fragment, DocumentType2 source, PictureParamInfo paramInfo) {
        // The dialog is built before the validity check, from whatever activity the fragment holds
        // at that moment.
        if (this.loadingDialog == null) {
            this.loadingDialog = new LoadingDialog(fragment.getActivity());
        }
        if (isInvalid(fragment)) {
            notifyFinished();
            return;
        }
        RxPermissions requester = new RxPermissions(fragment);

        // requestEach emits one Permission per requested name; here only the camera permission is
        // requested.
        Observable observable = requester.requestEach("android.permission.CAMERA");
        if (observable != null) {
            observable.subscribe(new CameraPermissionConsumer(this, fragment, source, paramInfo));
        }
    }

    public interface UploadCallback {
        void onFailed();

        void onUploaded(UploadInfo data);
    }
}
