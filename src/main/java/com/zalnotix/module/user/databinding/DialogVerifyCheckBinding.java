/*
 * Gives typed access to the views of the dialog_verify_check layout, whose root is a
 * ConstraintLayout. The inflate overloads inflate that layout and pass its root to bind. bind
 * resolves seven child ids in order and throws on the first one that is missing. Otherwise it
 * returns a binding holding the root and six views in final fields.
 */
package com.zalnotix.module.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.base.widgets.BoldTextView;
import com.zalnotix.module.base.widgets.ContentTextView;
import com.zalnotix.module.user.R;

/**
 * rootView is typed ConstraintLayout. Because of this, bind's cast fails if the layout root is of
 * any other class.
 */
public final class DialogVerifyCheckBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * clHeadBarRoot is declared as a FrameLayout. Its lookup in bind must return that type for the
     * assignment to work at runtime.
     */
    @NonNull
    public final FrameLayout clHeadBarRoot;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivStatus;

    @NonNull
    public final BoldTextView tvCommit;

    @NonNull
    public final ContentTextView tvContent;

    @NonNull
    public final BoldTextView tvTitle;

    /**
     * The constructor stores the arguments in the same order as the fields. bind is the usual
     * caller and passes views found under a single root.
     */
    public DialogVerifyCheckBinding(@NonNull ConstraintLayout rootView,
                                     @NonNull FrameLayout clHeadBarRoot, @NonNull ImageView ivClose,
                                     @NonNull ImageView ivStatus, @NonNull BoldTextView tvCommit,
                                     @NonNull ContentTextView tvContent, @NonNull BoldTextView tvTitle) {
        this.rootView = rootView;
        this.clHeadBarRoot = clHeadBarRoot;
        this.ivClose = ivClose;
        this.ivStatus = ivStatus;
        this.tvCommit = tvCommit;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogVerifyCheckBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogVerifyCheckBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached even when a parent is given. The parent only shapes the
        // layout params, and the check below decides whether to add the view.
        View root = inflater.inflate(R.layout.dialog_verify_check, parent, false);
        // Attaching needs a non-null parent, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogVerifyCheckBinding bind(@NonNull View rootView) {
        // Look up each required child view; stop at the first one that is missing.
        int id;
        // Any null lookup breaks to the throw below. id is kept outside the block so that the
        // throw can read the id that failed.
        missingId: {
            id = R.id.clHeadBarRoot;
            FrameLayout clHeadBarRoot = ViewBindings.findChildViewById(rootView, id);
            if (clHeadBarRoot == null) {
                break missingId;
            }

            id = R.id.ivClose;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            // ivHeadBar must be present for bind to succeed. If it is absent, the exception names
            // ivHeadBar, because id was set to it just before the lookup.
            id = R.id.ivHeadBar;
            ImageView ivHeadBar = ViewBindings.findChildViewById(rootView, id);
            if (ivHeadBar == null) {
                break missingId;
            }

            id = R.id.ivStatus;
            ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
            if (ivStatus == null) {
                break missingId;
            }

            id = R.id.tvCommit;
            BoldTextView tvCommit = ViewBindings.findChildViewById(rootView, id);
            if (tvCommit == null) {
                break missingId;
            }

            id = R.id.tvContent;
            ContentTextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            // The seven lookups run in the order listed. If tvContent and tvTitle are both
            // missing, the break at tvContent comes first, so only tvContent is named.
            id = R.id.tvTitle;
            BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // This line runs only when every lookup succeeded. The root must be a
            // ConstraintLayout, or the cast throws ClassCastException.
            return new DialogVerifyCheckBinding((ConstraintLayout) rootView, clHeadBarRoot, ivClose,
                    ivStatus, tvCommit, tvContent, tvTitle);
        }
        // The message carries the id's resource name, taken from the root's Resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
