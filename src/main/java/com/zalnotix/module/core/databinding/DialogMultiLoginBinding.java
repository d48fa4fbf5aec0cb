/*
 * Wraps the dialog_multi_login layout behind its ConstraintLayout root. Inflation goes through
 * bind, which confirms that four children exist, in the order content, ok button, sub-content and
 * title. It throws a NullPointerException naming the first one absent. A binding is returned only
 * when all four are found, and it exposes only the root.
 */
package com.zalnotix.module.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.core.R;

public final class DialogMultiLoginBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public DialogMultiLoginBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  /**
   * Unlike the field, this override is declared to return View, so callers needing
   * ConstraintLayout methods must cast the result or read rootView.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMultiLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, leaving the root's layout params unset.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMultiLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach step is done explicitly below; with attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.dialog_multi_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMultiLoginBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvOkBtn;
      TextView tvOkBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvOkBtn == null) {
        break missingId;
      }

      // For example, a layout with tvContent and tvOkBtn but no tvSubContent breaks here, and the
      // message names tvSubContent even if tvTitle is also missing.
      id = R.id.tvSubContent;
      TextView tvSubContent = ViewBindings.findChildViewById(rootView, id);
      if (tvSubContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout.
      return new DialogMultiLoginBinding((ConstraintLayout) rootView);
    }
    // id holds the ID from the last lookup attempted, which is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
