/*
 * Handles camera upload results for a WebViewFragment. On success it sends the upload id and a
 * local image URL to the page through the setPicture handler and shows a success toast. On failure
 * it only shows an error toast.
 */
package app.web.bridge;

import app.camera.upload.CameraUploader;
import app.util.ToastUtils;

import com.zalnotix.module.base.models.UploadInfo;
import com.zalnotix.module.core.R;
import com.zalnotix.module.core.web.WebViewFragment;

import org.json.JSONException;
import org.json.JSONObject;

public final class UploadCallback implements CameraUploader.UploadCallback {
    public final WebViewFragment fragment;

    public UploadCallback(WebViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onUploaded(UploadInfo uploadInfo) {
        // Without a pending faceCallback the upload is ignored, with no toast.
        if (fragment.faceCallback == null) {
            return;
        }

        String uploadId = uploadInfo.uploadId;
        String image = "http://local-file.example//" + uploadInfo.filePath;
        try {
            JSONObject picJson = new JSONObject();
            picJson.put("uploadId", uploadId);
            picJson.put("image", image);
            String data = picJson.toString();
            ToastUtils.show(fragment.getString(R.string.upload_success));
            fragment.webView.callHandler("setPicture", data, fragment.faceCallback);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onFailed() {
        ToastUtils.show(fragment.getString(R.string.upload_error));
    }
}
