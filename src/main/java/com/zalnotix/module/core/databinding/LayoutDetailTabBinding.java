/*
 * Inflates the layout_detail_tab content straight into a caller-supplied parent and binds against
 * that parent, which must then contain a RecyclerView with id rvTabItem. The binding's root is the
 * parent itself, so getRoot returns the caller's ViewGroup.
 */
package com.zalnotix.module.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.core.R;

public final class LayoutDetailTabBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public LayoutDetailTabBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDetailTabBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at runtime, so a null parent is rejected here with a
    // NullPointerException whose message is just "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null root attaches the inflated content to parent, so
    // bind searches parent and the binding keeps parent as its root.
    inflater.inflate(R.layout.layout_detail_tab, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutDetailTabBinding bind(@NonNull View rootView) {
    int id = R.id.rvTabItem;
    RecyclerView rvTabItem = ViewBindings.findChildViewById(rootView, id);
    if (rvTabItem == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new LayoutDetailTabBinding(rootView);
  }
}
