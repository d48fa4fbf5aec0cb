/*
 * Binds the trade bonus widget, which has a close image and two text views for an action and
 * content. The views are inflated into a caller's parent, and bind then looks them up under that
 * parent in a fixed order. The binding's root is that parent, and bind fails with the name of the
 * first view it cannot find.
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

public final class WidgetTradeBonusBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvContent;

  /**
   * Plain field assignment: no lookups or checks happen here, so instances that come from bind are
   * the ones known to be complete.
   */
  public WidgetTradeBonusBinding(@NonNull View rootView, @NonNull ImageView ivClose,
      @NonNull TextView tvAction, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvAction = tvAction;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetTradeBonusBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is only a hint, so null is rejected explicitly before the inflater
    // is touched.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This inflate attaches to parent as soon as it builds the views, which lets bind treat parent
    // as the root to search.
    inflater.inflate(R.layout.widget_trade_bonus, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetTradeBonusBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      // ivClose is resolved first, so if it is absent the other two are never looked up and it
      // alone is reported.
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvAction;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new WidgetTradeBonusBinding(rootView, ivClose, tvAction, tvContent);
    }
    // With ivClose and tvAction present but tvContent missing, id is R.id.tvContent and its
    // resource name completes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
