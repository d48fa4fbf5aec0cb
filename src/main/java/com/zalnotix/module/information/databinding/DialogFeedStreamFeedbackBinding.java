/*
 * Binds the feed-stream feedback dialog layout, exposing its header container and the cancel,
 * poor-content and uninterested text views. bind requires six ids in a fixed order, including a
 * header image and a title that it checks but does not keep. It throws naming the first id that is
 * absent. inflate produces the view tree and passes it to bind, and getRoot returns the
 * ConstraintLayout at the top.
 */
package com.zalnotix.module.information.databinding;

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

import com.zalnotix.module.information.R;

public final class DialogFeedStreamFeedbackBinding implements ViewBinding {
    /**
     * Top view; bind casts its argument to ConstraintLayout, so another root type throws
     * ClassCastException once the lookups have passed.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Bound to R.id.clHeadBarRoot; it is a ConstraintLayout like rootView, so the constructor's
     * first two arguments can be swapped without a compile error.
     */
    @NonNull
    public final ConstraintLayout headBarRoot;

    /**
     * Bound to R.id.tvCancel; poorContentText and uninterestedText come from R.id.tvPoorContent
     * and R.id.tvUninterested.
     */
    @NonNull
    public final TextView cancelText;

    @NonNull
    public final TextView poorContentText;

    @NonNull
    public final TextView uninterestedText;

    public DialogFeedStreamFeedbackBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout headBarRoot, @NonNull TextView cancelText, @NonNull TextView poorContentText, @NonNull TextView uninterestedText) {
        this.rootView = rootView;
        this.headBarRoot = headBarRoot;
        this.cancelText = cancelText;
        this.poorContentText = poorContentText;
        this.uninterestedText = uninterestedText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogFeedStreamFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogFeedStreamFeedbackBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the parent only shapes layout parameters; addView below attaches,
        // which requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_feed_stream_feedback, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogFeedStreamFeedbackBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.clHeadBarRoot;
            ConstraintLayout headBarRoot = ViewBindings.findChildViewById(rootView, id);
            if (headBarRoot == null) {
                break missingId;
            }

            // ivHeadBar, and tvTitle further down, must be present for bind to succeed, but no
            // field holds them.
            id = R.id.ivHeadBar;
            ImageView ivHeadBar = ViewBindings.findChildViewById(rootView, id);
            if (ivHeadBar == null) {
                break missingId;
            }

            id = R.id.tvCancel;
            TextView cancelText = ViewBindings.findChildViewById(rootView, id);
            if (cancelText == null) {
                break missingId;
            }

            id = R.id.tvPoorContent;
            TextView poorContentText = ViewBindings.findChildViewById(rootView, id);
            if (poorContentText == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tvUninterested;
            TextView uninterestedText = ViewBindings.findChildViewById(rootView, id);
            if (uninterestedText == null) {
                break missingId;
            }

            // Reached only when all six lookups returned non-null views.
            return new DialogFeedStreamFeedbackBinding((ConstraintLayout) rootView, headBarRoot,
                    cancelText, poorContentText, uninterestedText);
        }
        // Example: with tvCancel missing, the lookups for clHeadBarRoot and ivHeadBar pass, id is
        // R.id.tvCancel, and the message names that id's resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
