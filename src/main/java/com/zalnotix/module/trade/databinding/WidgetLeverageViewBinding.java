/*
 * Binds the leverage widget's views. inflate adds the widget_leverage_view layout into a caller's
 * parent, and bind then looks up the three required children, recyclerLever, tvOvernightTip and
 * tvProContent, beneath that parent. The parent itself becomes rootView, so getRoot returns the
 * caller's container rather than a newly inflated view. bind throws a NullPointerException naming
 * the first child it cannot find.
 */
package com.zalnotix.module.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.trade.R;

public final class WidgetLeverageViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final RecyclerView recyclerLever;

  @NonNull
  public final TextView tvOvernightTip;

  @NonNull
  public final TextView tvProContent;

  public WidgetLeverageViewBinding(@NonNull View rootView, @NonNull RecyclerView recyclerLever,
      @NonNull TextView tvOvernightTip, @NonNull TextView tvProContent) {
    this.rootView = rootView;
    this.recyclerLever = recyclerLever;
    this.tvOvernightTip = tvOvernightTip;
    this.tvProContent = tvProContent;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetLeverageViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so when a search comes back null the break leaves id
    // on that view; e.g. if recyclerLever is found but tvOvernightTip is not, id is
    // R.id.tvOvernightTip and the message ends with its resource name.
    missingId: {
      id = R.id.recyclerLever;
      RecyclerView recyclerLever = ViewBindings.findChildViewById(rootView, id);
      if (recyclerLever == null) {
        break missingId;
      }

      id = R.id.tvOvernightTip;
      TextView tvOvernightTip = ViewBindings.findChildViewById(rootView, id);
      if (tvOvernightTip == null) {
        break missingId;
      }

      id = R.id.tvProContent;
      TextView tvProContent = ViewBindings.findChildViewById(rootView, id);
      if (tvProContent == null) {
        break missingId;
      }

      return new WidgetLeverageViewBinding(rootView, recyclerLever, tvOvernightTip, tvProContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static WidgetLeverageViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at run time, so a null parent is rejected here with
    // the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent this two-argument inflate attaches the new views to parent, and each
    // call adds another set; bind then runs on parent, not on a separate inflated root.
    inflater.inflate(R.layout.widget_leverage_view, parent);
    return bind(parent);
  }
}
