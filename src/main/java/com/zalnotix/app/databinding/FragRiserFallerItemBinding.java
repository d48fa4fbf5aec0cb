/*
 * Wraps the riser/faller item layout, whose root is itself a RecyclerView. inflate loads it
 * without attaching, adds it to the parent only when asked, and calls bind. bind only casts the
 * root and runs no child lookups, so both fields hold the same list object.
 */
package com.zalnotix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalnotix.mobile.R;

/**
 * View binding for {@code R.layout.frag_riser_faller_item}; the root view is the list itself.
 */
public final class FragRiserFallerItemBinding implements ViewBinding {

    @NonNull
    public final RecyclerView rootView;

    @NonNull
    public final RecyclerView recyclerView;

    public FragRiserFallerItemBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragRiserFallerItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragRiserFallerItemBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        // Inflating against parent without attaching gives the root layout params from the parent;
        // the view is then added only when attachToParent is true.
        View root = inflater.inflate(R.layout.frag_riser_faller_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragRiserFallerItemBinding bind(@NonNull View rootView) {
        // A null root fails here with a message naming the parameter, rather than producing a
        // binding whose fields are null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // A root of any other view type throws ClassCastException at this cast.
        RecyclerView list = (RecyclerView) rootView;
        return new FragRiserFallerItemBinding(list, list);
    }
}
