/*
 * Binds the layout_phone_register_code layout, whose top element is a ConstraintLayout. It exposes
 * three children under names different from their IDs. The inflate overloads build the tree and
 * pass the root to bind. bind looks up civSmsCode, tvDesc and tvTitle in that order and throws on
 * the first missing one. It then casts the root and builds the binding.
 */
package com.zalnotix.module.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.base.widgets.BoldTextView;
import com.zalnotix.module.base.widgets.ContentTextView;
import com.zalnotix.module.user.R;
import com.zalnotix.module.user.widgets.VerifyCodeTimerView;

public final class LayoutPhoneRegisterCodeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Bound to tvDesc in the layout.
   */
  @NonNull
  public final ContentTextView descText;

  /**
   * Bound to civSmsCode in the layout.
   */
  @NonNull
  public final VerifyCodeTimerView smsCodeTimer;

  /**
   * Bound to tvTitle in the layout.
   */
  @NonNull
  public final BoldTextView titleText;

  /**
   * Arguments run timer, description, title, unlike the field order; swapping the two text views
   * would still compile only if their types matched, and here they do not.
   */
  public LayoutPhoneRegisterCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull VerifyCodeTimerView smsCodeTimer, @NonNull ContentTextView descText,
      @NonNull BoldTextView titleText) {
    this.rootView = rootView;
    this.descText = descText;
    this.smsCodeTimer = smsCodeTimer;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPhoneRegisterCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPhoneRegisterCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, then added, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_phone_register_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPhoneRegisterCodeBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress. If tvDesc is absent, the break leaves id equal to
    // R.id.tvDesc and the exception names it.
    missingId: {
      id = R.id.civSmsCode;
      VerifyCodeTimerView smsCodeTimer = ViewBindings.findChildViewById(rootView, id);
      if (smsCodeTimer == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      ContentTextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      BoldTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and runs only after all three children are
      // found.
      return new LayoutPhoneRegisterCodeBinding((ConstraintLayout) rootView, smsCodeTimer,
          descText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
