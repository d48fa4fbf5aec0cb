/*
 * Binds the bottom subscribe dialog of the economic calendar, keeping references to its negative
 * button and state image. bind checks three ids in order, including a content text that no field
 * keeps. It throws naming the first id it cannot find. inflate builds the view tree and routes it
 * through bind.
 */
package com.zalnotix.module.information.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.base.widgets.BoldTextView;
import com.zalnotix.module.information.R;

public final class DialogBottomEcoCalendarSubscribeBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final BoldTextView negativeButton;

    @NonNull
    public final ImageView stateImage;

    /**
     * stateImage comes first in the parameter list although rootView is declared first; bind
     * passes its arguments in this order.
     */
    public DialogBottomEcoCalendarSubscribeBinding(@NonNull ImageView stateImage, @NonNull LinearLayout rootView, @NonNull BoldTextView negativeButton) {
        this.rootView = rootView;
        this.negativeButton = negativeButton;
        this.stateImage = stateImage;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogBottomEcoCalendarSubscribeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogBottomEcoCalendarSubscribeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout parameters only; addView below attaches when asked, so a true
        // attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_bottom_eco_calendar_subscribe, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogBottomEcoCalendarSubscribeBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.btnNegative;
            BoldTextView negativeButton = ViewBindings.findChildViewById(rootView, id);
            if (negativeButton == null) {
                break missingId;
            }

            id = R.id.ivState;
            ImageView stateImage = ViewBindings.findChildViewById(rootView, id);
            if (stateImage == null) {
                break missingId;
            }

            // tvContent must be present for bind to succeed even though the binding stores no
            // reference to it.
            id = R.id.tvContent;
            TextView contentText = ViewBindings.findChildViewById(rootView, id);
            if (contentText == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after all three children are found.
            return new DialogBottomEcoCalendarSubscribeBinding(stateImage,
                    (LinearLayout) rootView, negativeButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
