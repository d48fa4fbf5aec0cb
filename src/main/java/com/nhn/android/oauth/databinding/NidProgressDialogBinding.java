/*
 * Validates and wraps the root of a progress dialog layout. inflate builds the tree from one
 * layout resource, optionally attaches it to a parent, and passes it to bind. bind requires an
 * animation view and a message text view to be present as children, then returns an object holding
 * only the root.
 */
package com.nhn.android.oauth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.nhn.android.oauth.R;

public final class NidProgressDialogBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    public NidProgressDialogBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static NidProgressDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NidProgressDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached and then added by hand, so a null parent with
        // attachToParent true makes addView throw.
        View root = inflater.inflate(R.layout.nid_progress_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NidProgressDialogBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // The animation is checked before the message, so if both are absent the exception names
        // the animation ID.
        missingId: {
            id = R.id.nid_progress_dialog_animation;
            LottieAnimationView nidProgressDialogAnimation = ViewBindings.findChildViewById(rootView, id);
            if (nidProgressDialogAnimation == null) {
                break missingId;
            }

            id = R.id.nid_progress_dialog_message;
            AppCompatTextView nidProgressDialogMessage = ViewBindings.findChildViewById(rootView, id);
            if (nidProgressDialogMessage == null) {
                break missingId;
            }

            return new NidProgressDialogBinding((FrameLayout) rootView);
        }
        // getResourceName gives the "package:type/entry" form, so the thrown message carries the
        // full resource name rather than the raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
