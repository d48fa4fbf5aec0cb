/*
 * Binds the widget_nonetwork_page layout, whose LinearLayout root must hold an ImageView
 * no_network_img and the TextViews no_network_reload_btn and no_network_text. Both inflate methods
 * delegate to bind, which verifies those children in order and wraps the root or throws
 * NullPointerException with the missing view's resource name.
 */
package com.zalnotix.module.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.base.R;

public final class WidgetNonetworkPageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public WidgetNonetworkPageBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetNonetworkPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetNonetworkPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes only layout params; a null parent with attachToParent true throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.widget_nonetwork_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetNonetworkPageBinding bind(@NonNull View rootView) {
    int id;
    // Checks stop at the first miss: no_network_img, then no_network_reload_btn, then
    // no_network_text, and the break reaches the throw with id naming that child.
    missingId: {
      id = R.id.no_network_img;
      ImageView noNetworkImg = ViewBindings.findChildViewById(rootView, id);
      if (noNetworkImg == null) {
        break missingId;
      }

      id = R.id.no_network_reload_btn;
      TextView noNetworkReloadBtn = ViewBindings.findChildViewById(rootView, id);
      if (noNetworkReloadBtn == null) {
        break missingId;
      }

      id = R.id.no_network_text;
      TextView noNetworkText = ViewBindings.findChildViewById(rootView, id);
      if (noNetworkText == null) {
        break missingId;
      }

      return new WidgetNonetworkPageBinding((LinearLayout) rootView);
    }
    // getResourceName gives the full resource name, for example one ending in id/no_network_text
    // when only that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
