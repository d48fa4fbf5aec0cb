/*
 * Inflates or wraps the item_home_banner layout, whose root is a single ImageView with no children
 * to check. Both inflate overloads end in bind. bind only checks that the view is non-null, casts
 * it and stores it as the root that getRoot returns.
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

public final class ItemHomeBannerBinding implements ViewBinding {

    @NonNull
    public final ImageView root;

    public ItemHomeBannerBinding(@NonNull ImageView root) {
        this.root = root;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static ItemHomeBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Attach is passed as false so the parent only supplies layout parameters. Attaching is done
     * afterwards with addView, which needs a non-null parent when attachToParent is true.
     */
    @NonNull
    public static ItemHomeBannerBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_home_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHomeBannerBinding bind(@NonNull View rootView) {
        // A null root is rejected with NullPointerException whose message is just "rootView".
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The view passed in must itself be an ImageView; any other type fails here with
        // ClassCastException.
        return new ItemHomeBannerBinding((ImageView) rootView);
    }
}
