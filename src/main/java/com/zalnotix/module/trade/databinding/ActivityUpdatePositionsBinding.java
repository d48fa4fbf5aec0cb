/*
 * Binds the layout for editing an open position to typed references: header, price and net
 * profit-and-loss readouts, the auto-close switch and time setting, and the commit area. inflate
 * creates the tree and hands it to bind. bind verifies every required id in a fixed order and
 * builds the holder, or throws naming the first id that did not resolve.
 */
package com.zalnotix.module.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.base.widgets.MonospacedTextView;
import com.zalnotix.module.core.widgets.ColorPlTextView;
import com.zalnotix.module.core.widgets.TitleView2;
import com.zalnotix.module.trade.R;
import com.zalnotix.module.trade.widgets.ZalnotixSwitchLayout;
import com.zalnotix.module.trade.widgets.OrderHeadView;
import com.zalnotix.module.trade.widgets.TradeTimeSettingView;

/**
 * Fields are final and set once, so the references stay tied to the hierarchy bind walked; a fresh
 * hierarchy needs a fresh binding.
 */
public final class ActivityUpdatePositionsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TradeTimeSettingView autoCloseView;

  @NonNull
  public final FrameLayout flCommit;

  @NonNull
  public final ImageView ivPlaceHolder;

  @NonNull
  public final OrderHeadView ovHeader;

  @NonNull
  public final ScrollView svScroll;

  @NonNull
  public final ZalnotixSwitchLayout switchAutoClose;

  @NonNull
  public final TitleView2 titleView;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final MonospacedTextView tvCurrentPrice;

  @NonNull
  public final ColorPlTextView tvNetPl;

  @NonNull
  public final MonospacedTextView tvOpeningPrice;

  /**
   * tvCurrentPrice and tvOpeningPrice share a type, so swapping them in a call still compiles;
   * bind passes them in field order.
   */
  public ActivityUpdatePositionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TradeTimeSettingView autoCloseView, @NonNull FrameLayout flCommit,
      @NonNull ImageView ivPlaceHolder, @NonNull OrderHeadView ovHeader,
      @NonNull ScrollView svScroll, @NonNull ZalnotixSwitchLayout switchAutoClose,
      @NonNull TitleView2 titleView, @NonNull TextView tvCommit,
      @NonNull MonospacedTextView tvCurrentPrice, @NonNull ColorPlTextView tvNetPl,
      @NonNull MonospacedTextView tvOpeningPrice) {
    this.rootView = rootView;
    this.autoCloseView = autoCloseView;
    this.flCommit = flCommit;
    this.ivPlaceHolder = ivPlaceHolder;
    this.ovHeader = ovHeader;
    this.svScroll = svScroll;
    this.switchAutoClose = switchAutoClose;
    this.titleView = titleView;
    this.tvCommit = tvCommit;
    this.tvCurrentPrice = tvCurrentPrice;
    this.tvNetPl = tvNetPl;
    this.tvOpeningPrice = tvOpeningPrice;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdatePositionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent: the root gets no container layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdatePositionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed whatever attachToParent says, so the returned view is the layout root, not
    // parent; parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.activity_update_positions, parent, false);
    // Because addView is called on parent, attachToParent set to true is only valid with a
    // non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdatePositionsBinding bind(@NonNull View rootView) {
    // id is updated before each lookup so the error path below can report which view was missing.
    int id;
    missingId: {
      id = R.id.autoCloseView;
      TradeTimeSettingView autoCloseView = ViewBindings.findChildViewById(rootView, id);
      if (autoCloseView == null) {
        break missingId;
      }

      // The dividers are plain Views; bind only checks that a view with each id exists.
      id = R.id.dividerSymbol;
      View dividerSymbol = ViewBindings.findChildViewById(rootView, id);
      if (dividerSymbol == null) {
        break missingId;
      }

      id = R.id.dividerTrailingStopLoss;
      View dividerTrailingStopLoss = ViewBindings.findChildViewById(rootView, id);
      if (dividerTrailingStopLoss == null) {
        break missingId;
      }

      id = R.id.flCommit;
      FrameLayout flCommit = ViewBindings.findChildViewById(rootView, id);
      if (flCommit == null) {
        break missingId;
      }

      id = R.id.ivPlaceHolder;
      ImageView ivPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaceHolder == null) {
        break missingId;
      }

      // Container ids such as llInput are required as well; a layout that renames or drops one
      // fails here, with its name in the message.
      id = R.id.llInput;
      LinearLayout llInput = ViewBindings.findChildViewById(rootView, id);
      if (llInput == null) {
        break missingId;
      }

      id = R.id.ovHeader;
      OrderHeadView ovHeader = ViewBindings.findChildViewById(rootView, id);
      if (ovHeader == null) {
        break missingId;
      }

      id = R.id.svScroll;
      ScrollView svScroll = ViewBindings.findChildViewById(rootView, id);
      if (svScroll == null) {
        break missingId;
      }

      id = R.id.switchAutoClose;
      ZalnotixSwitchLayout switchAutoClose = ViewBindings.findChildViewById(rootView, id);
      if (switchAutoClose == null) {
        break missingId;
      }

      id = R.id.titleView;
      TitleView2 titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tvCommit;
      TextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tvCurrentPrice;
      MonospacedTextView tvCurrentPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPrice == null) {
        break missingId;
      }

      id = R.id.tvCurrentPriceDesc;
      TextView tvCurrentPriceDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPriceDesc == null) {
        break missingId;
      }

      id = R.id.tvNetPl;
      ColorPlTextView tvNetPl = ViewBindings.findChildViewById(rootView, id);
      if (tvNetPl == null) {
        break missingId;
      }

      id = R.id.tvNetPlName;
      TextView tvNetPlName = ViewBindings.findChildViewById(rootView, id);
      if (tvNetPlName == null) {
        break missingId;
      }

      id = R.id.tvOpeningPrice;
      MonospacedTextView tvOpeningPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOpeningPrice == null) {
        break missingId;
      }

      id = R.id.tvOpeningPriceName;
      TextView tvOpeningPriceName = ViewBindings.findChildViewById(rootView, id);
      if (tvOpeningPriceName == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order; the root cast throws
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new ActivityUpdatePositionsBinding((ConstraintLayout) rootView, autoCloseView,
          flCommit, ivPlaceHolder, ovHeader, svScroll, switchAutoClose, titleView, tvCommit,
          tvCurrentPrice, tvNetPl, tvOpeningPrice);
    }
    // Reached only through a break. For example, if dividerSymbol is the first absent view, id
    // equals R.id.dividerSymbol and the message names it, even when later views are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
