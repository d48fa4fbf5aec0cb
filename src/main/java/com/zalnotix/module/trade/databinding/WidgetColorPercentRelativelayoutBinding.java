/*
 * Verifies that a layout contains a MonospacedTextView with the ID value and returns a binding
 * that holds only the root view. inflate attaches the layout to a parent and binds that parent.
 */
package com.zalnotix.module.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.base.widgets.MonospacedTextView;
import com.zalnotix.module.trade.R;

public final class WidgetColorPercentRelativelayoutBinding implements ViewBinding {
  @NonNull
  public final View root;

  public WidgetColorPercentRelativelayoutBinding(@NonNull View rootView) {
    this.root = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static WidgetColorPercentRelativelayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message parent, before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.widget_color_percent_relativelayout, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetColorPercentRelativelayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the single required child; it is found and checked but not stored.
      id = R.id.value;
      MonospacedTextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      return new WidgetColorPercentRelativelayoutBinding(rootView);
    }
    // Reached only when value is missing, so the message always names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
