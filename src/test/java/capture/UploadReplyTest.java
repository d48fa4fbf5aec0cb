/*
 * Drives one photo upload end to end against a local stub server. The stub is primed with an
 * upload reply, a real file is written, and a camera result intent that points at it is fed to
 * UploaderResultCallback along with an attached fragment. The test then reads back the recorded
 * request to check its query and multipart body. Finally it waits for the uploader's callback and
 * checks what was handed on.
 */
package capture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.camera.upload.CameraUploader;

import com.google.gson.Gson;
import com.zalnotix.module.base.models.UploadInfo;
import com.zalnotix.module.core.model.PictureParamInfo;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import network.ServerReplies;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A photo for a web page's upload against the server's replies: the camera's file is sent under the page's document type, and the server's upload id reaches the page with the local path. */
@RunWith(RobolectricTestRunner.class)
public class UploadReplyTest {

    /**
     * Rule-managed stub server: replies are registered per path before the call, and the request
     * that arrived on that path can be read back afterwards.
     */
    @Rule
    public final ServerReplies server = new ServerReplies();

    /**
     * Gives each test a fresh directory, so the photo file needs no cleanup.
     */
    @Rule
    public final TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void aTakenPhotoIsUploadedAndItsIdHandedOn() throws Exception {
        // The reply's filePath is empty, so the local path checked at the end must come from the
        // intent's image_path, not from the server.
        server.answer("/api/v1/misc/upload", ServerReplies.ok("{\"displayName\":\"ID_FRONT-1.jpg\",\"uploadId\":\"up1001\",\"originalFullName\":\"1.jpg\","
                + "\"realFullName\":\"https://app.app-host.example/files/up1001/1.jpg\",\"filePath\":\"\",\"isAdd\":false,\"size\":11}"));
        File photo = folder.newFile("photo.jpg");
        Files.write(photo.toPath(), "photo-bytes".getBytes(StandardCharsets.UTF_8));
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment page = new Fragment();
        // commitNow attaches the fragment synchronously, so it is already in the activity when the
        // result is delivered below.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        List<UploadInfo> uploaded = new ArrayList<>();
        CameraUploader uploader = new CameraUploader();
        // Successful uploads are collected in uploaded; the failure hook does nothing, so a failed
        // upload shows only as the list staying empty.
        uploader.listener = new CameraUploader.UploadCallback() {
            @Override
            public void onFailed() {
            }

            @Override
            public void onUploaded(UploadInfo data) {
                uploaded.add(data);
            }
        };
        PictureParamInfo param = new Gson().fromJson("{\"type\":\"ID_FRONT\"}", PictureParamInfo.class); // the page's ask
        // The photo type number is passed through as given; the PictureParamInfo carries the type
        // that ends up as the query parameter.
        Intent taken = new Intent().putExtra("image_path", photo.getPath()).putExtra("SELECT_PHOTO_TYPE", 272).putExtra("photo_total_param", param);

        new UploaderResultCallback(uploader, page).onActivityResult(new ActivityResult(Activity.RESULT_OK, taken));

        RecordedRequest sent = server.request("/api/v1/misc/upload");
        assertEquals("ID_FRONT", sent.getRequestUrl().queryParameter("type"));
        String body = sent.getBody().readUtf8();
        assertTrue(body.contains("name=\"file\"; filename=\"") && body.contains("photo-bytes"));
        // The callback may fire after the request has been recorded, so the list is polled rather
        // than read at once.
        ServerReplies.await(() -> !uploaded.isEmpty());
        assertEquals("up1001", uploaded.get(0).uploadId);
        assertEquals(photo.getPath(), uploaded.get(0).filePath);
    }
}
