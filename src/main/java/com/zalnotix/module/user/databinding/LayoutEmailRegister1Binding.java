/*
 * Binds layout_email_register1, whose root is an EmailInputView, so the binding is a typed handle
 * to that single view and has no child fields.
 */
package com.zalnotix.module.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalnotix.module.user.R;
import com.zalnotix.module.user.widgets.EmailInputView;

public final class LayoutEmailRegister1Binding implements ViewBinding {
  @NonNull
  public final EmailInputView rootView;

  public LayoutEmailRegister1Binding(@NonNull EmailInputView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmailRegister1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmailRegister1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_email_register1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmailRegister1Binding bind(@NonNull View rootView) {
    // Casting null would succeed, so without this check the binding could hold a null root. The
    // check fails at once with a message naming the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is ever changed to a type other than
    // EmailInputView.
    EmailInputView emailInputView = (EmailInputView) rootView;

    return new LayoutEmailRegister1Binding(emailInputView);
  }
}
