/*
 * Binds the rows of a country picker through BaseMultiItemQuickAdapter. The list constructor maps
 * each item type to a layout, and convert fills each row from a PickerItem and its pinyinInfo.
 * Country rows show a check mark when selected, the country name, the dialing code with a "+" in
 * front, and a flag that Glide loads from the app's assets by country code. Letter rows show the
 * upper-cased letter, colored by whether it is selected. The public context field is read only
 * when letter rows are bound.
 */
package com.zalnotix.module.core.widgets.countrypicker;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnotix.module.core.R;
import com.zalnotix.module.core.config.model.RealCountryInfo;

import java.util.List;

import com.zalnotix.module.base.BaseApplication;
import ui.picker.PickerItem;
import ui.picker.PinyinProvider;
import ui.picker.PinyinText;

public class MultiCountryAdapter extends BaseMultiItemQuickAdapter {
    /**
     * This stays null until a caller assigns it. Binding a type 2 row with it null fails inside
     * ContextCompat.getColor.
     */
    public Context context;

    @Override
    public final void convert(@NonNull BaseViewHolder helper, Object item) {
        PickerItem pickerItem = (PickerItem) item;
        int itemType = pickerItem.itemType;
        PinyinProvider info = pickerItem.pinyinInfo;
        // An item type other than 1, 2 or 3 matches no case, so its row's views are left unfilled.
        switch (itemType) {
            case 1:
            case 3:
                // For types 1 and 3, pinyinInfo must be a RealCountryInfo, or this cast throws
                // ClassCastException.
                RealCountryInfo searchInfo = (RealCountryInfo) info;
                helper.setVisible(R.id.ivChecked, pickerItem.selected);
                helper.setText(R.id.tv_name, searchInfo.countryName);
                // For example, a dialingCode of "86" is shown as "+86". A null code makes concat
                // throw.
                helper.setText(R.id.tvNumber, "+".concat(searchInfo.dialingCode));
                ImageView ivCountryIcon = helper.getView(R.id.ivCountryIcon);
                try {
                    Glide.with(BaseApplication.instance).load("file:///android_asset/countryIcon/" + searchInfo.countryCode + ".webp").into(ivCountryIcon);
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                break;
            case 2:
                PinyinText pyinfo = (PinyinText) info;
                TextView view = helper.getView(R.id.tvLetterTitle);
                // For example, "a" is shown as "A". toUpperCase() uses the default locale.
                view.setText(pyinfo.text.toUpperCase());
                // A selected letter header is colored color_B1, and any other is colored color_T1.
                view.setTextColor(ContextCompat.getColor(context, pickerItem.selected ? R.color.color_B1 : R.color.color_T1));
                break;
        }
    }

    public MultiCountryAdapter() {
        super(null);
        throw null;
    }

    public MultiCountryAdapter(List data) {
        super(data);
        // Types 1 and 3 are country rows (1 in the starred section), 2 the letter headers.
        addItemType(1, R.layout.item_country_select_normal);
        addItemType(2, R.layout.item_country_letter);
        addItemType(3, R.layout.item_country_select_normal);
    }
}
