/*
 * Binds the dialog_buttons_center layout, which has a ConstraintLayout root. bind checks for
 * cancel and commit BoldTextViews and for centre-content and title TextViews, then keeps only the
 * root. The inflate overloads create the view and delegate to bind. A missing child causes a
 * NullPointerException naming the first ID not found, in lookup order.
 */
package com.zalnotix.module.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.base.R;
import com.zalnotix.module.base.widgets.BoldTextView;

public final class DialogButtonsCenterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public DialogButtonsCenterBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogButtonsCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogButtonsCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root parent-appropriate layout params without attaching
    // it; the addView below attaches it only on request and needs a non-null parent then.
    View root = inflater.inflate(R.layout.dialog_buttons_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogButtonsCenterBinding bind(@NonNull View rootView) {
    // Only checks that the required children exist; the first missing ID is reported.
    int id;
    // id tracks the lookup in progress, so the throw after this block reports exactly the child
    // that failed. For example, a layout missing only tvCommit passes two lookups and is reported
    // as tvCommit.
    missingId: {
      id = R.id.tvCancel;
      // tvCancel must be a BoldTextView, and the view with this ID must be that class or a
      // subclass, or the cast on assignment throws.
      BoldTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvCenterContent;
      TextView tvCenterContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCenterContent == null) {
        break missingId;
      }

      id = R.id.tvCommit;
      BoldTextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The children are only verified, not stored, so this binding gives no direct field access
      // to them.
      return new DialogButtonsCenterBinding((ConstraintLayout) rootView);
    }
    // Only reached through a break, never after the return above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
