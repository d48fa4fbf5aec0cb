/*
 * Checks SharesView's share entries. The view is set as an activity's content and the looper is
 * advanced so its first page of entries is laid out. A callback records the onShared and
 * onComplete calls in order and supplies an 8x8 bitmap. While the second entry's target package is
 * not installed, tapping that entry must start nothing and report a null channel, then completion.
 * After the package is installed through the shadow package manager, tapping the entry's label
 * must send an ACTION_SEND image intent to that package.
 */
package com.zalnotix.module.core.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;

import androidx.fragment.app.FragmentActivity;

import com.zalnotix.module.core.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** Sharing a picture: a tapped app gets the picture when installed; otherwise nothing is shared; each tap completes. */
@RunWith(RobolectricTestRunner.class)
public class SharesViewTest {

    @Test
    public void tappedAppGetsThePicture() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SharesView view = new SharesView(activity);
        activity.setContentView(view);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); // a frame: the first page of apps is laid out
        List<String> events = new ArrayList<>();
        view.setActivity(activity);
        view.setCallback(new SharesView.ShareCallback() {
            @Override public void onComplete() { events.add("complete"); }
            // An 8x8 ARGB bitmap is enough to give the share something to send; its content is
            // never checked.
            @Override public Bitmap getBitmap() { return Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888); }
            @Override public void onShared(String channel) { events.add("shared " + channel); }
        });

        // WhatsApp is the second entry
        view.findViewById(R.id.ivIcon2).performClick();
        // With the package absent no intent is started, yet both callbacks still fire, the first
        // with a null channel.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("[shared null, complete]", events.toString());

        PackageInfo whatsApp = new PackageInfo();
        whatsApp.packageName = "com.whatsapp";
        // A PackageInfo with only a package name is enough for the shadow package manager to
        // report the package as installed.
        shadowOf(activity.getPackageManager()).installPackage(whatsApp);
        events.clear();
        // Tapping the label rather than the icon shows that both views of the second entry start
        // the share.
        view.findViewById(R.id.tvLabel2).performClick();
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("com.whatsapp", sent.getPackage());
        assertEquals("image/*", sent.getType());
        // onShared gets the channel name before onComplete, the same order as on the first tap.
        assertEquals("[shared whatsapp, complete]", events.toString());
    }
}
