/*
 * Lists AreaListBean items as picker rows, labelling each with getName() or AreaEngName depending
 * on useLocalName, and marking the row whose name equals that of the item at selectedIndex.
 */
package com.zalnotix.module.core.widgets.citypicker.tw.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zalnotix.module.core.widgets.citypicker.adapter.LevelHolder;
import com.zalnotix.module.core.widgets.citypicker.base.BaseCityPickerAdapter;
import com.zalnotix.module.core.widgets.citypicker.bean.AreaListBean;

import java.util.List;

import picker.PickerItem;

public class TwCityAdapter extends BaseCityPickerAdapter {
    public final boolean useLocalName;

    public TwCityAdapter(Context context, List<PickerItem> mdata, boolean useLocalName) {
        super(mdata, context);
        this.useLocalName = useLocalName;
    }


    @Override
    public final void convert(RecyclerView.ViewHolder holder, PickerItem data) {
        LevelHolder cityPickerHolder = (LevelHolder) holder;
        AreaListBean rawData = (AreaListBean) data;
        // When useLocalName is false, the label is the AreaEngName field shown as it stands.
        cityPickerHolder.nameView.setText(useLocalName ? rawData.getName() : rawData.AreaEngName);
        boolean isSelect = false;
        // With selectedIndex at -1 no row is marked; otherwise rows are compared by getName(), not
        // by position, whichever label is displayed.
        if (selectedIndex != -1) {
            isSelect = ((AreaListBean) this.data.get(selectedIndex)).getName().equals(rawData.getName());
        }
        cityPickerHolder.nameView.setEnabled(isSelect);
        int visibility = isSelect ? View.VISIBLE : View.INVISIBLE;
        cityPickerHolder.selectImage.setVisibility(visibility);
    }

}
