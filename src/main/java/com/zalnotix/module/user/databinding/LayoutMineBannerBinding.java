/*
 * Binds the layout_mine_banner layout, which is inflated straight into a caller's container. That
 * container becomes the root. bind only verifies that an iv_banner ImageView exists among its
 * descendants and keeps no reference to it.
 */
package com.zalnotix.module.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.user.R;

public final class LayoutMineBannerBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public LayoutMineBannerBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMineBannerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated children to parent; binding parent afterwards means the check runs
    // against everything already in that container.
    inflater.inflate(R.layout.layout_mine_banner, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutMineBannerBinding bind(@NonNull View rootView) {
    int id;
    // A missing iv_banner breaks out with id still set, so the exception below names that ID.
    missingId: {
      id = R.id.iv_banner;
      ImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      // ivBanner is only checked for presence and is not kept in the binding.
      return new LayoutMineBannerBinding(rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
