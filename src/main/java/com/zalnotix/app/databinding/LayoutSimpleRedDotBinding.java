/*
 * Wraps a layout whose root is a single ImageView and holds no child references. Both inflate
 * overloads end in bind, which rejects null and casts the root, so the root's type is the only
 * thing checked.
 */
package com.zalnotix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalnotix.mobile.R;

/**
 * 红点组件。
 */
public final class LayoutSimpleRedDotBinding implements ViewBinding {
    @NonNull
    public final ImageView rootView;

    public LayoutSimpleRedDotBinding(@NonNull ImageView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutSimpleRedDotBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSimpleRedDotBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflates with attachToRoot false, so the parent only supplies layout params and
        // attaching happens separately below. With attachToParent true, a null parent makes
        // addView throw NullPointerException.
        View root = inflater.inflate(R.layout.layout_simple_red_dot, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutSimpleRedDotBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new LayoutSimpleRedDotBinding((ImageView) rootView);
    }
}
