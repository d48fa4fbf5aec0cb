/*
 * Wraps the layout_detail_title_left layout, whose single root view is a BoldTextView, in a
 * ViewBinding; bind has no children to verify, so it only rejects null and casts.
 */
package com.zalnotix.module.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalnotix.module.base.widgets.BoldTextView;
import com.zalnotix.module.trade.R;

public final class LayoutDetailTitleLeftBinding implements ViewBinding {
    @NonNull
    public final BoldTextView root;

    public LayoutDetailTitleLeftBinding(@NonNull BoldTextView rootView) {
        this.root = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static LayoutDetailTitleLeftBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutDetailTitleLeftBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Supplying parent without attaching lets it produce the root's layout params; attachment
        // follows only when requested.
        View root = inflater.inflate(R.layout.layout_detail_title_left, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutDetailTitleLeftBinding bind(@NonNull View rootView) {
        // Fails fast with a NullPointerException whose message is rootView, before the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a BoldTextView throws ClassCastException.
        return new LayoutDetailTitleLeftBinding((BoldTextView) rootView);
    }
}
