/*
 * Binds layout_home_guide by inflating it straight into a caller-supplied parent, which then
 * serves as the binding's root; bind confirms that llGuideRoot exists beneath that root.
 */
package com.zalnotix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.mobile.R;

public final class LayoutHomeGuideBinding implements ViewBinding {
  /**
   * Typed as plain View because it holds the container the caller supplied, not a view created
   * from the layout.
   */
  @NonNull
  public final View rootView;

  public LayoutHomeGuideBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeGuideBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // This inflate always attaches into parent, so a null parent is rejected up front with a
    // NullPointerException whose message is parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null parent adds the inflated views to parent.
    inflater.inflate(R.layout.layout_home_guide, parent);
    // bind is given parent rather than the inflated result, so llGuideRoot is searched among
    // parent's descendants.
    return bind(parent);
  }

  @NonNull
  public static LayoutHomeGuideBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.llGuideRoot;
      LinearLayout llGuideRoot = ViewBindings.findChildViewById(rootView, id);
      if (llGuideRoot == null) {
        break missingId;
      }

      // No cast is needed because the root is kept as a View, so any container type works.
      return new LayoutHomeGuideBinding(rootView);
    }
    // Converts the missing ID to its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
