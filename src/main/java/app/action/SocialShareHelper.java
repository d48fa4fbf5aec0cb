/*
 * Static helpers that hand a bitmap, text or link to one chosen social app or to whatever app the
 * system resolves, and that build QR code bitmaps. Most share methods follow one path. First,
 * isAppInstalled maps a platform key to a package and checks it. A missing app shows a toast and
 * logs "not_install". Otherwise an intent or SDK call runs inside a try that catches every
 * Exception. Image shares first write the bitmap to MediaStore through saveBitmapForSharing and
 * pass the returned Uri. Outcomes go to EventTracker.trackActivityEvent under the caller's event
 * name and source, and dismissAfterDelay starts a two-second timer when a share went through and
 * the caller asked for it.
 */
package app.action;


import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.facebook.messenger.MessengerUtils;
import com.facebook.messenger.ShareToMessengerParams;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.SharePhotoContent;
import com.facebook.share.widget.ShareDialog;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.hmsscankit.WriterException;
import com.huawei.hms.ml.scan.HmsBuildBitmapOption;
import com.huawei.hms.ml.scan.HmsScanBase;
import com.zalnotix.module.base.R;
import com.zalnotix.module.base.utils.UiUtils;
import com.zalnotix.app.splash.view.CompositeCallbackHandler;
import com.zing.zalo.zalosdk.oauth.FeedData;
import com.zing.zalo.zalosdk.oauth.OpenAPIService;

import java.io.File;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

import analytics.EventTracker;
import com.zalnotix.module.base.BaseApplication;
import app.channel.CountryConfigManager;
import app.util.PackageUtils;
import app.util.ToastUtils;
import app.util.ViewUtils;
import io.reactivex.Observable;

/**
 * Holds no state. Every member is static, and the callers supply the activity, the event name and
 * the source for each call.
 */
public final class SocialShareHelper {

    /**
     * Returns null for a null or empty URL, or when HMS Scan Kit throws WriterException. Otherwise
     * it returns a square QR code whose side is the pixel size of the base60dp dimension.
     */
    @Nullable
    public static Bitmap createQrBitmap(@Nullable String shareUrl) {
        if (TextUtils.isEmpty(shareUrl)) return null;
        Bitmap bp;
        try {
            int qrSize = ViewUtils.dimenToPixelSize(R.dimen.base60dp);
            HmsBuildBitmapOption option1 = new HmsBuildBitmapOption.Creator().create();
            bp = ScanUtil.buildBitmap(shareUrl, HmsScanBase.QRCODE_SCAN_TYPE, qrSize, qrSize, option1);
        } catch (WriterException e) {
            return null;
        }
        return bp;
    }

    /**
     * Returns false when Facebook is not installed. In that case it shows a toast, logs a
     * not_install event and never starts a dismissal. It also returns false when photo content
     * cannot be shown or something throws, and returns true once ShareDialog.show has returned.
     */
    public static boolean shareImageToFacebook(Activity activity, Bitmap picture,
                                               String eventName, String eventSource, boolean dismiss) {
        // status stays "none" on every failure after the install check, so the final event pairs
        // "none" with false.
        String status = "none";
        boolean ok = true;
        try {
            if (!isAppInstalled(activity, "facebook")) {
                ToastUtils.show(activity.getString(R.string.facebook_uninstall));
                EventTracker.trackActivityEvent(eventName, eventSource, "facebook", "not_install", false);
                return false;
            }
            // canShow asks the Facebook SDK whether it can present photo content. When it cannot,
            // nothing is shown and the method reports failure.
            if (ShareDialog.Companion.canShow(SharePhotoContent.class)) {
                SharePhoto sharePhoto = new SharePhoto.Builder()
                    .setBitmap(picture)
                    .build();
                SharePhotoContent content = new SharePhotoContent.Builder()
                    .addPhoto(sharePhoto)
                    .build();
                // Returning from show counts as success. Whether the user actually posts is not
                // observed here.
                ShareDialog.Companion.show(activity, content);
                status = "success";
            } else {
                ok = false;
            }
        } catch (Exception e) {
            ok = false;
        }
        // Reached both after success and after a caught failure. The timer starts only when ok is
        // still true and the caller asked for dismissal.
        dismissAfterDelay(ok && dismiss);
        EventTracker.trackActivityEvent(eventName, eventSource, "facebook", status, ok);
        return ok;
    }

    /**
     * Same flow as shareImageToFacebook but with link content built from url. It returns nothing,
     * so callers see the outcome only through the tracked event.
     */
    public static void shareLinkToFacebook(FragmentActivity activity, String url,
                                           String eventName, String eventSource, boolean dismiss) {
        String status = "none";
        boolean ok = true;
        try {
            if (!isAppInstalled(activity, "facebook")) {
                ToastUtils.show(activity.getString(R.string.facebook_uninstall));
                EventTracker.trackActivityEvent(eventName, eventSource, "facebook", "not_install", false);
                return;
            }
            if (ShareDialog.Companion.canShow(ShareLinkContent.class)) {
                ShareLinkContent linkContent = new ShareLinkContent.Builder()
                    .setContentUrl(Uri.parse(url))
                    .build();

                ShareDialog.Companion.show(activity, linkContent);
                status = "success";
            } else {
                ok = false;
            }
        } catch (Exception e) {
            ok = false;
        }
        dismissAfterDelay(ok && dismiss);
        EventTracker.trackActivityEvent(eventName, eventSource, "facebook", status, ok);
    }

    /**
     * Sends the bitmap to an Instagram story through the ADD_TO_STORY action. Returns true only
     * when an activity resolved and was started.
     */
    public static boolean shareImageToInstagram(Activity activity, Bitmap bitmap,
                                                String eventName, String eventSource, boolean dismiss) {
        String status = "none";
        boolean ok = true;
        try {
            if (!isAppInstalled(activity, "instagram")) {
                ToastUtils.show(String.format(activity.getString(R.string.uninstall_desc), "Instagram"));
                EventTracker.trackActivityEvent(eventName, eventSource, "instagram", "not_install", false);
                return false;
            }

            Intent ig_story_intent = new Intent("com.instagram.share.ADD_TO_STORY");
            // The source_application id follows the app flavour from CountryConfigManager. The
            // stock check is tested before the EU check, and when neither applies the default id
            // stays.
            String facebookAppId = "YOUR_FACEBOOK_APP_ID";
            if (CountryConfigManager.getInstance().isStockApp()) {
                facebookAppId = "YOUR_STOCK_FACEBOOK_APP_ID";
            } else if (CountryConfigManager.getInstance().isEuApp()) {
                facebookAppId = "YOUR_EU_FACEBOOK_APP_ID";
            }
            ig_story_intent.putExtra("source_application", facebookAppId);
            // saveBitmapForSharing can return null. The intent is built either way, and the
            // resolve check below decides whether anything starts.
            Uri uri = SocialShareHelper.saveBitmapForSharing(activity, bitmap, null);
            ig_story_intent.setDataAndType(uri, "image/*");
            // setFlags replaces any earlier flags. It grants the receiving app read access to the
            // content Uri.
            ig_story_intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            // resolveActivity returns null when no installed activity handles this action and
            // data. That case counts as failure instead of throwing at startActivity.
            if (activity.getPackageManager().resolveActivity(ig_story_intent, 0) != null) {
                activity.startActivityForResult(ig_story_intent, 0);
                status = "success";
            } else {
                ok = false;
            }
        } catch (Exception e) {
            ok = false;
        }

        dismissAfterDelay(ok && dismiss);
        EventTracker.trackActivityEvent(eventName, eventSource, "instagram", status, ok);
        return ok;
    }

    /**
     * Sends plain text with ACTION_SEND limited to the Instagram package. It uses the same install
     * check, resolve check, dismissal and tracking as the image variant.
     */
    public static void shareTextToInstagram(FragmentActivity activity, String text,
                                            String eventName, String eventSource, boolean dismiss) {
        String status = "none";
        boolean ok = true;
        try {
            if (!isAppInstalled(activity, "instagram")) {
                ToastUtils.show(String.format(activity.getString(R.string.uninstall_desc), "Instagram"));
                EventTracker.trackActivityEvent(eventName, eventSource, "instagram", "not_install", false);
                return;
            }
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_TEXT, text);
            intent.setType("text/plain");
            intent.setPackage("com.instagram.android");

            if (activity.getPackageManager().resolveActivity(intent, 0) != null) {
                activity.startActivityForResult(intent, 0);
                status = "success";
            } else {
                ok = false;
            }
        } catch (Exception e) {
            ok = false;
        }
        dismissAfterDelay(ok && dismiss);
        EventTracker.trackActivityEvent(eventName, eventSource, "instagram", status, ok);
    }

    /**
     * Maps a platform key, matched without regard to case, to its package name and asks
     * PackageUtils whether that package is installed. A null context, or an empty or unknown key,
     * gives false. Example: "Telegram_Web" lower-cases to "telegram_web" and checks
     * org.telegram.messenger.web.
     */
    public static boolean isAppInstalled(Context context, String platform) {
        if (context == null || TextUtils.isEmpty(platform)) {
            return false;
        }
        // 应用的package
        String appPackage;
        switch (platform.toLowerCase()) {
            case "facebook":
                appPackage = "com.facebook.katana";
                break;
            case "instagram":
                appPackage = "com.instagram.android";
                break;
            case "whats_app":
                appPackage = "com.whatsapp";
                break;
            case "fb_message":
                appPackage = "com.facebook.orca";
                break;
            case "twitter":
                appPackage = "com.twitter.android";
                break;
            case "telegram":
                appPackage = "org.telegram.messenger";
                break;
            case "telegram_web":
                appPackage = "org.telegram.messenger.web";
                break;
            case "zalo":
                appPackage = "com.zing.zalo";
                break;
            case "line":
                appPackage = "jp.naver.line.android";
                break;
            default:
                return false;
        }

        // Every case above assigns a non-empty package, so this guard only acts if a case is added
        // without one.
        if (TextUtils.isEmpty(appPackage)) {
            return false;
        }

        return PackageUtils.isPackageInstalled(context, appPackage);
    }

    public static boolean shareImageToLine(Activity activity, Bitmap bitmap, String eventName,
                                           String eventSource, boolean dismiss) {

        boolean ref = false;
        try {
            if (!SocialShareHelper.isAppInstalled(activity, "line")) {
                ToastUtils.show(activity.getString(R.string.line_uninstall));
                EventTracker.trackActivityEvent(eventName, eventSource, "line", "not_install", false);
                return false;
            }

            // The millisecond time keeps file names distinct between calls.
            String fileName = "line_" + System.currentTimeMillis();

            File directory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            String imgPath = directory.getPath();
            //为路径后补/
            if (!imgPath.endsWith("/")) {
                imgPath = imgPath + "/";
            }
            String filePath = imgPath + fileName + ".jpg";

            // The returned Uri is not used. Only the path string built above reaches Line.
            SocialShareHelper.saveBitmapForSharing(activity, bitmap, fileName);

            // 图片
            String url = "line://msg/image";
            //为路径前补/
            if (filePath.startsWith("/")) {
                url = url + filePath;
            } else {
                url = url + "/" + filePath;
            }
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            activity.startActivity(intent);
            ref = true;
        } catch (Exception e) {
        }
        // Any exception leaves ref false, so the event below reports "none" and no dismissal
        // starts.
        final boolean success = ref;
        dismissAfterDelay(success && dismiss);
        EventTracker.trackActivityEvent(eventName, eventSource, "line", success ? "success" : "none", success);
        return success;

    }

    public static void shareTextToLine(FragmentActivity activity, String text, String eventName,
                                       String eventSource, boolean dismiss) {
        boolean ref = false;
        try {
            if (!isAppInstalled(activity, "line")) {
                ToastUtils.show(activity.getString(R.string.line_uninstall));
                EventTracker.trackActivityEvent(eventName, eventSource, "line", "not_install", false);
                return;
            }

            Uri uri = Uri.parse("line://msg/text/" + text);
            activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
            ref = true;
        } catch (Exception e) {
        }
        final boolean success = ref;
        dismissAfterDelay(success && dismiss);
        EventTracker.trackActivityEvent(eventName, eventSource, "line", success ? "success" : "none", success);
    }

    /**
     * Writes the bitmap to MediaStore and hands its Uri to the Messenger SDK with mime type
     * image/png and metadata "success". Returns true once shareToMessenger returned without
     * throwing.
     */
    public static boolean shareImageToMessenger(Activity activity, Bitmap bitmap, String eventName,
                                                String eventSource, boolean autoDismiss) {
        boolean status = false;
        try {
            if (!isAppInstalled(activity, "fb_message")) {
                ToastUtils.show(activity.getString(R.string.facebookmessager_uninstall));
                EventTracker.trackActivityEvent(eventName, eventSource, "fb_message", "not_install", false);
                return false;
            }
            Uri imgUri = SocialShareHelper.saveBitmapForSharing(activity, bitmap, null);
            ShareToMessengerParams shareToMessengerParams = ShareToMessengerParams
                .newBuilder(imgUri, "image/png").setMetaData("success").build();
            // The SDK opens the Play Store listing instead when Messenger is missing or does not
            // support its share protocol. Nothing in the app reads the share's activity result,
            // so the request code is arbitrary.
            MessengerUtils.INSTANCE.shareToMessenger(activity, 1, shareToMessengerParams);
            status = true;
        } catch (Exception e) {
        }
        dismissAfterDelay(status && autoDismiss);
        EventTracker.trackActivityEvent(
            eventName, eventSource, "fb_message", status ? "success" : "none", status);
        return status;
    }

    /**
     * Sends text with ACTION_SEND to the Messenger package, started in a new task.
     */
    public static void shareTextToMessenger(FragmentActivity activity, String text, String eventName,
                                            String eventSour, boolean dismiss) {
        try {
            if (!isAppInstalled(activity, "fb_message")) {
                ToastUtils.show(activity.getString(R.string.facebookmessager_uninstall));
                EventTracker.trackActivityEvent(eventName, eventSour, "fb_message", "not_install", false);
                return;
            }
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_TEXT, text);
            intent.setType("text/plain");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            //激活指定包名
            intent.setPackage("com.facebook.orca");
            //判断当前手机是否安装messager

            dismissAfterDelay(dismiss);
            // Resolution uses the application's PackageManager. A null result shows the
            // facebookmessager_unopen toast and returns before the event is logged.
            if (intent.resolveActivity(BaseApplication.instance.getPackageManager()) == null) {
                ToastUtils.show(activity.getString(R.string.facebookmessager_unopen));
                return;
            }
            activity.startActivity(intent);
        } catch (Exception e) {
        }
        EventTracker.trackActivityEvent(eventName, eventSour, "fb_message", "success", true);
    }

    //用于选择指定的聊天工具打开
    public static void openWhatsAppChat(FragmentActivity activity, String platform, String phone) {
        // Only the whats_app platform does anything, and other values return at once. Without
        // WhatsApp, a guide dialog opens with a PostLoginAction built for this activity.
        if (platform.equals("whats_app")) {
            try {
                if (!isAppInstalled(activity, "whats_app")) {
                    DialogHelper.showGuideThirdAppDialog(activity, new PostLoginAction(activity, 1));
                    return;
                }
                // Keeps only digits for the wa.me link. Example: "+84 (90) 123-45" becomes
                // "849012345".
                phone = phone.replaceAll("[^0-9]", "");
                Uri uri = Uri.parse("https://wa.me/" + phone);
                Intent whatsAppIntent = new Intent(Intent.ACTION_VIEW, uri);
                // setPackage makes the https link open in WhatsApp instead of any browser.
                whatsAppIntent.setPackage("com.whatsapp");
                activity.startActivity(whatsAppIntent);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Writes the bitmap to shared media storage and returns its Uri, or null on failure. The title
     * is name, or the current millisecond time when name is null or empty.
     */
    public static Uri saveBitmapForSharing(Context context, Bitmap bitmap, @Nullable String name) {
        OutputStream fos = null;
        Uri imageUri = null;
        String title = TextUtils.isEmpty(name) ? System.currentTimeMillis() + "" : name;
        try {
            // Before Android 10, insertImage compresses and stores the bitmap itself and returns
            // its Uri as a string.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                String path = MediaStore.Images.Media.insertImage(
                    context.getContentResolver(), bitmap, title, null);
                return Uri.parse(path);
            } else {
                // From Android 10, a JPEG row is inserted under DCIM, and the bitmap is then
                // written through an output stream at quality 90.
                ContentValues resolver = new ContentValues();
                resolver.put(MediaStore.MediaColumns.DISPLAY_NAME, title);
                resolver.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
                resolver.put(
                    MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM);
                imageUri = context.getContentResolver().insert(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, resolver);
                // If the insert or the stream returns null, null is returned. If writing fails
                // after the insert, the catch deletes the inserted row and returns null.
                if (imageUri != null) {
                    fos = context.getContentResolver().openOutputStream(imageUri);
                    if (fos != null) {
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
                        fos.flush();
                        // The stream is closed here and again in finally. Any exception from the
                        // second close is swallowed.
                        fos.close();
                    }
                }
                return fos != null ? imageUri : null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (imageUri != null) {
                try {
                    context.getContentResolver().delete(imageUri, null, null);
                } catch (Exception ignored) {
                }
            }
            return null;
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (Exception ignored) {
                }
            }
        }
    }

    /**
     * Sends plain text with ACTION_SEND and no target package, so the system offers a handler.
     * There is no install check and no dismissal. A failure to start, such as no matching
     * activity, is caught and tracked as "none".
     */
    public static void shareTextViaSystem(FragmentActivity activity, String text,
                                           String eventName, String eventSource) {
        boolean ref = false;
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_TEXT, text);
            intent.setType("text/plain");
            activity.startActivity(intent);
            ref = true;
        } catch (Exception e) {
        }
        final boolean success = ref;
        EventTracker.trackActivityEvent(eventName, eventSource, "system", success ? "success" : "none", success);
    }

    /**
     * Like shareTextViaSystem, but it saves the bitmap first and passes its Uri as EXTRA_STREAM.
     * Returns whether startActivity returned without throwing.
     */
    public static boolean shareImageViaSystem(Activity activity, Bitmap bitmap,
                                              String eventName, String eventSource) {
        boolean ref = false;
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            Uri uri = saveBitmapForSharing(activity, bitmap, null);
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            intent.setType("image/*");
            activity.startActivity(intent);
            ref = true;
        } catch (Exception e) {
        }
        final boolean success = ref;
        EventTracker.trackActivityEvent(eventName, eventSource, "system", success ? "success" : "none", success);
        return success;
    }

    /**
     * Accepts either the main Telegram app or the web build. The main app is used when both are
     * installed.
     */
    public static boolean shareImageToTelegram(Activity activity, Bitmap bitmap, String eventName,
                                            String eventSource, boolean dismiss) {
        boolean ref = false;
        try {
            final boolean isTelegram = isAppInstalled(activity, "telegram");
            final boolean isTelegramWeb = isAppInstalled(activity, "telegram_web");
            if (!isTelegram && !isTelegramWeb) {
                ToastUtils.show(String.format(activity.getString(R.string.uninstall_desc), "Telegram"));
                EventTracker.trackActivityEvent(eventName, eventSource, "telegram", "not_install", false);
                return false;
            }

            Uri imgUri = SocialShareHelper.saveBitmapForSharing(activity, bitmap, null);
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.setType("image/*");
            // Grants the target app read access to the MediaStore Uri passed in EXTRA_STREAM.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.putExtra(Intent.EXTRA_STREAM, imgUri);
            if (isTelegram) {
                intent.setPackage("org.telegram.messenger");
            } else {
                intent.setPackage("org.telegram.messenger.web");
            }
            activity.startActivity(intent);
            ref = true;
        } catch (Exception e) {
        }
        final boolean success = ref;
        dismissAfterDelay(success && dismiss);
        EventTracker.trackActivityEvent(eventName, eventSource, "telegram", success ? "success" : "none", success);
        return success;
    }

    /**
     * Text variant of shareImageToTelegram with the same package choice, dismissal and tracking.
     */
    public static void shareTextToTelegram(FragmentActivity activity, String text,
                                           String eventName, String eventSource, boolean dismiss) {
        boolean ref = false;
        try {
            final boolean isTelegram = isAppInstalled(activity, "telegram");
            final boolean isTelegramWeb = isAppInstalled(activity, "telegram_web");
            if (!isTelegram && !isTelegramWeb) {
                ToastUtils.show(String.format(activity.getString(R.string.uninstall_desc), "Telegram"));
                EventTracker.trackActivityEvent(eventName, eventSource, "telegram", "not_install", false);
                return;
            }
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, text);
            if (isTelegram) {
                intent.setPackage("org.telegram.messenger");
            } else {
                intent.setPackage("org.telegram.messenger.web");
            }
            activity.startActivity(intent);
            ref = true;
        } catch (Exception e) {
        }
        final boolean success = ref;
        dismissAfterDelay(success && dismiss);
        EventTracker.trackActivityEvent(eventName, eventSource, "telegram", success ? "success" : "none", success);
    }

    /**
     * Does nothing when pre is false. Otherwise it starts a two-second timer through
     * UiUtils.subscribeIoObserveMain, handled by a CompositeCallbackHandler built with 8. The
     * returned Disposable is dropped, which is why CheckResult is suppressed, so the timer cannot
     * be cancelled from here.
     */
    @SuppressLint("CheckResult")
    public static void dismissAfterDelay(boolean pre) {
        if (!pre) return;
        UiUtils.subscribeIoObserveMain(Observable.timer(2L, TimeUnit.SECONDS))
            .subscribe(new CompositeCallbackHandler(8));
    }

    /**
     * Sends the saved image with ACTION_SEND limited to com.whatsapp. Success means startActivity
     * returned without throwing.
     */
    public static boolean shareImageToWhatsApp(Activity activity, Bitmap bitmap,
                                               String eventName, String eventSource, boolean dismiss) {
        boolean ref = false;
        try {
            if (!isAppInstalled(activity, "whats_app")) {
                ToastUtils.show(activity.getString(R.string.whatsapp_uninstall));
                EventTracker.trackActivityEvent(eventName, eventSource, "whats_app", "not_install", false);
                return false;
            }
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.setType("image/*");
            //激活指定包名
            intent.setPackage("com.whatsapp");
            Uri uri = SocialShareHelper.saveBitmapForSharing(activity, bitmap, null);
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            activity.startActivity(intent);
            ref = true;
        } catch (Exception e) {
        }

        final boolean success = ref;
        dismissAfterDelay(success && dismiss);
        EventTracker.trackActivityEvent(eventName, eventSource, "whats_app", success ? "success" : "none", success);
        return success;
    }

    /**
     * Text variant for WhatsApp. When no activity resolves, it returns with no toast and no event.
     */
    public static void shareTextToWhatsApp(FragmentActivity activity, String text,
                                           String eventName, String eventSour, boolean dismiss) {
        try {
            if (!isAppInstalled(activity, "whats_app")) {
                ToastUtils.show(activity.getString(R.string.whatsapp_uninstall));
                EventTracker.trackActivityEvent(eventName, eventSour, "whats_app", "not_install", false);
                return;
            }
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.setPackage("com.whatsapp");
            intent.putExtra(Intent.EXTRA_TEXT, text);
            dismissAfterDelay(dismiss);
            if (intent.resolveActivity(BaseApplication.instance.getPackageManager()) == null) {
                return;
            }
            activity.startActivity(intent);
        } catch (Exception e) {
        }
        EventTracker.trackActivityEvent(eventName, eventSour, "whats_app", "success", true);
    }

    /**
     * The toast names the app "X", while the platform key and the event label stay "twitter".
     */
    public static boolean shareImageToTwitter(Activity activity, Bitmap bitmap,
                                              String eventName, String eventSource, boolean dismiss) {
        boolean ref = false;
        try {
            if (!isAppInstalled(activity, "twitter")) {
                ToastUtils.show(String.format(activity.getString(R.string.uninstall_desc), "X"));
                EventTracker.trackActivityEvent(eventName, eventSource, "twitter", "not_install", false);
                return false;
            }

            Uri imgUri = SocialShareHelper.saveBitmapForSharing(activity, bitmap, null);
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.setType("image/*");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.putExtra(Intent.EXTRA_STREAM, imgUri);

            //激活指定包名
            intent.setPackage("com.twitter.android");
            activity.startActivity(intent);
            ref = true;
        } catch (Exception e) {
        }
        final boolean success = ref;
        dismissAfterDelay(success && dismiss);
        EventTracker.trackActivityEvent(eventName, eventSource, "twitter", success ? "success" : "none", success);
        return success;
    }

    /**
     * Text variant for X with the same install check, toast, dismissal and tracking as the image
     * share.
     */
    public static void shareTextToTwitter(FragmentActivity activity, String text,
                                          String eventName, String eventSource, boolean dismiss) {
        boolean ref = false;
        try {
            if (!isAppInstalled(activity, "twitter")) {
                ToastUtils.show(String.format(activity.getString(R.string.uninstall_desc), "X"));
                EventTracker.trackActivityEvent(eventName, eventSource, "twitter", "not_install", false);
                return;
            }
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, text);
            //激活指定包名
            intent.setPackage("com.twitter.android");
            activity.startActivity(intent);
            ref = true;
        } catch (Exception e) {
        }
        final boolean success = ref;
        dismissAfterDelay(success && dismiss);
        EventTracker.trackActivityEvent(eventName, eventSource, "twitter", success ? "success" : "none", success);
    }

    /**
     * Posts url as a Zalo feed through the Zalo SDK. The later success or "none" event comes from
     * ZaloShareFeedCallback, so this method itself tracks only not_install and thrown exceptions.
     */
    public static void shareFeedToZalo(Context context, boolean dismiss, String url,
                                        String eventName, String eventSource) {
        boolean shouldDismiss = false;
        try {
            if (isAppInstalled(context, "zalo")) {
                FeedData feedData = new FeedData();
                feedData.setLink(url);
                OpenAPIService.getInstance().shareFeed(context, feedData, new ZaloShareFeedCallback(eventName, eventSource));
                // Dismissal is requested only after shareFeed returned without throwing. An
                // exception leaves shouldDismiss false.
                shouldDismiss = dismiss;
            } else {
                ToastUtils.show(String.format(context.getString(R.string.uninstall_desc), "Zalo"));
                EventTracker.trackActivityEvent(eventName, eventSource, "zalo", "not_install", false);
                return;
            }
        } catch (Exception e) {
            EventTracker.trackActivityEvent(eventName, eventSource, "zalo", "none", false);
        }
        dismissAfterDelay(shouldDismiss);
    }

    /**
     * Same as shareFeedToZalo, but the link is sent as a Zalo message and the result is tracked by
     * ZaloShareMessageCallback.
     */
    public static void shareMessageToZalo(FragmentActivity activity, String url,
                                           String eventName, String eventSource, boolean dismiss) {
        boolean shouldDismiss = false;
        try {
            if (isAppInstalled(activity, "zalo")) {
                FeedData feedData = new FeedData();
                feedData.setLink(url);
                OpenAPIService.getInstance().shareMessage(activity, feedData, new ZaloShareMessageCallback(eventName, eventSource));
                shouldDismiss = dismiss;

            } else {
                ToastUtils.show(String.format(activity.getString(R.string.uninstall_desc), "Zalo"));
                EventTracker.trackActivityEvent(eventName, eventSource, "zalo", "not_install", false);
                return;
            }
        } catch (Exception e) {
            EventTracker.trackActivityEvent(eventName, eventSource, "zalo", "none", false);
        }
        dismissAfterDelay(shouldDismiss);
    }
}
