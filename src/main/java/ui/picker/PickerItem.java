/*
 * A row for a multi-type list adapter: itemType selects the row layout, pinyinInfo supplies the
 * entry, and selected is its only mutable state.
 */
package ui.picker;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public final class PickerItem implements MultiItemEntity {
    public final int itemType;
    public final PinyinProvider pinyinInfo;
    public boolean selected;

    public PickerItem(int itemType, PinyinProvider pinyinProvider) {
        this.itemType = itemType;
        this.pinyinInfo = pinyinProvider;
    }

    @Override
    public int getItemType() {
        return this.itemType;
    }
}
