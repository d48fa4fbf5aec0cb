/*
 * Wraps the layout_login_phone layout in a ViewBinding; the layout's top element is a
 * VerifyCodeInputView with no child views looked up. Both inflate overloads build the view tree
 * and pass its root to bind. bind casts that root and stores the same object as both rootView and
 * codeInput.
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

public final class LayoutLoginPhoneBinding implements ViewBinding {
  @NonNull
  public final VerifyCodeInputView rootView;

  @NonNull
  public final VerifyCodeInputView codeInput;

  public LayoutLoginPhoneBinding(@NonNull VerifyCodeInputView rootView,
      @NonNull VerifyCodeInputView codeInput) {
    this.rootView = rootView;
    this.codeInput = codeInput;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoginPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoginPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added afterwards, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_login_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoginPhoneBinding bind(@NonNull View rootView) {
    // Fails fast with the parameter name rather than passing null into the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view is itself the code input.
    VerifyCodeInputView codeInput = (VerifyCodeInputView) rootView;

    // Any root of another type fails at the cast with ClassCastException, so the layout's top
    // element must stay a VerifyCodeInputView.
    return new LayoutLoginPhoneBinding(codeInput, codeInput);
  }
}
