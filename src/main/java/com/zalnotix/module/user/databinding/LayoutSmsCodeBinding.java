/*
 * Binds the layout_sms_code layout, whose root is a ColorHintTextInputLayout. bind confirms that
 * the etPhoneCode and tvGetPhoneCode children exist and then keeps only the cast root. The binding
 * therefore exposes the root and no child fields.
 */
package com.zalnotix.module.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.core.widgets.ColorHintTextInputLayout;
import com.zalnotix.module.user.R;

public final class LayoutSmsCodeBinding implements ViewBinding {
  @NonNull
  public final ColorHintTextInputLayout rootView;

  public LayoutSmsCodeBinding(@NonNull ColorHintTextInputLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSmsCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSmsCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used for layout parameters only. Attaching happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_sms_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSmsCodeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // id tracks the current lookup. If etPhoneCode is found but tvGetPhoneCode is not, the message
    // names tvGetPhoneCode.
    missingId: {
      id = R.id.etPhoneCode;
      EditText etPhoneCode = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneCode == null) {
        break missingId;
      }

      // The cast sits between the two lookups. A wrong root type therefore throws
      // ClassCastException only when etPhoneCode is present, and before tvGetPhoneCode is checked.
      ColorHintTextInputLayout root = (ColorHintTextInputLayout) rootView;

      // Like etPhoneCode, this view is only checked for presence. Its absence still makes bind
      // throw.
      id = R.id.tvGetPhoneCode;
      TextView tvGetPhoneCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetPhoneCode == null) {
        break missingId;
      }

      return new LayoutSmsCodeBinding(root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
