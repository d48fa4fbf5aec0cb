/*
 * Inflates the item_instrument_notice_head layout and wraps its ConstraintLayout root in a
 * ViewBinding. Both inflate overloads end in bind. bind requires five child views to be present
 * before it builds the binding, so a layout missing one of them fails at inflation rather than
 * later. Only the root is kept on the binding.
 */
package com.zalnotix.module.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.trade.R;

public final class ItemInstrumentNoticeHeadBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public ItemInstrumentNoticeHeadBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    /**
     * Same as inflate(inflater, null, false): the root gets no layout params from a parent and
     * stays detached.
     */
    @NonNull
    public static ItemInstrumentNoticeHeadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemInstrumentNoticeHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params for the root without attaching it. Attaching, when asked,
        // is done by the addView below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_instrument_notice_head, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemInstrumentNoticeHeadBinding bind(@NonNull View rootView) {
        // Fails with the resource name of the first required child view that is missing.
        int id;
        missingId:
        {
            // id is set before each lookup, so a break leaves it naming the view that failed. With
            // ivArrow present and ivArrowCover absent, id is still R.id.ivArrowCover.
            id = R.id.ivArrow;
            ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivArrow == null) {
                break missingId;
            }

            id = R.id.ivArrowCover;
            View ivArrowCover = ViewBindings.findChildViewById(rootView, id);
            if (ivArrowCover == null) {
                break missingId;
            }

            id = R.id.ivNoticeAlert;
            ImageView ivNoticeAlert = ViewBindings.findChildViewById(rootView, id);
            if (ivNoticeAlert == null) {
                break missingId;
            }

            id = R.id.tvContent;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tvCount;
            TextView tvCount = ViewBindings.findChildViewById(rootView, id);
            if (tvCount == null) {
                break missingId;
            }

            // Reached only after all five lookups succeed; a root of another type fails here with
            // ClassCastException.
            return new ItemInstrumentNoticeHeadBinding((ConstraintLayout) rootView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
