/*
 * Binds the symbol status widget, which pairs a status image with a status text. inflate attaches
 * the layout to a parent and binds against that parent, so getRoot returns the parent. bind
 * resolves the image first and then the text, and throws if either is absent.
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

public final class WidgetSymbolStatusBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView ivSymbolStatus;

  @NonNull
  public final TextView tvSymbolStatus;

  /**
   * Keeps the views exactly as given. It is bind, not this constructor, that guarantees they
   * exist.
   */
  public WidgetSymbolStatusBinding(@NonNull View rootView, @NonNull ImageView ivSymbolStatus,
      @NonNull TextView tvSymbolStatus) {
    this.rootView = rootView;
    this.ivSymbolStatus = ivSymbolStatus;
    this.tvSymbolStatus = tvSymbolStatus;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetSymbolStatusBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Null is checked explicitly because the @NonNull annotation alone does not stop a null
    // argument at runtime.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Views land directly inside parent because a root is given, so no separate root view is
    // created for the binding to hold.
    inflater.inflate(R.layout.widget_symbol_status, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetSymbolStatusBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.ivSymbolStatus;
      ImageView ivSymbolStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivSymbolStatus == null) {
        break missingId;
      }

      id = R.id.tvSymbolStatus;
      TextView tvSymbolStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvSymbolStatus == null) {
        break missingId;
      }

      return new WidgetSymbolStatusBinding(rootView, ivSymbolStatus, tvSymbolStatus);
    }
    // The name comes from the resources of the view being bound. For instance, a missing
    // tvSymbolStatus is reported only after ivSymbolStatus was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
