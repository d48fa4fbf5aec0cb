/*
 * Inflates the item_for_you_news layout and verifies that nineteen descendants, from bottomDivider
 * through tvTrendView, exist before returning a binding. Both inflate overloads funnel into bind,
 * which checks each ID in turn and stops at the first one not found. On success the binding holds
 * only the root ConstraintLayout, available through the public field and getRoot. On failure a
 * NullPointerException names the missing ID.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.base.widgets.BoldTextView;
import com.zalnotix.module.core.widgets.ColorTradeTextView;
import com.zalnotix.module.core.widgets.chart.MiTrendView;
import com.zalnotix.module.information.R;

public final class ItemForYouNewsBinding implements ViewBinding {
  /**
   * Set once in the constructor; this is the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Does no checking of its own; bind is the way to validate a view tree first.
   */
  public ItemForYouNewsBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): the root is detached and has no parent-derived
   * layout params.
   */
  @NonNull
  public static ItemForYouNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemForYouNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent, when non-null, only supplies layout params for the
    // root.
    View root = inflater.inflate(R.layout.item_for_you_news, parent, false);
    // A true flag with a null parent fails at addView with NullPointerException. The root is
    // attached before bind, so it stays in parent even if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemForYouNewsBinding bind(@NonNull View rootView) {
    // Every required child must be present; otherwise the missing ID is reported.
    int id;
    // Every check below breaks to the same exit. Because id is reassigned just before each lookup,
    // it identifies the failing child. For example, a layout lacking only trendGroup yields a
    // message ending in id/trendGroup.
    missingId: {
      id = R.id.bottomDivider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.clRightViewRoot;
      ConstraintLayout clRightViewRoot = ViewBindings.findChildViewById(rootView, id);
      if (clRightViewRoot == null) {
        break missingId;
      }

      id = R.id.clTagRoot;
      ConstraintLayout clTagRoot = ViewBindings.findChildViewById(rootView, id);
      if (clTagRoot == null) {
        break missingId;
      }

      id = R.id.ivThumbnail;
      ImageView ivThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnail == null) {
        break missingId;
      }

      id = R.id.ivVerticalDots;
      ImageView ivVerticalDots = ViewBindings.findChildViewById(rootView, id);
      if (ivVerticalDots == null) {
        break missingId;
      }

      id = R.id.llNewsDailyChange;
      LinearLayout llNewsDailyChange = ViewBindings.findChildViewById(rootView, id);
      if (llNewsDailyChange == null) {
        break missingId;
      }

      id = R.id.llSourceRoot;
      ConstraintLayout llSourceRoot = ViewBindings.findChildViewById(rootView, id);
      if (llSourceRoot == null) {
        break missingId;
      }

      id = R.id.newsSourceDivider;
      TextView newsSourceDivider = ViewBindings.findChildViewById(rootView, id);
      if (newsSourceDivider == null) {
        break missingId;
      }

      id = R.id.trendGroup;
      // A ConstraintLayout Group is matched by ID like any other view, so it must be present too.
      Group trendGroup = ViewBindings.findChildViewById(rootView, id);
      if (trendGroup == null) {
        break missingId;
      }

      id = R.id.tvImportant;
      TextView tvImportant = ViewBindings.findChildViewById(rootView, id);
      if (tvImportant == null) {
        break missingId;
      }

      id = R.id.tvInstrument;
      TextView tvInstrument = ViewBindings.findChildViewById(rootView, id);
      if (tvInstrument == null) {
        break missingId;
      }

      id = R.id.tvNewsSource;
      TextView tvNewsSource = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsSource == null) {
        break missingId;
      }

      id = R.id.tvPinned;
      TextView tvPinned = ViewBindings.findChildViewById(rootView, id);
      if (tvPinned == null) {
        break missingId;
      }

      id = R.id.tvSymbolPercentage;
      ColorTradeTextView tvSymbolPercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvSymbolPercentage == null) {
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

      id = R.id.tvTrendPercentage;
      ColorTradeTextView tvTrendPercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvTrendPercentage == null) {
        break missingId;
      }

      id = R.id.tvTrendSymbol;
      TextView tvTrendSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvTrendSymbol == null) {
        break missingId;
      }

      id = R.id.tvTrendView;
      MiTrendView tvTrendView = ViewBindings.findChildViewById(rootView, id);
      if (tvTrendView == null) {
        break missingId;
      }

      // Only reached when every lookup succeeded; the cast fails with ClassCastException if the
      // root is some other ViewGroup.
      return new ItemForYouNewsBinding((ConstraintLayout) rootView);
    }
    // getResourceName gives the full package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
