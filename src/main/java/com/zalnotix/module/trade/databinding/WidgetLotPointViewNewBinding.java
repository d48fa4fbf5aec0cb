/*
 * Wraps the widget_lot_point_view_new layout, which is merged into a caller-supplied parent.
 * inflate attaches the views to parent and sends parent to bind. bind requires six children: a
 * divider, an input EditText, a click-area image, add and reduce images, and a description text.
 * It then returns a binding that keeps only parent.
 */
package com.zalnotix.module.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.base.widgets.MonospacedTextView;
import com.zalnotix.module.trade.R;

/**
 * A view binding for a layout whose views are inflated directly into the given parent.
 */
public final class WidgetLotPointViewNewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public WidgetLotPointViewNewBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetLotPointViewNewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit null check raises a NullPointerException naming parent before inflation, since
    // the annotation is not enforced at runtime.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.widget_lot_point_view_new, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetLotPointViewNewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Checks run from dividerInput to tvInputDesc; for example, if rlAdd and tvInputDesc are
      // both absent, the exception names rlAdd because it is checked first.
      id = R.id.dividerInput;
      View dividerInput = ViewBindings.findChildViewById(rootView, id);
      if (dividerInput == null) {
        break missingId;
      }

      id = R.id.etInput;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.ivClickArea;
      ImageView ivClickArea = ViewBindings.findChildViewById(rootView, id);
      if (ivClickArea == null) {
        break missingId;
      }

      id = R.id.rlAdd;
      ImageView rlAdd = ViewBindings.findChildViewById(rootView, id);
      if (rlAdd == null) {
        break missingId;
      }

      id = R.id.rlReduce;
      ImageView rlReduce = ViewBindings.findChildViewById(rootView, id);
      if (rlReduce == null) {
        break missingId;
      }

      id = R.id.tvInputDesc;
      MonospacedTextView tvInputDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvInputDesc == null) {
        break missingId;
      }

      // Passing the checks leaves the binding rooted at parent, which may hold views other than
      // these six.
      return new WidgetLotPointViewNewBinding(rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
