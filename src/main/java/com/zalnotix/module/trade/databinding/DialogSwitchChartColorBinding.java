/*
 * Binds the chart color switch dialog, whose ConstraintLayout root is the only view it stores.
 * bind still requires eleven child IDs to be present, covering the positive button, the green-up
 * and red-up rows with their icons, check icons and labels, the content text and the title. It
 * builds the binding only after all eleven resolve, and otherwise throws naming the first missing
 * one. Both inflate overloads inflate the dialog layout and finish in bind.
 */
package com.zalnotix.module.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.base.widgets.BoldTextView;
import com.zalnotix.module.trade.R;

public final class DialogSwitchChartColorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Stores only the root; getRoot is the way to reach the tree.
   */
  public DialogSwitchChartColorBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSwitchChartColorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSwitchChartColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params; addView below attaches it, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_switch_chart_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSwitchChartColorBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    // Leaving this block through break skips the return and keeps the failing ID in id.
    missingId: {
      id = R.id.btnPositive;
      // Looked up as BoldTextView here, so a view of another class under this ID throws
      // ClassCastException on assignment.
      BoldTextView btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.ivGreenUp;
      ImageView ivGreenUp = ViewBindings.findChildViewById(rootView, id);
      if (ivGreenUp == null) {
        break missingId;
      }

      id = R.id.ivGreenUpCheck;
      ImageView ivGreenUpCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivGreenUpCheck == null) {
        break missingId;
      }

      id = R.id.ivRedUp;
      ImageView ivRedUp = ViewBindings.findChildViewById(rootView, id);
      if (ivRedUp == null) {
        break missingId;
      }

      id = R.id.ivRedUpCheck;
      ImageView ivRedUpCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivRedUpCheck == null) {
        break missingId;
      }

      id = R.id.rlGreenUp;
      RelativeLayout rlGreenUp = ViewBindings.findChildViewById(rootView, id);
      if (rlGreenUp == null) {
        break missingId;
      }

      id = R.id.rlRedUp;
      RelativeLayout rlRedUp = ViewBindings.findChildViewById(rootView, id);
      if (rlRedUp == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvGreenUp;
      TextView tvGreenUp = ViewBindings.findChildViewById(rootView, id);
      if (tvGreenUp == null) {
        break missingId;
      }

      id = R.id.tvRedUp;
      TextView tvRedUp = ViewBindings.findChildViewById(rootView, id);
      if (tvRedUp == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed; the cast requires a ConstraintLayout root.
      return new DialogSwitchChartColorBinding((ConstraintLayout) rootView);
    }
    // For example, if every ID through rlRedUp resolves but tvContent is missing, id holds
    // R.id.tvContent and the message reports it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
