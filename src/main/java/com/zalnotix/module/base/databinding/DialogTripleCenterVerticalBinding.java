/*
 * Binds the dialog_triple_center_vertical layout, whose root is a LinearLayout, and exposes only
 * that root. bind checks tvCancel, tvCenterContent, tvCommit1, tvCommit2 and viewPlaceHolder in
 * that order and constructs the binding only when all five are present. The children are checked
 * but not kept, so callers find them from the root. The first missing id is named in the
 * exception.
 */
package com.zalnotix.module.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.base.R;

public final class DialogTripleCenterVerticalBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  public DialogTripleCenterVerticalBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTripleCenterVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTripleCenterVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes layout parameters here; attachment is handled explicitly below.
    View root = inflater.inflate(R.layout.dialog_triple_center_vertical, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTripleCenterVerticalBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvCenterContent;
      TextView tvCenterContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCenterContent == null) {
        break missingId;
      }

      id = R.id.tvCommit1;
      TextView tvCommit1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit1 == null) {
        break missingId;
      }

      id = R.id.tvCommit2;
      TextView tvCommit2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit2 == null) {
        break missingId;
      }

      id = R.id.viewPlaceHolder;
      // Typed as View, so any view with this id satisfies the check; only its absence breaks out.
      View viewPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (viewPlaceHolder == null) {
        break missingId;
      }

      // The root must be a LinearLayout; a ConstraintLayout or other root throws
      // ClassCastException here.
      return new DialogTripleCenterVerticalBinding((LinearLayout) rootView);
    }
    // Example: tvCancel found but tvCenterContent missing leaves id at R.id.tvCenterContent, so
    // the message names it even if tvCommit1 is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
