/*
 * Adapter for the lowest picker level. It binds ViModel ward entries into letter-header rows and
 * selectable name rows. Both kinds of row are inflated from shared layouts. selectedIndex marks
 * the chosen entry and drives the highlight and the check icon.
 */
package com.zalnotix.module.core.widgets.citypicker.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zalnotix.module.core.R;
import com.zalnotix.module.core.widgets.citypicker.bean.ViModel;
import com.zalnotix.module.core.widgets.countrypicker.LetterHolder;
import com.zalnotix.module.core.widgets.countrypicker.PyAdapter;

import java.util.List;

import ui.picker.PinyinProvider;

public class AreaAdapter extends PyAdapter<RecyclerView.ViewHolder> {

    public final Context context;

    /**
     * Position in entityList of the chosen ward; -1 means no row is highlighted.
     */
    public int selectedIndex = -1;

    public AreaAdapter(List<? extends PinyinProvider> models, Context context) {
        super(models);
        this.context = context;
    }

    @Override
    public final LetterHolder onCreateLetterHolder(ViewGroup p) {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        LetterHolder holder = new LetterHolder(LayoutInflater.from(context).inflate(R.layout.item_letter, p, false));
        return holder;
    }

    @Override
    public final void onBindLetterHolder(RecyclerView.ViewHolder holder, PyAdapter.LetterEntity s) {
        ((LetterHolder)holder).letterView.setText(s.letter.toUpperCase());
    }

    @Override
    public final LevelHolder onCreateHolder(ViewGroup p) {
        LevelHolder holder = new LevelHolder(LayoutInflater.from(context)
                .inflate(R.layout.pop_jdcitypicker_item, p, false));
        return holder;
    }

    @Override
    public final void onBindHolder(RecyclerView.ViewHolder holder, PinyinProvider model) {
        LevelHolder levelHolder = (LevelHolder)holder;
        ViModel.DistrictsBean.WardsBean m = (ViModel.DistrictsBean.WardsBean) model;
        levelHolder.nameView.setText(m.getName());
        // Selection is matched by name, not position: with selectedIndex 3, every bound row whose
        // name equals the name at index 3 is highlighted. entityList must hold WardsBean items for
        // the cast to succeed.
        boolean isSelect = (selectedIndex != -1 && ((ViModel.DistrictsBean.WardsBean) entityList.get(selectedIndex)).getName().equals(m.getName()));
        levelHolder.nameView.setEnabled(isSelect);
        // INVISIBLE keeps the icon's space, so selected and unselected rows keep the same layout.
        levelHolder.selectImage.setVisibility(isSelect ? View.VISIBLE : View.INVISIBLE);
    }
}
