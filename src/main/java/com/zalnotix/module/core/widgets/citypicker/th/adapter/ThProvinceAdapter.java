/*
 * Shows the top-level ThModel items of the picker, one name per row, and marks the row whose name
 * equals the selected item's name.
 */
package com.zalnotix.module.core.widgets.citypicker.th.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zalnotix.module.core.widgets.citypicker.adapter.LevelHolder;
import com.zalnotix.module.core.widgets.citypicker.base.BaseCityPickerAdapter;
import com.zalnotix.module.core.widgets.citypicker.bean.ThModel;

import java.util.List;

import picker.PickerItem;

public class ThProvinceAdapter extends BaseCityPickerAdapter {
    public ThProvinceAdapter(Context context, List<PickerItem> mdata) {
        super(mdata, context);
    }


    @Override
    public final void convert(RecyclerView.ViewHolder holder, PickerItem data) {
        LevelHolder cityPickerHolder = (LevelHolder) holder;
        ThModel content = (ThModel) data;
        cityPickerHolder.nameView.setText(content.getName());
        boolean isSelect = false;
        if (selectedIndex != -1) {
            // Rows are compared by name, not position: with selectedIndex 2 pointing at an item
            // named X, every row named X is marked, including any copy at another index.
            isSelect = ((ThModel) this.data.get(selectedIndex)).getName().equals(content.getName());
        }
        cityPickerHolder.nameView.setEnabled(isSelect);
        int visibility = isSelect ? View.VISIBLE : View.INVISIBLE;
        // The icon is shown only on the matching row and left INVISIBLE elsewhere, so it keeps its
        // space.
        cityPickerHolder.selectImage.setVisibility(visibility);
    }

}
