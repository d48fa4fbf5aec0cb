/*
 * Binds the dialog_buttons_center_input layout: a ConstraintLayout root with an EditText, a
 * horizontal divider, a middle view, and cancel and commit TextViews. bind requires all five by ID
 * but stores only the root, so reading the EditText means finding it again from getRoot(). As in
 * the other bindings, both inflate overloads create the view tree, optionally attach it and pass
 * it to bind.
 */
package com.zalnotix.module.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.base.R;

public final class DialogButtonsCenterInputBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public DialogButtonsCenterInputBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogButtonsCenterInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogButtonsCenterInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; attaching happens below and requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_buttons_center_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogButtonsCenterInputBinding bind(@NonNull View rootView) {
    // Only checks that the required children exist; the first missing ID is reported.
    int id;
    // Five lookups run in order, and the first absent ID ends the block. For example, if etInput
    // exists but horizontalDivider does not, the exception names horizontalDivider and middleView
    // is never searched.
    missingId: {
      id = R.id.etInput;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      // Typed as plain View, so any view class carrying this ID passes the check; only its
      // presence matters.
      id = R.id.horizontalDivider;
      View horizontalDivider = ViewBindings.findChildViewById(rootView, id);
      if (horizontalDivider == null) {
        break missingId;
      }

      id = R.id.middleView;
      View middleView = ViewBindings.findChildViewById(rootView, id);
      if (middleView == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvCommit;
      TextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      // Only the root is passed on; the five views found above are discarded once this returns.
      return new DialogButtonsCenterInputBinding((ConstraintLayout) rootView);
    }
    // id still holds the ID of the lookup that broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
