/*
 * Wraps the layout_lite_pro_badge layout, whose root is a single ImageView, in a ViewBinding;
 * inflate creates it, and bind null-checks and casts it.
 */
package com.zalnotix.module.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalnotix.module.trade.R;

public final class LayoutLiteProBadgeBinding implements ViewBinding {
    @NonNull
    public final ImageView root;

    public LayoutLiteProBadgeBinding(@NonNull ImageView rootView) {
        this.root = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static LayoutLiteProBadgeBinding inflate(@NonNull LayoutInflater inflater) {
        // The badge comes back unattached, for the caller to add where needed.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutLiteProBadgeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_lite_pro_badge, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutLiteProBadgeBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            // Casting null would succeed, so this check makes a null argument fail here rather
            // than yield a binding with a null root.
            throw new NullPointerException("rootView");
        }

        // Any root other than an ImageView throws ClassCastException.
        return new LayoutLiteProBadgeBinding((ImageView) rootView);
    }
}
