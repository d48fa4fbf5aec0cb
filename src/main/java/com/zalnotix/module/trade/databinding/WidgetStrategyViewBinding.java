/*
 * Binds the strategy panel layout to typed fields: a RectTabLayout, direction and arrow image
 * views, two LinearLayout rows, a LoadingLayout, and several pairs of bold heading and content
 * text views. inflate attaches the layout's children to a caller-supplied parent and passes that
 * parent to bind. bind requires twenty-two children by id in a fixed order and keeps eighteen of
 * them. Otherwise it throws an exception naming the first missing id.
 */
package com.zalnotix.module.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.base.widgets.BoldTextView;
import com.zalnotix.module.base.widgets.ContentTextView;
import com.zalnotix.module.base.widgets.DrawableTextView;
import com.zalnotix.module.base.widgets.LoadingLayout;
import com.zalnotix.module.core.widgets.RectTabLayout;
import com.zalnotix.module.trade.R;

public final class WidgetStrategyViewBinding implements ViewBinding {
  /**
   * Is the view handed to bind, which after inflate is the caller's parent. The layout's llRoot
   * child is required by bind but gets no field.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final RectTabLayout dtlTab;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivStrategyDirection;

  @NonNull
  public final LinearLayout llDirection;

  @NonNull
  public final LinearLayout llStrategyCopyTip;

  @NonNull
  public final LoadingLayout strategyLoading;

  /**
   * Headings and their descriptions come in pairs (tvAlternativeStrategy, tvTechComment,
   * tvTradeStrategy with their Desc partners), and each pair must be looked up with the same two
   * types used here.
   */
  @NonNull
  public final BoldTextView tvAlternativeStrategy;

  @NonNull
  public final ContentTextView tvAlternativeStrategyDesc;

  @NonNull
  public final DrawableTextView tvCopyStrategy;

  @NonNull
  public final BoldTextView tvDataSource;

  @NonNull
  public final ContentTextView tvPublishTime;

  @NonNull
  public final ContentTextView tvStrategyDetail;

  @NonNull
  public final BoldTextView tvStrategyDirection;

  @NonNull
  public final BoldTextView tvStrategyPL;

  @NonNull
  public final BoldTextView tvTechComment;

  @NonNull
  public final ContentTextView tvTechCommentDesc;

  @NonNull
  public final BoldTextView tvTradeStrategy;

  @NonNull
  public final ContentTextView tvTradeStrategyDesc;

  /**
   * Takes eighteen views in field order and checks none of them. Many parameters share
   * BoldTextView or ContentTextView, so swapped arguments compile but bind the wrong views.
   */
  public WidgetStrategyViewBinding(@NonNull View rootView,
      @NonNull RectTabLayout dtlTab, @NonNull ImageView ivArrow,
      @NonNull ImageView ivStrategyDirection, @NonNull LinearLayout llDirection,
      @NonNull LinearLayout llStrategyCopyTip,
      @NonNull LoadingLayout strategyLoading, @NonNull BoldTextView tvAlternativeStrategy,
      @NonNull ContentTextView tvAlternativeStrategyDesc,
      @NonNull DrawableTextView tvCopyStrategy, @NonNull BoldTextView tvDataSource,
      @NonNull ContentTextView tvPublishTime,
      @NonNull ContentTextView tvStrategyDetail, @NonNull BoldTextView tvStrategyDirection,
      @NonNull BoldTextView tvStrategyPL,
      @NonNull BoldTextView tvTechComment, @NonNull ContentTextView tvTechCommentDesc,
      @NonNull BoldTextView tvTradeStrategy, @NonNull ContentTextView tvTradeStrategyDesc) {
    this.rootView = rootView;
    this.dtlTab = dtlTab;
    this.ivArrow = ivArrow;
    this.ivStrategyDirection = ivStrategyDirection;
    this.llDirection = llDirection;
    this.llStrategyCopyTip = llStrategyCopyTip;
    this.strategyLoading = strategyLoading;
    this.tvAlternativeStrategy = tvAlternativeStrategy;
    this.tvAlternativeStrategyDesc = tvAlternativeStrategyDesc;
    this.tvCopyStrategy = tvCopyStrategy;
    this.tvDataSource = tvDataSource;
    this.tvPublishTime = tvPublishTime;
    this.tvStrategyDetail = tvStrategyDetail;
    this.tvStrategyDirection = tvStrategyDirection;
    this.tvStrategyPL = tvStrategyPL;
    this.tvTechComment = tvTechComment;
    this.tvTechCommentDesc = tvTechCommentDesc;
    this.tvTradeStrategy = tvTradeStrategy;
    this.tvTradeStrategyDesc = tvTradeStrategyDesc;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetStrategyViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // The order below decides which id is reported. For example, if barrier and
    // tvTradeStrategyDesc are both missing, only barrier is named, because it is checked first.
    missingId: {
      id = R.id.barrier;
      // The ConstraintLayout Barrier is required to be present but is not passed to the
      // constructor.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.dtlTab;
      RectTabLayout dtlTab = ViewBindings.findChildViewById(rootView, id);
      if (dtlTab == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivStrategyDirection;
      ImageView ivStrategyDirection = ViewBindings.findChildViewById(rootView, id);
      if (ivStrategyDirection == null) {
        break missingId;
      }

      id = R.id.llDirection;
      LinearLayout llDirection = ViewBindings.findChildViewById(rootView, id);
      if (llDirection == null) {
        break missingId;
      }

      // The lookup searches beneath rootView, so llRoot must be a descendant; rootView itself
      // carrying this id does not count.
      id = R.id.llRoot;
      LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.llStrategyCopyTip;
      LinearLayout llStrategyCopyTip = ViewBindings.findChildViewById(rootView, id);
      if (llStrategyCopyTip == null) {
        break missingId;
      }

      id = R.id.strategyLoading;
      LoadingLayout strategyLoading = ViewBindings.findChildViewById(rootView, id);
      if (strategyLoading == null) {
        break missingId;
      }

      id = R.id.tvAlternativeStrategy;
      BoldTextView tvAlternativeStrategy = ViewBindings.findChildViewById(rootView, id);
      if (tvAlternativeStrategy == null) {
        break missingId;
      }

      id = R.id.tvAlternativeStrategyDesc;
      ContentTextView tvAlternativeStrategyDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAlternativeStrategyDesc == null) {
        break missingId;
      }

      id = R.id.tvCopyStrategy;
      DrawableTextView tvCopyStrategy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyStrategy == null) {
        break missingId;
      }

      id = R.id.tvDataSource;
      BoldTextView tvDataSource = ViewBindings.findChildViewById(rootView, id);
      if (tvDataSource == null) {
        break missingId;
      }

      // tvInfoTitle must exist, but the binding keeps no reference to it.
      id = R.id.tvInfoTitle;
      BoldTextView tvInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoTitle == null) {
        break missingId;
      }

      id = R.id.tvPublishTime;
      ContentTextView tvPublishTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPublishTime == null) {
        break missingId;
      }

      id = R.id.tvStrategyDetail;
      ContentTextView tvStrategyDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvStrategyDetail == null) {
        break missingId;
      }

      id = R.id.tvStrategyDirection;
      BoldTextView tvStrategyDirection = ViewBindings.findChildViewById(rootView, id);
      if (tvStrategyDirection == null) {
        break missingId;
      }

      id = R.id.tvStrategyPL;
      BoldTextView tvStrategyPL = ViewBindings.findChildViewById(rootView, id);
      if (tvStrategyPL == null) {
        break missingId;
      }

      id = R.id.tvSubscribe;
      // Despite the tv prefix, this id is cast to AppCompatImageView, so the layout view must be
      // that class or a subclass. It is required but not kept.
      AppCompatImageView tvSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscribe == null) {
        break missingId;
      }

      id = R.id.tvTechComment;
      BoldTextView tvTechComment = ViewBindings.findChildViewById(rootView, id);
      if (tvTechComment == null) {
        break missingId;
      }

      id = R.id.tvTechCommentDesc;
      ContentTextView tvTechCommentDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTechCommentDesc == null) {
        break missingId;
      }

      id = R.id.tvTradeStrategy;
      BoldTextView tvTradeStrategy = ViewBindings.findChildViewById(rootView, id);
      if (tvTradeStrategy == null) {
        break missingId;
      }

      id = R.id.tvTradeStrategyDesc;
      ContentTextView tvTradeStrategyDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTradeStrategyDesc == null) {
        break missingId;
      }

      // The arguments must match the constructor's parameter order exactly. A new field needs its
      // lookup above, a parameter, and an argument in the same position.
      return new WidgetStrategyViewBinding(rootView, dtlTab, ivArrow, ivStrategyDirection,
          llDirection, llStrategyCopyTip, strategyLoading, tvAlternativeStrategy,
          tvAlternativeStrategyDesc, tvCopyStrategy, tvDataSource, tvPublishTime,
          tvStrategyDetail, tvStrategyDirection, tvStrategyPL, tvTechComment,
          tvTechCommentDesc, tvTradeStrategy, tvTradeStrategyDesc);
    }
    // id still holds the failing id, and getResourceName turns it into the full package:id/entry
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static WidgetStrategyViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message parent, because @NonNull is not checked at run
    // time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The inflated children are attached to parent before bind runs, so a failed bind leaves them
    // in parent.
    inflater.inflate(R.layout.widget_strategy_view, parent);
    return bind(parent);
  }
}
