/*
 * Keeps one text map per language, keyed by the language's type, and answers lookups for
 * currentLocale. loadTexts replaces every map at once from a ConfigTextsInfo and sets loaded.
 * getLocalizedText then reads from the map of the current locale, so a caller must set
 * currentLocale before any lookup can return text.
 */
package app.locale

import android.content.res.Resources
import app.locale.Language
import com.zalnotix.module.base.models.ConfigTextsInfo
import java.util.WeakHashMap

/** Holds the loaded texts per language and looks them up for the current locale. */
class LocalizationManager {
    companion object {
        internal val inflaterFactory = TextLocalizingFactory()
        private val resourcesCache: MutableMap<Resources, Resources> = WeakHashMap()
        private val localeTexts: MutableMap<String, Map<String, String>> = HashMap()
        var currentLocale: Language? = null
        var loaded = false

        @JvmStatic
        fun getLocalizedText(text: String): String? {
            // Returns the lookup result from inside run, which is null when the locale has no map
            // or the map lacks the key; the trailing null is reached only when currentLocale is
            // unset.
            currentLocale?.run {
                return localeTexts[type]?.get(text)
            }
            return null
        }

        @JvmStatic
        fun loadTexts(texts: ConfigTextsInfo?) {
            localeTexts.clear()
            texts?.apply {
                putTexts(en, Language.English)
                putTexts(cn, Language.SimplifiedChinese)
                putTexts(tw, Language.TraditionalChinese)
                putTexts(kr, Language.Korean)
                putTexts(th, Language.Thai)
                putTexts(vn, Language.Vietnamese)
                putTexts(id, Language.Indonesia)
                putTexts(ms, Language.Malay)
                putTexts(hi, Language.Hindi)
                putTexts(es, Language.Spanish)
                putTexts(pt, Language.Portuguese)
                putTexts(de, Language.German)
                putTexts(pl, Language.Poland)
                putTexts(it, Language.Italiano)
                putTexts(ptPT, Language.Portugal)
                putTexts(arAR, Language.Arabic)
                putTexts(frFR, Language.Francais)
                putTexts(nlNL, Language.Nederlands)
            }
            // True once at least one language map was stored; a null texts argument or all-null
            // maps leave it false.
            loaded = !localeTexts.isNullOrEmpty()
        }

        @JvmStatic
        fun putTexts(lang: Map<String, String>?, locale: Language) {
            // A null map is skipped, so that language has no entry after the clear in loadTexts.
            lang?.apply {
                localeTexts[locale.type] = lang
            }
        }
    }
}
