package com.zalnotix.module.user.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.AppUtils;

import com.zalnotix.mobile.R;
import com.zalnotix.module.base.BaseApplication;

import network.ServerReplies;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The upgrade check of the About screen (scene "setting"): the server's answer decides whether its version row opens the upgrade dialog. */
@RunWith(RobolectricTestRunner.class)
public class AboutUpgradeReplyTest {

    @Rule
    public final ServerReplies server = new ServerReplies();

    private AboutActivity clickVersionRowOnceAnswered() {
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
        View row = activity.findViewById(R.id.mvVersionName);
        server.request("/api/v1/app/upgrade");
        // the answer marks the row when it announces an upgrade; an empty one changes nothing seen
        ServerReplies.await(() -> ((ImageView) row.findViewById(R.id.ivTagIcon)).getDrawable() != null, 2_000);
        BaseApplication.instance.isForeground = true; // toasts show only in front
        AppUtils.lastClickTime = 0; // the app-wide click guard
        row.performClick();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    @Test
    public void aNewerVersionOpensTheUpgradeDialog() {
        server.answer("/api/v1/app/upgrade", ServerReplies.ok("{\"title\":\"New version\",\"version\":\"9.1.0\",\"content\":\"Faster charts\","
                + "\"isForceUpdate\":false,\"downloadUrl\":\"https://store.example/app\"}"));
        clickVersionRowOnceAnswered();
        assertEquals("V9.1.0", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvVersion)).getText().toString());
    }

    @Test
    public void noNewerVersionOpensNone() {
        server.answer("/api/v1/app/upgrade", ServerReplies.ok("null"));
        AboutActivity activity = clickVersionRowOnceAnswered();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(activity.getString(R.string.upgraded_already_latest), ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
    }
}
