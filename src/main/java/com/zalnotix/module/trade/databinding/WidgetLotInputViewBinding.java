/*
 * Binds the lot-input widget. inflate places widget_lot_input_view into a caller's parent, and
 * bind finds seven children below it. Six are kept as fields: a divider, the input field, a mask
 * view, the add and reduce images and a monospaced description. tvClickArea is also required but
 * not stored. The parent doubles as rootView.
 */
package com.zalnotix.module.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.base.widgets.MonospacedTextView;
import com.zalnotix.module.base.widgets.NoPasteEditText;
import com.zalnotix.module.trade.R;

public final class WidgetLotInputViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final View dividerInput;

  @NonNull
  public final NoPasteEditText etInput;

  @NonNull
  public final View maskView;

  @NonNull
  public final ImageView rlAdd;

  @NonNull
  public final ImageView rlReduce;

  @NonNull
  public final MonospacedTextView tvInputDesc;

  /**
   * The parameter order must match the call in bind; dividerInput and maskView are both plain
   * View, so swapping them would still compile but bind the wrong views.
   */
  public WidgetLotInputViewBinding(@NonNull View rootView, @NonNull View dividerInput,
      @NonNull NoPasteEditText etInput, @NonNull View maskView, @NonNull ImageView rlAdd,
      @NonNull ImageView rlReduce, @NonNull MonospacedTextView tvInputDesc) {
    this.rootView = rootView;
    this.dividerInput = dividerInput;
    this.etInput = etInput;
    this.maskView = maskView;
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
  public static WidgetLotInputViewBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id, searches below rootView and breaks on null. Reaching the return means all
    // seven lookups succeeded; a break leaves id on the view that failed, and the two lines after
    // the block turn it into the exception message.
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

      // tvClickArea must be present for bind to succeed, but unlike WidgetLotInputMiniViewBinding
      // this binding does not expose it as a field.
      id = R.id.tvClickArea;
      TextView tvClickArea = ViewBindings.findChildViewById(rootView, id);
      if (tvClickArea == null) {
        break missingId;
      }

      id = R.id.tvInputDesc;
      MonospacedTextView tvInputDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvInputDesc == null) {
        break missingId;
      }

      return new WidgetLotInputViewBinding(rootView, dividerInput, etInput, maskView, rlAdd,
          rlReduce, tvInputDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static WidgetLotInputViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent explicitly, since @NonNull is only an annotation and inflate and bind
    // both need a real container.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The inflated views are attached to parent by this call, so bind searches parent and returns
    // it as rootView.
    inflater.inflate(R.layout.widget_lot_input_view, parent);
    return bind(parent);
  }
}
