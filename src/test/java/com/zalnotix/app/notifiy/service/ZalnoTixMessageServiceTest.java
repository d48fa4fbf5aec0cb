/*
 * Posts a data-only push to ZalnoTixMessageService and reads back the notification it shows, then
 * the intent saved in the notification's tap PendingIntent. The title and body must become the
 * notification's title and text. The id "42" must reach SplashActivity as a NotifyPath routed to
 * the notification detail.
 */
package com.zalnotix.app.notifiy.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;
import com.zalnotix.app.splash.view.SplashActivity;
import com.zalnotix.module.core.model.NotifyPath;
import com.zalnotix.module.core.model.NotifyStatus;

import app.config.NetworkConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A push message becomes a system notification whose tap starts the app on the message's path. */
@RunWith(RobolectricTestRunner.class)
public class ZalnoTixMessageServiceTest {

    @Test
    public void dataMessageIsShownAndItsTapOpensTheMessageDetail() {
        String host = NetworkConfig.defaultDomain();
        NetworkConfig.getInstance().updateDomain("https://app." + host, host);
        // Only a data bundle is set, with title, body and id, so the service must build the
        // notification from these keys.
        Bundle data = new Bundle();
        data.putString("title", "Gold alert");
        data.putString("body", "XAUUSD crossed 2400");
        data.putString("id", "42");
        // setupService creates the service, and the message is handed straight to
        // onMessageReceived.
        Robolectric.setupService(ZalnoTixMessageService.class).onMessageReceived(new RemoteMessage(data));

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // Takes the first posted notification. get(0) throws if the service posted none.
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Gold alert", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("XAUUSD crossed 2400", notification.extras.getString(Notification.EXTRA_TEXT));

        // SDK 35: the tap goes straight to the splash screen, carrying the path to the message detail
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        // The shadow exposes the intent saved inside the PendingIntent, which is what a tap would
        // send.
        assertEquals(SplashActivity.class.getName(), tap.getComponent().getClassName());
        NotifyPath path = tap.getParcelableExtra(ZalnoTixMessageService.ROAD_PATH);
        assertEquals("42", path.id);
        assertEquals(NotifyStatus.TO_NOTIFY_DETAIL, path.notifyStatus);
    }
}
