/*
 * Binds the trade recommendation layout, exposing its root, a check box, a trend chart view, two
 * daily change text views and two bold text views. inflate attaches the layout to the given parent
 * and binds that parent. bind looks up the six children in declaration order. The first one not
 * found stops the search and becomes a NullPointerException naming its resource, so a returned
 * binding has every field non-null.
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
import com.zalnotix.module.core.widgets.ColorTradeTextView;
import com.zalnotix.module.core.widgets.chart.MiTrendView;
import com.zalnotix.module.trade.R;

/**
 * A view binding class for the view {@code R.layout.widget_trade_recommend_view}.
 */
public final class WidgetTradeRecommendViewBinding implements ViewBinding {
  /**
   * The view passed to bind; after inflate it is the parent container supplied by the caller.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final CheckBox chbRecommend;

  @NonNull
  public final MiTrendView trendView;

  @NonNull
  public final ColorTradeTextView tvDailyChangePercent;

  @NonNull
  public final ColorTradeTextView tvDailyChangeValue;

  @NonNull
  public final BoldTextView tvName;

  @NonNull
  public final BoldTextView tvSymbol;

  /**
   * Stores the references without checking them; bind is the path that ensures none is null.
   */
  public WidgetTradeRecommendViewBinding(@NonNull View rootView,
      @NonNull CheckBox chbRecommend, @NonNull MiTrendView trendView,
      @NonNull ColorTradeTextView tvDailyChangePercent,
      @NonNull ColorTradeTextView tvDailyChangeValue, @NonNull BoldTextView tvName,
      @NonNull BoldTextView tvSymbol) {
    this.rootView = rootView;
    this.chbRecommend = chbRecommend;
    this.trendView = trendView;
    this.tvDailyChangePercent = tvDailyChangePercent;
    this.tvDailyChangeValue = tvDailyChangeValue;
    this.tvName = tvName;
    this.tvSymbol = tvSymbol;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetTradeRecommendViewBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so after a break it identifies the view that was not found.
    int id;
    missingId: {
      id = R.id.chbRecommend;
      CheckBox chbRecommend = ViewBindings.findChildViewById(rootView, id);
      if (chbRecommend == null) {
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

      id = R.id.tvDailyChangeValue;
      ColorTradeTextView tvDailyChangeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDailyChangeValue == null) {
        break missingId;
      }

      id = R.id.tvName;
      BoldTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Example: if chbRecommend through tvName are all found but this lookup returns null, id
      // stays R.id.tvSymbol and the exception names tvSymbol.
      id = R.id.tvSymbol;
      BoldTextView tvSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvSymbol == null) {
        break missingId;
      }

      return new WidgetTradeRecommendViewBinding(rootView, chbRecommend, trendView,
          tvDailyChangePercent, tvDailyChangeValue, tvName, tvSymbol);
    }
    // getResourceName converts the numeric id into a readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static WidgetTradeRecommendViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is refused explicitly because the @NonNull annotation is not checked at run
    // time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaching to parent with the two-argument inflate makes parent the container that bind
    // searches and the root the binding keeps.
    inflater.inflate(R.layout.widget_trade_recommend_view, parent);
    return bind(parent);
  }
}
