/*
 * Binds the views of the frg_login layout to typed fields so callers can reach the login screen's
 * widgets without their own lookups. Both inflate overloads inflate the layout and pass the result
 * to bind, which checks each required child ID in turn and builds the binding only if all are
 * found. If any is absent, bind stops at that ID and throws naming it, so a binding is never built
 * half-filled. The email and phone sections are wrapped in their own binding objects rather than
 * exposed as raw views.
 */
package com.zalnotix.module.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.base.widgets.BoldTextView;
import com.zalnotix.module.base.widgets.ContentTextView;
import com.zalnotix.module.core.widgets.RectTabLayout;
import com.zalnotix.module.core.widgets.TitleView2;
import com.zalnotix.module.user.R;
import com.zalnotix.module.user.widgets.EmailInputView;
import com.zalnotix.module.user.widgets.PhoneInputView;
import com.zalnotix.module.user.widgets.PwdInputView;

public final class FrgLoginBinding implements ViewBinding {
  /**
   * Top-level view of the inflated layout; bind casts the passed root to RelativeLayout, so the
   * layout's root element must be that type.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView btnChangeCreate;

  @NonNull
  public final BoldTextView btnLogin;

  @NonNull
  public final RectTabLayout dtlRegisterType;

  @NonNull
  public final EmailInputView eivEmailView;

  /**
   * Nested binding built from the emailLLRoot child view, so the email section's own views are
   * reached through it rather than through this class.
   */
  @NonNull
  public final LayoutLoginEmailBinding emailLLRoot;

  @NonNull
  public final ImageView ivLoginFb;

  @NonNull
  public final ImageView ivLoginGoogle;

  @NonNull
  public final LinearLayout llLoginBubble;

  @NonNull
  public final LinearLayout llLoginRoot;

  /**
   * Nested binding for the phone section, built in bind from the phoneLLRoot child in the same way
   * as the email one.
   */
  @NonNull
  public final LayoutLoginPhoneBinding phoneLLRoot;

  @NonNull
  public final PhoneInputView pivGetPhone;

  @NonNull
  public final PwdInputView pivPwdView;

  @NonNull
  public final ScrollView rootScroll;

  @NonNull
  public final TitleView2 titleView;

  @NonNull
  public final TextView tvForgottenPwd;

  @NonNull
  public final ContentTextView tvSwitchLoginMethod;

  @NonNull
  public final TextView tvUnReceiveCode;

  /**
   * Only stores the given references without checking them, so code calling it directly must pass
   * the non-null views itself; bind is the path that verifies them.
   */
  public FrgLoginBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnChangeCreate,
      @NonNull BoldTextView btnLogin, @NonNull RectTabLayout dtlRegisterType,
      @NonNull EmailInputView eivEmailView, @NonNull LayoutLoginEmailBinding emailLLRoot,
      @NonNull ImageView ivLoginFb, @NonNull ImageView ivLoginGoogle,
      @NonNull LinearLayout llLoginBubble, @NonNull LinearLayout llLoginRoot,
      @NonNull LayoutLoginPhoneBinding phoneLLRoot, @NonNull PhoneInputView pivGetPhone,
      @NonNull PwdInputView pivPwdView, @NonNull ScrollView rootScroll,
      @NonNull TitleView2 titleView, @NonNull TextView tvForgottenPwd,
      @NonNull ContentTextView tvSwitchLoginMethod, @NonNull TextView tvUnReceiveCode) {
    this.rootView = rootView;
    this.btnChangeCreate = btnChangeCreate;
    this.btnLogin = btnLogin;
    this.dtlRegisterType = dtlRegisterType;
    this.eivEmailView = eivEmailView;
    this.emailLLRoot = emailLLRoot;
    this.ivLoginFb = ivLoginFb;
    this.ivLoginGoogle = ivLoginGoogle;
    this.llLoginBubble = llLoginBubble;
    this.llLoginRoot = llLoginRoot;
    this.phoneLLRoot = phoneLLRoot;
    this.pivGetPhone = pivGetPhone;
    this.pivPwdView = pivPwdView;
    this.rootScroll = rootScroll;
    this.titleView = titleView;
    this.tvForgottenPwd = tvForgottenPwd;
    this.tvSwitchLoginMethod = tvSwitchLoginMethod;
    this.tvUnReceiveCode = tvUnReceiveCode;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the same RelativeLayout passed to bind, which is what a fragment would hand back as
    // its content view.
    return rootView;
  }

  @NonNull
  public static FrgLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the layout's root layout params are resolved
    // without a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrgLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflates with attach set to false and adds the view afterwards, so the returned root
    // is the layout's own root rather than the parent, which bind needs for its cast.
    View root = inflater.inflate(R.layout.frg_login, parent, false);
    // Parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrgLoginBinding bind(@NonNull View rootView) {
    // Holds the ID being checked; after a break it still holds the first missing one, which the
    // error message reports.
    int id;
    // Each lookup that finds nothing breaks out of this labelled block, skipping every later
    // lookup and the constructor, and falls through to the exception below.
    missingId: {
      id = R.id.btnChangeCreate;
      TextView btnChangeCreate = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeCreate == null) {
        break missingId;
      }

      id = R.id.btnLogin;
      BoldTextView btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.dtlRegisterType;
      RectTabLayout dtlRegisterType = ViewBindings.findChildViewById(rootView, id);
      if (dtlRegisterType == null) {
        break missingId;
      }

      id = R.id.eivEmailView;
      EmailInputView eivEmailView = ViewBindings.findChildViewById(rootView, id);
      if (eivEmailView == null) {
        break missingId;
      }

      id = R.id.emailLLRoot;
      View emailLLRoot = ViewBindings.findChildViewById(rootView, id);
      if (emailLLRoot == null) {
        break missingId;
      }
      // Delegates to the email section's own bind, so a missing view inside that section fails
      // there rather than in this method.
      LayoutLoginEmailBinding binding_emailLLRoot = LayoutLoginEmailBinding.bind(emailLLRoot);

      id = R.id.endDivider;
      // endDivider, rlFindPwd, startDivider, tvLoginTitle and tvOr must exist for binding to
      // succeed, but they are only checked and are not kept as fields.
      View endDivider = ViewBindings.findChildViewById(rootView, id);
      if (endDivider == null) {
        break missingId;
      }

      id = R.id.ivLoginFb;
      ImageView ivLoginFb = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginFb == null) {
        break missingId;
      }

      id = R.id.ivLoginGoogle;
      ImageView ivLoginGoogle = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginGoogle == null) {
        break missingId;
      }

      id = R.id.llLoginBubble;
      LinearLayout llLoginBubble = ViewBindings.findChildViewById(rootView, id);
      if (llLoginBubble == null) {
        break missingId;
      }

      id = R.id.llLoginRoot;
      LinearLayout llLoginRoot = ViewBindings.findChildViewById(rootView, id);
      if (llLoginRoot == null) {
        break missingId;
      }

      id = R.id.phoneLLRoot;
      View phoneLLRoot = ViewBindings.findChildViewById(rootView, id);
      if (phoneLLRoot == null) {
        break missingId;
      }
      LayoutLoginPhoneBinding binding_phoneLLRoot = LayoutLoginPhoneBinding.bind(phoneLLRoot);

      id = R.id.pivGetPhone;
      PhoneInputView pivGetPhone = ViewBindings.findChildViewById(rootView, id);
      if (pivGetPhone == null) {
        break missingId;
      }

      id = R.id.pivPwdView;
      PwdInputView pivPwdView = ViewBindings.findChildViewById(rootView, id);
      if (pivPwdView == null) {
        break missingId;
      }

      id = R.id.rlFindPwd;
      RelativeLayout rlFindPwd = ViewBindings.findChildViewById(rootView, id);
      if (rlFindPwd == null) {
        break missingId;
      }

      id = R.id.rootScroll;
      ScrollView rootScroll = ViewBindings.findChildViewById(rootView, id);
      if (rootScroll == null) {
        break missingId;
      }

      id = R.id.startDivider;
      View startDivider = ViewBindings.findChildViewById(rootView, id);
      if (startDivider == null) {
        break missingId;
      }

      id = R.id.titleView;
      TitleView2 titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tvForgottenPwd;
      TextView tvForgottenPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvForgottenPwd == null) {
        break missingId;
      }

      id = R.id.tvLoginTitle;
      BoldTextView tvLoginTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginTitle == null) {
        break missingId;
      }

      id = R.id.tvOr;
      TextView tvOr = ViewBindings.findChildViewById(rootView, id);
      if (tvOr == null) {
        break missingId;
      }

      id = R.id.tvSwitchLoginMethod;
      ContentTextView tvSwitchLoginMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchLoginMethod == null) {
        break missingId;
      }

      id = R.id.tvUnReceiveCode;
      TextView tvUnReceiveCode = ViewBindings.findChildViewById(rootView, id);
      if (tvUnReceiveCode == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded; the cast fails with ClassCastException if
      // the root is not a RelativeLayout.
      return new FrgLoginBinding((RelativeLayout) rootView, btnChangeCreate, btnLogin,
          dtlRegisterType, eivEmailView, binding_emailLLRoot, ivLoginFb, ivLoginGoogle,
          llLoginBubble, llLoginRoot, binding_phoneLLRoot, pivGetPhone, pivPwdView, rootScroll,
          titleView, tvForgottenPwd, tvSwitchLoginMethod, tvUnReceiveCode);
    }
    // Turns the stored ID into its resource name for the message; for example, if tvOr were
    // missing, id holds R.id.tvOr and the name comes out in the package:id/tvOr form.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports only the first missing view in lookup order, so fixing it may reveal a later missing
    // one on the next run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
