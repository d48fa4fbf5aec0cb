package com.zalnotix.module.core.widgets.countrypicker;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class LetterHolder extends RecyclerView.ViewHolder {

    /**
     * The base holder is given the letter row's item view.
     */
    protected LetterHolder(View itemView) {
        super(itemView);
    }
}
