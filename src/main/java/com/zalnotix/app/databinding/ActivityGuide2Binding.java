/*
 * Binds the views of the activity_guide2 layout to typed final fields, so callers can reach them
 * without doing their own lookups. Both inflate overloads build the view tree and then pass its
 * root to bind. bind finds each required child by ID in a fixed order and stops at the first one
 * that is absent. A binding is built only when every lookup succeeds, so each field is non-null
 * afterwards; otherwise bind throws and returns nothing. Several children are checked for presence
 * but not kept, so they have no field here.
 */
package com.zalnotix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.app.widgets.EuOnboardingView;
import com.zalnotix.mobile.R;
import com.zalnotix.module.base.widgets.DrawableTextView;
import com.zhpan.bannerview.BannerViewPager;

/**
 * Holds direct references to the root ConstraintLayout and to the children that callers use; it
 * keeps no other state, and the views it points to belong to the inflated tree.
 */
public final class ActivityGuide2Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BannerViewPager bannerView;

  @NonNull
  public final View barrierTop;

  @NonNull
  public final EuOnboardingView flIntroduction;

  @NonNull
  public final Group groupThirdRegisterCommon;

  @NonNull
  public final Group groupThirdRegisterKR;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivSignUpFB;

  @NonNull
  public final ImageView ivSignUpGoogle;

  @NonNull
  public final ImageView ivSkip;

  @NonNull
  public final RelativeLayout rlFBSignUp;

  @NonNull
  public final RelativeLayout rlGoogleSignUp;

  @NonNull
  public final RelativeLayout rlOpenLive;

  @NonNull
  public final RelativeLayout rlSignUpNaver;

  @NonNull
  public final RelativeLayout rlSkip;

  @NonNull
  public final TextView tvBottomTerms;

  @NonNull
  public final TextView tvFBSignUp;

  @NonNull
  public final TextView tvGoogleSignUp;

  @NonNull
  public final DrawableTextView tvLanguage;

  @NonNull
  public final TextView tvLoginAccount;

  @NonNull
  public final TextView tvOpenLive;

  @NonNull
  public final TextView tvSignUpNaver;

  @NonNull
  public final TextView tvSkip;

  /**
   * Only stores the given views and does no lookup or null check itself, so bind is the path that
   * actually guarantees the non-null contract of the fields.
   */
  public ActivityGuide2Binding(@NonNull ConstraintLayout rootView,
      @NonNull BannerViewPager bannerView, @NonNull View barrierTop,
      @NonNull EuOnboardingView flIntroduction, @NonNull Group groupThirdRegisterCommon,
      @NonNull Group groupThirdRegisterKR, @NonNull ImageView ivClose, @NonNull ImageView ivSignUpFB,
      @NonNull ImageView ivSignUpGoogle, @NonNull ImageView ivSkip, @NonNull RelativeLayout rlFBSignUp,
      @NonNull RelativeLayout rlGoogleSignUp, @NonNull RelativeLayout rlOpenLive,
      @NonNull RelativeLayout rlSignUpNaver, @NonNull RelativeLayout rlSkip,
      @NonNull TextView tvBottomTerms, @NonNull TextView tvFBSignUp,
      @NonNull TextView tvGoogleSignUp, @NonNull DrawableTextView tvLanguage,
      @NonNull TextView tvLoginAccount, @NonNull TextView tvOpenLive, @NonNull TextView tvSignUpNaver,
      @NonNull TextView tvSkip) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.barrierTop = barrierTop;
    this.flIntroduction = flIntroduction;
    this.groupThirdRegisterCommon = groupThirdRegisterCommon;
    this.groupThirdRegisterKR = groupThirdRegisterKR;
    this.ivClose = ivClose;
    this.ivSignUpFB = ivSignUpFB;
    this.ivSignUpGoogle = ivSignUpGoogle;
    this.ivSkip = ivSkip;
    this.rlFBSignUp = rlFBSignUp;
    this.rlGoogleSignUp = rlGoogleSignUp;
    this.rlOpenLive = rlOpenLive;
    this.rlSignUpNaver = rlSignUpNaver;
    this.rlSkip = rlSkip;
    this.tvBottomTerms = tvBottomTerms;
    this.tvFBSignUp = tvFBSignUp;
    this.tvGoogleSignUp = tvGoogleSignUp;
    this.tvLanguage = tvLanguage;
    this.tvLoginAccount = tvLoginAccount;
    this.tvOpenLive = tvOpenLive;
    this.tvSignUpNaver = tvSignUpNaver;
    this.tvSkip = tvSkip;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the root given at construction; for a binding made by bind, this is the view passed
    // to bind, cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static ActivityGuide2Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the inflater creates no layout params for the root
    // from a parent, and the root stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuide2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root from its XML
    // attributes; attaching is deferred by passing false and is done below by hand.
    View root = inflater.inflate(R.layout.activity_guide2, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true, because addView is called
      // on it directly.
      parent.addView(root);
    }
    // Binding runs after attaching, so with attachToParent true a missing child throws only after
    // the root is already in the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityGuide2Binding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // In this labelled block, every failed lookup breaks out to the throw below, while the success
    // path returns from inside the block. Code after the block therefore runs only on failure, and
    // id then names the first absent view.
    missingId: {
      id = R.id.bannerView;
      BannerViewPager bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      // This lookup only confirms that the view exists; the result is not stored, so the layout
      // must still contain the view even though the binding exposes no field for it.
      id = R.id.barrierBottom;
      Barrier barrierBottom = ViewBindings.findChildViewById(rootView, id);
      if (barrierBottom == null) {
        break missingId;
      }

      id = R.id.barrierTop;
      View barrierTop = ViewBindings.findChildViewById(rootView, id);
      if (barrierTop == null) {
        break missingId;
      }

      // Presence check only, like barrierBottom; a layout without this ID makes bind throw.
      id = R.id.cslOtherRegister;
      ConstraintLayout cslOtherRegister = ViewBindings.findChildViewById(rootView, id);
      if (cslOtherRegister == null) {
        break missingId;
      }

      // Presence check only; the divider is never exposed as a field.
      id = R.id.endDivider;
      View endDivider = ViewBindings.findChildViewById(rootView, id);
      if (endDivider == null) {
        break missingId;
      }

      id = R.id.flIntroduction;
      EuOnboardingView flIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (flIntroduction == null) {
        break missingId;
      }

      id = R.id.groupThirdRegisterCommon;
      Group groupThirdRegisterCommon = ViewBindings.findChildViewById(rootView, id);
      if (groupThirdRegisterCommon == null) {
        break missingId;
      }

      id = R.id.groupThirdRegisterKR;
      Group groupThirdRegisterKR = ViewBindings.findChildViewById(rootView, id);
      if (groupThirdRegisterKR == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // Presence check only, unlike the other image views here, which are kept as fields.
      id = R.id.ivOpenLive;
      ImageView ivOpenLive = ViewBindings.findChildViewById(rootView, id);
      if (ivOpenLive == null) {
        break missingId;
      }

      id = R.id.ivSignUpFB;
      ImageView ivSignUpFB = ViewBindings.findChildViewById(rootView, id);
      if (ivSignUpFB == null) {
        break missingId;
      }

      id = R.id.ivSignUpGoogle;
      ImageView ivSignUpGoogle = ViewBindings.findChildViewById(rootView, id);
      if (ivSignUpGoogle == null) {
        break missingId;
      }

      id = R.id.ivSkip;
      ImageView ivSkip = ViewBindings.findChildViewById(rootView, id);
      if (ivSkip == null) {
        break missingId;
      }

      id = R.id.rlFBSignUp;
      RelativeLayout rlFBSignUp = ViewBindings.findChildViewById(rootView, id);
      if (rlFBSignUp == null) {
        break missingId;
      }

      id = R.id.rlGoogleSignUp;
      RelativeLayout rlGoogleSignUp = ViewBindings.findChildViewById(rootView, id);
      if (rlGoogleSignUp == null) {
        break missingId;
      }

      id = R.id.rlOpenLive;
      RelativeLayout rlOpenLive = ViewBindings.findChildViewById(rootView, id);
      if (rlOpenLive == null) {
        break missingId;
      }

      id = R.id.rlSignUpNaver;
      RelativeLayout rlSignUpNaver = ViewBindings.findChildViewById(rootView, id);
      if (rlSignUpNaver == null) {
        break missingId;
      }

      id = R.id.rlSkip;
      RelativeLayout rlSkip = ViewBindings.findChildViewById(rootView, id);
      if (rlSkip == null) {
        break missingId;
      }

      // Presence check only; the divider is never exposed as a field.
      id = R.id.startDivider;
      View startDivider = ViewBindings.findChildViewById(rootView, id);
      if (startDivider == null) {
        break missingId;
      }

      id = R.id.tvBottomTerms;
      TextView tvBottomTerms = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomTerms == null) {
        break missingId;
      }

      id = R.id.tvFBSignUp;
      TextView tvFBSignUp = ViewBindings.findChildViewById(rootView, id);
      if (tvFBSignUp == null) {
        break missingId;
      }

      id = R.id.tvGoogleSignUp;
      TextView tvGoogleSignUp = ViewBindings.findChildViewById(rootView, id);
      if (tvGoogleSignUp == null) {
        break missingId;
      }

      id = R.id.tvLanguage;
      DrawableTextView tvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguage == null) {
        break missingId;
      }

      id = R.id.tvLoginAccount;
      TextView tvLoginAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginAccount == null) {
        break missingId;
      }

      id = R.id.tvOpenLive;
      TextView tvOpenLive = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenLive == null) {
        break missingId;
      }

      // Presence check only; the layout must contain this view, but no field holds it.
      id = R.id.tvOr;
      TextView tvOr = ViewBindings.findChildViewById(rootView, id);
      if (tvOr == null) {
        break missingId;
      }

      id = R.id.tvSignUpNaver;
      TextView tvSignUpNaver = ViewBindings.findChildViewById(rootView, id);
      if (tvSignUpNaver == null) {
        break missingId;
      }

      id = R.id.tvSkip;
      TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type fails
      // here with ClassCastException, after all lookups have already passed.
      return new ActivityGuide2Binding((ConstraintLayout) rootView, bannerView, barrierTop,
          flIntroduction, groupThirdRegisterCommon, groupThirdRegisterKR, ivClose, ivSignUpFB,
          ivSignUpGoogle, ivSkip, rlFBSignUp, rlGoogleSignUp, rlOpenLive, rlSignUpNaver, rlSkip,
          tvBottomTerms, tvFBSignUp, tvGoogleSignUp, tvLanguage, tvLoginAccount, tvOpenLive,
          tvSignUpNaver, tvSkip);
    }
    // Example: if bannerView is found but barrierBottom is not, id still holds R.id.barrierBottom.
    // getResourceName returns it in package:id/barrierBottom form, and that string ends up in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
