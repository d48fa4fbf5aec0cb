/*
 * Binds the dialog_opeartor_image layout and keeps only its ConstraintLayout root. bind checks, in
 * order, that the card container and two image views are present before returning the binding. It
 * throws a NullPointerException naming the first absent one. Both inflate overloads end in bind.
 */
package com.zalnotix.module.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.core.R;

public final class DialogOpeartorImageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public DialogOpeartorImageBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the same ConstraintLayout held in rootView, typed as View.
    return rootView;
  }

  @NonNull
  public static DialogOpeartorImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOpeartorImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation here never attaches; the addView below does it, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_opeartor_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOpeartorImageBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.cvImgRoot;
      CardView cvImgRoot = ViewBindings.findChildViewById(rootView, id);
      if (cvImgRoot == null) {
        break missingId;
      }

      // If cvImgRoot exists but ivOperatorClose does not, control breaks here with id set to
      // R.id.ivOperatorClose, and ivOperatorImg is never looked up.
      id = R.id.ivOperatorClose;
      ImageView ivOperatorClose = ViewBindings.findChildViewById(rootView, id);
      if (ivOperatorClose == null) {
        break missingId;
      }

      id = R.id.ivOperatorImg;
      ImageView ivOperatorImg = ViewBindings.findChildViewById(rootView, id);
      if (ivOperatorImg == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout; any other class causes a ClassCastException.
      return new DialogOpeartorImageBinding((ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
