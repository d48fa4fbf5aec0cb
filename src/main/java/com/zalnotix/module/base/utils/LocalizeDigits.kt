package com.zalnotix.module.base.utils

import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * Writes the ASCII digits of text in the digits of the current locale (for example Arabic-Indic
 * ones), leaving every other character as it is.
 */
fun localizeDigits(text: String): String {
    val zero = DecimalFormatSymbols.getInstance(Locale.getDefault()).zeroDigit
    if (zero == '0') return text
    return buildString(text.length) {
        text.forEach { append(if (it in '0'..'9') zero + (it - '0') else it) }
    }
}
