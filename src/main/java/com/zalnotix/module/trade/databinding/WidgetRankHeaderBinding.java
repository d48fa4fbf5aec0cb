/*
 * Gives typed access to a rank header layout with a price text and a change-percent text. inflate
 * attaches the layout to a parent and binds that parent. bind finds the two text views by id and
 * throws naming the first one that is absent.
 */
package com.zalnotix.module.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.trade.R;

public final class WidgetRankHeaderBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView tvChangePercent;

  @NonNull
  public final TextView tvPrice;

  public WidgetRankHeaderBinding(@NonNull View rootView, @NonNull TextView tvChangePercent,
      @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.tvChangePercent = tvChangePercent;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetRankHeaderBinding bind(@NonNull View rootView) {
    int id;
    // tvChangePercent is looked up first, so if both views are missing the exception names it.
    missingId: {
      id = R.id.tvChangePercent;
      TextView tvChangePercent = ViewBindings.findChildViewById(rootView, id);
      if (tvChangePercent == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      return new WidgetRankHeaderBinding(rootView, tvChangePercent, tvPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static WidgetRankHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected here by name, since the annotation is not enforced at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The call attaches the layout to parent and returns parent, so getRoot gives back the
    // caller's container.
    View view = inflater.inflate(R.layout.widget_rank_header, parent);
    return bind(view);
  }
}
