/*
 * Binds the security settings screen, whose root is a ScrollView. It exposes the email and phone
 * verify views, the two-factor and lock rows with their icons, and three MenuView entries. bind
 * walks fifteen required children in order and throws at the first missing one, naming it by
 * resource name. Six of those children (ivLockRightArrow, titleViewSettings, tvDesc, tvLockDesc,
 * tvLockTitle, tvTitle) are checked but kept in no field. Both inflate overloads reach bind.
 */
package com.zalnotix.module.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.core.widgets.TitleView;
import com.zalnotix.module.user.R;
import com.zalnotix.module.user.mine.view.MenuView;
import com.zalnotix.module.user.widgets.AccountVerifyView;

public final class ActSecuritySettingBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final AccountVerifyView avVerifyEmail;

  @NonNull
  public final AccountVerifyView avVerifyPhone;

  @NonNull
  public final ConstraintLayout csl2FA;

  @NonNull
  public final ConstraintLayout cslLock;

  @NonNull
  public final ImageView iv2faRightArrow;

  @NonNull
  public final ImageView ivLockDot;

  @NonNull
  public final MenuView mvAccountManager;

  @NonNull
  public final MenuView mvDeviceManager;

  @NonNull
  public final MenuView mvSetPwd;

  /**
   * Takes the root plus nine child views and assigns them unchecked; bind is the route that checks
   * each one exists.
   */
  public ActSecuritySettingBinding(@NonNull ScrollView rootView,
      @NonNull AccountVerifyView avVerifyEmail, @NonNull AccountVerifyView avVerifyPhone,
      @NonNull ConstraintLayout csl2FA, @NonNull ConstraintLayout cslLock,
      @NonNull ImageView iv2faRightArrow, @NonNull ImageView ivLockDot,
      @NonNull MenuView mvAccountManager, @NonNull MenuView mvDeviceManager,
      @NonNull MenuView mvSetPwd) {
    this.rootView = rootView;
    this.avVerifyEmail = avVerifyEmail;
    this.avVerifyPhone = avVerifyPhone;
    this.csl2FA = csl2FA;
    this.cslLock = cslLock;
    this.iv2faRightArrow = iv2faRightArrow;
    this.ivLockDot = ivLockDot;
    this.mvAccountManager = mvAccountManager;
    this.mvDeviceManager = mvDeviceManager;
    this.mvSetPwd = mvSetPwd;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActSecuritySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActSecuritySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate from attaching; the addView below does it instead and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.act_security_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActSecuritySettingBinding bind(@NonNull View rootView) {
    // Fails on the first required child view that is missing.
    int id;
    missingId: {
      // Lookups run in this fixed order and id is updated before each one, which the error message
      // at the end depends on.
      id = R.id.avVerifyEmail;
      AccountVerifyView avVerifyEmail = ViewBindings.findChildViewById(rootView, id);
      if (avVerifyEmail == null) {
        break missingId;
      }

      id = R.id.avVerifyPhone;
      AccountVerifyView avVerifyPhone = ViewBindings.findChildViewById(rootView, id);
      if (avVerifyPhone == null) {
        break missingId;
      }

      id = R.id.csl2FA;
      ConstraintLayout csl2FA = ViewBindings.findChildViewById(rootView, id);
      if (csl2FA == null) {
        break missingId;
      }

      id = R.id.cslLock;
      ConstraintLayout cslLock = ViewBindings.findChildViewById(rootView, id);
      if (cslLock == null) {
        break missingId;
      }

      id = R.id.iv2faRightArrow;
      ImageView iv2faRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (iv2faRightArrow == null) {
        break missingId;
      }

      id = R.id.ivLockDot;
      ImageView ivLockDot = ViewBindings.findChildViewById(rootView, id);
      if (ivLockDot == null) {
        break missingId;
      }

      // ivLockRightArrow is required but discarded after this check.
      id = R.id.ivLockRightArrow;
      ImageView ivLockRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivLockRightArrow == null) {
        break missingId;
      }

      // The ScrollView cast sits after seven lookups, so a missing earlier child is reported
      // before a wrong root type is noticed. Once past here, a non-ScrollView root throws
      // ClassCastException before mvAccountManager is checked.
      ScrollView rootScrollView = (ScrollView) rootView;

      id = R.id.mvAccountManager;
      MenuView mvAccountManager = ViewBindings.findChildViewById(rootView, id);
      if (mvAccountManager == null) {
        break missingId;
      }

      id = R.id.mvDeviceManager;
      MenuView mvDeviceManager = ViewBindings.findChildViewById(rootView, id);
      if (mvDeviceManager == null) {
        break missingId;
      }

      id = R.id.mvSetPwd;
      MenuView mvSetPwd = ViewBindings.findChildViewById(rootView, id);
      if (mvSetPwd == null) {
        break missingId;
      }

      // titleViewSettings and the four text views after it are required to exist but are kept in
      // no field.
      id = R.id.titleViewSettings;
      TitleView titleViewSettings = ViewBindings.findChildViewById(rootView, id);
      if (titleViewSettings == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvLockDesc;
      TextView tvLockDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvLockDesc == null) {
        break missingId;
      }

      id = R.id.tvLockTitle;
      TextView tvLockTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLockTitle == null) {
        break missingId;
      }

      // Example: if only tvTitle is missing, fourteen lookups pass, the cast succeeds, and id
      // holds R.id.tvTitle when the break occurs.
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActSecuritySettingBinding(rootScrollView, avVerifyEmail, avVerifyPhone, csl2FA,
          cslLock, iv2faRightArrow, ivLockDot, mvAccountManager, mvDeviceManager, mvSetPwd);
    }
    // getResourceName turns the failing id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
