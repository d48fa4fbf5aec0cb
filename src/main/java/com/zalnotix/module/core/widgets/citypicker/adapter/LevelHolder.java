/*
 * ViewHolder for one picker row. It looks up the name text and the selection icon once, at
 * construction, so binding can reuse them; either one is null if the inflated layout lacks that
 * id.
 */
package com.zalnotix.module.core.widgets.citypicker.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnotix.module.core.R;

public class LevelHolder extends RecyclerView.ViewHolder {
    public final TextView nameView;
    public final ImageView selectImage;

    public LevelHolder(@NonNull View itemView) {
        super(itemView);
        nameView = itemView.findViewById(R.id.name);
        selectImage = itemView.findViewById(R.id.selectImg);
    }
}
