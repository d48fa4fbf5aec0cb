/*
 * Orders picker entries by their lowercased pinyin key, following the rules in the class comment
 * below. The raw Comparator casts both arguments to PinyinProvider, so any other element type
 * throws ClassCastException.
 */
package ui.picker;

import android.text.TextUtils;

import com.zalnotix.module.core.widgets.countrypicker.CountryPyAdapter;

import java.util.Comparator;

import app.util.StringUtils;

/**
 * Keys starting with a Latin letter sort first, in lexicographic order. Among other keys,
 * '#'-initial SimpleCountryItem entries come first. If either key is empty, the empty key sorts
 * first, and two empty keys are equal.
 */
public final class PinyinComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        PinyinProvider pinyinProvider = (PinyinProvider) obj;
        PinyinProvider pinyinProvider2 = (PinyinProvider) obj2;
        // Lowercasing first makes the Latin comparison case-insensitive.
        String lowerCase = pinyinProvider.getPinyin().toLowerCase();
        String lowerCase2 = pinyinProvider2.getPinyin().toLowerCase();
        if (!TextUtils.isEmpty(lowerCase) && !lowerCase2.isEmpty()) {
            char charAt = lowerCase.charAt(0);
            char charAt2 = lowerCase2.charAt(0);
            if (StringUtils.isLatinLetter(charAt) && StringUtils.isLatinLetter(charAt2)) {
                return lowerCase.compareTo(lowerCase2);
            }
            // Reached only when at least one key starts with a non-Latin character. For example,
            // "b" against "1" skips this block and returns -1, so the Latin key sorts first.
            if (!StringUtils.isLatinLetter(charAt) || StringUtils.isLatinLetter(charAt2)) {
                if (!StringUtils.isLatinLetter(charAt) && StringUtils.isLatinLetter(charAt2)) {
                    return 1;
                }
                // For "#x" from a SimpleCountryItem against "1y", neither key is Latin, the first
                // is a '#' country item, and the result is -1.
                if (charAt != '#' || !(pinyinProvider instanceof CountryPyAdapter.SimpleCountryItem)) {
                    if (charAt2 == '#' && (pinyinProvider2 instanceof CountryPyAdapter.SimpleCountryItem)) {
                        return 1;
                    }
                    return lowerCase.compareTo(lowerCase2);
                }
            }
            return -1;
        } else if (lowerCase.length() < lowerCase2.length()) {
            return -1;
        } else {
            return lowerCase.length() > lowerCase2.length() ? 1 : 0;
        }
    }
}
