/*
 * Orders PredefinedUILanguage items alphabetically by fullName. Any item of another type makes the
 * cast throw ClassCastException.
 */
package com.usercentrics.sdk.v2.banner.service.mapper.tcf

import com.usercentrics.sdk.models.settings.PredefinedUILanguage
import java.util.Comparator

class LanguageNameComparator<T> : Comparator<T> {
    override fun compare(lang1: T, lang2: T): Int {
        val name1 = (lang1 as PredefinedUILanguage).fullName
        val name2 = (lang2 as PredefinedUILanguage).fullName
        return compareValues(name1, name2)
    }
}
