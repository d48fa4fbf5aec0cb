/*
 * Serves as the abstract Application base for the app. attachBaseContext wraps the locale first.
 * onCreate then starts tracking and sets up Hawk, the MMKV stores, PackageUtils, the activity
 * stack, the theme and the startup tasks. It registers the app as a process lifecycle observer,
 * runs the subclass's initModules on an RxJava io thread, and initializes ARouter. The companion
 * holds the singleton instance, the Remote Config reference and a channel lookup that reads the
 * APK once per process. getChannel depends on the context that onCreate gives to PackageUtils, so
 * it must run after onCreate.
 */
package com.zalnotix.module.base

import android.app.Application
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.alibaba.android.arouter.launcher.ARouter
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import android.app.NotificationManager
import android.content.Context
import android.content.pm.PackageManager
import android.text.TextUtils
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import com.ft.sdk.FTAutoTrack
import com.ft.sdk.garble.utils.TrackLog
import com.ixrerex.sdk.IxrerexSDK
import com.orhanobut.hawk.Hawk
import app.util.ActivityStackManager
import app.util.KeyValueStore
import app.util.LanguageUtils
import com.zalnotix.module.base.utils.MmkvUtils
import app.util.PackageUtils
import com.zalnotix.module.base.utils.ThemeUtils
import com.zalnotix.module.base.widgets.LoadingLayout
import com.tencent.mmkv.MMKV
import com.tencent.vasdolly.common.V1SchemeUtil
import com.tencent.vasdolly.common.apk.SignatureNotFoundException
import remoteconfig.RemoteConfigClient
import java.io.File
import java.io.IOException
import java.io.UnsupportedEncodingException
import java.nio.ByteBuffer
import java.util.Arrays
import startup.StartupTasks
import app.base.AppConfigHolder

abstract class BaseApplication : Application(), LifecycleObserver {

    companion object {
        /**
         * Assigned in onCreate; because it is lateinit, reading it earlier throws
         * UninitializedPropertyAccessException.
         */
        @JvmStatic lateinit var instance: BaseApplication

        /**
         * The app's Firebase Remote Config, once Firebase is set up; MainActivity fetches it and
         * reads its flags (app.main.RemoteConfigCompleteListener). Null until then.
         */
        @JvmStatic var authHelper: FirebaseRemoteConfig? = null

        /**
         * Null means the APK has not been read yet; an empty string means it was read and held no
         * channel.
         */
        private var cachedChannel: String? = null

        /**
         * Reads the channel from the APK signing block, then from the zip comment,
         * and caches it in [cachedChannel]. Falls back to the Hawk cache and the
         * UMENG_CHANNEL meta-data.
         */
        @JvmStatic
        fun getChannel(): String? {
            // Depends on PackageUtils.appContext, which onCreate assigns.
            val applicationContext = PackageUtils.appContext.applicationContext
            // The APK is read only while cachedChannel is null. An empty result is stored too, so it is
            // not read again.
            if (cachedChannel == null) {
                val sourceDir: String? = try {
                    applicationContext.applicationInfo?.sourceDir
                } catch (e: Throwable) {
                    e.printStackTrace()
                    null
                }
                val file = File(sourceDir)
                println("try to read channel info from apk : " + file.absolutePath)
                var zipCommentChannel: String? = ""
                var apkChannel: String?
                if (file.exists() && file.isFile) {
                    val bytes: ByteArray?
                    if (file.exists() && file.isFile) {
                        val buffer: ByteBuffer?
                        if (file.exists() && file.isFile) {
                            // Parses the APK signing block into an id-to-value map. An IOException
                            // or a missing signing block leaves the map null, so no V2 channel is
                            // found and the lookup moves on to the zip comment.
                            val idValueMap: Map<*, *>? = if (file.exists() && file.isFile) {
                                try {
                                    com.tencent.vasdolly.common.V2SchemeUtil.getAllIdValue(com.tencent.vasdolly.common.V2SchemeUtil.getApkSigningBlock(file))
                                } catch (e: IOException) {
                                    e.printStackTrace()
                                    null
                                } catch (e: SignatureNotFoundException) {
                                    println("APK : " + file.absolutePath + " not have apk signature block")
                                    null
                                }
                            } else {
                                null
                            }
                            println(
                                "getByteBufferValueById , destApk " + file.absolutePath
                                        + " IdValueMap = " + idValueMap
                            )
                            // Only the entry under this id is used; if the map is null or lacks
                            // the id, the buffer is null and the V2 channel is empty.
                            buffer = idValueMap?.get(-2012129793) as ByteBuffer?
                        } else {
                            buffer = null
                        }
                        println("getByteValueById , id = -2012129793 , value = " + buffer)
                        bytes = if (buffer != null) {
                            // Copies only the buffer's window from position to limit, shifted by
                            // arrayOffset, so a slice of a larger array yields just its own bytes;
                            // for example, position 0, limit 4 and offset 10 copy indexes 10 to
                            // 13.
                            Arrays.copyOfRange(
                                buffer.array(),
                                buffer.position() + buffer.arrayOffset(),
                                buffer.limit() + buffer.arrayOffset()
                            )
                        } else {
                            null
                        }
                    } else {
                        bytes = null
                    }
                    apkChannel = try {
                        if (bytes != null && bytes.size > 0) {
                            // The trim predicate removes spaces and control characters at both
                            // ends, so padding around the stored value does not become part of the
                            // channel.
                            String(bytes, charset("UTF-8")).trim { it <= ' ' }
                        } else {
                            ""
                        }
                    } catch (e: UnsupportedEncodingException) {
                        e.printStackTrace()
                        ""
                    }
                } else {
                    apkChannel = ""
                }
                TrackLog.i("ChannelReaderUtil", "getChannelByV2 , channel = " + apkChannel)
                // The V1 zip comment is tried only when the signing block gave nothing; if
                // readChannel throws, zipCommentChannel keeps its empty default.
                if (TextUtils.isEmpty(apkChannel)) {
                    val apkSourceDir: String? = try {
                        applicationContext.applicationInfo?.sourceDir
                    } catch (e: Throwable) {
                        e.printStackTrace()
                        null
                    }
                    val apkFile = File(apkSourceDir)
                    try {
                        zipCommentChannel = V1SchemeUtil.readChannel(apkFile)
                    } catch (e: Exception) {
                        println("APK : " + apkFile.absolutePath + " not have channel info from Zip Comment")
                    }
                    TrackLog.i("ChannelReaderUtil", "getChannelByV1 , channel = " + zipCommentChannel)
                    apkChannel = zipCommentChannel
                }
                // Caching happens even for an empty result, so later calls skip the APK and go
                // straight to the Hawk and meta-data fallbacks.
                cachedChannel = apkChannel
            }
            var channel: String? = cachedChannel
            // An empty cached channel falls back to Hawk first, and only when Hawk has no value to
            // the manifest meta-data.
            if (TextUtils.isEmpty(channel)) {
                channel = Hawk.get<String?>("UMENG_CHANNEL", null)
                if (channel == null) {
                    try {
                        val packageManager = PackageUtils.appContext.packageManager
                        if (packageManager != null) {
                            val metaData = packageManager.getApplicationInfo(
                                PackageUtils.appContext.packageName,
                                PackageManager.GET_META_DATA
                            ).metaData
                            if (metaData != null) {
                                channel = metaData.getString("UMENG_CHANNEL")
                            }
                        }
                        // Whatever the meta-data gave is written back under the same Hawk key, so
                        // the next empty-channel lookup can stop at Hawk.
                        Hawk.put("UMENG_CHANNEL", channel)
                    } catch (e: PackageManager.NameNotFoundException) {
                        e.printStackTrace()
                    }
                }
            }
            return channel
        }

        /**
         * 控制默认加载布局样式
         */
        @JvmStatic
        fun configureLoadingLayout(context: Context) {
            // Fills the shared LoadingLayout.config that loading layouts use by default; the texts
            // are resolved from the given context, so they follow that context's locale at the
            // time of the call.
            LoadingLayout.config.apply {
                layoutId = R.layout.widget_load_layout
                noNetIconRid = R.drawable.icon_no_network
                noNetText = context.getString(R.string.loading_msg_no_network)
                contentEmptyIconRid = R.drawable.icon_no_data
                contentEmptyText = context.getString(R.string.loading_empty_no_data)
                errorIconRid = R.drawable.icon_network_error
                errorButtonSize = 18
                errorButtonText = context.getString(R.string.all_retry)
                errorButtonTextColor = R.color.color_T0
                errorButtonBackground = R.drawable.shape_b1_corner8
                errorText = context.getString(R.string.msg_net_error)
            }
        }
    }

    /**
     * When true, shouldSkipSecurityCheck returns true whether or not the device is rooted.
     */
    var isTestMode = false

    var isReady = false
    var appConfig: RemoteConfigClient? = null

    /** Set while a restored activity still has to rerun initFeatures (ActivityLifecycleTracker). */
    @JvmField var loaded = false

    /** True while the app is in the foreground; toasts, tips and the order countdown act only then. */
    @JvmField var isForeground = false

    /** The user's privacy consent: a page's collectConsent and About's privacy preferences. */
    @JvmField val configHolder = AppConfigHolder()

    /**
     * These handlers are registered with ProcessLifecycleOwner in onCreate, so they fire for the
     * whole process rather than for each activity.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onAppForeground() {
        isForeground = true
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onAppBackground() {
        isForeground = false
    }

    final override fun attachBaseContext(base: Context) {
        // Wrapping the base context before anything else runs means resources read through this
        // context use the saved locale; because the method is final, subclasses cannot skip the
        // wrap.
        super.attachBaseContext(LanguageUtils.wrapContextWithLocale(base))
    }

    /**
     * Initializes basic application services, persistence layers, and observers.
     */
    override fun onCreate() {
        // Called before super.onCreate, so tracking starts ahead of the rest of setup.
        FTAutoTrack.startApp(this)
        super.onCreate()
        instance = this
        // Hawk must be built before getChannel runs, since getChannel's fallback reads and writes
        // Hawk.
        Hawk.init(this).build()
        // libmmkv is built for devices only; where it cannot load (a JVM host such as Robolectric)
        // the stores stay null, which MmkvUtils and KeyValueStore treat as absent.
        try {
            // MMKV loads its native library through System.loadLibrary; the library is handed to
            // MMKV.initialize, not loaded directly.
            MMKV.initialize(this) {
                System.loadLibrary(it)
            }
            MmkvUtils.defaultStore = MMKV.defaultMMKV()
            KeyValueStore.mainStore = MmkvUtils.defaultStore
        } catch (e: UnsatisfiedLinkError) {
        }
        // Creates PackageUtils only once; the null check is repeated under the class lock so two
        // threads cannot both create it. appContext is set here, and getChannel reads it.
        if (PackageUtils.instance == null) {
            synchronized(PackageUtils::class.java) {
                if (PackageUtils.instance == null) {
                    val packageUtils = PackageUtils()
                    PackageUtils.appContext = this
                    PackageUtils.instance = packageUtils
                }
            }
        }
        ActivityStackManager.init(this)
        ThemeUtils.setDefaultTheme(this)
        StartupTasks.run()

        // From here on, ON_START and ON_STOP of the whole process toggle isForeground.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)

        // initModules runs on an io thread, so it must not touch views. onCreate does not wait for
        // it, so initARouter and later startup can run before initModules finishes.
        Observable.create<Any> { initModules() }
            .doOnError { t -> }
            .subscribeOn(Schedulers.io())
            .subscribe()

        initARouter()
    }

    abstract fun initFeatures()

    /**
     * Called from onCreate on an RxJava io thread rather than the main thread.
     */
    abstract fun initModules()

    /**
     * Initializes ARouter (a second call does nothing) and loads its interceptor service.
     */
    fun initARouter() {
        ARouter.init(this)
    }


    /**
     * True in test mode, or when PackageUtils reports the device as rooted.
     */
    fun shouldSkipSecurityCheck(): Boolean {
        return isTestMode || PackageUtils.isRooted()
    }

    /**
     * 1 means supported and 0 means not supported.
     */
    private var ixrerexStatus = -1

    /**
     * Cached check for Ixrerex support; -1 means not checked yet.
     */
    fun isIxrerexSupported(): Boolean {
        if (ixrerexStatus == -1) {
            // An exception maps back to -1, so that call returns false and the next call repeats
            // the whole check.
            ixrerexStatus = try {
                // Supported only when Ixrerex accepts the platform and neither Ixrerex nor
                // PackageUtils reports root.
                if (IxrerexSDK.isSupportedPlatform(this) &&
                    !IxrerexSDK.isRooted(this) &&
                    !PackageUtils.isRooted()) 1 else 0
            } catch (e: Exception) { -1 }
        }
        return ixrerexStatus == 1
    }

    fun cancelNotifications() {
        try {
            // If the service is missing or of another type, the as? cast yields null and cancelAll
            // is skipped; any exception is caught and ignored.
            val notificationManager = applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
            notificationManager?.cancelAll()
        } catch (e: Exception) {}
    }
}
