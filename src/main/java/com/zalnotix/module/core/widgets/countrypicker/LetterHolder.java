package com.zalnotix.module.core.widgets.countrypicker;

import androidx.recyclerview.widget.RecyclerView;

public class LetterHolder extends RecyclerView.ViewHolder {

    /**
     * No item view is supplied, so the base holder is given null.
     */
    protected LetterHolder() {
        super(null);
    }
}
