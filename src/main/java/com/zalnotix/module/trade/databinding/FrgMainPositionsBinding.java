/*
 * Binds the frg_main_positions layout to typed final fields: a ConstraintLayout root and fifteen
 * child views, among them a coordinator layout, an app bar and a view pager. Both inflate
 * overloads lead into bind, which resolves every child by ID in a fixed order. It then either
 * returns a fully populated instance or throws an exception naming the first ID it could not find.
 * Every field is set once in the constructor, so callers read the views directly after binding
 * without further lookups.
 */
package com.zalnotix.module.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.zalnotix.module.base.ui.rtlviewpager.RtlViewPager;
import com.zalnotix.module.trade.R;
import com.zalnotix.module.trade.position.view.PositionDepositView;
import com.zalnotix.module.trade.position.view.PositionVerifyView;
import com.zalnotix.module.trade.widgets.AccountCouponView;
import com.zalnotix.module.trade.widgets.OrderTabView;
import com.zalnotix.module.trade.widgets.PositionHeadView;
import com.zalnotix.module.trade.widgets.PositionsTitle;
import com.zalnotix.module.trade.widgets.TradeGuideView;
import com.zalnotix.module.trade.widgets.TradeOperationImageView;

public final class FrgMainPositionsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so only base View methods are available on it without a cast.
   */
  @NonNull
  public final View anchor;

  @NonNull
  public final CoordinatorLayout coordinatorLyt;

  @NonNull
  public final AccountCouponView couponView;

  @NonNull
  public final AppBarLayout fundsAppBar;

  @NonNull
  public final TradeGuideView guideView;

  /**
   * Has the same type as operationView, but the two are separate views found under different IDs.
   */
  @NonNull
  public final TradeOperationImageView headOperationView;

  @NonNull
  public final PositionHeadView headView;

  /**
   * ivDemoLogo and ivPositionDemo are both plain ImageViews, told apart only by their IDs.
   */
  @NonNull
  public final ImageView ivDemoLogo;

  @NonNull
  public final ImageView ivPositionDemo;

  @NonNull
  public final PositionDepositView largeDepositView;

  @NonNull
  public final PositionVerifyView largeVerifyView;

  @NonNull
  public final TradeOperationImageView operationView;

  @NonNull
  public final OrderTabView otvOrderHead;

  @NonNull
  public final PositionsTitle positionTitle;

  @NonNull
  public final RtlViewPager vpPositions;

  /**
   * Parameters are assigned in the order bind passes them. Several neighbouring parameters share a
   * type: two TradeOperationImageViews and two ImageViews. Swapping arguments of the same type
   * would still compile but would put views in the wrong fields.
   */
  public FrgMainPositionsBinding(@NonNull ConstraintLayout rootView, @NonNull View anchor,
      @NonNull CoordinatorLayout coordinatorLyt, @NonNull AccountCouponView couponView,
      @NonNull AppBarLayout fundsAppBar, @NonNull TradeGuideView guideView,
      @NonNull TradeOperationImageView headOperationView, @NonNull PositionHeadView headView,
      @NonNull ImageView ivDemoLogo, @NonNull ImageView ivPositionDemo,
      @NonNull PositionDepositView largeDepositView, @NonNull PositionVerifyView largeVerifyView,
      @NonNull TradeOperationImageView operationView, @NonNull OrderTabView otvOrderHead,
      @NonNull PositionsTitle positionTitle, @NonNull RtlViewPager vpPositions) {
    this.rootView = rootView;
    this.anchor = anchor;
    this.coordinatorLyt = coordinatorLyt;
    this.couponView = couponView;
    this.fundsAppBar = fundsAppBar;
    this.guideView = guideView;
    this.headOperationView = headOperationView;
    this.headView = headView;
    this.ivDemoLogo = ivDemoLogo;
    this.ivPositionDemo = ivPositionDemo;
    this.largeDepositView = largeDepositView;
    this.largeVerifyView = largeVerifyView;
    this.operationView = operationView;
    this.otvOrderHead = otvOrderHead;
    this.positionTitle = positionTitle;
    this.vpPositions = vpPositions;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FrgMainPositionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root has no layout params from a parent until
    // the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrgMainPositionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's layout params; attaching is done by the addView
    // call below. attachToParent set to true therefore requires a non-null parent, or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.frg_main_positions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrgMainPositionsBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, and a null result breaks out of this block with id
    // still naming the view that was not found. Lookups run in the order written, so a later
    // missing view is never reached once an earlier one fails.
    missingId: {
      id = R.id.anchor;
      View anchor = ViewBindings.findChildViewById(rootView, id);
      if (anchor == null) {
        break missingId;
      }

      id = R.id.coordinatorLyt;
      CoordinatorLayout coordinatorLyt = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLyt == null) {
        break missingId;
      }

      id = R.id.couponView;
      AccountCouponView couponView = ViewBindings.findChildViewById(rootView, id);
      if (couponView == null) {
        break missingId;
      }

      // The root is cast only after the first three lookups have passed. A root of another type
      // gets through those checks and then throws ClassCastException here, not the missing-view
      // exception.
      ConstraintLayout rootView1 = (ConstraintLayout) rootView;

      id = R.id.fundsAppBar;
      AppBarLayout fundsAppBar = ViewBindings.findChildViewById(rootView, id);
      if (fundsAppBar == null) {
        break missingId;
      }

      id = R.id.guideView;
      TradeGuideView guideView = ViewBindings.findChildViewById(rootView, id);
      if (guideView == null) {
        break missingId;
      }

      id = R.id.headOperationView;
      TradeOperationImageView headOperationView = ViewBindings.findChildViewById(rootView, id);
      if (headOperationView == null) {
        break missingId;
      }

      id = R.id.headView;
      PositionHeadView headView = ViewBindings.findChildViewById(rootView, id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.ivDemoLogo;
      ImageView ivDemoLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivDemoLogo == null) {
        break missingId;
      }

      id = R.id.ivPositionDemo;
      ImageView ivPositionDemo = ViewBindings.findChildViewById(rootView, id);
      if (ivPositionDemo == null) {
        break missingId;
      }

      id = R.id.largeDepositView;
      PositionDepositView largeDepositView = ViewBindings.findChildViewById(rootView, id);
      if (largeDepositView == null) {
        break missingId;
      }

      id = R.id.largeVerifyView;
      PositionVerifyView largeVerifyView = ViewBindings.findChildViewById(rootView, id);
      if (largeVerifyView == null) {
        break missingId;
      }

      // A NestedScrollView with this ID must be present; if it is absent, bind throws an exception
      // naming nstScroll.
      id = R.id.nstScroll;
      NestedScrollView nstScroll = ViewBindings.findChildViewById(rootView, id);
      if (nstScroll == null) {
        break missingId;
      }

      id = R.id.operationView;
      TradeOperationImageView operationView = ViewBindings.findChildViewById(rootView, id);
      if (operationView == null) {
        break missingId;
      }

      id = R.id.otvOrderHead;
      OrderTabView otvOrderHead = ViewBindings.findChildViewById(rootView, id);
      if (otvOrderHead == null) {
        break missingId;
      }

      id = R.id.positionTitle;
      PositionsTitle positionTitle = ViewBindings.findChildViewById(rootView, id);
      if (positionTitle == null) {
        break missingId;
      }

      id = R.id.vpPositions;
      RtlViewPager vpPositions = ViewBindings.findChildViewById(rootView, id);
      if (vpPositions == null) {
        break missingId;
      }

      // rootView1 is the root already cast earlier, so the constructor receives a ConstraintLayout
      // without a second cast.
      return new FrgMainPositionsBinding(rootView1, anchor, coordinatorLyt, couponView, fundsAppBar,
          guideView, headOperationView, headView, ivDemoLogo, ivPositionDemo, largeDepositView,
          largeVerifyView, operationView, otvOrderHead, positionTitle, vpPositions);
    }
    // Example: if anchor through headView are found but ivDemoLogo is absent, id holds
    // R.id.ivDemoLogo. The message then ends with that ID's full resource name, and ivPositionDemo
    // and the views after it are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
