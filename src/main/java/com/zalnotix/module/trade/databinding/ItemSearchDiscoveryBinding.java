/*
 * Inflates the item_search_discovery layout, a single DrawableTextView, and wraps it as a
 * ViewBinding. bind has nothing beneath the root to check and only validates the root and casts
 * it.
 */
package com.zalnotix.module.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalnotix.module.base.widgets.DrawableTextView;
import com.zalnotix.module.trade.R;

public final class ItemSearchDiscoveryBinding implements ViewBinding {
    @NonNull
    public final DrawableTextView rootView;

    public ItemSearchDiscoveryBinding(@NonNull DrawableTextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSearchDiscoveryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSearchDiscoveryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach off gives the root layout params from parent without adding
        // it. The addView below attaches on request and needs a non-null parent.
        View root = inflater.inflate(R.layout.item_search_discovery, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSearchDiscoveryBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of another class fails here with ClassCastException. A null one was rejected
        // above with the message rootView.
        DrawableTextView rootView2 = (DrawableTextView) rootView;

        return new ItemSearchDiscoveryBinding(rootView2);
    }
}
