/*
 * Wraps the dialog_opeartor_text layout behind its ConstraintLayout root. bind checks seven
 * children in order: a close image, a content RelativeLayout, a MaxHeightScrollView, two button
 * texts, a content text and a BoldTextView title. It throws a NullPointerException naming the
 * first one it cannot find. Only when all seven are found does it build the binding, which holds
 * just the root. Both inflate overloads reach bind.
 */
package com.zalnotix.module.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.base.widgets.BoldTextView;
import com.zalnotix.module.base.widgets.MaxHeightScrollView;
import com.zalnotix.module.core.R;

public final class DialogOpeartorTextBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The constructor stores only the root, so callers who need a child view look it up from
   * getRoot().
   */
  public DialogOpeartorTextBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOpeartorTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOpeartorTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params. Attaching happens below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_opeartor_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOpeartorTextBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.ivOperatorClose;
      ImageView ivOperatorClose = ViewBindings.findChildViewById(rootView, id);
      if (ivOperatorClose == null) {
        break missingId;
      }

      id = R.id.rlContent;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      // The result is assigned to MaxHeightScrollView, so a view with this ID of another class
      // fails at this assignment with a ClassCastException.
      id = R.id.svRoot;
      MaxHeightScrollView svRoot = ViewBindings.findChildViewById(rootView, id);
      if (svRoot == null) {
        break missingId;
      }

      id = R.id.tvOperatorBtn;
      TextView tvOperatorBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvOperatorBtn == null) {
        break missingId;
      }

      // tvOperatorBtn and tvOperatorBtn2 are separate required IDs. A layout with only the first
      // breaks here and reports tvOperatorBtn2.
      id = R.id.tvOperatorBtn2;
      TextView tvOperatorBtn2 = ViewBindings.findChildViewById(rootView, id);
      if (tvOperatorBtn2 == null) {
        break missingId;
      }

      id = R.id.tvOperatorContent;
      TextView tvOperatorContent = ViewBindings.findChildViewById(rootView, id);
      if (tvOperatorContent == null) {
        break missingId;
      }

      id = R.id.tvOperatorTitle;
      BoldTextView tvOperatorTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOperatorTitle == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root.
      return new DialogOpeartorTextBinding((ConstraintLayout) rootView);
    }
    // Builds the exception text from the ID of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
