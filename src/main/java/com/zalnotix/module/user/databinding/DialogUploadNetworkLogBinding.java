/*
 * Gives typed access to the views of the dialog_upload_network_log layout. Either inflate overload
 * inflates that layout and passes its root to bind. bind can also be called on a root that is
 * already inflated. It looks up each required child id in a fixed order and either builds the
 * binding or throws, naming the first id it could not resolve.
 */
package com.zalnotix.module.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.base.widgets.BoldTextView;
import com.zalnotix.module.user.R;

/**
 * Every field is final and set once in the constructor. rootView is the object that getRoot
 * returns.
 */
public final class DialogUploadNetworkLogBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final CheckBox chbContactCs;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final BoldTextView tvUpload;

    @NonNull
    public final View viewPlaceHolder;

    public DialogUploadNetworkLogBinding(@NonNull LinearLayout rootView, @NonNull CheckBox chbContactCs,
                                          @NonNull ImageView ivClose, @NonNull BoldTextView tvUpload,
                                          @NonNull View viewPlaceHolder) {
        this.rootView = rootView;
        this.chbContactCs = chbContactCs;
        this.ivClose = ivClose;
        this.tvUpload = tvUpload;
        this.viewPlaceHolder = viewPlaceHolder;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    /**
     * With no parent, the inflated root gets no parent layout params, and the caller attaches
     * getRoot() itself.
     */
    @NonNull
    public static DialogUploadNetworkLogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogUploadNetworkLogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching the view even when attachToParent is
        // true. A non-null parent still supplies layout params, and the addView below does the
        // attaching.
        View root = inflater.inflate(R.layout.dialog_upload_network_log, parent, false);
        // When attachToParent is true, the parent must be non-null, because addView is called on
        // it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogUploadNetworkLogBinding bind(@NonNull View rootView) {
        // Look up each required child view; stop at the first one that is missing.
        int id;
        // A failed lookup breaks out of this labeled block and skips the return, while id still
        // holds the id that failed. For example, if chbContactCs is absent, the break happens with
        // id equal to R.id.chbContactCs, and that id is named in the exception.
        missingId: {
            id = R.id.btnPositive;
            TextView btnPositive = ViewBindings.findChildViewById(rootView, id);
            if (btnPositive == null) {
                break missingId;
            }

            id = R.id.chbContactCs;
            CheckBox chbContactCs = ViewBindings.findChildViewById(rootView, id);
            if (chbContactCs == null) {
                break missingId;
            }

            id = R.id.ivClose;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tvUpload;
            BoldTextView tvUpload = ViewBindings.findChildViewById(rootView, id);
            if (tvUpload == null) {
                break missingId;
            }

            id = R.id.viewPlaceHolder;
            View viewPlaceHolder = ViewBindings.findChildViewById(rootView, id);
            if (viewPlaceHolder == null) {
                break missingId;
            }

            // This line is reached only after all six lookups succeed. The cast throws
            // ClassCastException if the layout root is not a LinearLayout.
            return new DialogUploadNetworkLogBinding((LinearLayout) rootView, chbContactCs, ivClose,
                    tvUpload, viewPlaceHolder);
        }
        // getResourceName turns the numeric id into its readable resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
