package com.zalnotix.module.base.utils

import android.content.Context
import android.graphics.Typeface
import app.util.TypefaceHelper

/**
 * The app's Albert Sans typefaces, loaded once from assets and kept in TypefaceHelper's cache.
 * Null when the font file is not there, so callers keep their current typeface.
 */
object FontUtils {

    @JvmStatic
    fun getAlbertSansTypeface(context: Context, bold: Boolean): Typeface? {
        val path = if (bold) "fonts/AlbertSans-Bold.ttf" else "fonts/AlbertSans-Regular.ttf"
        TypefaceHelper.typefaceCache[path]?.let { return it }
        return try {
            Typeface.createFromAsset(context.assets, path).also { TypefaceHelper.typefaceCache[path] = it }
        } catch (e: RuntimeException) {
            null
        }
    }
}
