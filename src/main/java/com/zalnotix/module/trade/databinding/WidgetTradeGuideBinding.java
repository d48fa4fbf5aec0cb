/*
 * Binds the trade guide widget, made of a leading icon, a right arrow image and a ContentTextView
 * for its text. inflate attaches the layout to a parent and binds against that parent, so getRoot
 * returns the parent. bind checks the three views in declaration order and builds the binding only
 * when all are found.
 */
package com.zalnotix.module.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.base.widgets.ContentTextView;
import com.zalnotix.module.trade.R;

public final class WidgetTradeGuideBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivRightArrow;

  @NonNull
  public final ContentTextView tvContent;

  /**
   * Only stores references, so passing nulls here would bypass the existence checks that bind
   * performs.
   */
  public WidgetTradeGuideBinding(@NonNull View rootView, @NonNull ImageView ivIcon,
      @NonNull ImageView ivRightArrow, @NonNull ContentTextView tvContent) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivRightArrow = ivRightArrow;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetTradeGuideBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // This explicit check makes a null parent fail before inflation, because the @NonNull
    // annotation alone is not checked at runtime.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Supplying parent as root makes the inflater attach the new views to it, so the binding's
    // root is the parent and not a freshly created view.
    inflater.inflate(R.layout.widget_trade_guide, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetTradeGuideBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivRightArrow;
      ImageView ivRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivRightArrow == null) {
        break missingId;
      }

      id = R.id.tvContent;
      // The content view must be a ContentTextView. A different type under this ID throws a
      // ClassCastException here instead of reaching the break.
      ContentTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new WidgetTradeGuideBinding(rootView, ivIcon, ivRightArrow, tvContent);
    }
    // For example, with ivIcon found and ivRightArrow missing, id still holds R.id.ivRightArrow,
    // and tvContent was never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
