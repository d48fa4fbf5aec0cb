/*
 * Binds the layout_add_favorite_foot layout, a FrameLayout root that must contain a
 * DrawableTextView with id tvAddFavorite. The inflate overloads create the view and delegate to
 * bind, which verifies that child before returning a binding that exposes only the root.
 */
package com.zalnotix.module.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.base.widgets.DrawableTextView;
import com.zalnotix.module.trade.R;

public final class LayoutAddFavoriteFootBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    public LayoutAddFavoriteFootBinding(@NonNull FrameLayout rootView) {
        this.root = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static LayoutAddFavoriteFootBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, no layout params are generated from the root's XML attributes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutAddFavoriteFootBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_add_favorite_foot, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutAddFavoriteFootBinding bind(@NonNull View rootView) {
        // Checks each required child; a missing one is reported by its resource name.
        int id;
        missingId: {
            id = R.id.tvAddFavorite;
            // findChildViewById looks among rootView's children, so the root's own id does not
            // count as a match.
            DrawableTextView tvAddFavorite = ViewBindings.findChildViewById(rootView, id);
            if (tvAddFavorite == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a FrameLayout; another class throws
            // ClassCastException.
            return new LayoutAddFavoriteFootBinding((FrameLayout) rootView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
