/*
 * Gives typed access to the title, the two buttons and the countdown view of the
 * dialog_all_verified_close_confirm layout, whose root is a ConstraintLayout. Both inflate
 * overloads funnel into bind, which checks six children in order and builds the binding only when
 * all are found. The icon and centre text must exist, but the binding keeps no fields for them. A
 * missing child throws a NullPointerException naming the first absent ID.
 */
package com.zalnotix.module.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.base.widgets.BoldTextView;
import com.zalnotix.module.core.widgets.OpCountDownView;
import com.zalnotix.module.user.R;

public final class DialogAllVerifiedCloseConfirmBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BoldTextView btnNegative;

  @NonNull
  public final BoldTextView btnPositive;

  /**
   * Typed as the custom countdown widget, so the view with ID timer in the layout must be of that
   * class.
   */
  @NonNull
  public final OpCountDownView timer;

  @NonNull
  public final BoldTextView tvTitle;

  public DialogAllVerifiedCloseConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull BoldTextView btnNegative, @NonNull BoldTextView btnPositive,
      @NonNull OpCountDownView timer, @NonNull BoldTextView tvTitle) {
    this.rootView = rootView;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.timer = timer;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAllVerifiedCloseConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAllVerifiedCloseConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the root gets layout parameters from parent; it is attached below only
    // on request.
    View root = inflater.inflate(R.layout.dialog_all_verified_close_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAllVerifiedCloseConfirmBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID of the current lookup; a break carries it to the error message,
    // naming the first missing view.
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

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.timer;
      // The lookup result is cast to OpCountDownView at this assignment, so a view of another
      // class under this ID fails with a ClassCastException rather than the missing-view error.
      OpCountDownView timer = ViewBindings.findChildViewById(rootView, id);
      if (timer == null) {
        break missingId;
      }

      id = R.id.tvCenterContent;
      TextView tvCenterContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCenterContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout for this cast; the two unexposed children
      // checked above are dropped here.
      return new DialogAllVerifiedCloseConfirmBinding((ConstraintLayout) rootView, btnNegative,
          btnPositive, timer, tvTitle);
    }
    // getResourceName converts the failing numeric ID into a readable package:type/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
