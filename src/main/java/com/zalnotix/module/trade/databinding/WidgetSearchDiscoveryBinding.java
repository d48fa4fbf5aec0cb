/*
 * Gives typed access to a search discovery layout whose list is exposed as rvDiscovery. bind
 * requires both rvDiscovery and a tvDiscovery text view but keeps only the list. inflate attaches
 * the layout to a parent and binds that parent.
 */
package com.zalnotix.module.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.base.widgets.BoldTextView;
import com.zalnotix.module.trade.R;

public final class WidgetSearchDiscoveryBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final RecyclerView rvDiscovery;

  /**
   * Takes the list first and the root second, the reverse of the field order, so callers must pass
   * the arguments in this order.
   */
  public WidgetSearchDiscoveryBinding(@NonNull RecyclerView rvDiscovery, @NonNull View rootView) {
    this.rootView = rootView;
    this.rvDiscovery = rvDiscovery;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetSearchDiscoveryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rvDiscovery;
      RecyclerView rvDiscovery = ViewBindings.findChildViewById(rootView, id);
      if (rvDiscovery == null) {
        break missingId;
      }

      // A layout without tvDiscovery fails here even though only the list is stored.
      id = R.id.tvDiscovery;
      BoldTextView tvDiscovery = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscovery == null) {
        break missingId;
      }

      return new WidgetSearchDiscoveryBinding(rvDiscovery, rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static WidgetSearchDiscoveryBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The inflater attaches the layout to parent and returns it, so rootView is the parent.
    View view = inflater.inflate(R.layout.widget_search_discovery, parent);
    return bind(view);
  }
}
