/*
 * Gives typed access to the two buttons of the dialog_whatsapp_confirm layout. The inflate
 * overloads inflate that layout and delegate to bind. bind requires four child ids to resolve
 * before it returns a binding holding the root and both buttons. If any of them is missing, it
 * throws.
 */
package com.zalnotix.module.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.base.widgets.BoldTextView;
import com.zalnotix.module.user.R;

public final class DialogWhatsappConfirmBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final BoldTextView btnNegative;

    @NonNull
    public final BoldTextView btnPositive;

    /**
     * btnNegative comes before btnPositive, and both share the BoldTextView type. Swapping the two
     * arguments would compile but would wire each field to the other button.
     */
    public DialogWhatsappConfirmBinding(@NonNull LinearLayout rootView,
                                         @NonNull BoldTextView btnNegative, @NonNull BoldTextView btnPositive) {
        this.rootView = rootView;
        this.btnNegative = btnNegative;
        this.btnPositive = btnPositive;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogWhatsappConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogWhatsappConfirmBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached. The explicit addView below is the only place where
        // attaching happens.
        View root = inflater.inflate(R.layout.dialog_whatsapp_confirm, parent, false);
        // If attachToParent is true, parent must be non-null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogWhatsappConfirmBinding bind(@NonNull View rootView) {
        // Look up each required child view; stop at the first one that is missing.
        int id;
        // Lookups run btnNegative, btnPositive, tvTitle, viewPlaceHolder. The first null breaks to
        // the throw, with id set to that lookup's id.
        missingId: {
            id = R.id.btnNegative;
            BoldTextView btnNegative = ViewBindings.findChildViewById(rootView, id);
            if (btnNegative == null) {
                break missingId;
            }

            id = R.id.btnPositive;
            BoldTextView btnPositive = ViewBindings.findChildViewById(rootView, id);
            if (btnPositive == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.viewPlaceHolder;
            View viewPlaceHolder = ViewBindings.findChildViewById(rootView, id);
            if (viewPlaceHolder == null) {
                break missingId;
            }

            // This line is reached only when all four lookups succeeded. The cast requires a
            // LinearLayout root.
            return new DialogWhatsappConfirmBinding((LinearLayout) rootView, btnNegative, btnPositive);
        }
        // The missing view is reported by its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
