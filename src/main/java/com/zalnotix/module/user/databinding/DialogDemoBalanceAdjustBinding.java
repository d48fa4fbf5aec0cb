/*
 * Binds the views of the dialog_demo_balance_adjust layout to typed, final fields. The inflate
 * overloads create the layout and pass its root to bind. bind looks up each required child by id
 * in a fixed order. If every lookup succeeds, it builds an instance holding the root, the head bar
 * container and the deposit, reset and withdraw sections. If any lookup fails, it throws with the
 * name of the first id it could not find. Fields are set once in the constructor, so an instance
 * refers to the views of a single inflated tree.
 */
package com.zalnotix.module.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.base.widgets.BoldTextView;
import com.zalnotix.module.user.R;

public final class DialogDemoBalanceAdjustBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind casts the root to ConstraintLayout, so
   * a layout with another root type fails there.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This field and the three section fields below come from the ids clHeadBarRoot, cslDeposit,
   * cslReset and cslWithdraw, in that order; the field names do not match the ids.
   */
  @NonNull
  public final FrameLayout headBarRoot;

  @NonNull
  public final ConstraintLayout depositLayout;

  @NonNull
  public final ConstraintLayout resetLayout;

  @NonNull
  public final ConstraintLayout withdrawLayout;

  public DialogDemoBalanceAdjustBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout headBarRoot, @NonNull ConstraintLayout depositLayout,
      @NonNull ConstraintLayout resetLayout, @NonNull ConstraintLayout withdrawLayout) {
    // Stores the views as given without checking them; only bind ensures that every argument was
    // actually found in the layout.
    this.rootView = rootView;
    this.headBarRoot = headBarRoot;
    this.depositLayout = depositLayout;
    this.resetLayout = resetLayout;
    this.withdrawLayout = withdrawLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDemoBalanceAdjustBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDemoBalanceAdjustBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout's own root; with true, LayoutInflater
    // would return the parent and bind would search the wrong view. A non-null parent still
    // supplies layout params for the root.
    View root = inflater.inflate(R.layout.dialog_demo_balance_adjust, parent, false);
    // Attaching is done by hand after inflation; attachToParent true assumes a non-null parent,
    // because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires every listed id to be present under rootView, including the icons and texts that are
   * not kept as fields, so a layout lacking any of them fails here rather than later.
   */
  @NonNull
  public static DialogDemoBalanceAdjustBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step sets id before its lookup, so when a lookup returns null the labeled break leaves
    // id holding that view's id. For example, if cslReset and ivHeadBar are both absent, the break
    // happens at cslReset because it is checked first.
    missingId: {
      id = R.id.clHeadBarRoot;
      FrameLayout headBarRoot = ViewBindings.findChildViewById(rootView, id);
      if (headBarRoot == null) {
        break missingId;
      }

      id = R.id.cslDeposit;
      ConstraintLayout depositLayout = ViewBindings.findChildViewById(rootView, id);
      if (depositLayout == null) {
        break missingId;
      }

      id = R.id.cslReset;
      ConstraintLayout resetLayout = ViewBindings.findChildViewById(rootView, id);
      if (resetLayout == null) {
        break missingId;
      }

      id = R.id.cslWithdraw;
      ConstraintLayout withdrawLayout = ViewBindings.findChildViewById(rootView, id);
      if (withdrawLayout == null) {
        break missingId;
      }

      id = R.id.ivDepositIcon;
      ImageView ivDepositIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDepositIcon == null) {
        break missingId;
      }

      id = R.id.ivHeadBar;
      ImageView ivHeadBar = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadBar == null) {
        break missingId;
      }

      id = R.id.ivResetIcon;
      ImageView ivResetIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivResetIcon == null) {
        break missingId;
      }

      id = R.id.ivWithdrawIcon;
      ImageView ivWithdrawIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivWithdrawIcon == null) {
        break missingId;
      }

      id = R.id.tvDepositContent;
      TextView tvDepositContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDepositContent == null) {
        break missingId;
      }

      id = R.id.tvDepositTitle;
      BoldTextView tvDepositTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDepositTitle == null) {
        break missingId;
      }

      id = R.id.tvResetContent;
      TextView tvResetContent = ViewBindings.findChildViewById(rootView, id);
      if (tvResetContent == null) {
        break missingId;
      }

      id = R.id.tvResetTitle;
      BoldTextView tvResetTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvResetTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvWithdrawContent;
      TextView tvWithdrawContent = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawContent == null) {
        break missingId;
      }

      id = R.id.tvWithdrawTitle;
      BoldTextView tvWithdrawTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new DialogDemoBalanceAdjustBinding((ConstraintLayout) rootView, headBarRoot,
          depositLayout, resetLayout, withdrawLayout);
    }
    // Reached only through a break; turns the numeric id into its full resource name for the
    // message, for example one ending in id/cslDeposit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
