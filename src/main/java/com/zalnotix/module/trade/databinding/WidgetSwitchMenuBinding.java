/*
 * Binds the switch menu widget. inflate places the layout's views directly into a parent supplied
 * by the caller, then bind finds a switch button and a title text view under that parent. Because
 * bind receives the parent, getRoot returns that container rather than a separately inflated view.
 */
package com.zalnotix.module.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.base.widgets.RTLCompatSwitchButton;
import com.zalnotix.module.trade.R;

public final class WidgetSwitchMenuBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final RTLCompatSwitchButton switchBtn;

  @NonNull
  public final TextView tvTitle;

  public WidgetSwitchMenuBinding(@NonNull View rootView, @NonNull RTLCompatSwitchButton switchBtn,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.switchBtn = switchBtn;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetSwitchMenuBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at runtime, so a null parent is rejected here before any inflation
    // happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, this two-argument inflate attaches the new views to parent. That is
    // why bind searches parent itself, and the inflater's return value is not needed.
    inflater.inflate(R.layout.widget_switch_menu, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetSwitchMenuBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.switchBtn;
      RTLCompatSwitchButton switchBtn = ViewBindings.findChildViewById(rootView, id);
      if (switchBtn == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new WidgetSwitchMenuBinding(rootView, switchBtn, tvTitle);
    }
    // If switchBtn is missing, tvTitle is never looked up and only switchBtn's resource name
    // appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
