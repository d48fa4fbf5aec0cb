/*
 * Wraps plain text as a pinyin key, comparing case-insensitively. getPinyin, equals and hashCode
 * all use the same lowercased form, so equal objects always share a hash.
 */
package ui.picker;

import androidx.annotation.NonNull;

public final class PinyinText implements PinyinProvider {
    public final String text;

    public PinyinText(String text) {
        this.text = text;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || PinyinText.class != obj.getClass()) {
            return false;
        }
        // Uses the default locale's lowercasing, the same as hashCode.
        return this.text.toLowerCase().equals(((PinyinText) obj).text.toLowerCase());
    }

    @Override
    @NonNull
    public final String getPinyin() {
        return this.text.toLowerCase();
    }

    @Override
    public final int hashCode() {
        return this.text.toLowerCase().hashCode();
    }
}
