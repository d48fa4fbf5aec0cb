/*
 * Binds the password registration layout's views to typed fields for the screen that shows it.
 * Both inflate overloads finish in bind, which checks the required ids in a fixed order and throws
 * on the first one that is absent, naming it. The container field and rootView hold the same
 * LinearLayout object, because the root itself is used as the container. All fields are final and
 * set only by the constructor.
 */
package com.zalnotix.module.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.base.widgets.BoldTextView;
import com.zalnotix.module.base.widgets.ContentTextView;
import com.zalnotix.module.user.R;
import com.zalnotix.module.user.widgets.PwdInputView;
import com.zalnotix.module.user.widgets.RegisterTitleView;

public final class ActivityRegisterPwdBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button registerButton;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final PwdInputView pwdInputView;

  @NonNull
  public final TextView forgetPwdText;

  @NonNull
  public final ContentTextView pwdDescText;

  @NonNull
  public final BoldTextView pwdTitleText;

  public ActivityRegisterPwdBinding(@NonNull LinearLayout rootView, @NonNull Button registerButton,
      @NonNull LinearLayout container, @NonNull PwdInputView pwdInputView,
      @NonNull TextView forgetPwdText, @NonNull ContentTextView pwdDescText,
      @NonNull BoldTextView pwdTitleText) {
    this.rootView = rootView;
    this.registerButton = registerButton;
    this.container = container;
    this.pwdInputView = pwdInputView;
    this.forgetPwdText = forgetPwdText;
    this.pwdDescText = pwdDescText;
    this.pwdTitleText = pwdTitleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterPwdBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without container layout params and returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive layout params while attachment is deferred. When
    // attachToParent is true the parent must be non-null, otherwise addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_register_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterPwdBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block and skips the return. id keeps the last
    // attempted id, so the error after the block names the exact view that failed.
    missingId: {
      id = R.id.btnRegister;
      Button registerButton = ViewBindings.findChildViewById(rootView, id);
      if (registerButton == null) {
        break missingId;
      }

      // The root itself serves as the container, so it needs no lookup and cannot be missing.
      // ViewBindings.findChildViewById searches the root's descendants, not the root. The cast
      // throws ClassCastException if the root is not a LinearLayout.
      LinearLayout llPwd = (LinearLayout) rootView;

      id = R.id.pivPwdView;
      PwdInputView pivPwdView = ViewBindings.findChildViewById(rootView, id);
      if (pivPwdView == null) {
        break missingId;
      }

      id = R.id.tvForgetPwd;
      TextView forgetPwdText = ViewBindings.findChildViewById(rootView, id);
      if (forgetPwdText == null) {
        break missingId;
      }

      id = R.id.tvPwdDesc;
      ContentTextView pwdDescText = ViewBindings.findChildViewById(rootView, id);
      if (pwdDescText == null) {
        break missingId;
      }

      id = R.id.tvPwdTitle;
      BoldTextView pwdTitleText = ViewBindings.findChildViewById(rootView, id);
      if (pwdTitleText == null) {
        break missingId;
      }

      // tvTitle must exist, and must be a RegisterTitleView for the typed assignment to succeed.
      // It is only checked here and is not kept in any field.
      id = R.id.tvTitle;
      RegisterTitleView tvTitleView = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleView == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. rootView and container both receive
      // the same root, once through the cast and once through llPwd.
      return new ActivityRegisterPwdBinding((LinearLayout) rootView, registerButton, llPwd,
          pivPwdView, forgetPwdText, pwdDescText, pwdTitleText);
    }
    // The stored id is resolved to its resource name so the NullPointerException message
    // identifies which required view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
