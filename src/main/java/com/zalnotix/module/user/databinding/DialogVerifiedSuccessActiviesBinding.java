/*
 * Gives typed access to the views of the dialog_verified_success_activies layout. The two inflate
 * overloads inflate that layout and pass the root to bind. bind resolves sixteen child ids in a
 * fixed order and constructs the binding only when all of them are present. Otherwise it throws,
 * naming the first missing id. The binding stores the root plus twelve of the looked-up views in
 * final fields. Those fields are fixed after construction, so a re-inflated layout needs a new
 * binding.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.base.widgets.BoldTextView;
import com.zalnotix.module.user.R;

/**
 * Several fields share the TextView type. The compiler therefore cannot catch a mix-up between
 * them, and only the order of constructor arguments decides which view lands in which field.
 */
public final class DialogVerifiedSuccessActiviesBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final BoldTextView btnNegative;

    @NonNull
    public final BoldTextView btnPositive;

    @NonNull
    public final ImageView ivClose;

    /**
     * stepGroup is a ConstraintLayout Group. Changing its visibility applies to all the views it
     * references in the layout, rather than to a single view.
     */
    @NonNull
    public final Group stepGroup;

    @NonNull
    public final TextView tvAction;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvStep1Title;

    @NonNull
    public final TextView tvStep2Desc;

    @NonNull
    public final TextView tvStep2Title;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final View viewPlaceHolder;

    /**
     * The parameter order matches the field declaration order, and bind passes its arguments in
     * the same order. Moving a parameter needs the call in bind changed to match.
     */
    public DialogVerifiedSuccessActiviesBinding(@NonNull LinearLayout rootView,
                                                 @NonNull BoldTextView btnNegative,
                                                 @NonNull BoldTextView btnPositive, @NonNull ImageView ivClose,
                                                 @NonNull Group stepGroup, @NonNull TextView tvAction,
                                                 @NonNull TextView tvContent, @NonNull TextView tvDesc,
                                                 @NonNull TextView tvStep1Title, @NonNull TextView tvStep2Desc,
                                                 @NonNull TextView tvStep2Title, @NonNull TextView tvTitle,
                                                 @NonNull View viewPlaceHolder) {
        this.rootView = rootView;
        this.btnNegative = btnNegative;
        this.btnPositive = btnPositive;
        this.ivClose = ivClose;
        this.stepGroup = stepGroup;
        this.tvAction = tvAction;
        this.tvContent = tvContent;
        this.tvDesc = tvDesc;
        this.tvStep1Title = tvStep1Title;
        this.tvStep2Desc = tvStep2Desc;
        this.tvStep2Title = tvStep2Title;
        this.tvTitle = tvTitle;
        this.viewPlaceHolder = viewPlaceHolder;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogVerifiedSuccessActiviesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogVerifiedSuccessActiviesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached, so the returned root is the dialog's own view.
        // Attaching, when asked, is done by the explicit addView below.
        View root = inflater.inflate(R.layout.dialog_verified_success_activies, parent, false);
        // If attachToParent is true, parent must not be null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogVerifiedSuccessActiviesBinding bind(@NonNull View rootView) {
        // Look up each required child view; stop at the first one that is missing.
        int id;
        // This labeled block lets any of the sixteen null checks leave through a single exit. Each
        // break skips the return and falls through to the throw, while id holds the value assigned
        // just before the failing lookup.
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

            id = R.id.ivClose;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            // ivLeftLine, ivState, ivStep1 and ivStep2 are looked up like the others. If any one
            // of them is absent from the layout, bind throws.
            id = R.id.ivLeftLine;
            ImageView ivLeftLine = ViewBindings.findChildViewById(rootView, id);
            if (ivLeftLine == null) {
                break missingId;
            }

            id = R.id.ivState;
            ImageView ivState = ViewBindings.findChildViewById(rootView, id);
            if (ivState == null) {
                break missingId;
            }

            id = R.id.ivStep1;
            ImageView ivStep1 = ViewBindings.findChildViewById(rootView, id);
            if (ivStep1 == null) {
                break missingId;
            }

            id = R.id.ivStep2;
            ImageView ivStep2 = ViewBindings.findChildViewById(rootView, id);
            if (ivStep2 == null) {
                break missingId;
            }

            // A Group is found by findChildViewById like any other view. The lookup only needs a
            // view with this id somewhere under rootView.
            id = R.id.stepGroup;
            Group stepGroup = ViewBindings.findChildViewById(rootView, id);
            if (stepGroup == null) {
                break missingId;
            }

            id = R.id.tvAction;
            TextView tvAction = ViewBindings.findChildViewById(rootView, id);
            if (tvAction == null) {
                break missingId;
            }

            id = R.id.tvContent;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tvDesc;
            TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tvStep1Title;
            TextView tvStep1Title = ViewBindings.findChildViewById(rootView, id);
            if (tvStep1Title == null) {
                break missingId;
            }

            id = R.id.tvStep2Desc;
            TextView tvStep2Desc = ViewBindings.findChildViewById(rootView, id);
            if (tvStep2Desc == null) {
                break missingId;
            }

            id = R.id.tvStep2Title;
            TextView tvStep2Title = ViewBindings.findChildViewById(rootView, id);
            if (tvStep2Title == null) {
                break missingId;
            }

            // Suppose this lookup fails after all fourteen earlier ones succeed. Then id is
            // R.id.tvTitle at the break, and the exception names tvTitle.
            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.viewPlaceHolder;
            View viewPlaceHolder = ViewBindings.findChildViewById(rootView, id);
            if (viewPlaceHolder == null) {
                break missingId;
            }

            // The arguments follow the constructor's parameter order exactly, and the cast
            // requires the layout root to be a LinearLayout. Otherwise it throws
            // ClassCastException.
            return new DialogVerifiedSuccessActiviesBinding((LinearLayout) rootView, btnNegative,
                    btnPositive, ivClose, stepGroup, tvAction, tvContent, tvDesc, tvStep1Title,
                    tvStep2Desc, tvStep2Title, tvTitle, viewPlaceHolder);
        }
        // getResourceName gives the resource name of the failing id, so the message identifies the
        // view without decoding an integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
