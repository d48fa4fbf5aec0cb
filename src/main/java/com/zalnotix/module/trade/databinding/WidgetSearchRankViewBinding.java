/*
 * Binds the search-rank widget's layout to typed fields. inflate adds the layout's children to a
 * parent the caller supplies and passes that parent to bind. bind looks up each required child by
 * id, then either builds the binding or throws, naming the first id it could not find. The parent
 * itself becomes the binding's root.
 */
package com.zalnotix.module.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.base.widgets.BoldTextView;
import com.zalnotix.module.core.widgets.ColorTradeTextView;
import com.zalnotix.module.trade.R;
import com.zalnotix.module.trade.widgets.ColorLatestPriceTextView;

public final class WidgetSearchRankViewBinding implements ViewBinding {
  /**
   * Holds the view that was handed to bind; after inflate this is the caller's parent, not a view
   * from the layout.
   */
  @NonNull
  public final View rootView;

  /**
   * The public names differ from the layout ids: favorite comes from chFav, statusIcon from
   * ivStatus, lastPrice from tvLastPrice, and name, rank and symbol from tvName, tvRank and
   * tvSymbol.
   */
  @NonNull
  public final CheckBox favorite;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final ColorTradeTextView tvDailyChangePercent;

  @NonNull
  public final ColorLatestPriceTextView lastPrice;

  @NonNull
  public final BoldTextView name;

  @NonNull
  public final BoldTextView rank;

  @NonNull
  public final TextView symbol;

  /**
   * Stores the views exactly as given and checks none of them; only bind confirms that each one
   * exists first.
   */
  public WidgetSearchRankViewBinding(@NonNull View rootView, @NonNull CheckBox chFav,
      @NonNull ImageView ivStatus,
      @NonNull ColorTradeTextView tvDailyChangePercent,
      @NonNull ColorLatestPriceTextView tvLastPrice, @NonNull BoldTextView tvName,
      @NonNull BoldTextView tvRank, @NonNull TextView tvSymbol) {
    this.rootView = rootView;
    this.favorite = chFav;
    this.statusIcon = ivStatus;
    this.tvDailyChangePercent = tvDailyChangePercent;
    this.lastPrice = tvLastPrice;
    this.name = tvName;
    this.rank = tvRank;
    this.symbol = tvSymbol;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetSearchRankViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // A null lookup breaks out of this block with id still holding the failing id, which skips the
    // return; later ids are never tried.
    missingId: {
      id = R.id.chFav;
      // The found view is cast to CheckBox on assignment, so a view with this id but of another
      // class fails with ClassCastException instead of the missing-view message.
      CheckBox chFav = ViewBindings.findChildViewById(rootView, id);
      if (chFav == null) {
        break missingId;
      }

      id = R.id.ivStatus;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.tvDailyChangePercent;
      ColorTradeTextView tvDailyChangePercent = ViewBindings.findChildViewById(rootView, id);
      if (tvDailyChangePercent == null) {
        break missingId;
      }

      id = R.id.tvLastPrice;
      ColorLatestPriceTextView tvLastPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvLastPrice == null) {
        break missingId;
      }

      id = R.id.tvName;
      BoldTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvRank;
      BoldTextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tvSymbol;
      TextView tvSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvSymbol == null) {
        break missingId;
      }

      // viewAnchor must exist for bind to succeed, but no field keeps it.
      id = R.id.viewAnchor;
      View viewAnchor = ViewBindings.findChildViewById(rootView, id);
      if (viewAnchor == null) {
        break missingId;
      }

      return new WidgetSearchRankViewBinding(rootView, chFav, ivStatus,
          tvDailyChangePercent, tvLastPrice, tvName, tvRank, tvSymbol);
    }
    // getResourceName gives the full name in the form package:id/entry, so a missing tvRank is
    // reported with an entry of tvRank.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static WidgetSearchRankViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at run time, so a null parent is rejected here before anything is
    // inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, this inflate overload attaches the new children to parent. bind then
    // searches parent, so a view already in parent with one of these ids can be matched before the
    // new one.
    inflater.inflate(R.layout.widget_search_rank_view, parent);
    return bind(parent);
  }
}
