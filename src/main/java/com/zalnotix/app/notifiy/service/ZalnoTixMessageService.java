/*
 * Receives Firebase Cloud Messaging callbacks. A new token is stored as a request header, given to
 * Adjust, and triggers a device-id fetch. Each incoming message except Adjust's
 * uninstall-detection payload becomes a system notification. showNotification builds that
 * notification, loading an image synchronously when there is one, and createClickIntent attaches a
 * PendingIntent that carries a NotifyPath. Below Android 12 the tap goes to
 * NotificationClickReceiver as a broadcast; from 12 on it opens a splash activity directly, and
 * above 13 it adds background-start options.
 */
package com.zalnotix.app.notifiy.service;

import android.app.ActivityOptions;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.Util;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.zalnotix.app.splash.view.SplashActivity;
import com.zalnotix.app.splash.view.SplashActivity4Pro;
import com.zalnotix.mobile.R;
import com.zalnotix.module.core.model.EmptyImplObserver;
import com.zalnotix.module.core.model.NotifyPath;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import com.zalnotix.module.base.BaseApplication;
import app.util.ActivityStackManager;
import app.appinfo.RequestHeaders;
import device.DeviceRegistrar;
import app.notification.NotificationCountManager;
import io.reactivex.schedulers.Schedulers;
import notifypath.NotifyPathHelper;

import java.util.LinkedHashMap;
import kotlin.Pair;
import java.util.Map;

public class ZalnoTixMessageService extends FirebaseMessagingService {

    /**
     * NotificationClickReceiver reads the extra with this same constant, so both sides must keep
     * the same key.
     */
    public static final String ROAD_PATH = "road_path";

    @Override
    public void onNewToken(@NonNull String token) {
        super.onNewToken(token);
        LinkedHashMap headerMap = RequestHeaders.headerCache;
        // The token is stored as the deviceToken header before the device-id fetch is subscribed.
        // That fetch runs on an io thread, and EmptyImplObserver discards its result.
        RequestHeaders.putHeader("deviceToken", token);
        DeviceRegistrar.fetchDeviceId()
                .subscribeOn(Schedulers.io())
                .subscribe(new EmptyImplObserver());
        Adjust.setPushToken(token, getApplicationContext());
    }

    @Override
    public void onMessageReceived(@NonNull RemoteMessage message) {
        super.onMessageReceived(message);
        // These Adjust payloads are skipped entirely, so they neither post a notification nor
        // refresh the notification count.
        if (Util.isAdjustUninstallDetectionPayload(message.getData())) {
            return;
        }

        // A message with a notification payload takes its title, body and image from that payload.
        // The data map is still passed along so the click can be routed.
        RemoteMessage.Notification notification = message.getNotification();
        if (notification != null) {
            if (message.getNotification() != null) {
                String title = message.getNotification().getTitle();
                String body = message.getNotification().getBody();
                Uri uri = message.getNotification().getImageUrl();
                showNotification(title, body, uri, message.getData());
            }
        } else {
            // Data-only messages read title, body and image keys from the map; a missing or empty
            // image gives a null Uri, so no large icon is loaded. With no payload and empty data,
            // nothing is shown, but the count is still refreshed.
            if (message.getData().size() > 0) {
                Map<String, String> msg = message.getData();
                showNotification(msg.get("title"), msg.get("body"), TextUtils.isEmpty(msg.get("image")) ? null : Uri.parse(msg.get("image")), msg);
            }
        }
        NotificationCountManager.getInstance().refresh();
    }

    /**
     * Builds a NotifyPath from the data map and wraps it in a PendingIntent. notifyId is used as
     * the request code, so each notification gets its own PendingIntent instead of overwriting
     * another's extras. Null templateCode and pushParams become empty strings; id and url are
     * passed as they are.
     */
    public final PendingIntent createClickIntent(Map<String, String> data, int notifyId) {
        String contentId = data.get("id");
        String url = data.get("url");
        String templateCode = data.get("templateCode");
        String pushParams = data.get("pushParams");
        String isLive = "";
        // Only when isLive is present can parseUrlLive rewrite url and supply the isLive value;
        // otherwise isLive stays empty.
        if (data.containsKey("isLive")) {
            Pair<String, String> parsedPair = NotifyPathHelper.parseUrlLive(url, data.get("isLive"));
            url = parsedPair.getFirst();
            isLive = parsedPair.getSecond();
        }
        NotifyPath path = NotifyPathHelper.create(contentId,url,templateCode == null ? "" : templateCode,pushParams == null ? "" : pushParams,isLive);
        // From Android 12, an activity started by a receiver after a notification tap is blocked,
        // so only older releases use the broadcast route.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            Intent intent = new Intent(this, NotificationClickReceiver.class);
            intent.setAction("notification_clicked");
            intent.putExtra(ROAD_PATH, path);
            intent.setClassName(BaseApplication.instance.getPackageName(), "com.zalnotix.app.notifiy.service.NotificationClickReceiver");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            // FLAG_ONE_SHOT lets this broadcast PendingIntent fire once.
            int broadcastFlags = PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE;
            // Each PushAutoTrackHelper call brackets a real PendingIntent creation and receives
            // exactly the same arguments.
            PushAutoTrackHelper.hookIntentGetBroadcast(this, notifyId, intent, broadcastFlags);
            PendingIntent broadcast = PendingIntent.getBroadcast(this, notifyId, intent, broadcastFlags);
            PushAutoTrackHelper.hookPendingIntentGetBroadcast(broadcast, this, notifyId, intent, broadcastFlags);
            return broadcast;
        } else {
            Intent intent = new Intent(getApplicationContext(), SplashActivity.class);
            ActivityStackManager activityStackManager = ActivityStackManager.getInstance();
            boolean isValidSplashActivity4ProEnabled = activityStackManager.isSplashActivity4ProEnabled(getApplicationContext());
            if (isValidSplashActivity4ProEnabled) {
                intent = new Intent(getApplicationContext(), SplashActivity4Pro.class);
            }
            intent.putExtra(ROAD_PATH, path);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            // FLAG_UPDATE_CURRENT refreshes the extras when the same request code is reused.
            int pendingIntentFlags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;

            // Up to Android 13 a plain getActivity is enough. Above it, the options bundle opts
            // the creator into background activity starts.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.TIRAMISU) {
                PushAutoTrackHelper.hookIntentGetActivity(this, notifyId, intent, pendingIntentFlags);
                PendingIntent activity = PendingIntent.getActivity(this, notifyId, intent, pendingIntentFlags);
                PushAutoTrackHelper.hookPendingIntentGetActivity(activity, this, notifyId, intent, pendingIntentFlags);
                return activity;
            } else {
                Bundle options = createPendingIntentOptions();
                PushAutoTrackHelper.hookIntentGetActivityBundle(this, notifyId, intent, pendingIntentFlags, options);
                PendingIntent activity = PendingIntent.getActivity(this, notifyId, intent, pendingIntentFlags, options);
                PushAutoTrackHelper.hookPendingIntentGetActivityBundle(activity, this, notifyId, intent, pendingIntentFlags, options);
                return activity;
            }
        }
    }

    /**
     * Called only when SDK_INT is above TIRAMISU. API 34 therefore takes the else branch, and 35
     * and above take the first branch.
     */
    @RequiresApi(api = Build.VERSION_CODES.TIRAMISU)
    private Bundle createPendingIntentOptions() {
        ActivityOptions bgActivityStartMode;
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            bgActivityStartMode = ActivityOptions.makeBasic().setPendingIntentCreatorBackgroundActivityStartMode(ActivityOptions.MODE_BACKGROUND_ACTIVITY_START_ALLOWED);
        } else {
            bgActivityStartMode = ActivityOptions.makeBasic().setPendingIntentBackgroundActivityStartMode(ActivityOptions.MODE_BACKGROUND_ACTIVITY_START_ALLOWED);
        }
        return bgActivityStartMode.toBundle();
    }

    /**
     * A failed image load only leaves out the large icon. Any other exception lands in the catch,
     * and then no notification is posted.
     */
    public final void showNotification(final String title, final String body, final Uri imageUrl, Map<String, String> wholeMessage) {
        try {
            // The same string resource serves as the builder's channel id and as the channel's id
            // and name below, so the two always match.
            String channelId = getString(R.string.notification_channel_id);
            NotificationCompat.Builder builder = new NotificationCompat.Builder(this, channelId)
                    .setSmallIcon(R.mipmap.push_icon);

            if (imageUrl != null) {
                // 同步加载图片作为大图标
                try {
                    // submit().get() blocks until the bitmap arrives. Firebase calls
                    // onMessageReceived off the main thread, which allows this wait.
                    FutureTarget<Bitmap> futureTarget = Glide.with(BaseApplication.instance).asBitmap().load(imageUrl).submit();
                    builder.setLargeIcon(futureTarget.get());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (!TextUtils.isEmpty(title)) {
                builder.setContentTitle(title);
            }

            if (!TextUtils.isEmpty(body)) {
                builder.setContentText(body);
                // BigTextStyle lets a long body expand instead of being cut to one line.
                builder.setStyle(new NotificationCompat.BigTextStyle().bigText(body));
            }
            builder.setAutoCancel(true);
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                //8.0以下设置优先级
                builder.setPriority(Notification.PRIORITY_DEFAULT);
            }
            NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                //创建通知渠道，8.0以上需要。！！！
                NotificationChannel channel = new NotificationChannel(getString(R.string.notification_channel_id),
                        getString(R.string.notification_channel_id),
                        NotificationManager.IMPORTANCE_HIGH);
                channel.setShowBadge(true);
                manager.createNotificationChannel(channel);
                builder.setNumber(1);
            }
            // Milliseconds since boot, truncated to int, serve as both the notification id and the
            // PendingIntent request code. An uptime of 2,147,483,648 ms casts to -2,147,483,648.
            // Two messages in the same millisecond would share an id.
            int notifyId = (int) SystemClock.uptimeMillis();
            builder.setContentIntent(createClickIntent(wholeMessage, notifyId));
            Notification notification = builder.build();
            manager.notify(notifyId, notification);
            PushAutoTrackHelper.onNotify(manager, notifyId, notification);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
