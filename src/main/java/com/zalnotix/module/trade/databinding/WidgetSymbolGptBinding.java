/*
 * Binds the symbol GPT widget. Its views are inflated straight into a parent, and bind then
 * requires three children in a fixed order: an icon and two text views. The binding exposes the
 * two text views, tvGpt as a ContentTextView and tvStartGpt as a plain TextView, and getRoot
 * returns the parent they were added to.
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

import com.zalnotix.module.base.widgets.ContentTextView;
import com.zalnotix.module.trade.R;

public final class WidgetSymbolGptBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ContentTextView tvGpt;

  @NonNull
  public final TextView tvStartGpt;

  public WidgetSymbolGptBinding(@NonNull View rootView, @NonNull ContentTextView tvGpt,
      @NonNull TextView tvStartGpt) {
    this.rootView = rootView;
    this.tvGpt = tvGpt;
    this.tvStartGpt = tvStartGpt;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetSymbolGptBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation does not guard at runtime, so null is turned into an explicit
    // NullPointerException naming the argument.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaching happens during inflation because a root is passed, so the views already live under
    // parent when bind runs.
    inflater.inflate(R.layout.widget_symbol_gpt, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetSymbolGptBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      // Lookup order decides which ID is reported when several are absent. For example, with both
      // the icon and tvGpt gone, only the icon's ID reaches the exception.
      id = R.id.ivGptIcon;
      ImageView ivGptIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivGptIcon == null) {
        break missingId;
      }

      id = R.id.tvGpt;
      ContentTextView tvGpt = ViewBindings.findChildViewById(rootView, id);
      if (tvGpt == null) {
        break missingId;
      }

      id = R.id.tvStartGpt;
      TextView tvStartGpt = ViewBindings.findChildViewById(rootView, id);
      if (tvStartGpt == null) {
        break missingId;
      }

      return new WidgetSymbolGptBinding(rootView, tvGpt, tvStartGpt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
