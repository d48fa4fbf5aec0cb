/*
 * Binds layout_login_email, whose root is a VerifyCodeInputView, and exposes that one view under
 * two field names, rootView and rootInputView.
 */
package com.zalnotix.module.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalnotix.module.user.R;
import com.zalnotix.module.user.widgets.VerifyCodeInputView;

public final class LayoutLoginEmailBinding implements ViewBinding {
  @NonNull
  public final VerifyCodeInputView rootView;

  /**
   * When bind builds the object, this field is the same object as rootView rather than a separate
   * child. Through the public constructor a caller may pass two different views.
   */
  @NonNull
  public final VerifyCodeInputView rootInputView;

  public LayoutLoginEmailBinding(@NonNull VerifyCodeInputView rootView,
      @NonNull VerifyCodeInputView rootInputView) {
    this.rootView = rootView;
    this.rootInputView = rootInputView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoginEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoginEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root comes back unattached so that bind receives the VerifyCodeInputView itself. It is
    // added to parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_login_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoginEmailBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout root is not a VerifyCodeInputView. The one
    // reference is then passed twice to the constructor.
    VerifyCodeInputView verifyCodeInputView = (VerifyCodeInputView) rootView;

    return new LayoutLoginEmailBinding(verifyCodeInputView, verifyCodeInputView);
  }
}
