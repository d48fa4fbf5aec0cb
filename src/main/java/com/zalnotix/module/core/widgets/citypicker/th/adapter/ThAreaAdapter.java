/*
 * Binds one ThModel.CityBean.CountryBean per picker row, showing its name and marking the row
 * whose name matches the item at the inherited selectedIndex.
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

public class ThAreaAdapter extends BaseCityPickerAdapter {
    public ThAreaAdapter(Context context, List<PickerItem> mdata) {
        super(mdata, context);
    }


    @Override
    public final void convert(RecyclerView.ViewHolder holder, PickerItem data) {
        LevelHolder cityPickerHolder = (LevelHolder) holder;
        // Every list item must be a CountryBean, both the one bound here and the one at
        // selectedIndex; any other PickerItem throws ClassCastException.
        ThModel.CityBean.CountryBean content = (ThModel.CityBean.CountryBean) data;
        cityPickerHolder.nameView.setText(content.getName());
        boolean isSelect = false;
        // A selectedIndex of -1 means nothing is picked, so every row stays unmarked.
        if (selectedIndex != -1) {
            isSelect = ((ThModel.CityBean.CountryBean) this.data.get(selectedIndex)).getName().equals(content.getName());
        }
        cityPickerHolder.nameView.setEnabled(isSelect);
        // INVISIBLE rather than GONE keeps the icon's space, so names line up whether or not a row
        // is selected.
        int visibility = isSelect ? View.VISIBLE : View.INVISIBLE;
        cityPickerHolder.selectImage.setVisibility(visibility);
    }

}
