/*
 * Inflates the item_search_history layout and binds its FrameLayout root. bind requires a tvKey
 * child and throws with its resource name when it is absent. Only after that check is the root
 * cast and wrapped.
 */
package com.zalnotix.module.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.trade.R;

public final class ItemSearchHistoryBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    public ItemSearchHistoryBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSearchHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent determines the root's layout params only. The optional attach is done by addView,
        // so a true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.item_search_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSearchHistoryBinding bind(@NonNull View rootView) {
        // Fails with the resource name of the required child view if it is missing.
        int id;
        missingId:
        {
            id = R.id.tvKey;
            TextView tvKey = ViewBindings.findChildViewById(rootView, id);
            if (tvKey == null) {
                break missingId;
            }

            // The cast follows the child check, so a missing tvKey is reported ahead of a wrong
            // root type. A wrong root type with tvKey present fails here with ClassCastException.
            FrameLayout rootView2 = (FrameLayout) rootView;

            return new ItemSearchHistoryBinding(rootView2);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
