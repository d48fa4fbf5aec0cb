/*
 * Binds the notice item layout and keeps only its content text, while still requiring an alert
 * icon to be present. bind and inflate follow the same find-all-or-throw path as the other
 * bindings here.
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

public final class WidgetInstrumentNoticeItemBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView tvContent;

  /**
   * Unlike the other bindings, this constructor takes the text view first and the root second, so
   * callers must pass its arguments in that order.
   */
  public WidgetInstrumentNoticeItemBinding(@NonNull TextView tvContent, @NonNull View rootView) {
    this.rootView = rootView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetInstrumentNoticeItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The alert icon must be found or bind throws, yet the binding keeps no reference to it.
      id = R.id.ivNoticeAlert;
      ImageView ivNoticeAlert = ViewBindings.findChildViewById(rootView, id);
      if (ivNoticeAlert == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new WidgetInstrumentNoticeItemBinding(tvContent, rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static WidgetInstrumentNoticeItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The inflated item joins parent, and parent then becomes rootView.
    inflater.inflate(R.layout.widget_instrument_notice_item, parent);
    return bind(parent);
  }
}
