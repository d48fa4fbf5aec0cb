/*
 * Drives CameraActivity under Robolectric through an album pick. The activity is started with the
 * passport document code and selection mode 3, and its album button must launch an
 * ACTION_GET_CONTENT request for images. Results are then fed back through the shadow activity. A
 * result naming a video must leave the activity open. A result naming a picture must finish it
 * with RESULT_OK, the file's path under image_path and the same selection mode returned.
 */
package com.zalnotix.module.core.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.zalnotix.module.core.R;
import com.zalnotix.module.core.constants.DocumentType2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import app.util.AppUtils;

/** KYC document photo from the album: a picked picture is handed back to the caller; a picked video is refused. */
@RunWith(RobolectricTestRunner.class)
public class CameraActivityTest {

    /**
     * Writes 1024 zero bytes into the application's cache directory and returns the file, so each
     * URI handed to the activity names a file that exists; a file already there under that name is
     * overwritten.
     */
    private static File file(String name) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[1024]);
        }
        return file;
    }

    @Test
    public void albumPictureIsHandedBack() throws IOException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CameraActivity.class)
                .putExtra("PHOTO_TYPE", DocumentType2.TYPE_PASSPORT.getCode()).putExtra("SELECT_PHOTO_TYPE", 3);
        CameraActivity activity = Robolectric.buildActivity(CameraActivity.class, intent).setup().get();
        ShadowActivity shadow = shadowOf(activity);

        AppUtils.lastClickTime = 0; // the app-wide click guard
        activity.findViewById(R.id.phvAlbum).performClick();
        // The album tap must start an activity for result; that request's intent is reused below
        // as the key that routes each faked result back to the same pending request.
        ShadowActivity.IntentForResult pick = shadow.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        assertEquals("image/*", pick.intent.getType());

        // A result naming a .mp4 file must be refused without finishing, which keeps the same pick
        // request open for the picture result that follows.
        shadow.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file("clip.mp4"))));
        assertFalse(activity.isFinishing());

        // a small picture is passed on as it is
        File picture = file("passport.jpg");
        shadow.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        // The path returned equals File.getPath of the cached file, so a 1 KiB picture must reach
        // the caller unchanged rather than as a new file.
        assertEquals(picture.getPath(), shadow.getResultIntent().getStringExtra("image_path"));
        // Mode 3 from the start intent must come back; 0 is the default the assertion would read
        // if the extra were missing.
        assertEquals(3, shadow.getResultIntent().getIntExtra("SELECT_PHOTO_TYPE", 0));
    }
}
