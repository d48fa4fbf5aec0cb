/*
 * Keeps configured texts per language and answers lookups by resource entry name for the selected
 * language. loadTexts replaces the whole table, and findText returns null until texts are loaded
 * and currentLanguage is set.
 */
package com.zalnotix.module.base.language

import android.content.res.Resources
import app.locale.Language
import com.zalnotix.module.base.models.ConfigTextsInfo
import java.util.WeakHashMap

object LanguageManager {
    internal val factory = LanguageViewFactory()
    /**
     * With weak keys, an entry drops out once its Resources key is no longer strongly referenced
     * elsewhere.
     */
    internal val resourcesCache = WeakHashMap<Resources, Resources>()
    private val textsByLanguage = HashMap<String, Map<String, String>>()
    internal var currentLanguage: Language? = null
    internal var ready = false

    internal fun findText(key: String): String? {
        val language = currentLanguage ?: return null
        return textsByLanguage[language.type]?.get(key)
    }

    fun loadTexts(texts: ConfigTextsInfo?) {
        // Clearing first means a language absent from the new config keeps no texts from an
        // earlier load.
        textsByLanguage.clear()
        if (texts != null) {
            putTexts(texts.en, Language.English)
            putTexts(texts.cn, Language.SimplifiedChinese)
            putTexts(texts.tw, Language.TraditionalChinese)
            putTexts(texts.kr, Language.Korean)
            putTexts(texts.th, Language.Thai)
            putTexts(texts.vn, Language.Vietnamese)
            putTexts(texts.id, Language.Indonesia)
            putTexts(texts.ms, Language.Malay)
            putTexts(texts.hi, Language.Hindi)
            putTexts(texts.es, Language.Spanish)
            putTexts(texts.pt, Language.Portuguese)
            putTexts(texts.de, Language.German)
            putTexts(texts.pl, Language.Poland)
        }
        // ready ends up false when texts is null or every per-language map in it is null.
        ready = textsByLanguage.isNotEmpty()
    }

    private fun putTexts(map: Map<String, String>?, language: Language) {
        if (map != null) {
            textsByLanguage[language.type] = map
        }
    }
}
