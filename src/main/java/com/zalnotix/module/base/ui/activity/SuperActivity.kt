/*
 * A base activity that applies the app language to its context, its resources and layout
 * inflation, and sets the system bar colours. attachBaseContext wraps the context with the locale
 * and pins that configuration. getResources hands out a cached LanguageResources once
 * LanguageManager is ready. onCreate installs the localizing inflater factory before
 * super.onCreate, then styles the bars. Subclasses choose the colours and fitsSystemWindows
 * through getImmersiveParam and enableKeyboard.
 */
package com.zalnotix.module.base.ui.activity

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import androidx.annotation.ColorRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.view.LayoutInflaterCompat
import com.zalnotix.module.base.language.LanguageManager
import com.zalnotix.module.base.language.LanguageResources
import app.util.LanguageUtils
import app.util.ViewUtils
import com.zalnotix.module.base.R
import com.zalnotix.module.base.utils.ThemeUtils

open class SuperActivity : AppCompatActivity() {

    /**
     * Set only by setImmersiveUI from getImmersiveParam, so it stays null until onCreate has run.
     */
    var navigationBarColorId: Int? = null
        private set
    var statusBarColorId: Int? = null
        private set
    var fitsSystemWindows: Boolean = true

    /**
    参数
    R.color.color_W1: 状态栏颜色
    R.color.color_W1: 导航栏颜色
    true: fitsSystemWindows
     */
    open fun getImmersiveParam(): Triple<Int?, Int?, Boolean> = Triple(R.color.color_W1, R.color.color_W1, true)

    open fun enableKeyboard(): Boolean = false

    /**
     * Only the navigation colour changes, and the argument is not stored; the status colour and
     * fitsSystemWindows come from the last setImmersiveUI call.
     */
    fun changeNavigationBarColor(@ColorRes navigationBarColorId: Int?) =
        ThemeUtils.setImmersiveUI(
            this,
            enableKeyboard(),
            statusBarColorId,
            navigationBarColorId,
            fitsSystemWindows
        )

    fun setImmersiveUI() {
        val (statusBarColor, navigationBarColor, fitsSystemWindows) = getImmersiveParam()
        this.statusBarColorId = statusBarColor
        this.navigationBarColorId = navigationBarColor
        this.fitsSystemWindows = fitsSystemWindows
        ThemeUtils.setImmersiveUI(
            this,
            enableKeyboard(),
            statusBarColor,
            navigationBarColor,
            fitsSystemWindows
        )
    }

    /**
     * Works like setImmersiveUI() but also forwards isStableDark to ThemeUtils.
     */
    fun setImmersiveUI(isStableDark: Boolean) {
        val (statusBarColor, navigationBarColor, fitsSystemWindows) = getImmersiveParam()
        this.statusBarColorId = statusBarColor
        this.navigationBarColorId = navigationBarColor
        this.fitsSystemWindows = fitsSystemWindows
        ThemeUtils.setImmersiveUI(
            this,
            enableKeyboard(),
            statusBarColor,
            navigationBarColor,
            fitsSystemWindows,
            isStableDark
        )
    }

    override fun attachBaseContext(newBase: Context) {
        // 包装基础 Context（应用当前语言）
        val baseContext = LanguageUtils.wrapContextWithLocale(newBase)
        // 保存基础配置
        val baseConfig = baseContext.resources.configuration
        // 向父类传递包装后的 Context
        super.attachBaseContext(object : ContextThemeWrapper(baseContext, R.style.Base_Theme_AppCompat_Empty) {
            // Copying baseConfig into any override configuration applied later keeps the locale of
            // the wrapped context from being replaced.
            override fun applyOverrideConfiguration(overrideConfiguration: Configuration?) {
                // 如果系统传入了覆盖配置，恢复为 baseContext 使用的配置
                overrideConfiguration?.setTo(baseConfig)
                super.applyOverrideConfiguration(overrideConfiguration)
            }
        })
    }

    override fun getResources(): Resources {
        LanguageManager.factory
        val originalResources = super.getResources()

        // Each Resources instance is wrapped once and cached by identity, so repeated calls return
        // the same LanguageResources.
        return if (LanguageManager.ready) {
            val key = originalResources
            // The key is the original Resources object, so a new Resources after a configuration
            // change gets its own wrapper.
            LanguageManager.resourcesCache[key] ?: run {
                val customResources = LanguageResources(
                    originalResources.assets,
                    originalResources.displayMetrics,
                    originalResources.configuration
                )
                LanguageManager.resourcesCache[key] = customResources
                customResources
            }
        } else {
            // Nothing is cached before LanguageManager is ready, so a call made after it becomes
            // ready still gets a wrapper.
            originalResources
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        LanguageManager.factory
        if (LanguageManager.ready) {
            // 获取 LayoutInflater
            val layoutInflater = LayoutInflater.from(this)
            // 若 Factory 未设置，则设置为本地化 Factory
            if (layoutInflater.factory == null) {
                // A LayoutInflater accepts a factory only once and throws if one is already set,
                // hence the null check. Because this runs before super.onCreate, AppCompat finds a
                // factory already installed and does not add its own.
                LayoutInflaterCompat.setFactory2(layoutInflater, LanguageManager.factory)
            }
        }
        super.onCreate(savedInstanceState)
        // 根据是否为日间模式设置状态栏样式
        ViewUtils.setLightStatusBar(this, AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_NO)
        // Reads the subclass's getImmersiveParam and stores it in the fields that
        // changeNavigationBarColor reuses later.
        setImmersiveUI()
    }

    override fun onPause() {
        super.onPause()
        ThemeUtils.setKeepScreenOff(this.window)
    }

    override fun onResume() {
        super.onResume()
        // Pairs with onPause: the screen is kept on only while the activity is resumed.
        ThemeUtils.setKeepScreenOn(this.window)
    }

}
