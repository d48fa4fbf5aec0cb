/*
 * Wraps a layout whose root is one ImageView, with no child views to look up. inflate builds the
 * view and hands it to bind, which rejects null and casts it; a root of any other type fails with
 * ClassCastException.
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
 * 透明点组件。
 */
public final class LayoutSimpleTransparentDotBinding implements ViewBinding {
    @NonNull
    public final ImageView rootView;

    public LayoutSimpleTransparentDotBinding(
            @NonNull ImageView rootView
    ) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutSimpleTransparentDotBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSimpleTransparentDotBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The parent is passed only for layout params, so the view is not attached here. Attaching
        // happens in the next step, only when attachToParent is true, and that step then needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.layout_simple_transparent_dot, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutSimpleTransparentDotBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new LayoutSimpleTransparentDotBinding((ImageView) rootView);
    }
}
