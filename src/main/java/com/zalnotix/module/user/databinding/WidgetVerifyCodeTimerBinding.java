/*
 * Binds widget_verify_code_timer and exposes two text views and a VerificationCodeView. inflate
 * attaches the layout to a parent and binds that parent. bind requires all three ids, checked in
 * the order tvGetPhoneCode, tvHelp, verifyCode, and throws on the first one that is absent.
 */
package com.zalnotix.module.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.user.R;
import com.zalnotix.module.user.widgets.VerificationCodeView;

public final class WidgetVerifyCodeTimerBinding implements ViewBinding {
  /**
   * After inflate this is the parent ViewGroup that the layout was attached to.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView getCodeText;

  @NonNull
  public final TextView helpText;

  @NonNull
  public final VerificationCodeView codeView;

  public WidgetVerifyCodeTimerBinding(@NonNull View rootView, @NonNull TextView getCodeText,
      @NonNull TextView helpText, @NonNull VerificationCodeView codeView) {
    this.rootView = rootView;
    this.getCodeText = getCodeText;
    this.helpText = helpText;
    this.codeView = codeView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetVerifyCodeTimerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected before inflating, because parent is used both as the attach target
    // and as the root for bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.widget_verify_code_timer, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetVerifyCodeTimerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // id is kept outside the labeled block so the throw below can name whichever lookup broke out.
    missingId: {
      id = R.id.tvGetPhoneCode;
      TextView getCodeText = ViewBindings.findChildViewById(rootView, id);
      if (getCodeText == null) {
        break missingId;
      }

      id = R.id.tvHelp;
      TextView helpText = ViewBindings.findChildViewById(rootView, id);
      if (helpText == null) {
        break missingId;
      }

      id = R.id.verifyCode;
      // The assignment casts the found view to VerificationCodeView. A verifyCode view of another
      // class throws ClassCastException rather than the missing-view exception.
      VerificationCodeView codeView = ViewBindings.findChildViewById(rootView, id);
      if (codeView == null) {
        break missingId;
      }

      return new WidgetVerifyCodeTimerBinding(rootView, getCodeText, helpText, codeView);
    }
    // For example, a layout with tvHelp but without tvGetPhoneCode reports tvGetPhoneCode in
    // package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
