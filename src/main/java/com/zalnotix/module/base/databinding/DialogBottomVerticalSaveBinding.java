/*
 * Binds the dialog_bottom_vertical_save layout, which has a ConstraintLayout root. bind confirms
 * that three BoldTextView children, the negative and positive buttons and the content, are
 * present. The binding keeps only the root, so callers must reach those children through
 * getRoot(). A missing child surfaces as a NullPointerException naming the first absent ID.
 */
package com.zalnotix.module.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.base.R;
import com.zalnotix.module.base.widgets.BoldTextView;

public final class DialogBottomVerticalSaveBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public DialogBottomVerticalSaveBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomVerticalSaveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomVerticalSaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params here; attaching is left to the addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_bottom_vertical_save, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomVerticalSaveBinding bind(@NonNull View rootView) {
    // Only checks that the required children exist; the first missing ID is reported.
    int id;
    // id is set before each lookup, so a break leaves it pointing at the child just found absent.
    // With btnNegative present and btnPositive absent, the message names btnPositive.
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

      id = R.id.tvContent;
      // tvContent is typed as BoldTextView here, so the view with this ID must be that class or a
      // subclass.
      BoldTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The children found above go out of scope here; only the root, cast to ConstraintLayout, is
      // stored.
      return new DialogBottomVerticalSaveBinding((ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
