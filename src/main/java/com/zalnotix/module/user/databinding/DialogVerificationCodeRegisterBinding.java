/*
 * Gives typed access to the views of the dialog_verification_code_register layout. The inflate
 * overloads inflate that layout and delegate to bind. bind checks five child ids in order and
 * returns a binding that holds the root and four of those views. If any id is absent, it throws
 * instead.
 */
package com.zalnotix.module.user.databinding;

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
import com.zalnotix.module.base.widgets.DrawableCenterTextView;
import com.zalnotix.module.user.R;

public final class DialogVerificationCodeRegisterBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final TextView tvSms;

    @NonNull
    public final DrawableCenterTextView tvWhatsApp;

    @NonNull
    public final View viewPlaceHolder;

    /**
     * The constructor only stores references. Callers normally go through bind, which guarantees
     * that every argument came from the same root.
     */
    public DialogVerificationCodeRegisterBinding(@NonNull LinearLayout rootView,
                                                  @NonNull ImageView ivClose, @NonNull TextView tvSms,
                                                  @NonNull DrawableCenterTextView tvWhatsApp,
                                                  @NonNull View viewPlaceHolder) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.tvSms = tvSms;
        this.tvWhatsApp = tvWhatsApp;
        this.viewPlaceHolder = viewPlaceHolder;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogVerificationCodeRegisterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogVerificationCodeRegisterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false and then calling addView separately keeps bind working
        // on the inflated root itself. Otherwise the inflater would return the parent.
        View root = inflater.inflate(R.layout.dialog_verification_code_register, parent, false);
        // A null parent combined with attachToParent true fails here with a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogVerificationCodeRegisterBinding bind(@NonNull View rootView) {
        // Look up each required child view; stop at the first one that is missing.
        int id;
        // The lookups run from ivClose to viewPlaceHolder. At the first null, the break jumps to
        // the throw below with id still set to that lookup's id. If tvSms and tvTitle were both
        // missing, only tvSms would be reported.
        missingId: {
            id = R.id.ivClose;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.tvSms;
            TextView tvSms = ViewBindings.findChildViewById(rootView, id);
            if (tvSms == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tvWhatsApp;
            DrawableCenterTextView tvWhatsApp = ViewBindings.findChildViewById(rootView, id);
            if (tvWhatsApp == null) {
                break missingId;
            }

            id = R.id.viewPlaceHolder;
            View viewPlaceHolder = ViewBindings.findChildViewById(rootView, id);
            if (viewPlaceHolder == null) {
                break missingId;
            }

            // This line is reached only when all five lookups found a view. The cast requires a
            // LinearLayout root.
            return new DialogVerificationCodeRegisterBinding((LinearLayout) rootView, ivClose, tvSms,
                    tvWhatsApp, viewPlaceHolder);
        }
        // The message carries the resource name of the id that failed, not its integer value.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
