/*
 * Binds the item_economic_news layout but exposes only its ConstraintLayout root. bind still
 * requires nineteen child ids to be present, checked in a fixed order. Each lookup result is used
 * only for the null test and is dropped afterwards. Callers that need a child view must find it
 * from getRoot() themselves. Inflation follows the same route as the other bindings: inflate,
 * optionally add to the parent, then bind.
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

public final class ItemEconomicNewsBinding implements ViewBinding {
  /**
   * The only view this binding holds; every child has to be reached from it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Takes just the root, so constructing it directly skips all of bind's checks on the children.
   */
  public ItemEconomicNewsBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEconomicNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no container to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEconomicNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params only. Attaching is left to addView, which
    // needs a non-null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.item_economic_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEconomicNewsBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
    // Children are checked in the order written below, so a layout missing both bottomDivider and
    // tvTime reports only bottomDivider.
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
      // A ConstraintLayout Group is itself a view in the hierarchy, so it is found by id like the
      // other children and must be present too.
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
      // tvSymbolPercentage and tvTrendPercentage are both looked up as ColorTradeTextView; a view
      // with either id must be of that type or a subclass.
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
      // The last required child. It is checked only after the other eighteen have been found.
      MiTrendView tvTrendView = ViewBindings.findChildViewById(rootView, id);
      if (tvTrendView == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups returned non-null. The cast requires the layout
      // root to be a ConstraintLayout.
      return new ItemEconomicNewsBinding((ConstraintLayout) rootView);
    }
    // id holds whichever of the nineteen ids failed first; getResourceName turns it into a
    // readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
