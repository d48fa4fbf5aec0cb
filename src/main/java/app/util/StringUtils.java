/*
 * Stateless string helpers for display text, including locale-aware colons, signed percent and
 * pair formatting, masking, resource lookup by name, character checks and HTML parsing. Apart from
 * maskPhone, which turns any failure into a fixed placeholder, they let exceptions from bad input
 * propagate.
 */
package app.util;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.math.BigDecimal;
import java.util.Collection;

public final class StringUtils {
    public static String appendColon(Context context, String text) {
        // Chinese locales get a full-width colon with no trailing space; all other locales get a
        // colon followed by a space.
        return text.concat(LanguageUtils.isChineseLanguage(context) ? "：" : ": ");
    }

    @Deprecated
    public static String join(Collection<String> collection) {
        if (collection == null || collection.size() == 0) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (String item : collection) {
            sb.append(item);
            sb.append(",");
        }
        // Drops the trailing comma left by the loop, so {"a","b"} becomes "a,b".
        sb.deleteCharAt(sb.length() - 1);
        return sb.toString();
    }

    public static String formatPercentChange(BigDecimal bigDecimal) {
        Object[] args = new Object[1];
        args[0] = NumberFormatter.formatWithScale(bigDecimal, false, 2);
        // Zero and positive values gain a "+" prefix, and negative values rely on the formatter's
        // own minus sign; "%%" emits a literal percent sign.
        return String.format(bigDecimal.doubleValue() >= 0.0d ? "+%s%%" : "%s%%", args);
    }

    public static String formatSignedPair(String first, String second, boolean reversed) {
        if (reversed) {
            // The reversed form moves the sign to the end, so ("5","USD",true) gives "USD 5+", and
            // the normal form gives "+5 USD".
            return second.concat(" ").concat(first).concat("+");
        }
        return "+".concat(first).concat(" ").concat(second);
    }

    @NonNull
    public static String nullToEmpty(@Nullable String text) {
        // The literal text "null", in any case, is treated like a missing value.
        if (text == null || text.length() == 0 || text.equalsIgnoreCase("null")) {
            return "";
        }
        return text;
    }

    public static String getStringByName(Context context, String name) {
        // getIdentifier returns 0 when no string resource has that name, in which case the name
        // itself is returned.
        int identifier = context.getResources().getIdentifier(name, "string", context.getPackageName());
        if (identifier != 0) {
            return context.getString(identifier);
        }
        return name;
    }

    public static boolean isLatinLetter(char c) {
        return ('a' <= c && 'z' >= c) || ('A' <= c && 'Z' >= c);
    }

    public static boolean containsArabic(CharSequence charSequence) {
        if (TextUtils.isEmpty(charSequence)) {
            return false;
        }
        for (int i = 0; i < charSequence.length(); i++) {
            // Checks five inclusive ranges of UTF-16 code units and returns true at the first hit;
            // a character outside the basic plane is tested as its two surrogate halves.
            char charAt = charSequence.charAt(i);
            if (charAt >= 1536 && charAt <= 1791) {
                return true;
            }
            if (charAt >= 1872 && charAt <= 1919) {
                return true;
            }
            if (charAt >= 2208 && charAt <= 2303) {
                return true;
            }
            if (charAt >= 64336 && charAt <= 65023) {
                return true;
            }
            if (charAt >= 65136 && charAt <= 65279) {
                return true;
            }
        }
        return false;
    }

    public static String maskPhone(String countryCode, String phoneNum) {
        try {
            // Keeps the first two and last two digits, so ("86","13812345678") gives "+86
            // 13****78". A null or single-digit number throws and yields "---".
            return "+" + countryCode + " " + phoneNum.substring(0, 2) + "****" + phoneNum.substring(phoneNum.length() - 2);
        } catch (Exception unused) {
            return "---";
        }
    }

    public static Spanned fromHtmlCompat(String html) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // FROM_HTML_MODE_LEGACY keeps the same parsing behavior as the single-argument call
            // used on older releases.
            return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        }
        return Html.fromHtml(html);
    }
}
