/*
 * Binds the trade safe layout, exposing its root, a logo image and a tip text view. inflate
 * attaches the layout to the given parent and binds that parent. bind requires ivLogo and then
 * tvTip. The first one missing causes a NullPointerException naming its resource.
 */
package com.zalnotix.module.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.trade.R;

/**
 * A view binding class for the view {@code R.layout.widget_trade_safe}.
 */
public final class WidgetTradeSafeBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvTip;

  public WidgetTradeSafeBinding(@NonNull View rootView, @NonNull ImageView ivLogo,
      @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetTradeSafeBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it names the missing view; if ivLogo is absent,
    // tvTip is never searched.
    int id;
    missingId: {
      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      return new WidgetTradeSafeBinding(rootView, ivLogo, tvTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static WidgetTradeSafeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at run time, hence this explicit check; the layout is then attached
    // to parent, which becomes the binding's root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.widget_trade_safe, parent);
    return bind(parent);
  }
}
