/*
 * Binds the double row recommendation item layout and, unlike the task bindings, keeps typed
 * references to eight child views alongside the ConstraintLayout root. Both inflate overloads end
 * in bind, which casts the root first, then looks up nine ids in order, throwing with the resource
 * name of the first one missing. Only after every lookup succeeds are the found views passed to
 * the constructor, so each public field refers to a view that existed under this root at bind
 * time. The groupEmotion view is required by bind but not kept as a field.
 */
package com.zalnotix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.mobile.R;
import com.zalnotix.module.base.widgets.BoldTextView;
import com.zalnotix.module.core.widgets.ColorTradeTextView;
import com.zalnotix.module.core.widgets.IconLetterView;
import com.zalnotix.module.core.widgets.chart.MiTrendView;
import com.zalnotix.module.trade.widgets.PercentLineView;

public final class ItemHomeRecommendDoubleRowBinding implements ViewBinding {
  /**
   * Same instance getRoot returns; the child fields below are all descendants found under it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Every child field is non-null when the binding comes from bind, since bind constructs only
   * after each lookup succeeds; the public constructor itself does not check its arguments.
   */
  @NonNull
  public final IconLetterView ilvLogo;

  @NonNull
  public final PercentLineView plvPercentView;

  @NonNull
  public final MiTrendView trendView;

  @NonNull
  public final AppCompatTextView tvBuyDirection;

  @NonNull
  public final ColorTradeTextView tvPercent;

  @NonNull
  public final AppCompatTextView tvPrice;

  @NonNull
  public final AppCompatTextView tvSellDirection;

  @NonNull
  public final BoldTextView tvSymbolName;

  /**
   * Takes already-resolved views and only assigns them; arguments are stored in parameter order,
   * so a caller passing views directly must match that order exactly.
   */
  public ItemHomeRecommendDoubleRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconLetterView ilvLogo, @NonNull PercentLineView plvPercentView,
      @NonNull MiTrendView trendView, @NonNull AppCompatTextView tvBuyDirection,
      @NonNull ColorTradeTextView tvPercent, @NonNull AppCompatTextView tvPrice,
      @NonNull AppCompatTextView tvSellDirection, @NonNull BoldTextView tvSymbolName) {
    this.rootView = rootView;
    this.ilvLogo = ilvLogo;
    this.plvPercentView = plvPercentView;
    this.trendView = trendView;
    this.tvBuyDirection = tvBuyDirection;
    this.tvPercent = tvPercent;
    this.tvPrice = tvPrice;
    this.tvSellDirection = tvSellDirection;
    this.tvSymbolName = tvSymbolName;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeRecommendDoubleRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeRecommendDoubleRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root the parent's layout params;
    // the root is added to the parent below only when attachToParent is true, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_home_recommend_double_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeRecommendDoubleRowBinding bind(@NonNull View rootView) {
    // The root is cast before any child lookup, so a root of another type throws
    // ClassCastException at once rather than reporting a missing child.
    ConstraintLayout layout = (ConstraintLayout) rootView;
    // Breaks out with the id of the first required child view that is missing.
    int id;
    // id is set before each lookup and left there on a break; if plvPercentView is absent,
    // groupEmotion and ilvLogo pass and id remains R.id.plvPercentView.
    missingId: {
      id = R.id.groupEmotion;
      // Looked up only to make its presence required; the result is not passed to the constructor.
      Group groupEmotion = ViewBindings.findChildViewById(rootView, id);
      if (groupEmotion == null) {
        break missingId;
      }

      id = R.id.ilvLogo;
      IconLetterView ilvLogo = ViewBindings.findChildViewById(rootView, id);
      if (ilvLogo == null) {
        break missingId;
      }

      id = R.id.plvPercentView;
      PercentLineView plvPercentView = ViewBindings.findChildViewById(rootView, id);
      if (plvPercentView == null) {
        break missingId;
      }

      id = R.id.trendView;
      // The generic lookup casts to MiTrendView at this assignment, so a view of another type with
      // this id throws ClassCastException rather than being treated as missing.
      MiTrendView trendView = ViewBindings.findChildViewById(rootView, id);
      if (trendView == null) {
        break missingId;
      }

      id = R.id.tvBuyDirection;
      AppCompatTextView tvBuyDirection = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyDirection == null) {
        break missingId;
      }

      id = R.id.tvPercent;
      ColorTradeTextView tvPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvPercent == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      AppCompatTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvSellDirection;
      AppCompatTextView tvSellDirection = ViewBindings.findChildViewById(rootView, id);
      if (tvSellDirection == null) {
        break missingId;
      }

      id = R.id.tvSymbolName;
      BoldTextView tvSymbolName = ViewBindings.findChildViewById(rootView, id);
      if (tvSymbolName == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the arguments follow the constructor's
      // parameter order.
      return new ItemHomeRecommendDoubleRowBinding(layout, ilvLogo,
          plvPercentView, trendView, tvBuyDirection, tvPercent, tvPrice, tvSellDirection,
          tvSymbolName);
    }
    // Resolves the missing id to its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
