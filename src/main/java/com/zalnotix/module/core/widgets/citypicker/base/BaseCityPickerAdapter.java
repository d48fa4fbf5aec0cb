/*
 * Abstract base for picker adapters. It creates letter-header and row holders from the shared
 * item_letter and pop_jdcitypicker_item layouts. The creation and header-binding methods are
 * final, so subclasses cannot replace them. Binding of row data is left to subclasses.
 */
package com.zalnotix.module.core.widgets.citypicker.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zalnotix.module.core.R;
import com.zalnotix.module.core.widgets.citypicker.adapter.LevelHolder;
import com.zalnotix.module.core.widgets.countrypicker.LetterHolder;
import com.zalnotix.module.core.widgets.countrypicker.PyAdapter;

import java.util.List;

import ui.picker.PinyinProvider;

public abstract class BaseCityPickerAdapter extends PyAdapter<RecyclerView.ViewHolder> {

    public final Context context;
    /**
     * Position of the chosen entity for subclasses; -1 means none. Nothing in this class reads it.
     */
    public int selectedIndex = -1;

    public BaseCityPickerAdapter(List<? extends PinyinProvider> models, Context context) {
        super(models);
        this.context = context;
    }

    @Override
    public final LetterHolder onCreateLetterHolder(ViewGroup p) {
        // Not attached to the parent here; RecyclerView handles attachment.
        LetterHolder holder = new LetterHolder(LayoutInflater.from(context).inflate(R.layout.item_letter, p, false));
        return holder;
    }

    /**
     * Upper-cases the section letter with the default locale before showing it.
     */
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

}
