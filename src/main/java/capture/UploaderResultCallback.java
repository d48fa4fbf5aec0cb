package capture;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.Fragment;

import app.camera.upload.CameraUploader;
import app.camera.upload.FileChooserCallback;

import com.zalnotix.module.core.model.PictureParamInfo;

/**
 * The camera page's answer for a web page's upload: the photo that CameraActivity hands back (its
 * "image_path", "SELECT_PHOTO_TYPE" and "photo_total_param" extras) is uploaded through the
 * page's CameraUploader, under the document type the page asked for.
 */
public final class UploaderResultCallback implements ActivityResultCallback<ActivityResult> {

    public final CameraUploader uploader;
    public final Fragment fragment;

    public UploaderResultCallback(CameraUploader uploader, Fragment fragment) {
        this.uploader = uploader;
        this.fragment = fragment;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        Intent data = result.getData();
        String path = data != null ? data.getStringExtra("image_path") : null;
        // Cancelled, or no photo: only the loading state is cleared.
        if (result.getResultCode() != Activity.RESULT_OK || path == null) {
            uploader.notifyFinished();
            return;
        }
        PictureParamInfo param = (PictureParamInfo) data.getSerializableExtra("photo_total_param");
        if (uploader.loadingDialog != null) {
            uploader.loadingDialog.show();
        }
        new FileChooserCallback(uploader, fragment, data.getIntExtra("SELECT_PHOTO_TYPE", 0), path,
                param != null ? param.getType() : "").onReceiveValue(path);
    }
}
