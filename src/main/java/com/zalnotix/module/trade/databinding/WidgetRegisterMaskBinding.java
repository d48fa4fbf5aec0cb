/*
 * Gives typed access to the sign-up mask layout: a register button text, a content text and a
 * login text. bind looks up the three children in that order and constructs the binding only when
 * all exist. inflate attaches the layout to a given parent and binds the parent.
 */
package com.zalnotix.module.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.base.widgets.BoldTextView;
import com.zalnotix.module.trade.R;

/**
 * Login / Sign up mask widget
 */
public final class WidgetRegisterMaskBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final BoldTextView btnRegister;

  @NonNull
  public final BoldTextView tvContent;

  @NonNull
  public final TextView tvLogin;

  /**
   * Stores the views as given without checking them; bind is the path that ensures they are
   * non-null.
   */
  public WidgetRegisterMaskBinding(@NonNull View rootView, @NonNull BoldTextView btnRegister,
      @NonNull BoldTextView tvContent, @NonNull TextView tvLogin) {
    this.rootView = rootView;
    this.btnRegister = btnRegister;
    this.tvContent = tvContent;
    this.tvLogin = tvLogin;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetRegisterMaskBinding bind(@NonNull View rootView) {
    int id;
    // On any break, id still holds the id just tried, so the error points at the first missing
    // child. With only tvLogin absent, both BoldTextView lookups succeed first.
    missingId: {
      id = R.id.btnRegister;
      BoldTextView btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.tvContent;
      BoldTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvLogin;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      return new WidgetRegisterMaskBinding(rootView, btnRegister, tvContent, tvLogin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static WidgetRegisterMaskBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Because parent is non-null, the inflater attaches to it and returns it rather than the new
    // layout's root.
    View view = inflater.inflate(R.layout.widget_register_mask, parent);
    return bind(view);
  }
}
