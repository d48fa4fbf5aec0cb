/*
 * Binds the fr_trade_market layout, rooted in a ConstraintLayout, to typed fields for twelve child
 * views, among them the title, tab indicator, view pager, guide, bonus and floating views. Both
 * inflate overloads inflate the layout and call bind, which looks up thirteen children by ID in
 * order. An absent child stops the lookup and raises a NullPointerException carrying that child's
 * resource name. Every field reference is final and set once in the constructor.
 */
package com.zalnotix.module.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.base.ui.rtlviewpager.RtlViewPager;
import com.zalnotix.module.core.widgets.LoginGuideView;
import com.zalnotix.module.core.widgets.MovedGroupConstraintView;
import com.zalnotix.module.trade.R;
import com.zalnotix.module.trade.widgets.AccountExceptionView;
import com.zalnotix.module.trade.widgets.TradeBonusView;
import com.zalnotix.module.trade.widgets.TradeGuideView;
import com.zalnotix.module.trade.widgets.TradeOperationTextView;
import com.zalnotix.module.trade.widgets.TradeTitle;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FrTradeMarketBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AccountExceptionView aevExceptionView;

  @NonNull
  public final TradeBonusView cslBonus;

  @NonNull
  public final TradeGuideView guideView;

  @NonNull
  public final ImageView ivGradient;

  @NonNull
  public final ImageView ivTabManage;

  @NonNull
  public final LinearLayout llBarContainer;

  @NonNull
  public final LoginGuideView loginGuideView;

  @NonNull
  public final MagicIndicator miTab;

  @NonNull
  public final TradeOperationTextView operationView;

  @NonNull
  public final MovedGroupConstraintView tradeFloatView;

  @NonNull
  public final TradeTitle tradeTitle;

  @NonNull
  public final RtlViewPager tradeViewPager;

  /**
   * Takes the root and the twelve children in the order bind passes them. It does no null checks
   * itself, so the non-null guarantee holds only for instances built by bind.
   */
  public FrTradeMarketBinding(@NonNull ConstraintLayout rootView,
      @NonNull AccountExceptionView aevExceptionView, @NonNull TradeBonusView cslBonus,
      @NonNull TradeGuideView guideView, @NonNull ImageView ivGradient,
      @NonNull ImageView ivTabManage, @NonNull LinearLayout llBarContainer,
      @NonNull LoginGuideView loginGuideView, @NonNull MagicIndicator miTab,
      @NonNull TradeOperationTextView operationView,
      @NonNull MovedGroupConstraintView tradeFloatView, @NonNull TradeTitle tradeTitle,
      @NonNull RtlViewPager tradeViewPager) {
    this.rootView = rootView;
    this.aevExceptionView = aevExceptionView;
    this.cslBonus = cslBonus;
    this.guideView = guideView;
    this.ivGradient = ivGradient;
    this.ivTabManage = ivTabManage;
    this.llBarContainer = llBarContainer;
    this.loginGuideView = loginGuideView;
    this.miTab = miTab;
    this.operationView = operationView;
    this.tradeFloatView = tradeFloatView;
    this.tradeTitle = tradeTitle;
    this.tradeViewPager = tradeViewPager;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FrTradeMarketBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for the three-argument form with no parent and no attachment, so the root has no
    // layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrTradeMarketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false in the inflater call. With attachToParent true the root is added
    // through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fr_trade_market, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrTradeMarketBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // Each lookup writes its ID into id before searching, so when a break leaves the block, id
    // names exactly the missing child. For example, a layout lacking ivTabManage passes
    // aevExceptionView through ivGradient and breaks with id equal to R.id.ivTabManage.
    missingId: {
      id = R.id.aevExceptionView;
      AccountExceptionView aevExceptionView = ViewBindings.findChildViewById(rootView, id);
      if (aevExceptionView == null) {
        break missingId;
      }

      id = R.id.cslBonus;
      TradeBonusView cslBonus = ViewBindings.findChildViewById(rootView, id);
      if (cslBonus == null) {
        break missingId;
      }

      id = R.id.guideView;
      TradeGuideView guideView = ViewBindings.findChildViewById(rootView, id);
      if (guideView == null) {
        break missingId;
      }

      id = R.id.ivGradient;
      ImageView ivGradient = ViewBindings.findChildViewById(rootView, id);
      if (ivGradient == null) {
        break missingId;
      }

      id = R.id.ivTabManage;
      ImageView ivTabManage = ViewBindings.findChildViewById(rootView, id);
      if (ivTabManage == null) {
        break missingId;
      }

      id = R.id.llBarContainer;
      LinearLayout llBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBarContainer == null) {
        break missingId;
      }

      id = R.id.loginGuideView;
      LoginGuideView loginGuideView = ViewBindings.findChildViewById(rootView, id);
      if (loginGuideView == null) {
        break missingId;
      }

      // The resource ID here is mi_tab while the field is miTab, and the view pager likewise uses
      // trade_view_pager; searching the layout by field name finds neither.
      id = R.id.mi_tab;
      MagicIndicator miTab = ViewBindings.findChildViewById(rootView, id);
      if (miTab == null) {
        break missingId;
      }

      id = R.id.operationView;
      TradeOperationTextView operationView = ViewBindings.findChildViewById(rootView, id);
      if (operationView == null) {
        break missingId;
      }

      // rlTabRoot must exist for bind to succeed, but it is neither passed to the constructor nor
      // kept as a field.
      id = R.id.rlTabRoot;
      ConstraintLayout rlTabRoot = ViewBindings.findChildViewById(rootView, id);
      if (rlTabRoot == null) {
        break missingId;
      }

      id = R.id.tradeFloatView;
      MovedGroupConstraintView tradeFloatView = ViewBindings.findChildViewById(rootView, id);
      if (tradeFloatView == null) {
        break missingId;
      }

      id = R.id.tradeTitle;
      TradeTitle tradeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tradeTitle == null) {
        break missingId;
      }

      id = R.id.trade_view_pager;
      RtlViewPager tradeViewPager = ViewBindings.findChildViewById(rootView, id);
      if (tradeViewPager == null) {
        break missingId;
      }

      // The root cast assumes a ConstraintLayout; any other root type fails with
      // ClassCastException, and only after all ID checks have passed.
      return new FrTradeMarketBinding((ConstraintLayout) rootView, aevExceptionView, cslBonus,
          guideView, ivGradient, ivTabManage, llBarContainer, loginGuideView, miTab, operationView,
          tradeFloatView, tradeTitle, tradeViewPager);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
