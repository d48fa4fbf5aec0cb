/*
 * Binds a header layout whose FrameLayout root holds a RadioGroup and three RadioButtons. inflate
 * creates the view, attaches it if asked, and passes it to bind. bind confirms that each required
 * view exists before wrapping the root, and missingView builds the error for the first one that is
 * absent.
 */
package com.zalnotix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.mobile.R;

/**
 * 技术指标 Header 布局。
 */
public final class LayoutTecIndicatorHeaderBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    public LayoutTecIndicatorHeaderBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutTecIndicatorHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutTecIndicatorHeaderBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        View root = inflater.inflate(R.layout.layout_tec_indicator_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutTecIndicatorHeaderBinding bind(@NonNull View rootView) {
        // Ids are checked one by one in this order and the first absent one throws, so a layout
        // missing both radioDown and radioUp reports radioDown. The views are searched for under
        // the root, not in the root itself.
        int id = R.id.radioAll;
        RadioButton radioAll = ViewBindings.findChildViewById(rootView, id);
        if (radioAll == null) {
            throw missingView(rootView, id);
        }
        id = R.id.radioDown;
        RadioButton radioDown = ViewBindings.findChildViewById(rootView, id);
        if (radioDown == null) {
            throw missingView(rootView, id);
        }
        id = R.id.radioGroup;
        RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
        if (radioGroup == null) {
            throw missingView(rootView, id);
        }
        id = R.id.radioUp;
        RadioButton radioUp = ViewBindings.findChildViewById(rootView, id);
        if (radioUp == null) {
            throw missingView(rootView, id);
        }
        // The binding keeps only the root, cast to FrameLayout; a root of a different type throws
        // ClassCastException.
        return new LayoutTecIndicatorHeaderBinding((FrameLayout) rootView);
    }

    @NonNull
    private static NullPointerException missingView(@NonNull View rootView, int id) {
        // getResourceName gives the id in package:type/entry form, so the message names the view
        // rather than showing a raw integer.
        return new NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(id)
        );
    }
}
