/*
 * Wraps the layout R.layout.activity_batch_edit_orders in an object whose final fields point
 * straight at its stop-loss, take-profit and trailing-stop inputs and switches, price and net P/L
 * texts, header and commit area. Either inflate overload builds the view tree and passes its root
 * to bind. bind looks up each required child by id in a fixed order and hands the found views to
 * the constructor. The first missing child ends the lookup, and bind throws a NullPointerException
 * naming that id. The root view must be a ConstraintLayout.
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
import com.zalnotix.module.trade.widgets.BatchOrdersHeadView;
import com.zalnotix.module.trade.widgets.MiProfitLossView;
import com.zalnotix.module.trade.widgets.MiTrailingStopInputView;
import com.zalnotix.module.trade.widgets.ZalnotixSwitchLayout;

/**
 * Instances come from bind, directly or through inflate, and keep one view per field for as long
 * as the caller holds the binding.
 */
public final class ActivityBatchEditOrdersBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View dividerStopLoss;

  @NonNull
  public final View dividerTakeProfit;

  @NonNull
  public final FrameLayout commitLayout;

  @NonNull
  public final ImageView placeHolderImage;

  @NonNull
  public final MiProfitLossView stopLossView;

  @NonNull
  public final MiProfitLossView takeProfitView;

  @NonNull
  public final MiTrailingStopInputView trailingStopPipsView;

  @NonNull
  public final BatchOrdersHeadView headerView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ZalnotixSwitchLayout stopLossSwitch;

  @NonNull
  public final ZalnotixSwitchLayout takeProfitSwitch;

  @NonNull
  public final ZalnotixSwitchLayout trailingStopSwitch;

  @NonNull
  public final TextView commitText;

  @NonNull
  public final MonospacedTextView currentPriceText;

  @NonNull
  public final ColorPlTextView netPlText;

  @NonNull
  public final MonospacedTextView openingPriceText;

  /**
   * Arguments are positional, and several share a type (three ZalnotixSwitchLayout, two
   * MonospacedTextView, two MiProfitLossView), so reordering them at the call in bind would swap
   * views with no compile error.
   */
  public ActivityBatchEditOrdersBinding(@NonNull ConstraintLayout rootView,
      @NonNull View dividerStopLoss, @NonNull View dividerTakeProfit,
      @NonNull FrameLayout commitLayout, @NonNull ImageView placeHolderImage,
      @NonNull MiProfitLossView stopLossView, @NonNull MiProfitLossView takeProfitView,
      @NonNull MiTrailingStopInputView trailingStopPipsView, @NonNull BatchOrdersHeadView headerView,
      @NonNull ScrollView scrollView, @NonNull ZalnotixSwitchLayout stopLossSwitch,
      @NonNull ZalnotixSwitchLayout takeProfitSwitch,
      @NonNull ZalnotixSwitchLayout trailingStopSwitch, @NonNull TextView commitText,
      @NonNull MonospacedTextView currentPriceText, @NonNull ColorPlTextView netPlText,
      @NonNull MonospacedTextView openingPriceText) {
    this.rootView = rootView;
    this.dividerStopLoss = dividerStopLoss;
    this.dividerTakeProfit = dividerTakeProfit;
    this.commitLayout = commitLayout;
    this.placeHolderImage = placeHolderImage;
    this.stopLossView = stopLossView;
    this.takeProfitView = takeProfitView;
    this.trailingStopPipsView = trailingStopPipsView;
    this.headerView = headerView;
    this.scrollView = scrollView;
    this.stopLossSwitch = stopLossSwitch;
    this.takeProfitSwitch = takeProfitSwitch;
    this.trailingStopSwitch = trailingStopSwitch;
    this.commitText = commitText;
    this.currentPriceText = currentPriceText;
    this.netPlText = netPlText;
    this.openingPriceText = openingPriceText;
  }

  /**
   * Returns the layout's root, which callers pass to setContentView or add to a parent.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is created with no parent layout params and is
   * left detached.
   */
  @NonNull
  public static ActivityBatchEditOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBatchEditOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given with attachToRoot false so the root's layout params are derived from the
    // parent, while adding it stays under this method's control.
    View root = inflater.inflate(R.layout.activity_batch_edit_orders, parent, false);
    // With attachToParent true the parent must be non-null; a null parent throws a
    // NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Any view whose subtree holds these ids can be passed, but its root must be a ConstraintLayout
   * or the final cast throws ClassCastException.
   */
  @NonNull
  public static ActivityBatchEditOrdersBinding bind(@NonNull View rootView) {
    // Look up every required child view; the first one missing is reported by its id.
    int id;
    // Each step stores its id in id before searching, so a break leaves id naming the view that
    // failed. Control then skips the return and reaches the throw. Each result is cast to the type
    // of its variable, so a view of another class under that id throws ClassCastException.
    missingId: {
      id = R.id.dividerStopLoss;
      View dividerStopLoss = ViewBindings.findChildViewById(rootView, id);
      if (dividerStopLoss == null) {
        break missingId;
      }

      // dividerSymbol, llInput, titleView, tvCurrentPriceDesc, tvNetPlName and tvOpeningPriceName
      // must be present for bind to succeed, though the binding gets no field for them.
      id = R.id.dividerSymbol;
      View dividerSymbol = ViewBindings.findChildViewById(rootView, id);
      if (dividerSymbol == null) {
        break missingId;
      }

      id = R.id.dividerTakeProfit;
      View dividerTakeProfit = ViewBindings.findChildViewById(rootView, id);
      if (dividerTakeProfit == null) {
        break missingId;
      }

      id = R.id.flCommit;
      FrameLayout commitLayout = ViewBindings.findChildViewById(rootView, id);
      if (commitLayout == null) {
        break missingId;
      }

      id = R.id.ivPlaceHolder;
      ImageView placeHolderImage = ViewBindings.findChildViewById(rootView, id);
      if (placeHolderImage == null) {
        break missingId;
      }

      id = R.id.llInput;
      LinearLayout llInput = ViewBindings.findChildViewById(rootView, id);
      if (llInput == null) {
        break missingId;
      }

      id = R.id.mplStopLoss;
      MiProfitLossView stopLossView = ViewBindings.findChildViewById(rootView, id);
      if (stopLossView == null) {
        break missingId;
      }

      id = R.id.mplTakeProfit;
      MiProfitLossView takeProfitView = ViewBindings.findChildViewById(rootView, id);
      if (takeProfitView == null) {
        break missingId;
      }

      id = R.id.mtsTrailingStopPips;
      MiTrailingStopInputView trailingStopPipsView = ViewBindings.findChildViewById(rootView, id);
      if (trailingStopPipsView == null) {
        break missingId;
      }

      id = R.id.ovHeader;
      BatchOrdersHeadView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.svScroll;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.switchStopLoss;
      ZalnotixSwitchLayout stopLossSwitch = ViewBindings.findChildViewById(rootView, id);
      if (stopLossSwitch == null) {
        break missingId;
      }

      id = R.id.switchTakeProfit;
      ZalnotixSwitchLayout takeProfitSwitch = ViewBindings.findChildViewById(rootView, id);
      if (takeProfitSwitch == null) {
        break missingId;
      }

      id = R.id.switchTrailingStopLoss;
      ZalnotixSwitchLayout trailingStopSwitch = ViewBindings.findChildViewById(rootView, id);
      if (trailingStopSwitch == null) {
        break missingId;
      }

      id = R.id.titleView;
      TitleView2 titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tvCommit;
      TextView commitText = ViewBindings.findChildViewById(rootView, id);
      if (commitText == null) {
        break missingId;
      }

      id = R.id.tvCurrentPrice;
      MonospacedTextView currentPriceText = ViewBindings.findChildViewById(rootView, id);
      if (currentPriceText == null) {
        break missingId;
      }

      id = R.id.tvCurrentPriceDesc;
      TextView tvCurrentPriceDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPriceDesc == null) {
        break missingId;
      }

      id = R.id.tvNetPl;
      ColorPlTextView netPlText = ViewBindings.findChildViewById(rootView, id);
      if (netPlText == null) {
        break missingId;
      }

      id = R.id.tvNetPlName;
      TextView tvNetPlName = ViewBindings.findChildViewById(rootView, id);
      if (tvNetPlName == null) {
        break missingId;
      }

      id = R.id.tvOpeningPrice;
      MonospacedTextView openingPriceText = ViewBindings.findChildViewById(rootView, id);
      if (openingPriceText == null) {
        break missingId;
      }

      id = R.id.tvOpeningPriceName;
      TextView tvOpeningPriceName = ViewBindings.findChildViewById(rootView, id);
      if (tvOpeningPriceName == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned non-null views.
      return new ActivityBatchEditOrdersBinding((ConstraintLayout) rootView, dividerStopLoss,
          dividerTakeProfit, commitLayout, placeHolderImage, stopLossView, takeProfitView,
          trailingStopPipsView, headerView, scrollView, stopLossSwitch, takeProfitSwitch,
          trailingStopSwitch, commitText, currentPriceText, netPlText, openingPriceText);
    }
    // getResourceName gives the full package:type/entry form. For example, if mplTakeProfit were
    // absent, the message would end in id/mplTakeProfit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
