/*
 * Binds the activity_forget_pwd layout and exposes a button, a verification code input, email and
 * phone inputs and several text views as final fields. inflate builds the tree and then calls
 * bind, which checks eleven ids in a set order and throws at the first one that is absent.
 * registerContentLayout is not found by id: bind uses the root view itself, so rootView and
 * registerContentLayout hold the same ConstraintLayout. tvTitleView must be present but is kept in
 * no field.
 */
package com.zalnotix.module.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.base.widgets.BoldTextView;
import com.zalnotix.module.base.widgets.ContentTextView;
import com.zalnotix.module.core.widgets.TitleView;
import com.zalnotix.module.user.R;
import com.zalnotix.module.user.widgets.EmailInputView;
import com.zalnotix.module.user.widgets.PhoneInputView;
import com.zalnotix.module.user.widgets.VerifyCodeInputView;

public final class ActivityForgetPwdBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btnRegister;

  @NonNull
  public final VerifyCodeInputView civSmsCode;

  @NonNull
  public final EmailInputView eivEmailView;

  @NonNull
  public final PhoneInputView pivGetPhone;

  /**
   * Same object as rootView, because bind assigns the cast root here instead of searching for a
   * child.
   */
  @NonNull
  public final ConstraintLayout registerContentLayout;

  @NonNull
  public final TextView tvBottomBtn1;

  @NonNull
  public final TextView tvBottomSwitch;

  @NonNull
  public final BoldTextView tvForgetPwdDesc;

  @NonNull
  public final TextView tvNotReceive;

  @NonNull
  public final ContentTextView tvVerifyTopDesc;

  @NonNull
  public final ContentTextView tvVerifyTopDesc2;

  /**
   * Only stores references and does no searching or checking, so code that calls it directly has
   * to supply views from one tree itself.
   */
  public ActivityForgetPwdBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnRegister,
      @NonNull VerifyCodeInputView civSmsCode, @NonNull EmailInputView eivEmailView,
      @NonNull PhoneInputView pivGetPhone, @NonNull ConstraintLayout registerContentLayout,
      @NonNull TextView tvBottomBtn1, @NonNull TextView tvBottomSwitch,
      @NonNull BoldTextView tvForgetPwdDesc, @NonNull TextView tvNotReceive,
      @NonNull ContentTextView tvVerifyTopDesc, @NonNull ContentTextView tvVerifyTopDesc2) {
    this.rootView = rootView;
    this.btnRegister = btnRegister;
    this.civSmsCode = civSmsCode;
    this.eivEmailView = eivEmailView;
    this.pivGetPhone = pivGetPhone;
    this.registerContentLayout = registerContentLayout;
    this.tvBottomBtn1 = tvBottomBtn1;
    this.tvBottomSwitch = tvBottomSwitch;
    this.tvForgetPwdDesc = tvForgetPwdDesc;
    this.tvNotReceive = tvNotReceive;
    this.tvVerifyTopDesc = tvVerifyTopDesc;
    this.tvVerifyTopDesc2 = tvVerifyTopDesc2;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgetPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the root's layout params, but attaching happens only through the addView
    // call below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_forget_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgetPwdBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnRegister;
      Button btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.civSmsCode;
      VerifyCodeInputView civSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (civSmsCode == null) {
        break missingId;
      }

      id = R.id.eivEmailView;
      EmailInputView eivEmailView = ViewBindings.findChildViewById(rootView, id);
      if (eivEmailView == null) {
        break missingId;
      }

      id = R.id.pivGetPhone;
      PhoneInputView pivGetPhone = ViewBindings.findChildViewById(rootView, id);
      if (pivGetPhone == null) {
        break missingId;
      }

      // No search and no null check here: the root itself is used, so this step never breaks out
      // of the block, and a root that is not a ConstraintLayout fails with a class cast error
      // before the remaining searches run.
      ConstraintLayout registerContentLayout = (ConstraintLayout) rootView;

      id = R.id.tvBottomBtn1;
      TextView tvBottomBtn1 = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomBtn1 == null) {
        break missingId;
      }

      id = R.id.tvBottomSwitch;
      TextView tvBottomSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomSwitch == null) {
        break missingId;
      }

      id = R.id.tvForgetPwdDesc;
      BoldTextView tvForgetPwdDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPwdDesc == null) {
        break missingId;
      }

      id = R.id.tvNotReceive;
      TextView tvNotReceive = ViewBindings.findChildViewById(rootView, id);
      if (tvNotReceive == null) {
        break missingId;
      }

      // tvTitleView must exist for bind to succeed, but no constructor parameter receives it.
      id = R.id.tvTitleView;
      TitleView tvTitleView = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleView == null) {
        break missingId;
      }

      id = R.id.tvVerifyTopDesc;
      ContentTextView tvVerifyTopDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifyTopDesc == null) {
        break missingId;
      }

      id = R.id.tvVerifyTopDesc2;
      ContentTextView tvVerifyTopDesc2 = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifyTopDesc2 == null) {
        break missingId;
      }

      // rootView is cast again here, so the first constructor argument and registerContentLayout
      // are the same view.
      return new ActivityForgetPwdBinding((ConstraintLayout) rootView, btnRegister, civSmsCode,
          eivEmailView, pivGetPhone, registerContentLayout, tvBottomBtn1, tvBottomSwitch,
          tvForgetPwdDesc, tvNotReceive, tvVerifyTopDesc, tvVerifyTopDesc2);
    }
    // If only tvVerifyTopDesc2 is missing, id still holds its id when the block is left, so the
    // message ends in :id/tvVerifyTopDesc2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
