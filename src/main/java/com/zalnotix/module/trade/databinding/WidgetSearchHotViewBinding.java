/*
 * Gives typed access to a hot-search row layout: a check box, a trend chart, a colored
 * change-percent text, a name and a symbol. bind resolves these five children by id in field order
 * and builds the binding once all are found. Otherwise it throws with the first missing view's
 * resource name. inflate attaches the layout to a required parent and passes that parent to bind.
 */
package com.zalnotix.module.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.base.widgets.BoldTextView;
import com.zalnotix.module.base.widgets.ContentTextView;
import com.zalnotix.module.core.widgets.ColorTradeTextView;
import com.zalnotix.module.core.widgets.chart.MiTrendView;
import com.zalnotix.module.trade.R;

/**
 * The binding only holds views: each field is fixed at construction, and getRoot simply returns
 * rootView.
 */
public final class WidgetSearchHotViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final CheckBox chbHot;

  @NonNull
  public final MiTrendView trendView;

  @NonNull
  public final ColorTradeTextView tvDailyChangePercent;

  @NonNull
  public final BoldTextView tvName;

  @NonNull
  public final ContentTextView tvSymbol;

  public WidgetSearchHotViewBinding(@NonNull View rootView, @NonNull CheckBox chbHot,
      @NonNull MiTrendView trendView, @NonNull ColorTradeTextView tvDailyChangePercent,
      @NonNull BoldTextView tvName, @NonNull ContentTextView tvSymbol) {
    this.rootView = rootView;
    this.chbHot = chbHot;
    this.trendView = trendView;
    this.tvDailyChangePercent = tvDailyChangePercent;
    this.tvName = tvName;
    this.tvSymbol = tvSymbol;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetSearchHotViewBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives five lookups one error path. With trendView and tvSymbol both
    // absent, it breaks at trendView, and that name goes into the message.
    missingId: {
      id = R.id.chbHot;
      CheckBox chbHot = ViewBindings.findChildViewById(rootView, id);
      if (chbHot == null) {
        break missingId;
      }

      id = R.id.trendView;
      MiTrendView trendView = ViewBindings.findChildViewById(rootView, id);
      if (trendView == null) {
        break missingId;
      }

      id = R.id.tvDailyChangePercent;
      ColorTradeTextView tvDailyChangePercent = ViewBindings.findChildViewById(rootView, id);
      if (tvDailyChangePercent == null) {
        break missingId;
      }

      id = R.id.tvName;
      BoldTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvSymbol;
      ContentTextView tvSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvSymbol == null) {
        break missingId;
      }

      return new WidgetSearchHotViewBinding(rootView, chbHot, trendView, tvDailyChangePercent,
          tvName, tvSymbol);
    }
    // getResourceName maps the integer id to its full resource name so the exception text is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static WidgetSearchHotViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is checked by hand because the annotation does not reject null at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaching to parent returns parent, which then serves as rootView.
    View view = inflater.inflate(R.layout.widget_search_hot_view, parent);
    return bind(view);
  }
}
