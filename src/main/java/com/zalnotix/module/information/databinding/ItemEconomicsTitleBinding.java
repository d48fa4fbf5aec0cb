/*
 * Binds the economics title item, whose layout root is itself a single BoldTextView. There are no
 * children to check, so bind just wraps the root after a null check.
 */
package com.zalnotix.module.information.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalnotix.module.base.widgets.BoldTextView;
import com.zalnotix.module.information.R;

public final class ItemEconomicsTitleBinding implements ViewBinding {
  @NonNull
  public final BoldTextView rootView;

  public ItemEconomicsTitleBinding(@NonNull BoldTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEconomicsTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEconomicsTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_economics_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEconomicsTitleBinding bind(@NonNull View rootView) {
    // With no required children, this explicit check is the only validation; a null root fails
    // here with a NullPointerException whose message is rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // If the layout's root is not a BoldTextView, the cast throws ClassCastException.
    return new ItemEconomicsTitleBinding((BoldTextView) rootView);
  }
}
