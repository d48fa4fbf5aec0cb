/*
 * Binds the compact lot-input widget. inflate adds widget_lot_input_mini_view into a caller's
 * parent, and bind resolves seven children beneath it, keeping six as fields: the input field, its
 * background Layer, the add and reduce images, a click-area text and a unit label. llInput must
 * exist but is not stored. rootView is the parent passed to inflate, or the view passed straight
 * to bind. A missing child stops bind at that child with a NullPointerException naming it.
 */
package com.zalnotix.module.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.base.widgets.NoPasteEditText;
import com.zalnotix.module.trade.R;

public final class WidgetLotInputMiniViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final NoPasteEditText etInput;

  @NonNull
  public final Layer layerBg;

  @NonNull
  public final ImageView rlAdd;

  @NonNull
  public final ImageView rlReduce;

  @NonNull
  public final TextView tvClickArea;

  @NonNull
  public final TextView tvInputUnit;

  /**
   * Stores the views as given, with no checks of its own; only bind guarantees that each one was
   * actually found.
   */
  public WidgetLotInputMiniViewBinding(@NonNull View rootView, @NonNull NoPasteEditText etInput,
      @NonNull Layer layerBg, @NonNull ImageView rlAdd, @NonNull ImageView rlReduce,
      @NonNull TextView tvClickArea, @NonNull TextView tvInputUnit) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.layerBg = layerBg;
    this.rlAdd = rlAdd;
    this.rlReduce = rlReduce;
    this.tvClickArea = tvClickArea;
    this.tvInputUnit = tvInputUnit;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetLotInputMiniViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and stop at the first null, so when several views are missing
    // only the earliest one is reported, e.g. etInput before layerBg.
    missingId: {
      id = R.id.etInput;
      NoPasteEditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.layerBg;
      Layer layerBg = ViewBindings.findChildViewById(rootView, id);
      if (layerBg == null) {
        break missingId;
      }

      // llInput must be present for bind to succeed, but it is dropped once found.
      id = R.id.llInput;
      ConstraintLayout llInput = ViewBindings.findChildViewById(rootView, id);
      if (llInput == null) {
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

      id = R.id.tvClickArea;
      TextView tvClickArea = ViewBindings.findChildViewById(rootView, id);
      if (tvClickArea == null) {
        break missingId;
      }

      id = R.id.tvInputUnit;
      TextView tvInputUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvInputUnit == null) {
        break missingId;
      }

      return new WidgetLotInputMiniViewBinding(rootView, etInput, layerBg, rlAdd, rlReduce,
          tvClickArea, tvInputUnit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static WidgetLotInputMiniViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // parent receives the inflated views directly, so the returned binding's getRoot is parent
    // itself.
    inflater.inflate(R.layout.widget_lot_input_mini_view, parent);
    return bind(parent);
  }
}
