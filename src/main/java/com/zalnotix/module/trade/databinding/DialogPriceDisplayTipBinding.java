/*
 * Binds the dialog_price_display_tip layout, whose root is a ConstraintLayout. bind checks six
 * children in order and throws a NullPointerException naming the first absent id. On success, only
 * btnPositive is kept as a field beside the root; the five text children are verified but not
 * exposed.
 */
package com.zalnotix.module.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.base.widgets.BoldTextView;
import com.zalnotix.module.trade.R;

public final class DialogPriceDisplayTipBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BoldTextView btnPositive;

  /**
   * Stores both references unchecked; bind performs the presence checks before calling this.
   */
  public DialogPriceDisplayTipBinding(@NonNull ConstraintLayout rootView,
      @NonNull BoldTextView btnPositive) {
    this.rootView = rootView;
    this.btnPositive = btnPositive;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPriceDisplayTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPriceDisplayTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the return value; attachment, if requested, happens on the
    // next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_price_display_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPriceDisplayTipBinding bind(@NonNull View rootView) {
    // Every required child must exist; otherwise the first missing id is reported.
    int id;
    // tvContent, tvContent1 and tvContent2 are separate ids, each of which must exist. If
    // tvContent1 alone is missing, the message names tvContent1 and no later check runs.
    missingId: {
      id = R.id.btnPositive;
      // The assignment casts the found view, so an element with this id that is not a BoldTextView
      // fails with ClassCastException.
      BoldTextView btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvContent1;
      TextView tvContent1 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent1 == null) {
        break missingId;
      }

      id = R.id.tvContent2;
      TextView tvContent2 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent2 == null) {
        break missingId;
      }

      id = R.id.tvSubContent;
      TextView tvSubContent = ViewBindings.findChildViewById(rootView, id);
      if (tvSubContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a ConstraintLayout, otherwise
      // ClassCastException is thrown.
      return new DialogPriceDisplayTipBinding((ConstraintLayout) rootView, btnPositive);
    }
    // id still holds the lookup that failed, and getResourceName turns it into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
