/*
 * Renders ThModel.CityBean items as picker rows, each with its name and a selection mark on the
 * row matching the item at selectedIndex.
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

public class ThCityAdapter extends BaseCityPickerAdapter {
    public ThCityAdapter(Context context, List<PickerItem> mdata) {
        super(mdata, context);
    }


    @Override
    public final void convert(RecyclerView.ViewHolder holder, PickerItem data) {
        LevelHolder cityPickerHolder = (LevelHolder) holder;
        // Each item must be a ThModel.CityBean; any other PickerItem throws ClassCastException
        // here and again at the selected-item lookup below.
        ThModel.CityBean content = (ThModel.CityBean) data;
        cityPickerHolder.nameView.setText(content.getName());
        boolean isSelect = false;
        if (selectedIndex != -1) {
            isSelect = ((ThModel.CityBean) this.data.get(selectedIndex)).getName().equals(content.getName());
        }
        // The name view is enabled only on the matching row, so its enabled state alone tells
        // selected from unselected.
        cityPickerHolder.nameView.setEnabled(isSelect);
        int visibility = isSelect ? View.VISIBLE : View.INVISIBLE;
        cityPickerHolder.selectImage.setVisibility(visibility);
    }

}
