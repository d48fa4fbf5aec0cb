/*
 * Wraps a view inflated from the item_economics_cards layout, whose root is itself a RecyclerView,
 * so the binding holds no child references. Callers can inflate a new view through either inflate
 * overload or wrap an existing view with bind, and both paths end in bind.
 */
package com.zalnotix.module.information.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalnotix.module.information.R;

public final class ItemEconomicsCardsBinding implements ViewBinding {
  @NonNull
  public final RecyclerView rootView;

  public ItemEconomicsCardsBinding(@NonNull RecyclerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEconomicsCardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEconomicsCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false means the call returns the item root rather than the parent, so bind
    // always gets the RecyclerView. Attaching is then done by hand, so a true attachToParent needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_economics_cards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEconomicsCardsBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view class fails here with a ClassCastException.
    RecyclerView recyclerView = (RecyclerView) rootView;

    return new ItemEconomicsCardsBinding(recyclerView);
  }
}
