/*
 * Binds the settings screen layout to typed fields: ten MenuView rows and three TextView actions
 * under a LinearLayout root. The inflate overloads inflate the layout and hand the root to bind,
 * or a caller may bind an existing root directly. bind looks up thirteen ids in a fixed order and
 * stores every one it finds. It throws on the first absent id, naming it.
 */
package com.zalnotix.module.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.user.R;
import com.zalnotix.module.user.mine.view.MenuView;

public final class ActivitySettingsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The ten MenuView fields hold the menu rows, one per id in bind. The binding only keeps the
   * references and sets no state on them.
   */
  @NonNull
  public final MenuView aboutMenu;

  @NonNull
  public final MenuView appIconMenu;

  @NonNull
  public final MenuView clearCacheMenu;

  @NonNull
  public final MenuView detectionMenu;

  @NonNull
  public final MenuView languageMenu;

  @NonNull
  public final MenuView notificationMenu;

  @NonNull
  public final MenuView quotationSetMenu;

  @NonNull
  public final MenuView secureMenu;

  @NonNull
  public final MenuView themeMenu;

  @NonNull
  public final MenuView tradeSetMenu;

  /**
   * The three TextView fields are looked up the same way as the menu rows and are required just
   * like them.
   */
  @NonNull
  public final TextView changeH5HostText;

  @NonNull
  public final TextView logoutText;

  @NonNull
  public final TextView switchAppModeText;

  /**
   * bind passes arguments in exactly this parameter order. Because so many parameters share the
   * type MenuView, reordering them would still compile yet wire rows to the wrong fields.
   */
  public ActivitySettingsBinding(@NonNull LinearLayout rootView, @NonNull MenuView aboutMenu,
      @NonNull MenuView appIconMenu, @NonNull MenuView clearCacheMenu,
      @NonNull MenuView detectionMenu, @NonNull MenuView languageMenu,
      @NonNull MenuView notificationMenu, @NonNull MenuView quotationSetMenu,
      @NonNull MenuView secureMenu, @NonNull MenuView themeMenu, @NonNull MenuView tradeSetMenu,
      @NonNull TextView changeH5HostText, @NonNull TextView logoutText,
      @NonNull TextView switchAppModeText) {
    this.rootView = rootView;
    this.aboutMenu = aboutMenu;
    this.appIconMenu = appIconMenu;
    this.clearCacheMenu = clearCacheMenu;
    this.detectionMenu = detectionMenu;
    this.languageMenu = languageMenu;
    this.notificationMenu = notificationMenu;
    this.quotationSetMenu = quotationSetMenu;
    this.secureMenu = secureMenu;
    this.themeMenu = themeMenu;
    this.tradeSetMenu = tradeSetMenu;
    this.changeH5HostText = changeH5HostText;
    this.logoutText = logoutText;
    this.switchAppModeText = switchAppModeText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root carries no container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here, and attaching happens below if
    // requested. With attachToParent true, a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that returns null breaks out of this labeled block, skipping the return. Because
    // id is reassigned before every lookup, it holds the failing id when control leaves the block.
    missingId: {
      // Every view looked up here is also stored in a field. So each required id in this method
      // corresponds to one public field, and adding a row to the layout means adding a lookup, a
      // field and a constructor parameter together.
      id = R.id.mvAbout;
      MenuView aboutMenu = ViewBindings.findChildViewById(rootView, id);
      if (aboutMenu == null) {
        break missingId;
      }

      id = R.id.mvAppIcon;
      MenuView appIconMenu = ViewBindings.findChildViewById(rootView, id);
      if (appIconMenu == null) {
        break missingId;
      }

      id = R.id.mvClearCache;
      MenuView clearCacheMenu = ViewBindings.findChildViewById(rootView, id);
      if (clearCacheMenu == null) {
        break missingId;
      }

      id = R.id.mvDetection;
      MenuView detectionMenu = ViewBindings.findChildViewById(rootView, id);
      if (detectionMenu == null) {
        break missingId;
      }

      id = R.id.mvLanguage;
      MenuView languageMenu = ViewBindings.findChildViewById(rootView, id);
      if (languageMenu == null) {
        break missingId;
      }

      id = R.id.mvNotification;
      MenuView notificationMenu = ViewBindings.findChildViewById(rootView, id);
      if (notificationMenu == null) {
        break missingId;
      }

      id = R.id.mvQuotationSet;
      MenuView quotationSetMenu = ViewBindings.findChildViewById(rootView, id);
      if (quotationSetMenu == null) {
        break missingId;
      }

      id = R.id.mvSecure;
      MenuView secureMenu = ViewBindings.findChildViewById(rootView, id);
      if (secureMenu == null) {
        break missingId;
      }

      id = R.id.mvTheme;
      MenuView themeMenu = ViewBindings.findChildViewById(rootView, id);
      if (themeMenu == null) {
        break missingId;
      }

      id = R.id.mvTradeSet;
      MenuView tradeSetMenu = ViewBindings.findChildViewById(rootView, id);
      if (tradeSetMenu == null) {
        break missingId;
      }

      id = R.id.tvChangeH5Host;
      TextView changeH5HostText = ViewBindings.findChildViewById(rootView, id);
      if (changeH5HostText == null) {
        break missingId;
      }

      id = R.id.tvLogout;
      TextView logoutText = ViewBindings.findChildViewById(rootView, id);
      if (logoutText == null) {
        break missingId;
      }

      id = R.id.tvSwitchAppMode;
      TextView switchAppModeText = ViewBindings.findChildViewById(rootView, id);
      if (switchAppModeText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, or ClassCastException is thrown.
      // The argument order mirrors the constructor parameters one for one.
      return new ActivitySettingsBinding((LinearLayout) rootView, aboutMenu, appIconMenu,
          clearCacheMenu, detectionMenu, languageMenu, notificationMenu, quotationSetMenu, secureMenu,
          themeMenu, tradeSetMenu, changeH5HostText, logoutText, switchAppModeText);
    }
    // Converts the failing id to its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
