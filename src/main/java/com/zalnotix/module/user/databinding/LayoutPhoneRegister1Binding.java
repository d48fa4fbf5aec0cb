/*
 * Binds the layout_phone_register1 layout, whose top element is a PhoneInputView. No child IDs are
 * looked up. The inflate overloads produce the root and bind casts and stores it.
 */
package com.zalnotix.module.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalnotix.module.user.R;
import com.zalnotix.module.user.widgets.PhoneInputView;

public final class LayoutPhoneRegister1Binding implements ViewBinding {
  @NonNull
  public final PhoneInputView rootView;

  public LayoutPhoneRegister1Binding(@NonNull PhoneInputView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPhoneRegister1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPhoneRegister1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added after, so parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_phone_register1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPhoneRegister1Binding bind(@NonNull View rootView) {
    // Null is rejected explicitly because there is no child lookup that would otherwise fail on
    // it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    PhoneInputView phoneInputView = (PhoneInputView) rootView;

    return new LayoutPhoneRegister1Binding(phoneInputView);
  }
}
