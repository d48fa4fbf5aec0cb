/*
 * Binds RoadListBean rows for the picker and shows either getName() or RoadEngName as each row's
 * text, chosen by the useLocalName flag fixed at construction.
 */
package com.zalnotix.module.core.widgets.citypicker.tw.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zalnotix.module.core.widgets.citypicker.adapter.LevelHolder;
import com.zalnotix.module.core.widgets.citypicker.base.BaseCityPickerAdapter;
import com.zalnotix.module.core.widgets.citypicker.bean.RoadListBean;
import com.zalnotix.module.core.widgets.citypicker.bean.ViModel;

import java.util.List;

import picker.PickerItem;

public class TwAreaAdapter extends BaseCityPickerAdapter {
    /**
     * Set once in the constructor; it changes only which text is displayed, never how selection is
     * matched.
     */
    public final boolean useLocalName;

    public TwAreaAdapter(Context context, List<PickerItem> mdata, boolean useLocalName) {
        super(mdata, context);
        this.useLocalName = useLocalName;
    }


    @Override
    public final void convert(RecyclerView.ViewHolder holder, PickerItem data) {
        LevelHolder cityPickerHolder = (LevelHolder) holder;
        RoadListBean rawData = (RoadListBean) data;
        cityPickerHolder.nameView.setText(useLocalName ? rawData.getName() : rawData.RoadEngName);
        boolean isSelect = false;
        if (selectedIndex != -1) {
            // Matching always uses getName(), so when useLocalName is false a row showing
            // RoadEngName is still marked by its local name.
            isSelect = ((RoadListBean) this.data.get(selectedIndex)).getName().equals(rawData.getName());
        }
        cityPickerHolder.nameView.setEnabled(isSelect);
        int visibility = isSelect ? View.VISIBLE : View.INVISIBLE;
        // The icon is INVISIBLE on unselected rows, so it still takes up space.
        cityPickerHolder.selectImage.setVisibility(visibility);
    }

}
