/*
 * Wraps the inflated item_indicator_entry layout, whose root is a FrameLayout, as a ViewBinding.
 * Both inflate overloads lead into bind, which confirms that the itemView child exists before it
 * builds the binding, and the binding itself keeps only the root.
 */
package com.zalnotix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.app.opportunity.TecIndicatorItemView;
import com.zalnotix.mobile.R;

public final class ItemIndicatorEntryBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public ItemIndicatorEntryBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIndicatorEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIndicatorEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can take layout params from it, while attaching stays
    // false so the explicit addView below follows the caller's flag. With attachToParent true and
    // a null parent, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_indicator_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIndicatorEntryBinding bind(@NonNull View rootView) {
    // Each required child is checked in turn; id holds the one that was missing.
    int id;
    missingId: {
      id = R.id.itemView;
      TecIndicatorItemView itemView = ViewBindings.findChildViewById(rootView, id);
      if (itemView == null) {
        break missingId;
      }

      // This is reached only when itemView was found; a root that is not a FrameLayout fails this
      // cast with a ClassCastException.
      return new ItemIndicatorEntryBinding((FrameLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
