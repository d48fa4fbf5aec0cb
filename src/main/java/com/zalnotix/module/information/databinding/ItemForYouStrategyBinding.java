/*
 * Inflates the item_for_you_strategy layout and confirms that eleven descendant views are present
 * before wrapping the root ConstraintLayout in a binding. The inflate overloads inflate without
 * attaching, add the root to a parent only on request, and pass it to bind. bind checks IDs in a
 * fixed sequence and throws on the first absent one.
 */
package com.zalnotix.module.information.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.base.widgets.BoldTextView;
import com.zalnotix.module.base.widgets.ContentTextView;
import com.zalnotix.module.core.widgets.ColorTradeTextView;
import com.zalnotix.module.information.R;

public final class ItemForYouStrategyBinding implements ViewBinding {
  /**
   * The only reference kept by the binding; the children looked up in bind are not stored.
   */
  @NonNull
  public final ConstraintLayout rootView;

  public ItemForYouStrategyBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * No parent and no attach; the root comes back unattached.
   */
  @NonNull
  public static ItemForYouStrategyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemForYouStrategyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only provides layout params at this step.
    View root = inflater.inflate(R.layout.item_for_you_strategy, parent, false);
    // Requires a non-null parent, since a null one makes addView throw. Attachment happens before
    // the check in bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemForYouStrategyBinding bind(@NonNull View rootView) {
    // Every required child must be present; otherwise the missing ID is reported.
    int id;
    // Breaking out of this block skips the return and reaches the throw with id holding the failed
    // lookup. If guideline is missing, it is reported even when later children such as tvTime are
    // missing too, because guideline is checked first.
    missingId: {
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.ivStrategy;
      ImageView ivStrategy = ViewBindings.findChildViewById(rootView, id);
      if (ivStrategy == null) {
        break missingId;
      }

      id = R.id.ivVerticalDots;
      ImageView ivVerticalDots = ViewBindings.findChildViewById(rootView, id);
      if (ivVerticalDots == null) {
        break missingId;
      }

      id = R.id.llSymbolRoot;
      LinearLayout llSymbolRoot = ViewBindings.findChildViewById(rootView, id);
      if (llSymbolRoot == null) {
        break missingId;
      }

      id = R.id.topDivider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = R.id.tvDailyPercentage;
      ColorTradeTextView tvDailyPercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvDailyPercentage == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      ContentTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvInstrument;
      TextView tvInstrument = ViewBindings.findChildViewById(rootView, id);
      if (tvInstrument == null) {
        break missingId;
      }

      id = R.id.tvStrategyOpinion;
      ContentTextView tvStrategyOpinion = ViewBindings.findChildViewById(rootView, id);
      if (tvStrategyOpinion == null) {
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

      // All eleven children were found; the root must be a ConstraintLayout or the cast throws
      // ClassCastException.
      return new ItemForYouStrategyBinding((ConstraintLayout) rootView);
    }
    // Resolves the ID to its package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
