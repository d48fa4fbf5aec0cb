/*
 * Opens About with a known domain set, clicks contact-us and then the sheet's live-chat button. It
 * then reads the next started activity to check that it targets the web page with the chat URL
 * built from the config's channel.
 */
package com.ixrerex.defaultui.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import app.config.NetworkConfig;
import app.util.AppUtils;

import com.zalnotix.module.core.web.WebActivity;
import com.zalnotix.module.user.R;
import com.zalnotix.module.user.setting.AboutActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** DialogActionClickListener case 9, the live-chat button of About's contact-us sheet: it opens the chat page and closes the sheet. */
@RunWith(RobolectricTestRunner.class)
public class ContactUsLiveChatTest {

    @Test
    public void liveChatOpensTheChatPageAndClosesTheSheet() {
        String host = NetworkConfig.defaultDomain();
        // The domain is set before the activity is built, and the expected URL below is read from
        // the same config.
        NetworkConfig.getInstance().updateDomain("https://app." + host, host);
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
        AppUtils.lastClickTime = 0; // the app-wide one-second click guard

        activity.findViewById(R.id.mvContactUs).performClick();
        // The sheet is the latest dialog shown, found through Robolectric's dialog shadow.
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.tvLiveChat).performClick();

        // Robolectric records started activities instead of launching them, and the next one is
        // read back here.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(NetworkConfig.getInstance().channel + "/h5/assist/chat-online/index.html?needTitle=true",
                next.getStringExtra("URL"));
        assertFalse(sheet.isShowing());
    }
}
