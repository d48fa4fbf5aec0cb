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

import com.zalnotix.module.trade.R;

public final class WidgetZalnotixPriceViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public WidgetZalnotixPriceViewBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetZalnotixPriceViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dividerInput;
      // dividerInput is checked without a target type, so any View under that id satisfies it.
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.etInput;
      // The lookups below are cast by assignment to typed locals, so each id must also be of the
      // declared class. These locals are not passed to the constructor.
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
      TextView tvInputDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvInputDesc == null) {
        break missingId;
      }

      return new WidgetZalnotixPriceViewBinding(rootView);
    }
    // Reached only through a break, with id left at the id that failed. For example, if rlAdd is
    // absent, the first three checks pass and the message names rlAdd.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static WidgetZalnotixPriceViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation does not stop a null at runtime, so this check reports it by name
    // before inflate runs.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout is attached to parent, so the returned binding's root is parent rather than a new
    // view.
    inflater.inflate(R.layout.widget_zalnotix_price_view, parent);
    return bind(parent);
  }
}
