package app.action

import androidx.annotation.StringRes
import com.zalnotix.module.base.BaseApplication
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil

/**
 * App-wide lookups that need only the application: strings by id and the region of a calling code.
 */
object AppUtils {

    /** The string of [resId], or "" when it cannot be read (no such resource). */
    @JvmStatic
    fun getStringSafe(@StringRes resId: Int): String =
        try {
            BaseApplication.instance.getString(resId)
        } catch (e: Exception) {
            ""
        }

    /** The region (ISO country code, e.g. "CN") of a phone calling code such as "86" or "+86"; "" if unknown. */
    @JvmStatic
    fun getCountryCodeFor(callingCode: String?): String {
        val code = callingCode?.trim()?.removePrefix("+")?.toIntOrNull() ?: return ""
        val region = PhoneNumberUtil.createInstance(BaseApplication.instance).getRegionCodeForCountryCode(code)
        return if (region == "001" || region == "ZZ") "" else region // 001: non-geographic, ZZ: unknown
    }
}
