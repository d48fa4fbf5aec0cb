/*
 * Holds typed references to the views of the activity_about layout, built by inflate, which
 * inflates the layout and hands its root to bind, or by calling bind on an existing root. bind
 * looks up ten ids one after another and stops at the first missing one, throwing with that id's
 * resource name. Nine of the found views are passed to the constructor; the tvFollowUs text view
 * must exist but is not kept. getRoot returns the same LinearLayout that every lookup searched
 * under.
 */
package com.zalnotix.module.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.user.R;
import com.zalnotix.module.user.mine.view.MenuView;

/**
 * A view binding class for the layout file "activity_about.xml".
 * <p>
 * This class provides references to views defined in the layout file.
 */
public final class ActivityAboutBinding implements ViewBinding {
  /**
   * bind fills this by casting its argument to LinearLayout after all lookups pass, so a root of
   * any other class throws ClassCastException there.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView aboutIcon;

  @NonNull
  public final ImageView rightArrowIcon;

  @NonNull
  public final ImageView thirdPlatformIcon;

  @NonNull
  public final MenuView agreementMenu;

  @NonNull
  public final MenuView contactUsMenu;

  /**
   * Found under the id mvFollowUs but typed as RelativeLayout, not MenuView, so the layout element
   * behind that id must stay a RelativeLayout or a subclass for bind to succeed.
   */
  @NonNull
  public final RelativeLayout followUsLayout;

  @NonNull
  public final MenuView privacySettingMenu;

  @NonNull
  public final MenuView rateUsMenu;

  @NonNull
  public final MenuView versionNameMenu;

  /**
   * Three parameters are ImageView and four are MenuView, so arguments in the wrong order would
   * still compile; the call in bind must keep the same order as these parameters.
   */
  public ActivityAboutBinding(@NonNull LinearLayout rootView, @NonNull ImageView aboutIcon,
      @NonNull ImageView rightArrowIcon, @NonNull ImageView thirdPlatformIcon,
      @NonNull MenuView agreementMenu, @NonNull MenuView contactUsMenu,
      @NonNull RelativeLayout followUsLayout, @NonNull MenuView privacySettingMenu,
      @NonNull MenuView rateUsMenu, @NonNull MenuView versionNameMenu) {
    this.rootView = rootView;
    this.aboutIcon = aboutIcon;
    this.rightArrowIcon = rightArrowIcon;
    this.thirdPlatformIcon = thirdPlatformIcon;
    this.agreementMenu = agreementMenu;
    this.contactUsMenu = contactUsMenu;
    this.followUsLayout = followUsLayout;
    this.privacySettingMenu = privacySettingMenu;
    this.rateUsMenu = rateUsMenu;
    this.versionNameMenu = versionNameMenu;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Inflates a new view hierarchy from the given layout resource file.
   */
  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout parameters from a parent and stays unattached.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new view hierarchy from the given layout resource file, and optionally attaches
   * it to {@code parent}.
   * <p>
   * Throws a {@code NullPointerException} if a required view is missing from the layout.
   */
  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root; parent, when given, is used only
    // to create the root's layout parameters.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      // This branch needs a non-null parent.
      parent.addView(root);
    }
    // Because binding happens after attachment, a missing view throws with the root already inside
    // parent.
    return bind(root);
  }

  /**
   * Binds the given root view to a new instance of {@code ActivityAboutBinding}.
   */
  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // Set to each id just before its lookup, so after a break it names the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.ivAbout;
      ImageView aboutIcon = ViewBindings.findChildViewById(rootView, id);
      if (aboutIcon == null) {
        break missingId;
      }

      // The id ivRightArrow1 is exposed as the field rightArrowIcon.
      id = R.id.ivRightArrow1;
      ImageView rightArrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightArrowIcon == null) {
        break missingId;
      }

      id = R.id.ivThirdPlatform;
      ImageView thirdPlatformIcon = ViewBindings.findChildViewById(rootView, id);
      if (thirdPlatformIcon == null) {
        break missingId;
      }

      id = R.id.mvAgreement;
      MenuView agreementMenu = ViewBindings.findChildViewById(rootView, id);
      if (agreementMenu == null) {
        break missingId;
      }

      id = R.id.mvContactUs;
      MenuView contactUsMenu = ViewBindings.findChildViewById(rootView, id);
      if (contactUsMenu == null) {
        break missingId;
      }

      id = R.id.mvFollowUs;
      // The result is assigned to a RelativeLayout, so the view under this id must be of that
      // class or the assignment throws ClassCastException.
      RelativeLayout followUsLayout = ViewBindings.findChildViewById(rootView, id);
      if (followUsLayout == null) {
        break missingId;
      }

      id = R.id.mvPrivacySetting;
      MenuView privacySettingMenu = ViewBindings.findChildViewById(rootView, id);
      if (privacySettingMenu == null) {
        break missingId;
      }

      id = R.id.mvRateUs;
      MenuView rateUsMenu = ViewBindings.findChildViewById(rootView, id);
      if (rateUsMenu == null) {
        break missingId;
      }

      id = R.id.mvVersionName;
      MenuView versionNameMenu = ViewBindings.findChildViewById(rootView, id);
      if (versionNameMenu == null) {
        break missingId;
      }

      id = R.id.tvFollowUs;
      // Required to be present but dropped after the check; no field refers to it.
      TextView tvFollowUs = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowUs == null) {
        break missingId;
      }

      // Reached only when all ten lookups have found a view; the argument order follows the
      // constructor's parameters.
      return new ActivityAboutBinding((LinearLayout) rootView, aboutIcon, rightArrowIcon,
          thirdPlatformIcon, agreementMenu, contactUsMenu, followUsLayout, privacySettingMenu,
          rateUsMenu, versionNameMenu);
    }
    // Turns the failing id into its full package:type/entry resource name; only the first missing
    // view in lookup order appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
