/*
 * Stateless helpers for UI code. They cover right-to-left handling (marking text, checking layout
 * direction, mirroring views), AES-CBC encryption to hex, RxJava thread switching, URL encoding,
 * forcing a DialogFragment to show, Lottie animations chosen by ThemeUtils' night state, splitting
 * a two-line string and choosing error messages. Helpers that need a Context take
 * ActivityStackManager's top activity and fall back to BaseApplication.instance. Nothing is kept
 * between calls.
 */
package com.zalnotix.module.base.utils

import android.content.Context
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.zalnotix.module.base.BaseApplication
import com.airbnb.lottie.LottieAnimationView
import com.zalnotix.module.base.R
import com.zalnotix.module.base.widgets.LottieRefreshHeader
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import java.net.URLEncoder
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import app.locale.Language
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.util.ActivityStackManager
import app.util.LanguageUtils

object UiUtils {

/**
 * 处理rtl语言在阿语环境下 标点符号变更位置的特殊处理
 */
@JvmStatic
fun wrapRtlText(normalInfo: String?): String {
    // The top activity is used only while it is alive; otherwise the application context is used.
    val wrapper = ActivityStackManager.getInstance().topActivity
    //优先采用当前栈顶的activity
    val context =
        if (wrapper != null && ActivityStackManager.isActivityAlive(wrapper)) wrapper else BaseApplication.instance
    //读取保存的展示语言
    val isRtl = LanguageUtils.getSavedLanguage(context) == Language.Arabic.index
    return if (isRtl) normalInfo?.let { "\u200e$it\u200e" }
        ?: "" else normalInfo ?: ""

}

/**
 * 对原始URL进行AES加密
 * @param rawUrl 原始URL
 * @param key 密钥（必须是16、24或32字节）
 * @param iv 初始化向量（必须是16字节）
 * @return 加密后的十六进制字符串，失败时返回空字符串
 */
@JvmStatic
fun aesEncrypt(rawUrl: String, key: String, iv: String): String {
    // Any failure, such as a key that isn't 16, 24 or 32 UTF-8 bytes or an IV that isn't 16,
    // returns "". Success never returns "", since PKCS5 padding always yields at least one 16-byte
    // block.
    return try {
        // 1. 准备加密参数
        val keySpec = SecretKeySpec(key.toByteArray(Charsets.UTF_8), "AES")
        // Lengths are counted in UTF-8 bytes, so multibyte characters change them.
        val ivSpec = IvParameterSpec(iv.toByteArray(Charsets.UTF_8))

        // 2. 初始化加密器
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        // The same key, IV and input always give the same output. Each byte becomes two lowercase
        // hex digits (e.g. -1 becomes "ff"), so a 20-byte URL pads to 32 bytes and gives 64
        // characters.
        cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivSpec)

        // 3. 执行加密
        val encrypted = cipher.doFinal(rawUrl.toByteArray(Charsets.UTF_8))

        // 4. 返回十六进制编码结果
        encrypted.joinToString("") { "%02x".format(it) }
    } catch (e: Exception) {
        ""
    }
}

/**
 * 增加rxjava链式调用
 */
@JvmStatic
fun <T> subscribeIoObserveMain(u: Single<T>): Single<T> {
    // Upstream work runs on the IO pool, and downstream callbacks run on the main thread.
    return u.subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
}

/**
 * Observable overload with the same scheduling.
 */
@JvmStatic
fun <T> subscribeIoObserveMain(o: Observable<T>): Observable<T> {
    return o.subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
}

/**
 * 从右向左布局时将view水平翻转 否则还原
 */
@JvmStatic
fun mirrorViewIfRtl(view: View?) {
    // scaleX -1 mirrors the view around its pivot; LTR sets it back to 1, which overwrites any
    // other scaleX.
    if (view == null) return
    // 判断当前布局方向是否为从右到左
    val isRtl = isRtlView(view)
    // 设置view的镜像翻转
    view.scaleX = if (isRtl) -1f else 1f
}

@JvmStatic
fun encodeUrl(url: String): String {
    // If encoding throws, the input is returned unchanged.
    var encodeUrl = url
    try {
        if (url.startsWith("http")) {
            encodeUrl = encodeUrl.substringBefore("?")
        }
        encodeUrl = URLEncoder.encode(encodeUrl, "UTF-8")
    } catch (e: Exception) {
    }

    return encodeUrl
}

/**
 * 通过 配置信息来判断是否从右向左
 */
@JvmStatic
fun isRtlContext(context: Context): Boolean {
    // Reads the configuration's direction, not a view's resolved direction.
    return context.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL
}

/**
 * 通过 配置信息来判断是否从右向左 支持布局上下文信息
 */
@JvmStatic
fun isRtlView(view: View): Boolean {
    // An explicit layoutDirection set on the view itself is not considered here.
    return view.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL
}

/**
 * 如果dialog已经展示过，再次点击不生效，则强制展示
 */
@JvmStatic
fun showDialogForced(dialog: DialogFragment?, fm: FragmentManager, tag: String?) {
    dialog ?: return
    try {
        // Only the immediate superclass is checked, since the loop exits after one pass. If that
        // class lacks the fields, the exception is logged and the add below still runs.
        var superClass: Class<*>? = dialog.javaClass.superclass
        while (superClass != null) {
            val mDismissed = superClass.getDeclaredField("mDismissed")
            val mShownByMe = superClass.getDeclaredField("mShownByMe")
            mDismissed.isAccessible = true
            mShownByMe.isAccessible = true
            // Marks the fragment as shown and not dismissed, so the add below is treated as a
            // fresh show.
            mDismissed.setBoolean(dialog, false)
            mShownByMe.setBoolean(dialog, true)
            break
        }
    } catch (e: NoSuchFieldException) {
        e.printStackTrace()
    } catch (e: IllegalAccessException) {
        e.printStackTrace()
    }
    // If a fragment already holds this tag, nothing is added and only the field reset has taken
    // effect.
    if (fm.findFragmentByTag(tag) == null) {
        try {
            //防止异常
            val ft = fm.beginTransaction()
            ft.add(dialog, tag)
            // Allows the commit after state is saved, though the transaction may be lost on
            // restore; any IllegalStateException is ignored.
            ft.commitAllowingStateLoss()
        } catch (ignore: IllegalStateException) {
        }
    }
}

@JvmStatic
fun setThemeAnimation(headerAnim: LottieAnimationView?) {
    // Uses isNight, the stored mode, while playArrowAnimation uses isNightNew.
    if (ThemeUtils.isNight()) headerAnim?.setAnimation("animators/dark_open.json") else headerAnim?.setAnimation(
        "animators/light_open.json"
    )
}

/**
 * 播放首页图标与返回箭头之间的切换动画 并回调所用的动画文件名
 */
@JvmStatic
fun playArrowAnimation(
    imageView: LottieAnimationView,
    isShowArrow: Boolean,
    action: (fileName: String) -> Unit
) {
    // Stops playback and drops the old listeners before the new file is loaded.
    imageView.cancelAnimation()
    imageView.clearAnimation()
    // Every listener on the animator is removed (the drawable keeps its own progress listener), so
    // listeners attached elsewhere are dropped before the new file loads.
    imageView.removeAllAnimatorListeners()
    imageView.removeAllUpdateListeners()
    // e.g. isShowArrow true at night loads "animators/home_to_arrow_dark.json", and the callback
    // gets "home_to_arrow_dark".
    val fileName = if (isShowArrow) {
        if (ThemeUtils.isNightNew()) "home_to_arrow_dark" else "home_to_arrow"
    } else {
        if (ThemeUtils.isNightNew()) "arrow_to_home_dark" else "arrow_to_home"
    }
    val filePath = "animators/$fileName.json"
    // Resets to the first frame so playback starts from the beginning.
    imageView.setProgress(0f)
    imageView.setFrame(0)
    imageView.setAnimation(filePath)
    imageView.setSpeed(1.8f)
    imageView.playAnimation()
    // Runs as soon as playback starts, not when it finishes.
    action.invoke(fileName)
}

/**
 * 设置lottie刷新头
 */
@JvmStatic
fun setLottieRefreshHeader(refresh: SmartRefreshLayout?, context: Context) {
    // A new header is built on every call.
    refresh?.setRefreshHeader(LottieRefreshHeader(context))
}

@JvmStatic
fun splitFirstLine(input: String): Pair<String, String> {
    // No newline gives ("", input). A leading or trailing newline gives ("", input with every
    // newline removed). Otherwise the first two pieces are used: "a\nb\nc" gives ("a","b").
    val hasLinePrefix = input.contains("\n")
    return if (hasLinePrefix) {
        if (input.startsWith("\n") || input.endsWith("\n")) {
            "" to input.replace("\n", "")
        } else {
            val split = input.split("\n")
            split[0] to split[1]
        }
    } else {
        "" to input
    }
}

/**
 * 统一处理error消息解析
 */
@JvmStatic
fun getErrorMessage(errorCode: Int, errorMsg: String, isEmail: Boolean): String {
    // Strings are resolved in that context's locale.
    val activity = ActivityStackManager.getInstance().topActivity ?: BaseApplication.instance
    // Codes 10004 and 20002 are both shown as the duplicate-account message.
    val isDuplicate = errorCode == 10004 || errorCode == 20002
    return if (isDuplicate) {
        activity.getString(if (isEmail) R.string.error_email_duplicate else R.string.error_phone_duplicate)
    } else {
        // Email errors that aren't duplicates always show the generic send-failed text, and
        // errorMsg is used only for phone.
        if (isEmail) {
            activity.getString(R.string.email_send_failed)
        } else errorMsg
    }
}
}
