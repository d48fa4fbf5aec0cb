/*
 * Binds the splash screen layout, keeping its root, a Lottie logo animation and a bottom logo
 * image. Both inflate overloads end in bind, which requires both children to exist and otherwise
 * throws naming the missing resource.
 */
package com.zalnotix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.zalnotix.mobile.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView bottomLogo;

  @NonNull
  public final LottieAnimationView logoAnimation;

  public ActivitySplashBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView logoAnimation, @NonNull ImageView bottomLogo) {
    this.rootView = rootView;
    this.logoAnimation = logoAnimation;
    this.bottomLogo = bottomLogo;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup break out to one shared error path. id always
    // holds the resource that was being searched when the break happened.
    missingId: {
      id = R.id.ivLogo;
      // The field names differ from the layout IDs: the animation lives under ivLogo and the
      // bottom image under ivLogoBottom.
      LottieAnimationView logoAnimation = ViewBindings.findChildViewById(rootView, id);
      if (logoAnimation == null) {
        break missingId;
      }

      id = R.id.ivLogoBottom;
      ImageView bottomLogo = ViewBindings.findChildViewById(rootView, id);
      if (bottomLogo == null) {
        break missingId;
      }

      return new ActivitySplashBinding((RelativeLayout) rootView, logoAnimation, bottomLogo);
    }
    // Reached only through a break, so id names the first absent view. getResourceName turns it
    // into the package-qualified resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
