/*
 * Holds typed references to the views of the activity_guide layout under a ConstraintLayout root:
 * a banner pager, close and skip images, three RelativeLayout rows with matching TextViews, and
 * several further texts. The inflate overloads inflate the layout and pass the root to bind. bind
 * searches for each required child in order and throws for the first one absent. Two searched
 * views, barrierBottom and ivOpenLive, must exist but get no field.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.mobile.R;
import com.zalnotix.module.base.widgets.DrawableTextView;
import com.zhpan.bannerview.BannerViewPager;

public final class ActivityGuideBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BannerViewPager bannerView;

  /**
   * Declared as a plain View, so it binds whatever view type carries the barrierTop id.
   */
  @NonNull
  public final View barrierTop;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivSkip;

  @NonNull
  public final RelativeLayout rlFBSignUp;

  @NonNull
  public final RelativeLayout rlGoogleSignUp;

  @NonNull
  public final RelativeLayout rlOpenLive;

  /**
   * Typed as ConstraintLayout, unlike the RelativeLayout rows beside it, and bind looks it up with
   * that type.
   */
  @NonNull
  public final ConstraintLayout rlSkip;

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
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvPrivacyEu;

  @NonNull
  public final TextView tvSkip;

  public ActivityGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull BannerViewPager bannerView, @NonNull View barrierTop, @NonNull ImageView ivClose,
      @NonNull ImageView ivSkip, @NonNull RelativeLayout rlFBSignUp,
      @NonNull RelativeLayout rlGoogleSignUp, @NonNull RelativeLayout rlOpenLive,
      @NonNull ConstraintLayout rlSkip, @NonNull TextView tvBottomTerms,
      @NonNull TextView tvFBSignUp, @NonNull TextView tvGoogleSignUp,
      @NonNull DrawableTextView tvLanguage, @NonNull TextView tvLoginAccount,
      @NonNull TextView tvOpenLive, @NonNull TextView tvPrivacy, @NonNull TextView tvPrivacyEu,
      @NonNull TextView tvSkip) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.barrierTop = barrierTop;
    this.ivClose = ivClose;
    this.ivSkip = ivSkip;
    this.rlFBSignUp = rlFBSignUp;
    this.rlGoogleSignUp = rlGoogleSignUp;
    this.rlOpenLive = rlOpenLive;
    this.rlSkip = rlSkip;
    this.tvBottomTerms = tvBottomTerms;
    this.tvFBSignUp = tvFBSignUp;
    this.tvGoogleSignUp = tvGoogleSignUp;
    this.tvLanguage = tvLanguage;
    this.tvLoginAccount = tvLoginAccount;
    this.tvOpenLive = tvOpenLive;
    this.tvPrivacy = tvPrivacy;
    this.tvPrivacyEu = tvPrivacyEu;
    this.tvSkip = tvSkip;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the parent only supplies layout parameters; the root
    // is added by hand afterwards, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuideBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each search, so after a break it names the view that was not found. With
    // bannerView and barrierBottom present but barrierTop absent, the message names barrierTop.
    missingId: {
      id = R.id.bannerView;
      BannerViewPager bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      // barrierBottom only has to be present; it is searched as a Barrier but not passed to the
      // constructor.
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

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // ivOpenLive is likewise required and then not kept.
      id = R.id.ivOpenLive;
      ImageView ivOpenLive = ViewBindings.findChildViewById(rootView, id);
      if (ivOpenLive == null) {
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

      id = R.id.rlSkip;
      ConstraintLayout rlSkip = ViewBindings.findChildViewById(rootView, id);
      if (rlSkip == null) {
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

      id = R.id.tvPrivacy;
      TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tvPrivacyEu;
      TextView tvPrivacyEu = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyEu == null) {
        break missingId;
      }

      id = R.id.tvSkip;
      TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      // The constructor receives the seventeen stored child views plus the root cast to
      // ConstraintLayout; a root of another type throws ClassCastException.
      return new ActivityGuideBinding((ConstraintLayout) rootView, bannerView, barrierTop, ivClose,
          ivSkip, rlFBSignUp, rlGoogleSignUp, rlOpenLive, rlSkip, tvBottomTerms, tvFBSignUp,
          tvGoogleSignUp, tvLanguage, tvLoginAccount, tvOpenLive, tvPrivacy, tvPrivacyEu, tvSkip);
    }
    // Reached only through a break; the resource name of the missing id becomes part of the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
