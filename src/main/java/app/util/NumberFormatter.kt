package app.util

import android.content.res.Resources
import android.os.Build
import androidx.core.os.ConfigurationCompat
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Locale

/**
 * Locale-aware formatting and parsing of decimal numbers.
 */
object NumberFormatter {

    /**
     * Formats [decimal] (zero when null) with [integer] fraction digits; [localized] picks the locale format
     * instead of a fixed pattern. A null [decimal] with a null [integer] uses two fraction digits.
     */
    @JvmStatic
    fun formatWithScale(decimal: BigDecimal?, localized: Boolean, integer: Int?): String {
        val value = decimal ?: BigDecimal("0.00")
        // A null decimal formats as zero with scale 2. The fallback of 2 fraction digits applies
        // only then, so a non-null decimal with a null integer keeps the locale defaults (localized true)
        // or prints no fraction (localized false).
        return createDecimalFormat(localized, if (decimal == null) integer ?: 2 else integer).format(value)
    }

    /**
     * Formats [decimal] with the locale format and its own scale by default.
     */
    @JvmStatic
    @JvmOverloads
    fun formatWithDefaults(
        decimal: BigDecimal?,
        localized: Boolean = true,
        integer: Int? = decimal?.scale()
    ): String = formatWithScale(decimal, localized, integer)

    /**
     * Formats with exactly two decimals using the locale format.
     */
    @JvmStatic
    fun formatTwoDecimals(decimal: BigDecimal?): String = formatWithScale(decimal, true, 2)

    /**
     * Rounds [decimal] to [places] places with [mode], then formats it with [places] fraction digits.
     */
    @JvmStatic
    fun formatRounded(decimal: BigDecimal, places: Int, mode: RoundingMode, localized: Boolean): String =
        (formatWithScale(decimal.setScale(places, mode), localized, places))

    /**
     * Formats a Double with the fixed pattern, keeping the scale of its string form.
     */
    @JvmStatic
    fun formatDoubleAuto(d: Double?): String {
        // The scale comes from Double.toString, so 1.5 gives "1.5" and 3.0 keeps one digit as
        // "3.0". A null d throws here.
        val scale = BigDecimal(d!!.toString()).scale()
        return createDecimalFormat(false, scale).format(d)
    }

    /**
     * Formats a Double with the locale format and at most two decimals.
     */
    @JvmStatic
    fun formatDoubleLocalized(d: Double?): String = createFractionFormat(null, 2).format(d)

    /**
     * Formats a Float with exactly two decimals.
     */
    @JvmStatic
    fun formatFloatTwoDecimals(f: Float?): String = createDecimalFormat(false, 2).format(f!!)

    /**
     * Formats a BigDecimal (zero when null) with the locale format, limited to its own scale.
     */
    @JvmStatic
    fun formatBigDecimalLocalized(decimal: BigDecimal?): String =
        createFractionFormat(null, if (decimal == null) decimal?.scale() ?: 2 else decimal.scale())
            .format(decimal ?: BigDecimal("0.00"))

    /**
     * Formats [f] as `00.00` and turns the decimal separator into a colon.
     */
    @JvmStatic
    fun formatAsTime(f: Float): String {
        // US symbols fix the separator to a dot before the replace, so 5.5f becomes "05.50" and
        // then "05:50".
        val value =
            DecimalFormat("00.00", DecimalFormatSymbols.getInstance(Locale.US)).format(f)
        return value.replace(".", ":").replace(",", ":")
    }

    /**
     * Returns the locale format when [localized] is set; otherwise a fixed `0.00…` pattern with [integer]
     * fraction digits and the locale's decimal separator.
     */
    @JvmStatic
    fun createDecimalFormat(localized: Boolean, integer: Int?): DecimalFormat {
        if (localized) {
            // The same value is set as minimum and maximum, so exactly integer fraction digits are
            // shown. Null leaves the locale defaults.
            return createFractionFormat(integer, integer)
        } else {


            var pattern = "0"

            val buffer = StringBuilder()
            buffer.append(pattern)
            // A null integer counts as 0 here, which keeps the !! below from firing. 3 builds
            // "0.000", while 0 or null builds "0" with no fraction.
            if ((integer ?: 0) > 0) {
                buffer.append(".")
                for (i in 0..<integer!!) {
                    buffer.append("0")
                }
            }
            val format: DecimalFormat = DecimalFormat(buffer.toString())
            // Only the decimal separator comes from the app locale and all other symbols stay US.
            // With two digits under a comma locale, 1234.5 gives "1234,50".
            val usSymbols = DecimalFormatSymbols(Locale.US)
            val appSymbols = getLocaleFormat(null).decimalFormatSymbols
            usSymbols.decimalSeparator = appSymbols.decimalSeparator
            format.decimalFormatSymbols=usSymbols
            return format
        }
    }

    @JvmStatic
    fun getDecimalSeparator(localized: Boolean): String {
        // True gives the app locale's separator; false gives the US dot.
        return getLocaleFormat(if (localized) null else Locale.US).decimalFormatSymbols.decimalSeparator.toString()
    }

    /**
     * Number format for [locale], or for the system's first locale when null;
     * languages matched against "ar" use [Locale.US].
     */
    @JvmStatic
    fun getLocaleFormat(locale: Locale?): DecimalFormat {
        if (locale != null) {
            return NumberFormat.getNumberInstance(locale) as DecimalFormat
        } else {
            val locales =
                ConfigurationCompat.getLocales(Resources.getSystem().configuration)
            // An empty locale list falls through to the configuration lookup, and any failure
            // there falls back to the JVM default locale.
            val firstLocale =
                if (locales.size() > 0) locales.get(0) else null
            if (firstLocale != null) {

                return NumberFormat.getNumberInstance(if (firstLocale.language.contains("ar", ignoreCase = true)
                )
                    Locale.US else firstLocale
                ) as DecimalFormat
            } else try {
                return NumberFormat.getNumberInstance(
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                        Resources.getSystem().configuration.locales[0] else Resources.getSystem().configuration.locale
                ) as DecimalFormat
            } catch (e: Exception) {
                return NumberFormat.getNumberInstance() as DecimalFormat
            }
        }
    }

    @JvmStatic
    @JvmOverloads
    fun createFractionFormat(integer: Int? = null, integer1: Int? = null): DecimalFormat {

        val format = getLocaleFormat(null)
        if (integer != null) {
            format.minimumFractionDigits = integer
        }
        if (integer1 != null) {
            format.maximumFractionDigits = integer1
        }
        return format
    }

    /**
     * Parses [s] with the locale format; the scale is set from the digits after the decimal
     * separator. Null for empty or unparsable input.
     */
    @JvmStatic
    fun parseDecimal(s: String?): BigDecimal? {
        val roundingMode = RoundingMode.DOWN
        if (s == null || s.length == 0) {
            return null
        }
        return try {

            val decimalFormat = createFractionFormat()
            // BigDecimal parsing avoids a round trip through Double.
            decimalFormat.isParseBigDecimal = true
            (decimalFormat.parse(s) as? BigDecimal)?.let {
                val sep=getDecimalSeparator(true)
                if (s.contains(sep)) {
                    val idx = s.indexOf(sep)
                    if (idx > 0) {
                        // The scale counts every character after idx: a five-character input with
                        // idx 2 gets 5 - (2 + 1) = 2. An idx of 0 keeps the parsed scale, and any
                        // exception, including from setScale, yields null.
                        return it.setScale(s.length - (idx + 1), roundingMode)
                    }
                }
                it
            }
        } catch (e2: Exception) {
            null
        }
    }
}
