/*
 * Renders TwModel items as the first picker level, labelled by getName() or CityEngName according
 * to useLocalName, and flags the row whose name matches the selected item.
 */
package com.zalnotix.module.core.widgets.citypicker.tw.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zalnotix.module.core.widgets.citypicker.adapter.LevelHolder;
import com.zalnotix.module.core.widgets.citypicker.base.BaseCityPickerAdapter;
import com.zalnotix.module.core.widgets.citypicker.bean.TwModel;

import java.util.List;

import picker.PickerItem;

public class TwProvinceAdapter extends BaseCityPickerAdapter {
    public final boolean useLocalName;

    public TwProvinceAdapter(Context context, List<PickerItem> mdata, boolean useLocalName) {
        super(mdata, context);
        this.useLocalName = useLocalName;
    }


    @Override
    public final void convert(RecyclerView.ViewHolder holder, PickerItem data) {
        LevelHolder cityPickerHolder = (LevelHolder) holder;
        // Every list item must be a TwModel, both the one bound here and the one at selectedIndex.
        TwModel rawData = (TwModel) data;
        cityPickerHolder.nameView.setText(useLocalName ? rawData.getName() : rawData.CityEngName);
        boolean isSelect = false;
        if (selectedIndex != -1) {
            isSelect = ((TwModel) this.data.get(selectedIndex)).getName().equals(rawData.getName());
        }
        // An enabled name and a visible icon mark the selected row; all other rows get a disabled
        // name and an INVISIBLE icon that keeps its space.
        cityPickerHolder.nameView.setEnabled(isSelect);
        int visibility = isSelect ? View.VISIBLE : View.INVISIBLE;
        cityPickerHolder.selectImage.setVisibility(visibility);
    }

}
