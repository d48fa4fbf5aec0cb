/*
 * Inflates and binds the economics event row: a ConstraintLayout with a divider, a reminder icon,
 * a country icon, a hot-level view, a date-time label and a title. Both inflate overloads end in
 * bind, which looks up the six children in a fixed order and stops at the first one that is
 * absent. The resulting binding keeps just the root view, which getRoot returns.
 */
package com.zalnotix.module.information.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.base.widgets.BoldTextView;
import com.zalnotix.module.base.widgets.ContentTextView;
import com.zalnotix.module.core.widgets.HotLevelView;
import com.zalnotix.module.information.R;

public final class ItemEconomicsEventBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemEconomicsEventBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEconomicsEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEconomicsEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed to the inflater even when attaching is wanted, so the same View comes back
    // either way and bind always receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.item_economics_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEconomicsEventBinding bind(@NonNull View rootView) {
    // Each required child is checked in turn; the id of the first missing one is reported.
    int id;
    // The labelled block lets every failed lookup jump to the shared error path with id already
    // set. For example, if ivCountry is absent, the divider and reminder checks pass, id becomes
    // R.id.ivCountry, and the exception names that resource.
    missingId: {
      id = R.id.bottomDivider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.calendarRemind;
      ImageView calendarRemind = ViewBindings.findChildViewById(rootView, id);
      if (calendarRemind == null) {
        break missingId;
      }

      id = R.id.ivCountry;
      ImageView ivCountry = ViewBindings.findChildViewById(rootView, id);
      if (ivCountry == null) {
        break missingId;
      }

      id = R.id.llLevelRoot;
      HotLevelView llLevelRoot = ViewBindings.findChildViewById(rootView, id);
      if (llLevelRoot == null) {
        break missingId;
      }

      id = R.id.tvDatetime;
      ContentTextView tvDatetime = ViewBindings.findChildViewById(rootView, id);
      if (tvDatetime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemEconomicsEventBinding((ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
