/*
 * Gives typed access to the header image, title, two buttons and countdown view of the
 * dialog_all_verified_newcomer_close_confirm layout, whose root is a ConstraintLayout. Both
 * inflate overloads end in bind, and callers holding an existing root can call bind directly. bind
 * checks seven children in order and constructs the binding only when all are found. The icon and
 * centre text are required but not exposed. The first missing child raises a NullPointerException
 * naming its ID.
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

public final class DialogAllVerifiedNewcomerCloseConfirmBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The header image is the first child bind checks, so a layout lacking it is reported as missing
   * bgHead before anything else.
   */
  @NonNull
  public final ImageView bgHead;

  @NonNull
  public final BoldTextView btnNegative;

  @NonNull
  public final BoldTextView btnPositive;

  @NonNull
  public final OpCountDownView timer;

  @NonNull
  public final BoldTextView tvTitle;

  public DialogAllVerifiedNewcomerCloseConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bgHead, @NonNull BoldTextView btnNegative,
      @NonNull BoldTextView btnPositive, @NonNull OpCountDownView timer,
      @NonNull BoldTextView tvTitle) {
    this.rootView = rootView;
    this.bgHead = bgHead;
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
  public static DialogAllVerifiedNewcomerCloseConfirmBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAllVerifiedNewcomerCloseConfirmBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached with parent's layout parameters and attached below only when
    // attachToParent is true, so bind gets the same root either way.
    View root = inflater.inflate(R.layout.dialog_all_verified_newcomer_close_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAllVerifiedNewcomerCloseConfirmBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup; breaking out of this block leaves it naming the first
    // view not found. If timer is absent, the four earlier lookups pass and the message names
    // timer.
    missingId: {
      id = R.id.bgHead;
      ImageView bgHead = ViewBindings.findChildViewById(rootView, id);
      if (bgHead == null) {
        break missingId;
      }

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

      // The icon must be present for binding to succeed, but the binding keeps no reference to it.
      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.timer;
      // The lookup result is cast to OpCountDownView at this assignment, so a view of another type
      // under this ID fails with a ClassCastException instead.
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

      // The layout's root must be a ConstraintLayout for this cast to succeed.
      return new DialogAllVerifiedNewcomerCloseConfirmBinding((ConstraintLayout) rootView, bgHead,
          btnNegative, btnPositive, timer, tvTitle);
    }
    // getResourceName converts the failing ID into a readable package:type/name string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
