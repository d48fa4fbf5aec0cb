/*
 * Gives typed access to the ConstraintLayout root and twelve child views of the
 * dialog_pending2execute_order_aberrant layout. The inflate overloads create the view tree and
 * hand its root to bind. bind looks up fourteen ids in order, and twelve of them become fields.
 * tvDesc and tvTitle are only checked for presence and then dropped, so the layout must still
 * contain both for binding to succeed.
 */
package com.zalnotix.module.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.base.widgets.BoldTextView;
import com.zalnotix.module.trade.R;

public final class DialogPending2executeOrderAberrantBinding implements ViewBinding {

  /**
   * The object passed to bind, cast to ConstraintLayout; getRoot returns it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed BoldTextView despite its name. bind fails with ClassCastException if the layout declares
   * another class for this id.
   */
  @NonNull
  public final BoldTextView btnPositive;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivStopLoss;

  @NonNull
  public final ImageView ivTakeProfit;

  @NonNull
  public final TextView tvDirection;

  @NonNull
  public final TextView tvLots;

  @NonNull
  public final TextView tvOpenPrice;

  @NonNull
  public final TextView tvOrderId;

  @NonNull
  public final TextView tvStopLoss;

  @NonNull
  public final TextView tvSymbolName;

  @NonNull
  public final TextView tvTakeProfit;

  @NonNull
  public final TextView tvTrailingStopLoss;

  /**
   * Takes the twelve children in the same order bind finds them, without tvDesc and tvTitle. The
   * arguments are stored without checks.
   */
  public DialogPending2executeOrderAberrantBinding(@NonNull ConstraintLayout rootView,
      @NonNull BoldTextView btnPositive, @NonNull ImageView ivClose, @NonNull ImageView ivStopLoss,
      @NonNull ImageView ivTakeProfit, @NonNull TextView tvDirection, @NonNull TextView tvLots,
      @NonNull TextView tvOpenPrice, @NonNull TextView tvOrderId, @NonNull TextView tvStopLoss,
      @NonNull TextView tvSymbolName, @NonNull TextView tvTakeProfit,
      @NonNull TextView tvTrailingStopLoss) {
    this.rootView = rootView;
    this.btnPositive = btnPositive;
    this.ivClose = ivClose;
    this.ivStopLoss = ivStopLoss;
    this.ivTakeProfit = ivTakeProfit;
    this.tvDirection = tvDirection;
    this.tvLots = tvLots;
    this.tvOpenPrice = tvOpenPrice;
    this.tvOrderId = tvOrderId;
    this.tvStopLoss = tvStopLoss;
    this.tvSymbolName = tvSymbolName;
    this.tvTakeProfit = tvTakeProfit;
    this.tvTrailingStopLoss = tvTrailingStopLoss;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPending2executeOrderAberrantBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent means the root's layout attributes are discarded and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPending2executeOrderAberrantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params. Attaching happens in the
    // branch below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_pending2execute_order_aberrant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPending2executeOrderAberrantBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Because id is set before every lookup, a null result breaks out with id pointing at the
    // first missing view. For example, if ivClose is absent, the error names ivClose and none of
    // the later ids are searched.
    missingId: {
      id = R.id.btnPositive;
      BoldTextView btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivStopLoss;
      ImageView ivStopLoss = ViewBindings.findChildViewById(rootView, id);
      if (ivStopLoss == null) {
        break missingId;
      }

      id = R.id.ivTakeProfit;
      ImageView ivTakeProfit = ViewBindings.findChildViewById(rootView, id);
      if (ivTakeProfit == null) {
        break missingId;
      }

      // bind needs this view to exist, so removing it from the layout makes bind throw, even
      // though the binding exposes no field for it.
      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvDirection;
      TextView tvDirection = ViewBindings.findChildViewById(rootView, id);
      if (tvDirection == null) {
        break missingId;
      }

      id = R.id.tvLots;
      TextView tvLots = ViewBindings.findChildViewById(rootView, id);
      if (tvLots == null) {
        break missingId;
      }

      id = R.id.tvOpenPrice;
      TextView tvOpenPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenPrice == null) {
        break missingId;
      }

      id = R.id.tvOrderId;
      TextView tvOrderId = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderId == null) {
        break missingId;
      }

      id = R.id.tvStopLoss;
      TextView tvStopLoss = ViewBindings.findChildViewById(rootView, id);
      if (tvStopLoss == null) {
        break missingId;
      }

      id = R.id.tvSymbolName;
      TextView tvSymbolName = ViewBindings.findChildViewById(rootView, id);
      if (tvSymbolName == null) {
        break missingId;
      }

      id = R.id.tvTakeProfit;
      TextView tvTakeProfit = ViewBindings.findChildViewById(rootView, id);
      if (tvTakeProfit == null) {
        break missingId;
      }

      // Like tvDesc, this lookup only checks presence: the found view is not passed on, but its
      // absence still stops binding.
      id = R.id.tvTitle;
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTrailingStopLoss;
      TextView tvTrailingStopLoss = ViewBindings.findChildViewById(rootView, id);
      if (tvTrailingStopLoss == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a ConstraintLayout.
      return new DialogPending2executeOrderAberrantBinding((ConstraintLayout) rootView,
          btnPositive, ivClose, ivStopLoss, ivTakeProfit, tvDirection, tvLots, tvOpenPrice,
          tvOrderId, tvStopLoss, tvSymbolName, tvTakeProfit, tvTrailingStopLoss);
    }
    // Resolves the failing id to its resource name so the exception message identifies the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
