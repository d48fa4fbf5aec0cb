package com.zalnotix.module.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.base.widgets.LoadingLayout;
import com.zalnotix.module.core.widgets.PushStateView;
import com.zalnotix.module.core.widgets.TitleView;
import com.zalnotix.module.user.R;

/**
 * A view binding class for the layout file "act_setting_notification.xml".
 * <p>
 * This class provides references to views defined in the layout file.
 */
public final class ActSettingNotificationBinding implements ViewBinding {
  /**
   * The inflated root itself, returned by getRoot. bind casts the view it is given to
   * LinearLayout, so the layout's top element must stay a LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LoadingLayout loadingLayout;

  /**
   * Bound from R.id.opvPushView, not from an id that matches this field name.
   */
  @NonNull
  public final PushStateView pushStateView;

  @NonNull
  public final RecyclerView recyclerView;

  public ActSettingNotificationBinding(@NonNull LinearLayout rootView,
      @NonNull LoadingLayout loadingLayout, @NonNull PushStateView pushStateView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.loadingLayout = loadingLayout;
    this.pushStateView = pushStateView;
    this.recyclerView = recyclerView;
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
  public static ActSettingNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new view hierarchy from the given layout resource file, and optionally attaches
   * it to {@code parent}.
   * <p>
   * Throws a {@code NullPointerException} if a required view is missing from the layout.
   */
  @NonNull
  public static ActSettingNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToParent false and added afterwards, so root stays the
    // inflated view. Inflating with true would return parent instead. A null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.act_setting_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the given root view to a new instance of {@code ActSettingNotificationBinding}.
   */
  @NonNull
  public static ActSettingNotificationBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being looked up, so on a break it names the first missing view in
    // this check order.
    missingId: {
      id = R.id.loadingLayout;
      LoadingLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.opvPushView;
      PushStateView pushStateView = ViewBindings.findChildViewById(rootView, id);
      if (pushStateView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // titleView is required even though no field keeps it. A layout without it makes every bind
      // throw.
      id = R.id.titleView;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException rather than the
      // NullPointerException below.
      return new ActSettingNotificationBinding((LinearLayout) rootView, loadingLayout,
          pushStateView, recyclerView);
    }
    // Turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
