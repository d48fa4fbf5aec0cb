/*
 * Wraps the widget_lot_point_view layout, which is merged into a caller-supplied parent. inflate
 * attaches the layout's views to parent and passes parent to bind. bind requires nine children,
 * among them an input EditText, add and reduce images, a mask view and several labels. It then
 * returns a binding rooted at parent that keeps no child references.
 */
package com.zalnotix.module.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.base.widgets.MonospacedTextView;
import com.zalnotix.module.trade.R;

/**
 * A view binding for a layout whose views are inflated directly into the given parent.
 */
public final class WidgetLotPointViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public WidgetLotPointViewBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetLotPointViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaching happens inside this call because parent is non-null, so bind must be given parent
    // rather than an inflated root.
    inflater.inflate(R.layout.widget_lot_point_view, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetLotPointViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // The nine lookups run in a fixed order, from dividerInput through tvSmallPipsDesc; the
      // first absent one is the one named in the exception.
      id = R.id.dividerInput;
      // dividerInput and maskView are looked up as plain View, so any view type with those ids
      // passes, while the typed lookups require their declared classes.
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

      id = R.id.maskView;
      View maskView = ViewBindings.findChildViewById(rootView, id);
      if (maskView == null) {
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

      id = R.id.tvInputUnit;
      TextView tvInputUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvInputUnit == null) {
        break missingId;
      }

      // For example, with every child except tvSmallPipsDesc present, the eight earlier checks
      // pass and id is left as R.id.tvSmallPipsDesc for the message below.
      id = R.id.tvSmallPipsDesc;
      TextView tvSmallPipsDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSmallPipsDesc == null) {
        break missingId;
      }

      return new WidgetLotPointViewBinding(rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
