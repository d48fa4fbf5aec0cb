/*
 * Makes string and text lookups prefer texts loaded into LocalizationManager, found by the
 * resource's entry name, and fall back to the packaged resources when none is loaded. Every
 * override follows the same path: get the entry name for the id, ask getLocalizedText, and use the
 * packaged value when the answer is null or empty. The packaged value is also used when the id has
 * no entry name.
 */
package app.locale

import android.content.res.AssetManager
import android.content.res.Configuration
import android.content.res.Resources
import android.util.DisplayMetrics

/** Resources that prefer the texts loaded into LocalizationManager, looked up by entry name. */
class LocalizedResources(
    assets: AssetManager?,
    metrics: DisplayMetrics?,
    config: Configuration?
) : Resources(assets, metrics, config) {

    @Throws(NotFoundException::class)
    private fun getStringWithArgs(resId: Int, vararg formatArgs: Any?): String? {
        return super.getString(resId, *formatArgs)
    }

    override fun getString(resId: Int): String {
        return try {
            val inflater = LocalizationManager.inflaterFactory
            val key = getResourceEntryName(resId)
            var text = LocalizationManager.getLocalizedText(key)
            if (text == null || text.isEmpty()) {
                text = super.getString(resId)
            }

            text
        } catch (_: NotFoundException) {
            super.getString(resId)
        }

    }

    override fun getStringArray(resId: Int): Array<String> {
        val bundleIds = mutableListOf<Int>()

        return try {
            // Collects each item's resource id; an item that is not a resource reference yields
            // -1.
            val typedArray = obtainTypedArray(resId)
            for (i in 0 until typedArray.length()) {
                bundleIds.add(typedArray.getResourceId(i, -1))
            }

            typedArray.recycle()

            // If any item is not a reference, the whole packaged array is returned. Otherwise each
            // item goes through getString above, so every item can be replaced by loaded text. Any
            // exception falls back to the packaged array.
            if (bundleIds.contains(-1)) super.getStringArray(resId)
            else {
                val localized = mutableListOf<String>()
                for (i in bundleIds.indices) {
                    localized.add(getString(bundleIds[i]))
                }
                localized.toTypedArray()
            }
        } catch (_: Exception) {
            super.getStringArray(resId)
        }
    }

    override fun getText(resId: Int): CharSequence {
        return try {
            val inflater = LocalizationManager.inflaterFactory
            val key = getResourceEntryName(resId)
            val text = LocalizationManager.getLocalizedText(key)
            if (text == null || text.isEmpty()) {
                super.getText(resId)
            } else {
                text
            }
        } catch (_: NotFoundException) {
            super.getText(resId)
        }
    }

    /**
     * Same lookup as getText(resId), with def passed on to the packaged lookup when no loaded text
     * applies.
     */
    override fun getText(resId: Int, def: CharSequence?): CharSequence? {
        return try {
            val inflater = LocalizationManager.inflaterFactory
            val key = getResourceEntryName(resId)
            val text = LocalizationManager.getLocalizedText(key)
            if (text == null || text.isEmpty()) {
                super.getText(resId, def)
            } else {
                text
            }
        } catch (_: NotFoundException) {
            super.getText(resId, def)
        }
    }

    /**
     * Loaded text is formatted with formatArgs, as is the packaged fallback.
     */
    override fun getString(resId: Int, vararg formatArgs: Any?): String {
        return try {
            val inflater = LocalizationManager.inflaterFactory
            val key = getResourceEntryName(resId)
            var text = LocalizationManager.getLocalizedText(key)
            // Loaded text is formatted with Kotlin's String.format; for example, loaded text "Hi
            // %s" with the argument "Ann" gives "Hi Ann".
            if (text == null || text.isEmpty()) {
                text = getStringWithArgs(resId, *formatArgs)
            } else {
                text = text.format(*formatArgs)
            }
            text

        } catch (_: NotFoundException) {
            getStringWithArgs(resId, *formatArgs)
        } as String

    }

}
