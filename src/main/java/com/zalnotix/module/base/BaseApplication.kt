package com.zalnotix.module.base

import app.splash.m_2
import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ProcessLifecycleOwner
import com.alibaba.android.arouter.facade.service.InterceptorService
import com.ft.sdk.FTAutoTrack
import com.ft.sdk.garble.utils.TrackLog
import com.google.android.gms.internal.measurement.v0_2
import com.ixrerex.sdk.IxrerexSDK
import com.zalnotix.hawk.Hawk
import com.zalnotix.module.base.utils.ActivityStack
import com.zalnotix.module.base.utils.LanguageUtils
import com.zalnotix.module.base.utils.MmkvStore
import com.zalnotix.module.base.utils.PackageUtils
import com.zalnotix.module.base.utils.ThemeUtils
import com.zalnotix.module.base.widgets.LoadingLayout
import com.tencent.mmkv.MMKV
import com.tencent.vasdolly.common.V1SchemeUtil
import com.tencent.vasdolly.common.apk.SignatureNotFoundException
import config.RemoteConfigClient
import java.io.File
import java.io.IOException
import java.io.UnsupportedEncodingException
import java.nio.ByteBuffer
import java.util.Arrays
import q.d_2
import s.a_2
import s.c_2
import startup.StartupTasks

abstract class BaseApplication : Application(), LifecycleObserver {

    companion object {
        /**
         * Assigned in onCreate. Reading it earlier throws UninitializedPropertyAccessException.
         */
        @JvmStatic lateinit var instance: BaseApplication

        /**
         * Reads the channel from the APK signing block, then from the zip comment,
         * and caches it in [v0_2.d]. Falls back to the Hawk cache and the
         * UMENG_CHANNEL meta-data.
         */
        @JvmStatic
        fun getChannel(): String? {
            // Depends on PackageUtils.application, which onCreate assigns.
            val applicationContext = PackageUtils.application.applicationContext
            // The APK is read only while v0_2.d is null. An empty result is stored too, so it is
            // not read again.
            if (v0_2.d == null) {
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
                            val idValueMap: Map<*, *>? = if (file.exists() && file.isFile) {
                                try {
                                    com.tencent.vasdolly.common.c_2.a(com.tencent.vasdolly.common.c_2.b(file))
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
                            // A missing entry leaves buffer null, and the channel becomes empty.
                            buffer = idValueMap?.get(-2012129793) as ByteBuffer?
                        } else {
                            buffer = null
                        }
                        println("getByteValueById , id = -2012129793 , value = " + buffer)
                        bytes = if (buffer != null) {
                            // Copies only the bytes between position and limit, shifted by
                            // arrayOffset because the buffer may view part of a larger array. For
                            // example, arrayOffset 8, position 0 and limit 5 copy array indices 8
                            // to 12.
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
                            // The trim drops spaces and control characters at both ends.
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
                if (apkChannel == null) {
                    val sourceDir1: String? = try {
                        applicationContext.applicationInfo?.sourceDir
                    } catch (e: Throwable) {
                        e.printStackTrace()
                        null
                    }
                    val apkFile = File(sourceDir1)
                    try {
                        zipCommentChannel = V1SchemeUtil.a(apkFile)
                    } catch (e: Exception) {
                        println("APK : " + apkFile.absolutePath + " not have channel info from Zip Comment")
                    }
                    TrackLog.i("ChannelReaderUtil", "getChannelByV1 , channel = " + zipCommentChannel)
                    apkChannel = zipCommentChannel
                }
                v0_2.d = apkChannel
            }
            var channel: String? = v0_2.d
            // A null or empty cached value falls back to Hawk, then to the UMENG_CHANNEL
            // meta-data.
            if (TextUtils.isEmpty(channel)) {
                channel = Hawk.get<String?>("UMENG_CHANNEL", null)
                // Only a null Hawk value reaches the meta-data. An empty string stored in Hawk is
                // returned as it is.
                if (channel == null) {
                    try {
                        val packageManager = PackageUtils.application.packageManager
                        if (packageManager != null) {
                            val metaData = packageManager.getApplicationInfo(
                                PackageUtils.application.packageName,
                                PackageManager.GET_META_DATA
                            ).metaData
                            if (metaData != null) {
                                channel = metaData.getString("UMENG_CHANNEL")
                            }
                        }
                        // The meta-data result is written back so later calls are answered from
                        // Hawk. This is skipped when getApplicationInfo throws
                        // NameNotFoundException.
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
            // Writes to the shared LoadingLayout.config. Strings are resolved with the given
            // context now, so they keep that language until this runs again.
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

    var isTestMode = false

    var isReady = false
    var appConfig: RemoteConfigClient? = null

    /**
     * Final so that subclasses cannot skip wrapping the base context with
     * LanguageUtils.applyLanguage.
     */
    final override fun attachBaseContext(base: Context) {
        super.attachBaseContext(LanguageUtils.applyLanguage(base))
    }

    /**
     * Initializes basic application services, persistence layers, and observers.
     */
    override fun onCreate() {
        FTAutoTrack.startApp(this)
        super.onCreate()
        instance = this
        // Hawk must be initialized before getChannel reads or writes UMENG_CHANNEL.
        Hawk.init(this).build()
        MMKV.q(this) {
            System.loadLibrary(it)
        }
        MmkvStore.mmkv = MMKV.i()
        // Double-checked under the class lock so only one PackageUtils is created. application is
        // set before instance.
        if (PackageUtils.instance == null) {
            synchronized(PackageUtils::class.java) {
                if (PackageUtils.instance == null) {
                    val packageUtils = PackageUtils()
                    PackageUtils.application = this
                    PackageUtils.instance = packageUtils
                }
            }
        }
        ActivityStack.init(this)
        ThemeUtils.companion.setDefaultTheme()
        StartupTasks.run()

        ProcessLifecycleOwner.get().lifecycle.addObserver(this)

        bh.m_2.create<Any> { initModules() }
            .doOnError { t -> }
            .subscribeOn(kh.a_2.b)
            .subscribe()

        initARouter()
    }

    abstract fun initFeatures()

    abstract fun initModules()

    /**
     * Initializes ARouter and loads its interceptor service.
     */
    fun initARouter() {
        // The body runs only while a_2.b is false and sets it to true at the end, so later calls
        // do nothing.
        if (!a_2.b) {
            val logger = c_2.a
            a_2.c = logger
            logger.info("ARouter::", "ARouter init start.")
            synchronized(c_2::class.java) {
                c_2.f = this
                d_2.b(this, c_2.d)
                logger.info("ARouter::", "ARouter init success!")
                c_2.c = true
                c_2.e = Handler(Looper.getMainLooper())
            }
            a_2.b = true
            if (a_2.b) {
                c_2.g = m_2.c("/arouter/service/interceptor") as InterceptorService
            }
            logger.info("ARouter::", "ARouter init over.")
        }
    }


    fun shouldSkipSecurityCheck(): Boolean {
        return isTestMode || PackageUtils.isRootDetected()
    }

    private var ixrerexStatus = -1

    /**
     * Cached check for Ixrerex support; -1 means not checked yet.
     */
    fun isIxrerexSupported(): Boolean {
        // The result is cached as 1 or 0. An exception leaves it at -1, so the next call checks
        // again.
        if (ixrerexStatus == -1) {
            ixrerexStatus = try {
                // Supported only when Ixrerex accepts the platform and neither Ixrerex nor
                // PackageUtils reports root.
                if (IxrerexSDK.isSupportedPlatform(this) &&
                    !IxrerexSDK.isRooted(this) &&
                    !PackageUtils.isRootDetected()) 1 else 0
            } catch (e: Exception) { -1 }
        }
        return ixrerexStatus == 1
    }

    /**
     * Cancels every notification this app has shown. Any failure is ignored.
     */
    fun cancelNotifications() {
        try {
            val notificationManager = applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
            notificationManager?.cancelAll()
        } catch (e: Exception) {}
    }
}
