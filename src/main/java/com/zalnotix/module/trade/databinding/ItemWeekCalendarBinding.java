/*
 * Binds the item_week_calendar layout: a RelativeLayout root that must hold a divider view and two
 * ContentTextViews with ids tvWeekContent and tvWeekTitle. inflate creates the root and hands it
 * to bind, which checks the three children in a fixed order and either wraps the root or throws
 * NullPointerException naming the first absent child.
 */
package com.zalnotix.module.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.base.widgets.ContentTextView;
import com.zalnotix.module.trade.R;

public final class ItemWeekCalendarBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;

    public ItemWeekCalendarBinding(@NonNull RelativeLayout rootView) {
        this.root = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static ItemWeekCalendarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemWeekCalendarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_week_calendar, parent, false);
        if (attachToParent) {
            // With attachToParent true, parent must be non-null or addView throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemWeekCalendarBinding bind(@NonNull View rootView) {
        // Checks each required child; a missing one is reported by its resource name.
        int id;
        missingId: {
            // divider is only checked for presence, so any View class satisfies it.
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.tvWeekContent;
            ContentTextView tvWeekContent = ViewBindings.findChildViewById(rootView, id);
            if (tvWeekContent == null) {
                break missingId;
            }

            // If both text views are absent, only tvWeekContent is reported, since it is checked
            // first.
            id = R.id.tvWeekTitle;
            ContentTextView tvWeekTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvWeekTitle == null) {
                break missingId;
            }

            return new ItemWeekCalendarBinding((RelativeLayout) rootView);
        }
        // The message is the fixed prefix followed by getResourceName(id), so a missing
        // tvWeekTitle yields a name of the form package:id/tvWeekTitle.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
