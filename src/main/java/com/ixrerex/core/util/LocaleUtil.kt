package com.ixrerex.core.util

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import com.ixrerex.core.R
import java.util.Locale

object LocaleUtil {
    /**
     * Returns false only when forcing English yields the same passport label and the app's first
     * locale is not English. That means the SDK has no strings for that language. Any exception
     * counts as localized.
     */
    @SuppressLint("ObsoleteSdkInt")
    fun checkForLocalization(context: Context): Boolean {
        try {
            val configuration = Configuration(context.resources.configuration)
            configuration.setLocale(Locale.ENGLISH)
            //If the current locale is english, every string will return the same string like in english. To be able to detect a wrong SDK localization, we have to check if the locale in the resources is really the scanned one
            val newContext = context.createConfigurationContext(configuration)
            if (newContext.resources.getString(R.string.ixrerex_idtype_pp) == context.resources.getString(R.string.ixrerex_idtype_pp)) {
                // Locale lists exist from API 24, and the first entry is the primary locale.
                val appLocale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    context.applicationContext.resources.configuration.locales.get(0)
                } else {
                    @Suppress("DEPRECATION")
                    context.applicationContext.resources.configuration.locale
                }
                if (appLocale?.language != Locale.ENGLISH.language) {
                    return false
                }
            }
        } catch (_: Exception) {
        }
        return true
    }

    /**
     * Falls back to Locale.US when the SDK strings are not localized for the app locale.
     */
    @SuppressLint("ObsoleteSdkInt")
    fun getLocale(context: Context): Locale {
        return if (checkForLocalization(context)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                context.applicationContext.resources.configuration.locales.get(0)
            } else {
                @Suppress("DEPRECATION")
                context.applicationContext.resources.configuration.locale
            }
        } else {
            Locale.US
        }
    }
}
