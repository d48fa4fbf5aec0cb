/*
 * Binds the single row recommendation item layout, keeping typed references to seven child views
 * and the ConstraintLayout root. It follows the same path as the double row binding: the inflate
 * overloads call bind, which casts the root, checks eight ids in sequence, throws with the name of
 * the first missing one, and otherwise constructs the binding from the found views. This layout
 * needs no trend view, and its price view is bound as a BoldTextView. The groupEmotion view must
 * exist but is not stored.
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
import com.zalnotix.module.trade.widgets.PercentLineView;

public final class ItemHomeRecommendSingleRowBinding implements ViewBinding {
  /**
   * Root of the item; getRoot returns this and the child fields are views found beneath it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * bind constructs the binding only after every child lookup succeeds, so these fields are
   * non-null on that path; the constructor itself accepts whatever it is given.
   */
  @NonNull
  public final IconLetterView ilvLogo;

  @NonNull
  public final PercentLineView plvPercentView;

  @NonNull
  public final AppCompatTextView tvBuyDirection;

  @NonNull
  public final ColorTradeTextView tvPercent;

  /**
   * Typed as BoldTextView in this layout, so the view with id tvPrice must be a BoldTextView or
   * subclass for bind to succeed.
   */
  @NonNull
  public final BoldTextView tvPrice;

  @NonNull
  public final AppCompatTextView tvSellDirection;

  @NonNull
  public final BoldTextView tvSymbolName;

  /**
   * Assigns the views in parameter order without checks; direct callers must pass them in this
   * order.
   */
  public ItemHomeRecommendSingleRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconLetterView ilvLogo, @NonNull PercentLineView plvPercentView,
      @NonNull AppCompatTextView tvBuyDirection, @NonNull ColorTradeTextView tvPercent,
      @NonNull BoldTextView tvPrice, @NonNull AppCompatTextView tvSellDirection,
      @NonNull BoldTextView tvSymbolName) {
    this.rootView = rootView;
    this.ilvLogo = ilvLogo;
    this.plvPercentView = plvPercentView;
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
  public static ItemHomeRecommendSingleRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeRecommendSingleRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so attaching is governed only by attachToParent; that flag with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.item_home_recommend_single_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeRecommendSingleRowBinding bind(@NonNull View rootView) {
    // Casting first means a non-ConstraintLayout root fails with ClassCastException before any
    // child is checked.
    ConstraintLayout layout = (ConstraintLayout) rootView;
    // Breaks out with the id of the first required child view that is missing.
    int id;
    // Each lookup overwrites id first, so a break reports the view being checked: with
    // tvSellDirection absent and the six earlier views present, id ends at R.id.tvSellDirection.
    missingId: {
      id = R.id.groupEmotion;
      // Required by the check sequence but not handed to the constructor.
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
      BoldTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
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

      // Runs only after all eight lookups succeed, passing the seven kept views in constructor
      // order.
      return new ItemHomeRecommendSingleRowBinding(layout, ilvLogo,
          plvPercentView, tvBuyDirection, tvPercent, tvPrice, tvSellDirection, tvSymbolName);
    }
    // The missing id's resource name is appended to the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
