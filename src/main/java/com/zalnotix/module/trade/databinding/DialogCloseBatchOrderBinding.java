/*
 * Binds the dialog_close_batch_order layout, keeping only its ConstraintLayout root. bind requires
 * five children to be present before it builds the binding, among them two custom order views and
 * a confirm button. It throws on the first child that is absent.
 */
package com.zalnotix.module.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.base.widgets.BoldTextView;
import com.zalnotix.module.core.widgets.ZalnotixConfirmButton;
import com.zalnotix.module.trade.R;
import com.zalnotix.module.trade.widgets.CloseOrderHeadView;
import com.zalnotix.module.trade.widgets.QuickCloseView;

public final class DialogCloseBatchOrderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds the root only; the children checked in bind are not stored.
   */
  public DialogCloseBatchOrderBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCloseBatchOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCloseBatchOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the inflated root as the return value. Attaching is done by
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_close_batch_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCloseBatchOrderBinding bind(@NonNull View rootView) {
    // Every required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ovHeader;
      CloseOrderHeadView ovHeader = ViewBindings.findChildViewById(rootView, id);
      if (ovHeader == null) {
        break missingId;
      }

      id = R.id.qvQuickClose;
      QuickCloseView qvQuickClose = ViewBindings.findChildViewById(rootView, id);
      if (qvQuickClose == null) {
        break missingId;
      }

      // The cast sits between lookups. A wrong root type surfaces only once ivClose, ovHeader and
      // qvQuickClose are found, and before tvSureClose is checked.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.tvSureClose;
      ZalnotixConfirmButton tvSureClose = ViewBindings.findChildViewById(rootView, id);
      if (tvSureClose == null) {
        break missingId;
      }

      id = R.id.tvTopTitle;
      BoldTextView tvTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTitle == null) {
        break missingId;
      }

      // Built from the cast root only after tvTopTitle, the last check, passes.
      return new DialogCloseBatchOrderBinding(rootLayout);
    }
    // If, for example, qvQuickClose is missing, id holds that id here and the cast above was never
    // reached.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
