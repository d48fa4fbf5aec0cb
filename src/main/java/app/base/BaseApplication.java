/*
 * Sets up the process-wide application state and works out the install channel. On create it opens
 * the key-value store and copies entries from an older SharedPreferences file into it once. It
 * then fills the PackageUtils context, applies the theme, starts a background task and initialises
 * ARouter, in that order. Channel lookup reads the installed APK, first from its signing block and
 * then from its zip comment, and caches the result in ChannelCache. When that result is empty it
 * falls back to a stored value and then to manifest metadata. Subclasses supply shouldInitSdk and
 * onAppReady, and public flags such as ready and ixrerexSupportState feed isInitialized and
 * checkIxrerexSupport.
 */
package app.base;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.service.InterceptorService;
import com.ft.sdk.FTAutoTrack;
import com.ft.sdk.garble.utils.TrackLog;
import com.ixrerex.sdk.IxrerexSDK;
import com.zalnotix.app.splash.view.CompositeCallbackHandler;
import com.zalnotix.module.base.R;
import com.zalnotix.module.base.utils.ThemeUtils;
import com.zalnotix.module.base.widgets.LoadingLayout;
import com.tencent.mmkv.MMKV;
import com.tencent.vasdolly.common.V1SchemeUtil;
import com.tencent.vasdolly.common.apk.SignatureNotFoundException;

import hawk.HawkCrypto;
import hawk.HawkEntry;
import hawk.HawkParser;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Map;
import java.util.Set;

import app.util.KeyValueStore;
import app.util.LanguageUtils;
import app.util.PackageUtils;
import app.util.ActivityStackManager;
import app.dialog.MultiActionListener;
import app.listeners.CallbackDispatcher;

import channel.ChannelCache;

import kotlin.text.StringsKt;

import io.reactivex.Observable;

import io.reactivex.schedulers.Schedulers;

import com.alibaba.android.arouter.launcher.ARouter;



import auth.AuthHelper;

public abstract class BaseApplication extends Application {
    /**
     * Assigned in onCreate, so it stays null until the platform has created the application.
     */
    public static BaseApplication instance;
    public AppConfigHolder configHolder;
    public AuthHelper appConfig;
    public boolean loaded = false;
    public boolean ready;
    public boolean paused = false;
    public int ixrerexSupportState = -1;

    /**
     * The APK is read only while ChannelCache.channel is null. An empty result is cached as well,
     * so later calls skip the APK and go straight to the key-value store and metadata fallback.
     */
    public static String getChannelName() {
        // Relies on PackageUtils.appContext being set, which onCreate does when
        // PackageUtils.instance is still null.
        Context context = PackageUtils.appContext.getApplicationContext();
        if (ChannelCache.channel == null) {
            String sourceDir;
            try {
                ApplicationInfo applicationInfo = context.getApplicationInfo();
                if (applicationInfo != null) {
                    sourceDir = applicationInfo.sourceDir;
                } else {
                    sourceDir = null;
                }
            } catch (Throwable e) {
                e.printStackTrace();
                sourceDir = null;
            }
            File apkFile = new File(sourceDir);
            System.out.println("try to read channel info from apk : " + apkFile.getAbsolutePath());
            boolean exists = apkFile.exists();
            String v1Channel = "";
            String apkChannel;
            // channel stored in the APK signing block (v2 scheme)
            if (exists && apkFile.isFile()) {
                byte[] channelBytes;
                if (apkFile.exists() && apkFile.isFile()) {
                    ByteBuffer buffer;
                    if (apkFile.exists() && apkFile.isFile()) {
                        Map idValueMap;
                        if (apkFile.exists() && apkFile.isFile()) {
                            try {
                                // Parses the signing block into an id-to-value map. An IOException
                                // or a missing signature block leaves the map null, which ends as
                                // an empty channel here.
                                idValueMap = com.tencent.vasdolly.common.V2SchemeUtil.getAllIdValue(com.tencent.vasdolly.common.V2SchemeUtil.getApkSigningBlock(apkFile));
                            } catch (IOException e) {
                                e.printStackTrace();
                                idValueMap = null;
                            } catch (SignatureNotFoundException e) {
                                System.out.println("APK : " + apkFile.getAbsolutePath() + " not have apk signature block");
                                idValueMap = null;
                            }
                        } else {
                            idValueMap = null;
                        }
                        System.out.println("getByteBufferValueById , destApk " + apkFile.getAbsolutePath()
                                + " IdValueMap = " + idValueMap);
                        if (idValueMap != null) {
                            // Looks up the channel entry by a fixed numeric id. If the id is
                            // absent the buffer is null and no bytes are read.
                            buffer = (ByteBuffer) idValueMap.get(-2012129793);
                        } else {
                            buffer = null;
                        }
                    } else {
                        buffer = null;
                    }
                    System.out.println("getByteValueById , id = -2012129793 , value = " + buffer);
                    if (buffer != null) {
                        byte[] array = buffer.array();
                        int arrayOffset = buffer.arrayOffset();
                        // array() returns the whole backing array, so the copy is shifted by
                        // arrayOffset and bounded by position and limit. For example, arrayOffset
                        // 4, position 0 and limit 6 copy indices 4 to 9, six bytes.
                        int from = buffer.position() + arrayOffset;
                        int arrayOffsetEnd = buffer.arrayOffset();
                        channelBytes = Arrays.copyOfRange(array, from, buffer.limit() + arrayOffsetEnd);
                    } else {
                        channelBytes = null;
                    }
                } else {
                    channelBytes = null;
                }
                try {
                    if (channelBytes != null && channelBytes.length > 0) {
                        // Trimming drops surrounding whitespace. A null or zero-length byte array
                        // gives an empty channel rather than an exception.
                        apkChannel = new String(channelBytes, "UTF-8").trim();
                    } else {
                        apkChannel = "";
                    }
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    apkChannel = "";
                }
            } else {
                apkChannel = "";
            }
            TrackLog.i("ChannelReaderUtil", "getChannelByV2 , channel = " + apkChannel);
            // fall back to the channel in the zip comment (v1 scheme)
            if (TextUtils.isEmpty(apkChannel)) {
                String fallbackSourceDir;
                try {
                    ApplicationInfo applicationInfo = context.getApplicationInfo();
                    if (applicationInfo != null) {
                        fallbackSourceDir = applicationInfo.sourceDir;
                    } else {
                        fallbackSourceDir = null;
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                    fallbackSourceDir = null;
                }
                File fallbackApkFile = new File(fallbackSourceDir);
                try {
                    // If reading the zip comment throws, v1Channel keeps its empty initial value,
                    // so the cached channel becomes empty.
                    v1Channel = V1SchemeUtil.readChannel(fallbackApkFile);
                } catch (Exception e) {
                    System.out.println("APK : " + fallbackApkFile.getAbsolutePath() + " not have channel info from Zip Comment");
                }
                TrackLog.i("ChannelReaderUtil", "getChannelByV1 , channel = " + v1Channel);
                apkChannel = v1Channel;
            }
            // The cache is written even when empty, so both APK readers run at most once while the
            // cache stays set.
            ChannelCache.channel = apkChannel;
        }
        String channel = ChannelCache.channel;
        // Fallback order is the key-value store first, then manifest metadata. A non-empty
        // metadata value is written back so the next call finds it in the store; if both are empty
        // the returned channel is empty too.
        if (TextUtils.isEmpty(channel)) {
            channel = KeyValueStore.getString("UMENG_CHANNEL");
            if (TextUtils.isEmpty(channel)) {
                channel = PackageUtils.getMetaData("UMENG_CHANNEL");
                if (!TextUtils.isEmpty(channel)) {
                    KeyValueStore.putString("UMENG_CHANNEL", channel);
                }
            }
        }
        return channel;
    }

    @Override
    public final void attachBaseContext(Context base) {
        // The locale wrapper is applied before the base context is attached, so every resource
        // lookup through this application uses the wrapped context.
        super.attachBaseContext(LanguageUtils.wrapContextWithLocale(base));
    }

    /**
     * Runs once: ARouter guards a second init itself.
     */
    public final void initARouter() {
        ARouter.init(this);
    }


    public abstract boolean shouldInitSdk();

    public final void cancelNotifications() {
        // Any exception here, such as a missing service, is swallowed, so a failed cancel is
        // silent.
        try {
            NotificationManager notificationManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.cancelAll();
        } catch (Exception e) {
        }
    }

    public final boolean isInitialized() {
        // Reports true when the ready flag is set, or whenever PackageUtils.isRooted() returns
        // true, whatever the value of ready.
        return ready || PackageUtils.isRooted();
    }

    public static void initLoadingLayout(Context context) {
        // Writes into LoadingLayout's static config, so the values apply to every loading layout
        // that reads that config afterwards. The context is used only to resolve strings.
        LoadingLayout.getConfig().layoutId = R.layout.widget_load_layout;
        LoadingLayout.Config config = LoadingLayout.config;
        config.noNetIconRid = R.drawable.icon_no_network;
        config.noNetText = context.getString(R.string.loading_msg_no_network);
        config.contentEmptyIconRid = R.drawable.icon_no_data;
        config.contentEmptyText = context.getString(R.string.loading_empty_no_data);
        config.errorIconRid = R.drawable.icon_network_error;
        config.errorButtonSize = 18;
        config.errorButtonText = context.getString(R.string.all_retry);
        config.errorButtonTextColor = R.color.color_T0;
        config.errorButtonBackground = R.drawable.shape_b1_corner8;
        config.errorText = context.getString(R.string.msg_net_error);
    }

    /**
     * ixrerexSupportState is a tri-state cache: -1 means not yet known, 1 means supported and 0
     * means not supported. Support requires a supported platform and no root reported by either
     * check. An exception leaves the state at -1, so the check is retried on the next call and
     * reports false meanwhile.
     */
    public final boolean checkIxrerexSupport() {
        if (ixrerexSupportState == -1) {
            try {
                ixrerexSupportState = IxrerexSDK.isSupportedPlatform(this)
                        && !(IxrerexSDK.isRooted(this)) && !(PackageUtils.isRooted())
                        ? 1 : 0;
            } catch (Exception e) {
                ixrerexSupportState = -1;
            }
        }
        return ixrerexSupportState == 1;
    }

    public abstract void onAppReady();

    @Override
    public void onCreate() {
        // Runs before super.onCreate and before instance is assigned, so nothing it triggers can
        // rely on instance yet.
        FTAutoTrack.startApp(this);
        super.onCreate();
        instance = this;
        // The store must be initialised before mainStore is read and before any KeyValueStore
        // call, including the migration flag check just below.
        MMKV.t(this, new CallbackDispatcher(this, 4));
        KeyValueStore.mainStore = MMKV.j();

        // migrate old Hawk preferences into MMKV once
        final boolean convertDone = KeyValueStore.getBooleanFlag("had_convert_hawk_mmkv", false);
        boolean needConvert = false;
        if (!convertDone) {
            // Migration is needed only when the done flag is unset and the old file holds entries.
            // An empty file never sets the flag, so this check repeats on each start.
            SharedPreferences hawkStore = this.getSharedPreferences("Hawk2", Context.MODE_PRIVATE);
            Map prefs = hawkStore.getAll();
            boolean empty = (prefs == null || prefs.isEmpty());
            if (!empty) {
                needConvert = true;
            }
        }

        if (needConvert) {
            final SharedPreferences hawkStore = this.getSharedPreferences("Hawk2", Context.MODE_PRIVATE);
            Map prefs = hawkStore.getAll();
            System.currentTimeMillis();
            try {
                // If creating the decryptor throws, the outer catch skips the whole loop and the
                // done flag, so migration is tried again on the next start.
                HawkCrypto manager = new HawkCrypto(this);
                if (prefs != null) {
                    Set<Map.Entry> sets = prefs.entrySet();
                    for (Map.Entry entry : sets) {
                        String key = (String) entry.getKey();
                        Object rawValue = entry.getValue();
                        String value = "";
                        if (rawValue == null) {
                            continue;
                        }
                        try {
                            value = (String) rawValue;
                            // Each stored value is split on "#" into type information and cipher
                            // text. An entry that fails to parse, decrypt or convert is skipped by
                            // the inner catch.
                            HawkEntry classType = HawkParser.parse(value, "#");

                            String hawkVal = manager.decrypt(key, classType.cipherText);
                            String simpleName = classType.valueClass.getSimpleName();
                            // Entries with a key class are converted by HawkParser and always
                            // stored as strings, whatever their value class.
                            if (classType.keyClass != null) {
                                value = HawkParser.convert(classType, hawkVal);
                                KeyValueStore.putString(key, value);
                                continue;
                            }

                            // Scalar types are matched by simple class name, ignoring case, and
                            // stored in their native type. A parse failure, such as "abc" for
                            // Integer, drops just that entry.
                            if (simpleName.equalsIgnoreCase("Integer")) {
                                int intValue = Integer.parseInt(hawkVal);
                                KeyValueStore.putInt(intValue, key, false);
                            } else if (simpleName.equalsIgnoreCase("Float")) {
                                float floatValue = Float.parseFloat(hawkVal);
                                KeyValueStore.putFloat(floatValue, key);
                            } else if (simpleName.equalsIgnoreCase("Double")) {
                                double doubleValue = Double.parseDouble(hawkVal);
                                MMKV settings = KeyValueStore.mainStore;
                                if (settings != null) {
                                    // Double values are written straight through the store, and
                                    // are skipped when mainStore is null.
                                    settings.p(key, doubleValue);
                                }
                            } else if (simpleName.equalsIgnoreCase("Long")) {
                                long longValue = Long.parseLong(hawkVal);
                                KeyValueStore.putLong(longValue, key, false);
                            } else if (simpleName.equalsIgnoreCase("Boolean")) {
                                boolean booleanValue = Boolean.parseBoolean(hawkVal);
                                KeyValueStore.putBoolean(key, booleanValue, false);
                            } else if (simpleName.equalsIgnoreCase("String")) {
                                // strip leading and trailing double quotes
                                int start = 0;
                                // The loop advances start past leading quotes, then moves end back
                                // past trailing quotes. For example, "\"ab\"" gives start 1 and
                                // end 2, so "ab". A value of only quotes pushes start beyond end
                                // and yields an empty string, and an empty value skips the loop.
                                int end = hawkVal.length() - 1;
                                boolean startFound = false;
                                while (start <= end) {
                                    boolean isQuote = hawkVal.charAt(!startFound ? start : end) == '"';
                                    if (!startFound) {
                                        if (!isQuote) {
                                            startFound = true;
                                        } else {
                                            start++;
                                        }
                                    } else {
                                        if (!isQuote) {
                                            break;
                                        }
                                        end--;
                                    }
                                }
                                value = hawkVal.subSequence(start, end + 1).toString();
                                // Escaped quotes are restored before escaped backslashes. For
                                // example, a\"b becomes a"b, and a\\b becomes a\b.
                                if (value != null && !value.isEmpty() && value.contains("\\")) {
                                    value = StringsKt.replace(value, "\\\"", "\"", false);
                                    value = StringsKt.replace(value, "\\\\", "\\", false);
                                }
                                KeyValueStore.putString(key, value);
                            } else {
                                // Any other value class is handed to HawkParser.convert and stored
                                // as a string.
                                value = HawkParser.convert(classType, hawkVal);
                                KeyValueStore.putString(key, value);
                            }
                        } catch (Exception e1) {
                            e1.getMessage();
                        }
                    }
                }
                // The done flag is set after the loop even if some entries were skipped, so failed
                // entries are not retried on later starts.
                KeyValueStore.putBoolean("had_convert_hawk_mmkv", true, false);
            } catch (Exception e1) {
                e1.getMessage();
            }
            System.currentTimeMillis();
        }
        // PackageUtils is created here only if nothing created it earlier. When it already exists,
        // appContext is not reassigned by this code.
        if (PackageUtils.instance == null) {
            synchronized (PackageUtils.class) {
                if (PackageUtils.instance == null) {
                    PackageUtils packageUtils = new PackageUtils();
                    PackageUtils.appContext = this;
                    PackageUtils.instance = packageUtils;
                }
            }
        }
        ActivityStackManager.init(this);
        ThemeUtils.INSTANCE.setDefaultTheme(this);
        // The task is subscribed on the io scheduler and errors go to the doOnError handler.
        // onCreate does not wait for it, so the next steps run alongside it.
        Observable.create(new MultiActionListener(this, 25))
                .doOnError(new CompositeCallbackHandler(26))
                .subscribeOn(Schedulers.io())
                .subscribe();
        // ARouter is initialised last, after the store, the PackageUtils context and the theme are
        // in place.
        initARouter();
    }

}
