/*
 * Turns the camera permission result emitted by RxPermissions into the next step of the photo
 * upload flow. A grant opens CameraActivity through the uploader's launcher. A denial leads to a
 * toast or to one of two dialogs. A fragment that has lost its activity ends the flow through
 * CameraUploader.notifyFinished.
 */
package app.camera.upload;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.action.FinishActionCallback;
import app.util.ActivityStackManager;
import app.util.DialogHelper;
import app.util.ToastUtils;

import io.reactivex.functions.Consumer;

import com.zalnotix.module.core.R;
import com.zalnotix.module.core.constants.DocumentType2;
import com.zalnotix.module.core.model.PictureParamInfo;
import com.zalnotix.module.core.ui.CameraActivity;

import com.tbruyelle.rxpermissions2.Permission;

/**
 * Consumer<Permission> that receives camera permission result from RxPermissions and
 * either launches the CameraActivity or shows a permission-denied dialog.
 */
public final class CameraPermissionConsumer implements Consumer {

    /**
     * Shared with the caller; this consumer reads its cameraLauncher and calls notifyFinished.
     */
    public final CameraUploader uploader;
    public final Fragment fragment;
    public final DocumentType2 source;
    public final PictureParamInfo paramInfo;

    public CameraPermissionConsumer(CameraUploader uploader, Fragment fragment, DocumentType2 source, PictureParamInfo paramInfo) {
        this.uploader = uploader;
        this.fragment = fragment;
        this.source = source;
        this.paramInfo = paramInfo;
    }

    @Override
    public void accept(Object permissionResult) {
        // RxPermissions requestEach emits Permission objects, so the raw Object is cast; any other
        // type would throw ClassCastException here.
        Permission pr = (Permission) permissionResult;
        if (pr.granted) {
            // Permission granted
            if (CameraUploader.isInvalid(fragment)) {
                uploader.notifyFinished();
                return;
            }
            // With no launcher registered, the granted branch returns without launching anything
            // or calling notifyFinished.
            if (uploader.cameraLauncher != null) {
                // 272 is the request code that FileChooserCallback later compares against to pick
                // the upload_ids path.
                Intent intent = CameraActivity.Companion.startActivity(fragment, source, 272, paramInfo);
                uploader.cameraLauncher.launch(intent);
                return;
            }
        } else if ((!pr.granted && !pr.shouldShowRequestPermissionRationale)) {
            // This branch is a denial with the rationale flag off, commonly a "don't ask again"
            // denial; for the camera permission only a toast is shown.
            if ("android.permission.CAMERA".equals(pr.name)) {
                ToastUtils.show(fragment.getString(R.string.tip_permission_camera));
                return;
            }
            FragmentActivity activity = fragment.getActivity();
            // The dialog needs a live activity, so a detached fragment or a dying activity gets no
            // dialog.
            if (activity != null && ActivityStackManager.isActivityAlive(activity)) {
                DialogHelper.showCenterDoubleButtonDialog(
                        activity,
                        true,
                        false,
                        -1,
                        activity.getString(R.string.permission_storage_title),
                        activity.getString(R.string.permission_storage_desc),
                        activity.getString(R.string.all_cancel),
                        activity.getString(R.string.more_setting),
                        null,
                        new FinishActionCallback(activity, 0));
            }
        } else {
            // This branch is a denial where a rationale may still be shown: other permission names
            // get the toast, and the camera permission gets the apply dialog.
            if (!"android.permission.CAMERA".equals(pr.name)) {
                ToastUtils.show(fragment.getString(R.string.tip_permission_camera));
                return;
            }
            FragmentActivity activity = fragment.getActivity();
            if (activity == null || !ActivityStackManager.isActivityAlive(activity)) {
                return;
            }
            app.action.DialogHelper.showCameraApplyDialog(activity);
        }
    }
}
