/*
 * Binds the dialog_quantity_limit_leverage layout, rooted in a ConstraintLayout. inflate creates
 * the tree, and bind looks up five children in a fixed order, throwing a NullPointerException for
 * the first absent id. Every child it checks is also stored, so the instance exposes exactly those
 * five views plus the root. No adapter, layout manager or listener is set here.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.trade.R;

public final class DialogQuantityLimitLeverageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Declared as a plain TextView, so any TextView subclass in the layout satisfies the lookup.
   */
  @NonNull
  public final TextView btnPositive;

  @NonNull
  public final ImageView ivClose;

  /**
   * Only the reference is bound; its adapter and layout manager stay at whatever the layout
   * defines until code elsewhere assigns them.
   */
  @NonNull
  public final RecyclerView rvLeverages;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvQuantityDesc;

  public DialogQuantityLimitLeverageBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnPositive, @NonNull ImageView ivClose, @NonNull RecyclerView rvLeverages,
      @NonNull TextView tvContent, @NonNull TextView tvQuantityDesc) {
    // Assigns each reference once; the fields are final, so a binding never points at a different
    // view later.
    this.rootView = rootView;
    this.btnPositive = btnPositive;
    this.ivClose = ivClose;
    this.rvLeverages = rvLeverages;
    this.tvContent = tvContent;
    this.tvQuantityDesc = tvQuantityDesc;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogQuantityLimitLeverageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogQuantityLimitLeverageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returning the root instead of the parent depends on passing false here; a supplied parent
    // still determines the root's layout parameters.
    View root = inflater.inflate(R.layout.dialog_quantity_limit_leverage, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogQuantityLimitLeverageBinding bind(@NonNull View rootView) {
    // Every required child must exist; otherwise the first missing id is reported.
    int id;
    // A failed lookup breaks out with id still set to that lookup's id. For example, a layout
    // without rvLeverages is reported as rvLeverages even if tvContent is also missing.
    missingId: {
      id = R.id.btnPositive;
      TextView btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rvLeverages;
      RecyclerView rvLeverages = ViewBindings.findChildViewById(rootView, id);
      if (rvLeverages == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvQuantityDesc;
      TextView tvQuantityDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantityDesc == null) {
        break missingId;
      }

      // Arguments are passed in the constructor's parameter order, which matches the lookup order
      // here; the root cast requires a ConstraintLayout.
      return new DialogQuantityLimitLeverageBinding((ConstraintLayout) rootView, btnPositive,
          ivClose, rvLeverages, tvContent, tvQuantityDesc);
    }
    // The numeric id is resolved to its resource name so the message identifies the missing
    // element.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
