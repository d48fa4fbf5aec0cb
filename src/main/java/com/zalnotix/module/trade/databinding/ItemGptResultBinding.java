/*
 * Wraps the item_gpt_result layout, rooted in a ConstraintLayout, as a ViewBinding. Both inflate
 * overloads feed the inflated root into bind, which requires twelve children and throws naming the
 * first one not found. These are the two dividers, the symbol icon and texts, the price row and
 * price, the daily change, content, time, the view-all image and the head click area. Only the
 * root is stored, so children must be reached through rootView.
 */
package com.zalnotix.module.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.base.widgets.BoldTextView;
import com.zalnotix.module.base.widgets.ContentTextView;
import com.zalnotix.module.base.widgets.MonospacedTextView;
import com.zalnotix.module.core.widgets.ColorTradeTextView;
import com.zalnotix.module.core.widgets.IconLetterView;
import com.zalnotix.module.trade.R;

public final class ItemGptResultBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemGptResultBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGptResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root is left detached for the caller
    // to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGptResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the parent supply layout params for the root
    // without adding it. The return value is then the root itself, which bind needs.
    View root = inflater.inflate(R.layout.item_gpt_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGptResultBinding bind(@NonNull View rootView) {
    // Fails with the id of the first required child view that is missing.
    int id;
    // The checks follow a fixed order, and each sets id before its lookup, so the break leaves id
    // at the one that failed.
    missingId: {
      id = R.id.bottomDivider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.headDivider;
      View headDivider = ViewBindings.findChildViewById(rootView, id);
      if (headDivider == null) {
        break missingId;
      }

      id = R.id.ilvSymbol;
      IconLetterView ilvSymbol = ViewBindings.findChildViewById(rootView, id);
      if (ilvSymbol == null) {
        break missingId;
      }

      id = R.id.ivViewAll;
      ImageView ivViewAll = ViewBindings.findChildViewById(rootView, id);
      if (ivViewAll == null) {
        break missingId;
      }

      id = R.id.llPrice;
      LinearLayout llPrice = ViewBindings.findChildViewById(rootView, id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.tvContent;
      ContentTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvDailyChangeInPercentage;
      // findChildViewById is generic, so the declared type of each local fixes the cast. A child
      // with the right id but the wrong class fails with ClassCastException, not the missing-view
      // message.
      ColorTradeTextView tvDailyChangeInPercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvDailyChangeInPercentage == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      MonospacedTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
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
      ContentTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.viewHeadClickArea;
      View viewHeadClickArea = ViewBindings.findChildViewById(rootView, id);
      if (viewHeadClickArea == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed. The root must be a ConstraintLayout or the
      // cast throws.
      return new ItemGptResultBinding((ConstraintLayout) rootView);
    }
    // Example: a layout lacking only viewHeadClickArea passes the first eleven checks and leaves
    // the block with id at R.id.viewHeadClickArea. The message then ends with that resource's
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
