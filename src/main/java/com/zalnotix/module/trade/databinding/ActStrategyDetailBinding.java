/*
 * Binds the strategy-detail layout to typed fields. inflate builds R.layout.act_strategy_detail
 * and passes the root to bind. bind looks up each required descendant by ID in a fixed order and
 * stops at the first one that is absent. When all are found, it passes them positionally to the
 * constructor, which stores them unchanged. Field names differ from the layout IDs: for example,
 * ivSrc becomes sourceImage and nslContent becomes contentScrollView. Keep the two in step when
 * either side is edited.
 */
package com.zalnotix.module.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.base.widgets.BoldTextView;
import com.zalnotix.module.base.widgets.ContentTextView;
import com.zalnotix.module.core.widgets.ColorTradeTextView;
import com.zalnotix.module.core.widgets.TitleView;
import com.zalnotix.module.trade.R;
import com.zalnotix.module.trade.strategy.widget.StrategyOrderView;
import com.zalnotix.module.trade.widgets.OperationBarView;

public final class ActStrategyDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Filled from the view with ID clStrategyTop.
   */
  @NonNull
  public final ConstraintLayout strategyTopLayout;

  @NonNull
  public final ImageView periodImage;

  @NonNull
  public final ImageView quotesEndImage;

  @NonNull
  public final ImageView quotesStartImage;

  @NonNull
  public final ImageView rightArrowImage;

  /**
   * Filled from the view with ID ivSrc.
   */
  @NonNull
  public final ImageView sourceImage;

  @NonNull
  public final LinearLayout periodLayout;

  /**
   * Filled from the view with ID nslContent.
   */
  @NonNull
  public final NestedScrollView contentScrollView;

  /**
   * Filled from the view with ID operationView.
   */
  @NonNull
  public final OperationBarView operationBarView;

  @NonNull
  public final StrategyOrderView strategyOrderView;

  @NonNull
  public final ContentTextView descText;

  @NonNull
  public final ColorTradeTextView numText;

  @NonNull
  public final ColorTradeTextView percentText;

  @NonNull
  public final TextView periodText;

  @NonNull
  public final TextView sourceText;

  @NonNull
  public final TextView symbolText;

  @NonNull
  public final BoldTextView symbolNameText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final BoldTextView titleText;

  /**
   * Arguments are stored exactly as given, and bind must supply them in this positional order.
   * There are five ImageView parameters and four TextView parameters, so swapping two of the same
   * type still compiles but attaches the wrong view to a field.
   */
  public ActStrategyDetailBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout strategyTopLayout, @NonNull ImageView periodImage,
      @NonNull ImageView quotesEndImage, @NonNull ImageView quotesStartImage,
      @NonNull ImageView rightArrowImage, @NonNull ImageView sourceImage,
      @NonNull LinearLayout periodLayout, @NonNull NestedScrollView contentScrollView,
      @NonNull OperationBarView operationBarView, @NonNull StrategyOrderView strategyOrderView,
      @NonNull ContentTextView descText, @NonNull ColorTradeTextView numText,
      @NonNull ColorTradeTextView percentText, @NonNull TextView periodText,
      @NonNull TextView sourceText, @NonNull TextView symbolText,
      @NonNull BoldTextView symbolNameText, @NonNull TextView timeText,
      @NonNull BoldTextView titleText) {
    this.rootLayout = rootLayout;
    this.strategyTopLayout = strategyTopLayout;
    this.periodImage = periodImage;
    this.quotesEndImage = quotesEndImage;
    this.quotesStartImage = quotesStartImage;
    this.rightArrowImage = rightArrowImage;
    this.sourceImage = sourceImage;
    this.periodLayout = periodLayout;
    this.contentScrollView = contentScrollView;
    this.operationBarView = operationBarView;
    this.strategyOrderView = strategyOrderView;
    this.descText = descText;
    this.numText = numText;
    this.percentText = percentText;
    this.periodText = periodText;
    this.sourceText = sourceText;
    this.symbolText = symbolText;
    this.symbolNameText = symbolNameText;
    this.timeText = timeText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActStrategyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is detached and has no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActStrategyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params. Attaching is done by hand
    // afterwards, so bind always sees the inflated root. A true attachToParent with a null parent
    // throws from addView.
    View root = inflater.inflate(R.layout.act_strategy_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActStrategyDetailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // The lookups run in the order written, and any null exits this block with id set to the
    // failing ID. For example, if both ivQuotesEnd and tvTime are missing, the break happens at
    // ivQuotesEnd, and the exception names only that view. Every ID checked below must resolve
    // among rootView's descendants for bind to succeed.
    missingId: {
      id = R.id.clStrategyTop;
      ConstraintLayout clStrategyTop = ViewBindings.findChildViewById(rootView, id);
      if (clStrategyTop == null) {
        break missingId;
      }

      id = R.id.flContent;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.flDesc;
      FrameLayout flDesc = ViewBindings.findChildViewById(rootView, id);
      if (flDesc == null) {
        break missingId;
      }

      id = R.id.ivPeriod;
      ImageView ivPeriod = ViewBindings.findChildViewById(rootView, id);
      if (ivPeriod == null) {
        break missingId;
      }

      id = R.id.ivQuotesEnd;
      ImageView ivQuotesEnd = ViewBindings.findChildViewById(rootView, id);
      if (ivQuotesEnd == null) {
        break missingId;
      }

      id = R.id.ivQuotesStart;
      ImageView ivQuotesStart = ViewBindings.findChildViewById(rootView, id);
      if (ivQuotesStart == null) {
        break missingId;
      }

      id = R.id.ivRightArrow;
      ImageView ivRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivRightArrow == null) {
        break missingId;
      }

      id = R.id.ivShadow;
      ImageView ivShadow = ViewBindings.findChildViewById(rootView, id);
      if (ivShadow == null) {
        break missingId;
      }

      id = R.id.ivSrc;
      ImageView ivSrc = ViewBindings.findChildViewById(rootView, id);
      if (ivSrc == null) {
        break missingId;
      }

      id = R.id.llPeriod;
      LinearLayout llPeriod = ViewBindings.findChildViewById(rootView, id);
      if (llPeriod == null) {
        break missingId;
      }

      id = R.id.nslContent;
      NestedScrollView nslContent = ViewBindings.findChildViewById(rootView, id);
      if (nslContent == null) {
        break missingId;
      }

      id = R.id.operationView;
      OperationBarView operationView = ViewBindings.findChildViewById(rootView, id);
      if (operationView == null) {
        break missingId;
      }

      id = R.id.strategyOrderView;
      StrategyOrderView strategyOrderView = ViewBindings.findChildViewById(rootView, id);
      if (strategyOrderView == null) {
        break missingId;
      }

      id = R.id.titleView;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      ContentTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvNum;
      ColorTradeTextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tvPercent;
      ColorTradeTextView tvPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvPercent == null) {
        break missingId;
      }

      id = R.id.tvPeriod;
      TextView tvPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvPeriod == null) {
        break missingId;
      }

      id = R.id.tvSource;
      TextView tvSource = ViewBindings.findChildViewById(rootView, id);
      if (tvSource == null) {
        break missingId;
      }

      id = R.id.tvSymbol;
      TextView tvSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvSymbol == null) {
        break missingId;
      }

      id = R.id.tvSymbolName;
      BoldTextView tvSymbolName = ViewBindings.findChildViewById(rootView, id);
      if (tvSymbolName == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout with a different top-level element fails
      // here with ClassCastException, even after every lookup has passed. The order of the
      // arguments follows the constructor: ivSrc fills sourceImage, and operationView fills
      // operationBarView.
      return new ActStrategyDetailBinding((ConstraintLayout) rootView, clStrategyTop, ivPeriod,
          ivQuotesEnd, ivQuotesStart, ivRightArrow, ivSrc, llPeriod, nslContent, operationView,
          strategyOrderView, tvDesc, tvNum, tvPercent, tvPeriod, tvSource, tvSymbol, tvSymbolName,
          tvTime, tvTitle);
    }
    // getResourceName turns the int ID back into its package:type/entry name, so the message shows
    // which view was missing. It throws Resources.NotFoundException if the ID itself is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
