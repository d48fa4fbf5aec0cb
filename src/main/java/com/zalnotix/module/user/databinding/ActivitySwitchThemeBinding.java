/*
 * Binds the theme switching layout's views to typed fields. It keeps dark and light theme icons
 * with their labels, plus one RTLCompatSwitchButton, under a ConstraintLayout root. The inflate
 * overloads inflate the layout and hand the root to bind, or bind takes an already inflated root.
 * bind requires fourteen ids in a fixed order but stores only five views. It throws on the first
 * absent id, naming it.
 */
package com.zalnotix.module.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.base.widgets.RTLCompatSwitchButton;
import com.zalnotix.module.core.widgets.TitleView2;
import com.zalnotix.module.user.R;

public final class ActivitySwitchThemeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * themeDarkIcon pairs with themeDarkText, and themeLightIcon with themeLightText. alwaysOnSwitch
   * is the only control the binding exposes, out of the two switch buttons bind looks up.
   */
  @NonNull
  public final ImageView themeDarkIcon;

  @NonNull
  public final ImageView themeLightIcon;

  @NonNull
  public final RTLCompatSwitchButton alwaysOnSwitch;

  @NonNull
  public final TextView themeDarkText;

  @NonNull
  public final TextView themeLightText;

  /**
   * bind passes the five views in this order. The icon parameters and the text parameters each
   * share a type, so swapping dark and light would compile but bind the wrong views.
   */
  public ActivitySwitchThemeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView themeDarkIcon, @NonNull ImageView themeLightIcon,
      @NonNull RTLCompatSwitchButton alwaysOnSwitch, @NonNull TextView themeDarkText,
      @NonNull TextView themeLightText) {
    this.rootView = rootView;
    this.themeDarkIcon = themeDarkIcon;
    this.themeLightIcon = themeLightIcon;
    this.alwaysOnSwitch = alwaysOnSwitch;
    this.themeDarkText = themeDarkText;
    this.themeLightText = themeLightText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySwitchThemeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySwitchThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params at this point, and the optional attach follows. With
    // attachToParent true the parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_switch_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySwitchThemeBinding bind(@NonNull View rootView) {
    int id;
    // A null result breaks out of this labeled block and skips the return. id is reassigned before
    // every lookup, so it names the failing view afterwards.
    missingId: {
      // Nine of the fourteen lookups are presence checks only: cslThemes, groupFollowOS, both
      // layers, sbtnFollowOS, titleView, tvAlwaysOn, tvFollowOS and tvFollowOSTip. Each must exist
      // with its declared type, yet none is stored.
      id = R.id.cslThemes;
      ConstraintLayout cslThemes = ViewBindings.findChildViewById(rootView, id);
      if (cslThemes == null) {
        break missingId;
      }

      // Group and Layer are ConstraintLayout helper views with their own ids in the hierarchy, so
      // findChildViewById finds them like any other child.
      id = R.id.groupFollowOS;
      Group groupFollowOS = ViewBindings.findChildViewById(rootView, id);
      if (groupFollowOS == null) {
        break missingId;
      }

      id = R.id.ivThemeDark;
      ImageView themeDarkIcon = ViewBindings.findChildViewById(rootView, id);
      if (themeDarkIcon == null) {
        break missingId;
      }

      id = R.id.ivThemeLight;
      ImageView themeLightIcon = ViewBindings.findChildViewById(rootView, id);
      if (themeLightIcon == null) {
        break missingId;
      }

      id = R.id.layerAlwaysOn;
      Layer layerAlwaysOn = ViewBindings.findChildViewById(rootView, id);
      if (layerAlwaysOn == null) {
        break missingId;
      }

      id = R.id.layerFollowOS;
      Layer layerFollowOS = ViewBindings.findChildViewById(rootView, id);
      if (layerFollowOS == null) {
        break missingId;
      }

      id = R.id.sbtnAlwaysOn;
      RTLCompatSwitchButton alwaysOnSwitch = ViewBindings.findChildViewById(rootView, id);
      if (alwaysOnSwitch == null) {
        break missingId;
      }

      id = R.id.sbtnFollowOS;
      RTLCompatSwitchButton sbtnFollowOS = ViewBindings.findChildViewById(rootView, id);
      if (sbtnFollowOS == null) {
        break missingId;
      }

      id = R.id.titleView;
      TitleView2 titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tvAlwaysOn;
      TextView tvAlwaysOn = ViewBindings.findChildViewById(rootView, id);
      if (tvAlwaysOn == null) {
        break missingId;
      }

      id = R.id.tvFollowOS;
      TextView tvFollowOS = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowOS == null) {
        break missingId;
      }

      id = R.id.tvFollowOSTip;
      TextView tvFollowOSTip = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowOSTip == null) {
        break missingId;
      }

      id = R.id.tvThemeDark;
      TextView themeDarkText = ViewBindings.findChildViewById(rootView, id);
      if (themeDarkText == null) {
        break missingId;
      }

      id = R.id.tvThemeLight;
      TextView themeLightText = ViewBindings.findChildViewById(rootView, id);
      if (themeLightText == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, otherwise ClassCastException is thrown.
      return new ActivitySwitchThemeBinding((ConstraintLayout) rootView, themeDarkIcon,
          themeLightIcon, alwaysOnSwitch, themeDarkText, themeLightText);
    }
    // The failing id is resolved to its resource name so the NullPointerException message says
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
