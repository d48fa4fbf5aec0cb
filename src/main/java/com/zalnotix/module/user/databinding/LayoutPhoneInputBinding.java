/*
 * Binds the layout_phone_input layout, whose top element is a RelativeLayout, and keeps only that
 * root. The inflate overloads build the tree and call bind. bind verifies four child views in
 * turn: a country selector, a divider, a phone text field and a clear icon. It throws on the first
 * one missing and stores none of them.
 */
package com.zalnotix.module.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.core.widgets.CountrySelector;
import com.zalnotix.module.user.R;

public final class LayoutPhoneInputBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public LayoutPhoneInputBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPhoneInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPhoneInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, then added manually, so attachToParent set to true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_phone_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPhoneInputBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so that a break leaves the missing view's ID for the
    // error message.
    missingId: {
      id = R.id.csSelectRegisterCountry;
      CountrySelector csSelectRegisterCountry = ViewBindings.findChildViewById(rootView, id);
      if (csSelectRegisterCountry == null) {
        break missingId;
      }

      // divider is typed as a plain View, so any view type with this ID satisfies the check.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.etPhone;
      AppCompatEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.ivClear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      // The four children are only presence checks; callers reach them through rootView.
      return new LayoutPhoneInputBinding((RelativeLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
