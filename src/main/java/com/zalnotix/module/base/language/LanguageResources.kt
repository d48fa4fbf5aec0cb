/*
 * Resources subclass that serves configured texts in place of the app's own strings. It matches
 * them by resource entry name through LanguageManager and uses the normal lookup when no text is
 * configured or the name can't be resolved. getString, getText and getStringArray all go through
 * getTextOrElse, so a missing entry affects only that id.
 */
package com.zalnotix.module.base.language

import android.content.res.AssetManager
import android.content.res.Configuration
import android.content.res.Resources
import android.util.DisplayMetrics

class LanguageResources(
    assets: AssetManager,
    metrics: DisplayMetrics,
    config: Configuration
) : Resources(assets, metrics, config) {

    // Looks up the configured text by resource entry name; uses the fallback when none is set.
    fun getTextOrElse(
        id: Int,
        fallback: () -> CharSequence
    ): CharSequence {
        return try {
            val key = getResourceEntryName(id)
            val resolved = LanguageManager.findText(key)
            if (resolved.isNullOrEmpty()) fallback() else resolved
        } catch (_: NotFoundException) {
            fallback()
        }
    }

    override fun getString(id: Int): String {
        return getTextOrElse(id) { super.getString(id) }.toString()
    }

    override fun getStringArray(id: Int): Array<String> {
        val array = ArrayList<Int>()
        try {
            val arr = obtainTypedArray(id)
            val length = arr.length()
            for (i in 0 until length) {
                array.add(arr.getResourceId(i, -1))
            }
            arr.recycle()


            // getResourceId returns -1 for an item that isn't a resource reference, such as a
            // literal string, so then the whole array uses the stock values.
            return if(array.contains(-1)){
                super.getStringArray(id)
            }else{
                array.map { getString(it) }.toTypedArray()
            }
        } catch (e: Exception) {
            return super.getStringArray(id)
        }
    }


    override fun getText(id: Int): CharSequence {
        return getTextOrElse(id) { super.getText(id) }
    }

    override fun getText(id: Int, def: CharSequence): CharSequence {
        return getTextOrElse(id) { super.getText(id, def) }
    }

    /**
     * Configured text is formatted with formatArgs, as is the fallback.
     */
    override fun getString(id: Int, vararg formatArgs: Any?): String {
        // The empty fallback stands for "nothing configured", so the stock formatted string is
        // used.
        val text = getTextOrElse(id) { "" }.toString()
        return if (text.isEmpty()) super.getString(id, *formatArgs) else text.format(*formatArgs)
    }
}
