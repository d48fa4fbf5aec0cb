/*
 * Wraps the economics date item layout, whose root is a LinearLayout holding a bold date label and
 * a weekend label. inflate builds the view and hands it to bind, which checks that both labels are
 * present, in that order, and returns a binding that holds only the root.
 */
package com.zalnotix.module.information.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.base.widgets.BoldTextView;
import com.zalnotix.module.information.R;

public final class ItemEconomicsDateBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ItemEconomicsDateBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEconomicsDateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from the inflater, so the container that later
    // adds it must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEconomicsDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_economics_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEconomicsDateBinding bind(@NonNull View rootView) {
    // Each required child is checked in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.item_date;
      BoldTextView itemDate = ViewBindings.findChildViewById(rootView, id);
      if (itemDate == null) {
        break missingId;
      }

      id = R.id.item_weekend;
      TextView itemWeekend = ViewBindings.findChildViewById(rootView, id);
      if (itemWeekend == null) {
        break missingId;
      }

      // The cast to LinearLayout depends on the layout's root element; a different root type fails
      // here with ClassCastException.
      return new ItemEconomicsDateBinding((LinearLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
