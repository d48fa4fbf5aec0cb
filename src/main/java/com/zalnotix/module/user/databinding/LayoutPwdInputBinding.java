/*
 * Binds the layout_pwd_input layout, whose top element is a RelativeLayout, and keeps only the
 * root. The inflate overloads build the view tree and pass it to bind. bind verifies a cbPwd
 * CheckBox and then an etPwdInput text field. It throws naming whichever is missing first.
 */
package com.zalnotix.module.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.user.R;

public final class LayoutPwdInputBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public LayoutPwdInputBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPwdInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPwdInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added to parent only after inflation, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_pwd_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPwdInputBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // cbPwd is checked before etPwdInput; if both are absent, only cbPwd is named in the
      // exception.
      id = R.id.cbPwd;
      CheckBox cbPwd = ViewBindings.findChildViewById(rootView, id);
      if (cbPwd == null) {
        break missingId;
      }

      id = R.id.etPwdInput;
      AppCompatEditText etPwdInput = ViewBindings.findChildViewById(rootView, id);
      if (etPwdInput == null) {
        break missingId;
      }

      // Both children are presence checks only; callers reach them through rootView.
      return new LayoutPwdInputBinding((RelativeLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
