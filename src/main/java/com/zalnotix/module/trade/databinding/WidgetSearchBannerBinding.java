/*
 * Gives typed access to a search banner layout made of an aspect-ratio image and a close icon.
 * bind requires both children and fails with the missing one's resource name. inflate attaches the
 * layout to the given parent and binds against that parent.
 */
package com.zalnotix.module.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.core.widgets.AspectRatioImageView;
import com.zalnotix.module.trade.R;

public final class WidgetSearchBannerBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final AspectRatioImageView ivBanner;

  @NonNull
  public final ImageView ivClose;

  public WidgetSearchBannerBinding(@NonNull View rootView, @NonNull AspectRatioImageView ivBanner,
      @NonNull ImageView ivClose) {
    this.rootView = rootView;
    this.ivBanner = ivBanner;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetSearchBannerBinding bind(@NonNull View rootView) {
    int id;
    // ivBanner is checked before ivClose, so a layout lacking both reports ivBanner.
    missingId: {
      id = R.id.ivBanner;
      AspectRatioImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      return new WidgetSearchBannerBinding(rootView, ivBanner, ivClose);
    }
    // The resource name replaces the numeric id so the message names the view, in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static WidgetSearchBannerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent check runs before inflating, since NonNull does not stop a null at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    View view = inflater.inflate(R.layout.widget_search_banner, parent);
    return bind(view);
  }
}
