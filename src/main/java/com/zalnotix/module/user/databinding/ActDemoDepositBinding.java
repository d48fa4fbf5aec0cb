/*
 * Binds the demo deposit screen, a ConstraintLayout root, and exposes the action button, the back
 * and state icons, and four text views. bind looks up eleven children in a fixed order and stops
 * at the first absent one. Four of them (clickView, cslTitle, tvAccountType, tvTitle) are required
 * to exist but are not kept as fields. Both inflate overloads end in bind, so the same checks
 * apply whether the view was inflated here or elsewhere.
 */
package com.zalnotix.module.user.databinding;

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
import com.zalnotix.module.core.widgets.ColorFundsTextView;
import com.zalnotix.module.user.R;

public final class ActDemoDepositBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BoldTextView btnPositive;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivState;

  @NonNull
  public final TextView tvDepositTip;

  @NonNull
  public final BoldTextView tvDesc;

  @NonNull
  public final ColorFundsTextView tvExpand;

  @NonNull
  public final TextView tvFundsExplain;

  /**
   * Assigns the views as passed without checks; bind is the path that makes sure each one is
   * non-null.
   */
  public ActDemoDepositBinding(@NonNull ConstraintLayout rootView,
      @NonNull BoldTextView btnPositive, @NonNull ImageView ivBack, @NonNull ImageView ivState,
      @NonNull TextView tvDepositTip, @NonNull BoldTextView tvDesc,
      @NonNull ColorFundsTextView tvExpand, @NonNull TextView tvFundsExplain) {
    this.rootView = rootView;
    this.btnPositive = btnPositive;
    this.ivBack = ivBack;
    this.ivState = ivState;
    this.tvDepositTip = tvDepositTip;
    this.tvDesc = tvDesc;
    this.tvExpand = tvExpand;
    this.tvFundsExplain = tvFundsExplain;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActDemoDepositBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent there is nothing to derive layout params from, and the returned root is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActDemoDepositBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; the explicit addView below does it, and needs
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.act_demo_deposit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActDemoDepositBinding bind(@NonNull View rootView) {
    // Fails on the first required child view that is missing.
    int id;
    // Each step sets id before its lookup, so after a break id names exactly the view that was not
    // found.
    missingId: {
      id = R.id.btnPositive;
      BoldTextView btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      // clickView is only checked for presence; a plain View is enough since no field keeps it.
      id = R.id.clickView;
      View clickView = ViewBindings.findChildViewById(rootView, id);
      if (clickView == null) {
        break missingId;
      }

      id = R.id.cslTitle;
      ConstraintLayout cslTitle = ViewBindings.findChildViewById(rootView, id);
      if (cslTitle == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivState;
      ImageView ivState = ViewBindings.findChildViewById(rootView, id);
      if (ivState == null) {
        break missingId;
      }

      // tvAccountType is found as a BoldTextView, but the binding drops it after the check.
      id = R.id.tvAccountType;
      BoldTextView tvAccountType = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountType == null) {
        break missingId;
      }

      id = R.id.tvDepositTip;
      TextView tvDepositTip = ViewBindings.findChildViewById(rootView, id);
      if (tvDepositTip == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      BoldTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      // If tvExpand is missing, id holds R.id.tvExpand at the break; btnPositive through tvDesc
      // have been found, and tvFundsExplain and tvTitle are never checked.
      id = R.id.tvExpand;
      ColorFundsTextView tvExpand = ViewBindings.findChildViewById(rootView, id);
      if (tvExpand == null) {
        break missingId;
      }

      id = R.id.tvFundsExplain;
      TextView tvFundsExplain = ViewBindings.findChildViewById(rootView, id);
      if (tvFundsExplain == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all eleven lookups pass.
      return new ActDemoDepositBinding((ConstraintLayout) rootView, btnPositive, ivBack, ivState,
          tvDepositTip, tvDesc, tvExpand, tvFundsExplain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
