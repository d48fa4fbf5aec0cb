/*
 * Binds a layout merged into a caller-supplied parent and exposes eight child views as final
 * fields, among them an edit field and two image views. inflate attaches the layout's children to
 * the parent and binds that parent, so the root is a container the caller already owns. bind
 * resolves the eight IDs in a fixed order and builds the binding only when all are present.
 * Otherwise it throws with the name of the first absent ID.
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

import com.zalnotix.module.base.widgets.BoldTextView;
import com.zalnotix.module.base.widgets.NoPasteEditText;
import com.zalnotix.module.trade.R;

public final class WidgetTrailingStopInputViewBinding implements ViewBinding {
  /**
   * When the binding is created by inflate, this is the caller's parent that received the layout's
   * children.
   */
  @NonNull
  public final View rootView;
  @NonNull
  public final View dividerInput;
  @NonNull
  public final NoPasteEditText etInput;
  @NonNull
  public final ImageView rlAdd;
  @NonNull
  public final ImageView rlReduce;
  @NonNull
  public final TextView tvClickArea;
  @NonNull
  public final BoldTextView tvInputDesc;
  @NonNull
  public final TextView tvInputUnit;
  @NonNull
  public final BoldTextView tvSmallPipsDesc;

  /**
   * Fields are assigned exactly as passed; the non-null guarantee comes from bind, not from this
   * constructor.
   */
  public WidgetTrailingStopInputViewBinding(@NonNull View rootView,
      @NonNull View dividerInput, @NonNull NoPasteEditText etInput, @NonNull ImageView rlAdd,
      @NonNull ImageView rlReduce, @NonNull TextView tvClickArea,
      @NonNull BoldTextView tvInputDesc, @NonNull TextView tvInputUnit,
      @NonNull BoldTextView tvSmallPipsDesc) {
    this.rootView = rootView;
    this.dividerInput = dividerInput;
    this.etInput = etInput;
    this.rlAdd = rlAdd;
    this.rlReduce = rlReduce;
    this.tvClickArea = tvClickArea;
    this.tvInputDesc = tvInputDesc;
    this.tvInputUnit = tvInputUnit;
    this.tvSmallPipsDesc = tvSmallPipsDesc;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetTrailingStopInputViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // An explicit runtime check, since @NonNull does not stop a null argument; a null parent would
    // give bind no root to search.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The children are attached to parent, and the inflater's return value is ignored because bind
    // is given parent directly.
    inflater.inflate(R.layout.widget_trailing_stop_input_view, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetTrailingStopInputViewBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id first, so a break leaves id at the failed lookup. For example, a
    // missing tvInputUnit after six successful lookups yields a message naming tvInputUnit.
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

      id = R.id.tvInputDesc;
      BoldTextView tvInputDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvInputDesc == null) {
        break missingId;
      }

      id = R.id.tvInputUnit;
      TextView tvInputUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvInputUnit == null) {
        break missingId;
      }

      id = R.id.tvSmallPipsDesc;
      BoldTextView tvSmallPipsDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSmallPipsDesc == null) {
        break missingId;
      }

      // Argument order mirrors the constructor. rlAdd and rlReduce share ImageView, and
      // tvInputDesc and tvSmallPipsDesc share BoldTextView, so swapping either pair would compile
      // but fill the wrong fields.
      return new WidgetTrailingStopInputViewBinding(rootView, dividerInput, etInput, rlAdd,
          rlReduce, tvClickArea, tvInputDesc, tvInputUnit, tvSmallPipsDesc);
    }
    // getResourceName converts the failing numeric ID into a readable resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
