/*
 * Binds the operation text layout, exposing its root, two image views and a text view. inflate
 * attaches the layout to the given parent and binds that parent. bind looks up ivClose, ivIcon and
 * tvContent in that order. The first one absent stops the search and becomes a
 * NullPointerException naming its resource, so a returned binding has all three.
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
 * A view binding class for the view {@code R.layout.widget_trade_operation_text}.
 */
public final class WidgetTradeOperationTextBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvContent;

  public WidgetTradeOperationTextBinding(@NonNull View rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivIcon, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivIcon = ivIcon;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetTradeOperationTextBinding bind(@NonNull View rootView) {
    // Holds the id being looked up; after a break it names the failing view, since it is set just
    // before each lookup.
    int id;
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null.
      return new WidgetTradeOperationTextBinding(rootView, ivClose, ivIcon, tvContent);
    }
    // Example: if ivClose is found but ivIcon is not, id is R.id.ivIcon and tvContent is never
    // searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static WidgetTradeOperationTextBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not checked at run time, so a null parent is rejected here; the layout is then
    // attached to parent, which serves as the binding's root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.widget_trade_operation_text, parent);
    return bind(parent);
  }
}
