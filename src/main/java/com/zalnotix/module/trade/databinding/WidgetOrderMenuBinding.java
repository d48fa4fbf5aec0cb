/*
 * Inflates the order-menu row into a given parent and confirms that its divider, guideline and
 * both menu texts are present, failing on the first absent one. The resulting binding keeps only
 * the parent as root, so the left and right menu texts are reached through getRoot.
 */
package com.zalnotix.module.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.base.widgets.ContentTextView;
import com.zalnotix.module.base.widgets.MonospacedTextView;
import com.zalnotix.module.trade.R;

public final class WidgetOrderMenuBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public WidgetOrderMenuBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetOrderMenuBinding bind(@NonNull View rootView) {
    int id;
    // Any break skips the return and lands on the throw below; the label and the later String may
    // share a name because Java keeps labels and variables in separate namespaces.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.guidelineOrderDetail;
      Guideline guidelineOrderDetail = ViewBindings.findChildViewById(rootView, id);
      if (guidelineOrderDetail == null) {
        break missingId;
      }

      id = R.id.tvMenuLeft;
      ContentTextView tvMenuLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuLeft == null) {
        break missingId;
      }

      id = R.id.tvMenuRight;
      MonospacedTextView tvMenuRight = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuRight == null) {
        break missingId;
      }

      return new WidgetOrderMenuBinding(rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static WidgetOrderMenuBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation alone does not stop a null parent at runtime, so it is rejected here before
    // inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.widget_order_menu, parent);
    return bind(parent);
  }
}
