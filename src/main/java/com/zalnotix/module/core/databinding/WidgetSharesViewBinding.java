/*
 * Binds the widget_shares_view layout, which is inflated directly into a required parent, and
 * exposes its BannerViewPager. inflate attaches the layout's views to that parent and binds the
 * parent as root, so getRoot returns the caller's own view group. bind throws a
 * NullPointerException naming the ID if the banner child cannot be found.
 */
package com.zalnotix.module.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.core.R;
import com.zhpan.bannerview.BannerViewPager;

public final class WidgetSharesViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final BannerViewPager bannerView;

  public WidgetSharesViewBinding(@NonNull View rootView, @NonNull BannerViewPager bannerView) {
    this.rootView = rootView;
    this.bannerView = bannerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetSharesViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent would leave the inflated views with no container and no root to bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.widget_shares_view, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetSharesViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bannerView;
      BannerViewPager bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      return new WidgetSharesViewBinding(rootView, bannerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
