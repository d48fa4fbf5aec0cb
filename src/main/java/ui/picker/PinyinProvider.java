/*
 * Supplies the key that picker entries are sorted and indexed by. It must not be null.
 */
package ui.picker;

import androidx.annotation.NonNull;

public interface PinyinProvider {
    @NonNull
    String getPinyin();
}
