/*
 * Binds the onboarding screen layout, holding its root and ten of its children for the caller.
 * bind looks up thirteen IDs in alphabetical order and fails with a NullPointerException naming
 * the first one absent. Three of them, barrierBottom, ivSkip and tvSkip, are required but not
 * stored. Several fields use descriptive names rather than the layout IDs, so the mapping in bind
 * shows which view each field refers to.
 */
package com.zalnotix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.mobile.R;
import com.zalnotix.module.base.widgets.BoldTextView;
import com.zalnotix.module.base.widgets.DrawableTextView;
import com.zhpan.bannerview.BannerViewPager;

public final class FragOnboardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BannerViewPager bannerPager;

  /**
   * Comes from the ID barrierTop but is stored as a plain View, so only View methods are available
   * without a cast. Its counterpart barrierBottom is checked in bind and then dropped.
   */
  @NonNull
  public final View topBarrierView;

  @NonNull
  public final FrameLayout registerContainer;

  @NonNull
  public final ImageView closeIcon;

  /**
   * Found under rlSkip and typed as ConstraintLayout. The lookup returns whatever view has that
   * ID, so a view of a different type there fails at runtime with ClassCastException on
   * assignment.
   */
  @NonNull
  public final ConstraintLayout skipLayout;

  @NonNull
  public final TextView bottomTermsText;

  /**
   * Found under tvLanguage. It is a DrawableTextView, unlike the other text fields, which are
   * plain TextView.
   */
  @NonNull
  public final DrawableTextView languageText;

  @NonNull
  public final TextView loginAccountText;

  @NonNull
  public final TextView privacyText;

  @NonNull
  public final TextView privacyEuText;

  /**
   * Four parameters are plain TextView, so swapping two of them in the call from bind compiles and
   * silently binds the wrong views. Keep this order in step with that call.
   */
  public FragOnboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull BannerViewPager bannerPager, @NonNull View topBarrierView,
      @NonNull FrameLayout registerContainer, @NonNull ImageView closeIcon,
      @NonNull ConstraintLayout skipLayout, @NonNull TextView bottomTermsText,
      @NonNull DrawableTextView languageText, @NonNull TextView loginAccountText,
      @NonNull TextView privacyText, @NonNull TextView privacyEuText) {
    this.rootView = rootView;
    this.bannerPager = bannerPager;
    this.topBarrierView = topBarrierView;
    this.registerContainer = registerContainer;
    this.closeIcon = closeIcon;
    this.skipLayout = skipLayout;
    this.bottomTermsText = bottomTermsText;
    this.languageText = languageText;
    this.loginAccountText = loginAccountText;
    this.privacyText = privacyText;
    this.privacyEuText = privacyEuText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragOnboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragOnboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.frag_onboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragOnboardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run alphabetically by ID. When several views are absent, the exception reports
      // only the first in this order.
      id = R.id.bannerView;
      BannerViewPager bannerPager = ViewBindings.findChildViewById(rootView, id);
      if (bannerPager == null) {
        break missingId;
      }

      id = R.id.barrierBottom;
      // barrierBottom is required but not stored. Its only effect is to make bind fail when it is
      // absent.
      Barrier barrierBottom = ViewBindings.findChildViewById(rootView, id);
      if (barrierBottom == null) {
        break missingId;
      }

      id = R.id.barrierTop;
      View topBarrierView = ViewBindings.findChildViewById(rootView, id);
      if (topBarrierView == null) {
        break missingId;
      }

      id = R.id.flRegisterContainer;
      FrameLayout registerContainer = ViewBindings.findChildViewById(rootView, id);
      if (registerContainer == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.ivSkip;
      // ivSkip, like tvSkip further down, is checked and then discarded.
      ImageView ivSkip = ViewBindings.findChildViewById(rootView, id);
      if (ivSkip == null) {
        break missingId;
      }

      id = R.id.rlSkip;
      ConstraintLayout skipLayout = ViewBindings.findChildViewById(rootView, id);
      if (skipLayout == null) {
        break missingId;
      }

      id = R.id.tvBottomTerms;
      TextView bottomTermsText = ViewBindings.findChildViewById(rootView, id);
      if (bottomTermsText == null) {
        break missingId;
      }

      id = R.id.tvLanguage;
      DrawableTextView languageText = ViewBindings.findChildViewById(rootView, id);
      if (languageText == null) {
        break missingId;
      }

      id = R.id.tvLoginAccount;
      TextView loginAccountText = ViewBindings.findChildViewById(rootView, id);
      if (loginAccountText == null) {
        break missingId;
      }

      id = R.id.tvPrivacy;
      TextView privacyText = ViewBindings.findChildViewById(rootView, id);
      if (privacyText == null) {
        break missingId;
      }

      id = R.id.tvPrivacyEu;
      TextView privacyEuText = ViewBindings.findChildViewById(rootView, id);
      if (privacyEuText == null) {
        break missingId;
      }

      id = R.id.tvSkip;
      BoldTextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      // Only the ten stored children are passed. The three presence-only views go out of scope
      // here.
      return new FragOnboardBinding((ConstraintLayout) rootView, bannerPager, topBarrierView,
          registerContainer, closeIcon, skipLayout, bottomTermsText, languageText, loginAccountText,
          privacyText, privacyEuText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
