package com.zalnotix.module.user.setting.security.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalnotix.module.base.BaseApplication;
import com.zalnotix.module.user.R;
import com.zalnotix.module.user.setting.security.model.DetectionItemInfo;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.annotation.Config;

import app.action.WebUrls;
import app.config.NetworkConfig;
import app.util.ActivityStackManager;

/** Network check screen: offline the check ends at once with the environment abnormal; a result asking for upload offers it, and an upload opens the chat with the result. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp") // a phone's screen: the dial, the result rows and the button one under the other
public class NetworkDetectionActivityTest {

    @Test
    public void offlineCheckThenUploadOffer() {
        String host = NetworkConfig.defaultDomain();
        NetworkConfig.getInstance().updateDomain("https://app." + host, host); // the host the start sets
        ActivityStackManager.instance = null;
        ActivityStackManager.init((BaseApplication) RuntimeEnvironment.getApplication());
        NetworkDetectionActivity activity = Robolectric.buildActivity(NetworkDetectionActivity.class).setup().get();

        // Robolectric's connectivity has no internet capability: the presenter's offline branch
        TextView button = activity.findViewById(R.id.tvCheckButton);
        button.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(activity.getString(R.string.network_reset_detection), button.getText().toString());
        assertTrue(button.isEnabled());
        RecyclerView list = activity.findViewById(R.id.rvCheckDetail);
        assertEquals(3, list.getAdapter().getItemCount());
        TextView envStatus = list.getChildAt(0).findViewById(R.id.tvStatus);
        assertEquals(activity.getString(R.string.network_abnormal), envStatus.getText().toString());
        TextView apiStatus = list.getChildAt(1).findViewById(R.id.tvStatus);
        assertEquals(activity.getString(R.string.network_undetected), apiStatus.getText().toString());

        // a finished online run as the presenter reports it
        activity.showResult(false, true, "inputValue=NETDIAGNO&env=1&api=2&delay=1",
                Arrays.asList(new DetectionItemInfo(0, 1), new DetectionItemInfo(1, 2), new DetectionItemInfo(2, 1)));
        Dialog upload = ShadowDialog.getLatestDialog();
        assertTrue(upload.isShowing());
        upload.findViewById(R.id.ivClose).performClick();
        assertFalse(upload.isShowing());

        activity.onUploadSuccess(true); // the upload's answer
        Intent chat = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebUrls.getOnlineChatUrl() + "&inputValue=NETDIAGNO&env=1&api=2&delay=1", chat.getStringExtra("URL"));
    }
}
