/*
 * Gives typed access to the price-input layout: an edit field, a divider, a description text and
 * three image views. bind looks up all six children by id in field order and throws on the first
 * one that is absent. inflate first adds the layout to a given parent and then binds against that
 * parent. The constructor keeps exactly what it is handed.
 */
package com.zalnotix.module.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.base.widgets.MonospacedTextView;
import com.zalnotix.module.base.widgets.NoPasteEditText;
import com.zalnotix.module.trade.R;

/**
 * Price input widget
 */
public final class WidgetPriceInputViewBinding implements ViewBinding {
  /**
   * Returned by getRoot; after inflate it is the parent passed in, not a view that belongs to this
   * layout alone.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final View dividerInput;

  @NonNull
  public final NoPasteEditText etInput;

  @NonNull
  public final ImageView ivClickArea;

  @NonNull
  public final ImageView rlAdd;

  @NonNull
  public final ImageView rlReduce;

  @NonNull
  public final MonospacedTextView tvInputDesc;

  public WidgetPriceInputViewBinding(@NonNull View rootView, @NonNull View dividerInput,
      @NonNull NoPasteEditText etInput, @NonNull ImageView ivClickArea, @NonNull ImageView rlAdd,
      @NonNull ImageView rlReduce, @NonNull MonospacedTextView tvInputDesc) {
    this.rootView = rootView;
    this.dividerInput = dividerInput;
    this.etInput = etInput;
    this.ivClickArea = ivClickArea;
    this.rlAdd = rlAdd;
    this.rlReduce = rlReduce;
    this.tvInputDesc = tvInputDesc;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetPriceInputViewBinding bind(@NonNull View rootView) {
    int id;
    // The order matters only for errors: id is reassigned before each lookup, so a layout lacking
    // both etInput and rlReduce reports etInput.
    missingId: {
      id = R.id.dividerInput;
      View dividerInput = ViewBindings.findChildViewById(rootView, id);
      if (dividerInput == null) {
        break missingId;
      }

      id = R.id.etInput;
      NoPasteEditText etInput = ViewBindings.findChildViewById(rootView, id);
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

      return new WidgetPriceInputViewBinding(rootView, dividerInput, etInput, ivClickArea, rlAdd,
          rlReduce, tvInputDesc);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message ends
    // in something like id/ivClickArea rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static WidgetPriceInputViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is guarded explicitly because the NonNull annotation alone does nothing at run
    // time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout to parent and returns parent, which is why bind
    // receives the parent here.
    View view = inflater.inflate(R.layout.widget_price_input_view, parent);
    return bind(view);
  }
}
