/*
 * Wraps the alert-list row layout. inflate builds the view tree from item_alert_list and passes
 * its root to bind. bind checks that six required children exist and then wraps the root. Only the
 * ConstraintLayout root is stored, so callers reach children through getRoot. A missing child
 * stops binding with a NullPointerException that names that child's resource.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.trade.R;

/**
 * Instances come from bind, either directly or through the inflate overloads, which both end in
 * bind.
 */
public final class ItemAlertListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemAlertListBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlertListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the row gets no layout params from a container and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlertListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so the inflater only uses parent to build layout params.
    // Attaching, when asked for, happens in the addView call below, and parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_alert_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlertListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; id holds the first one that is missing.
    int id;
    // Each break leaves this labeled block and skips the return inside it, so the code after the
    // block runs only when a lookup came back null.
    missingId: {
      id = R.id.barrierFrequency;
      Guideline barrierFrequency = ViewBindings.findChildViewById(rootView, id);
      if (barrierFrequency == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.tvAlertCondition;
      TextView tvAlertCondition = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertCondition == null) {
        break missingId;
      }

      id = R.id.tvAlertDirection;
      TextView tvAlertDirection = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertDirection == null) {
        break missingId;
      }

      id = R.id.tvAlertFrequency;
      TextView tvAlertFrequency = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertFrequency == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new ItemAlertListBinding((ConstraintLayout) rootView);
    }
    // For example, if tvAlertDirection is absent, id still holds R.id.tvAlertDirection, and its
    // full resource name ends up in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
