/*
 * Binds the dialog_bottom_batch_orders layout and keeps the close icon, the orders RecyclerView
 * and three bold text views for the count, direction and symbol name. The inflate overloads
 * inflate the layout and delegate to bind. bind casts the root first and then requires five ids in
 * order. It returns a filled binding, or throws a NullPointerException naming the first id it
 * could not find.
 */
package com.zalnotix.module.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.base.widgets.BoldTextView;
import com.zalnotix.module.trade.R;

public final class DialogBottomBatchOrdersBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final RecyclerView ordersRecyclerView;

  @NonNull
  public final BoldTextView numsText;

  @NonNull
  public final BoldTextView symbolDirectionText;

  @NonNull
  public final BoldTextView symbolNameText;

  /**
   * Three BoldTextView parameters sit next to each other. A reordered call still compiles but
   * shows the count, direction or name text in the wrong view, so the order must match the call in
   * bind.
   */
  public DialogBottomBatchOrdersBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeIcon, @NonNull RecyclerView ordersRecyclerView,
      @NonNull BoldTextView numsText, @NonNull BoldTextView symbolDirectionText,
      @NonNull BoldTextView symbolNameText) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.ordersRecyclerView = ordersRecyclerView;
    this.numsText = numsText;
    this.symbolDirectionText = symbolDirectionText;
    this.symbolNameText = symbolNameText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomBatchOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomBatchOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching. The explicit addView below is the only attach path,
    // so a true flag with a null parent fails there.
    View root = inflater.inflate(R.layout.dialog_bottom_batch_orders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomBatchOrdersBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup. A root that is not a ConstraintLayout therefore fails with
    // ClassCastException even when all ids are present, and that happens ahead of any missing-id
    // report.
    ConstraintLayout rootLayout = (ConstraintLayout) rootView;
    int id;
    // A break jumps to the code after this block with id still set to the failed lookup. When
    // every view is found, the return leaves the method before the throw.
    missingId: {
      id = R.id.ivClose;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.rvOrders;
      RecyclerView ordersRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (ordersRecyclerView == null) {
        break missingId;
      }

      id = R.id.tvNums;
      BoldTextView numsText = ViewBindings.findChildViewById(rootView, id);
      if (numsText == null) {
        break missingId;
      }

      id = R.id.tvSymbolDirection;
      BoldTextView symbolDirectionText = ViewBindings.findChildViewById(rootView, id);
      if (symbolDirectionText == null) {
        break missingId;
      }

      id = R.id.tvSymbolName;
      BoldTextView symbolNameText = ViewBindings.findChildViewById(rootView, id);
      if (symbolNameText == null) {
        break missingId;
      }

      // rootLayout is the same object as rootView, already cast above.
      return new DialogBottomBatchOrdersBinding(rootLayout, closeIcon,
          ordersRecyclerView, numsText, symbolDirectionText, symbolNameText);
    }
    // Reached only after a break. The message combines the fixed prefix with the id's full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
