/*
 * Inflates the item_limit_leverage layout, a lone TextView, and exposes it through a ViewBinding.
 * bind has no children to look up and only checks the root and casts it.
 */
package com.zalnotix.module.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalnotix.module.trade.R;

public final class ItemLimitLeverageBinding implements ViewBinding {
    @NonNull
    public final TextView rootView;

    public ItemLimitLeverageBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLimitLeverageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLimitLeverageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false lets parent supply layout params while leaving
        // attachment to the explicit addView. That addView fails on a null parent.
        View root = inflater.inflate(R.layout.item_limit_leverage, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLimitLeverageBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other view type fails here with ClassCastException. A null root was
        // already rejected above with the message rootView.
        TextView rootView2 = (TextView) rootView;

        return new ItemLimitLeverageBinding(rootView2);
    }
}
