/*
 * Binds the views of the trade title layout to final fields that callers read directly. inflate
 * puts the layout into a caller-supplied parent and then binds that parent, so the parent becomes
 * the binding's root; bind can also be called on an existing tree. bind looks up each required
 * child by id in a fixed order. It either passes the found views to the constructor or throws a
 * NullPointerException naming the first id it could not find. The fields are set once, so a
 * binding keeps pointing at the views present when bind ran.
 */
package com.zalnotix.module.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.core.widgets.ColorFundsTextView;
import com.zalnotix.module.trade.R;

public final class LayoutTradeTitleBaseBinding implements ViewBinding {
  /**
   * Holds whatever view bind received. After inflate it is the parent the layout was added to, not
   * a view the inflater created, which is why it keeps the plain View type and is never cast.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final View clickView;

  @NonNull
  public final ConstraintLayout cslExpand;

  @NonNull
  public final FrameLayout flFunds;

  @NonNull
  public final FrameLayout flPlaceHolder;

  @NonNull
  public final Group groupBack;

  @NonNull
  public final Group groupLoading;

  @NonNull
  public final ImageView ivExpand;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final TextView tvAccountType;

  @NonNull
  public final TextView tvDeposit;

  @NonNull
  public final ColorFundsTextView tvExpand;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores each argument without checking it. bind is the path that ensures every view was found,
   * so code calling this directly takes on the non-null contract itself.
   */
  public LayoutTradeTitleBaseBinding(@NonNull View rootView, @NonNull View clickView,
      @NonNull ConstraintLayout cslExpand, @NonNull FrameLayout flFunds,
      @NonNull FrameLayout flPlaceHolder, @NonNull Group groupBack, @NonNull Group groupLoading,
      @NonNull ImageView ivExpand, @NonNull ImageView ivLeft, @NonNull ImageView ivLoading,
      @NonNull TextView tvAccountType, @NonNull TextView tvDeposit,
      @NonNull ColorFundsTextView tvExpand, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clickView = clickView;
    this.cslExpand = cslExpand;
    this.flFunds = flFunds;
    this.flPlaceHolder = flPlaceHolder;
    this.groupBack = groupBack;
    this.groupLoading = groupLoading;
    this.ivExpand = ivExpand;
    this.ivLeft = ivLeft;
    this.ivLoading = ivLoading;
    this.tvAccountType = tvAccountType;
    this.tvDeposit = tvDeposit;
    this.tvExpand = tvExpand;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Needs a real parent because the two-argument LayoutInflater.inflate attaches the new views to
   * parent and returns parent itself. The return value is therefore ignored and parent is handed
   * to bind. Each call adds the layout's children to parent again.
   */
  @NonNull
  public static LayoutTradeTitleBaseBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at run time, so this check makes a null parent fail here with the
    // message parent instead of inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.layout_trade_title_base, parent);
    return bind(parent);
  }

  /**
   * Each step stores the id in id before looking it up, so a break leaves id holding exactly the
   * view that failed. Example: with clickView and cslExpand present but flFunds absent, the third
   * check breaks with id equal to R.id.flFunds and the exception names that resource.
   */
  @NonNull
  public static LayoutTradeTitleBaseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.clickView;
      View clickView = ViewBindings.findChildViewById(rootView, id);
      if (clickView == null) {
        break missingId;
      }

      id = R.id.cslExpand;
      ConstraintLayout cslExpand = ViewBindings.findChildViewById(rootView, id);
      if (cslExpand == null) {
        break missingId;
      }

      id = R.id.flFunds;
      FrameLayout flFunds = ViewBindings.findChildViewById(rootView, id);
      if (flFunds == null) {
        break missingId;
      }

      id = R.id.flPlaceHolder;
      FrameLayout flPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (flPlaceHolder == null) {
        break missingId;
      }

      id = R.id.groupBack;
      Group groupBack = ViewBindings.findChildViewById(rootView, id);
      if (groupBack == null) {
        break missingId;
      }

      id = R.id.groupLoading;
      Group groupLoading = ViewBindings.findChildViewById(rootView, id);
      if (groupLoading == null) {
        break missingId;
      }

      id = R.id.ivExpand;
      ImageView ivExpand = ViewBindings.findChildViewById(rootView, id);
      if (ivExpand == null) {
        break missingId;
      }

      id = R.id.ivLeft;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.ivLoading;
      ImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.tvAccountType;
      TextView tvAccountType = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountType == null) {
        break missingId;
      }

      id = R.id.tvDeposit;
      TextView tvDeposit = ViewBindings.findChildViewById(rootView, id);
      if (tvDeposit == null) {
        break missingId;
      }

      id = R.id.tvExpand;
      ColorFundsTextView tvExpand = ViewBindings.findChildViewById(rootView, id);
      if (tvExpand == null) {
        break missingId;
      }

      // tvLoading must exist for the bind to succeed, yet it is not passed to the constructor, so
      // the binding offers no field for it.
      id = R.id.tvLoading;
      TextView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups returned a view.
      return new LayoutTradeTitleBaseBinding(rootView, clickView, cslExpand, flFunds, flPlaceHolder,
          groupBack, groupLoading, ivExpand, ivLeft, ivLoading, tvAccountType, tvDeposit, tvExpand,
          tvTitle);
    }
    // Runs only after a break. getResourceName turns the numeric id into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
