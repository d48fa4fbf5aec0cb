/*
 * Binds the fragment_trade_price_range layout to typed references for its RelativeLayout root,
 * three PriceFluctuateView children, a RecyclerView and a BoldTextView. inflate builds the views
 * from the layout resource and passes the root to bind. bind looks up six children by ID in a
 * fixed order and throws on the first absent one, so a binding exists only when the whole set was
 * found.
 */
package com.zalnotix.module.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.base.widgets.BoldTextView;
import com.zalnotix.module.trade.R;
import com.zalnotix.module.trade.widgets.PriceFluctuateView;

public final class FragmentTradePriceRangeBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final PriceFluctuateView priceView5;

  @NonNull
  public final PriceFluctuateView priceView60;

  @NonNull
  public final PriceFluctuateView priceViewToday;

  @NonNull
  public final RecyclerView rvPrice;

  @NonNull
  public final BoldTextView tvPriceIntro;

  /**
   * Arguments follow bind's lookup order, and the assignments below store them without any checks.
   */
  public FragmentTradePriceRangeBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llChangeInfo, @NonNull PriceFluctuateView priceView5,
      @NonNull PriceFluctuateView priceView60, @NonNull PriceFluctuateView priceViewToday,
      @NonNull RecyclerView rvPrice, @NonNull BoldTextView tvPriceIntro) {
    this.rootView = rootView;
    this.priceView5 = priceView5;
    this.priceView60 = priceView60;
    this.priceViewToday = priceViewToday;
    this.rvPrice = rvPrice;
    this.tvPriceIntro = tvPriceIntro;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTradePriceRangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTradePriceRangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout's own root; parent, if given, only supplies
    // layout params here.
    View root = inflater.inflate(R.layout.fragment_trade_price_range, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, and runs before bind, so the
      // root stays attached even if bind then throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTradePriceRangeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Labeled block: success returns from inside it, while any failed lookup breaks to the throw
    // below with id holding that lookup's ID.
    missingId: {
      id = R.id.llChangeInfo;
      LinearLayout llChangeInfo = ViewBindings.findChildViewById(rootView, id);
      if (llChangeInfo == null) {
        break missingId;
      }

      id = R.id.priceView5;
      PriceFluctuateView priceView5 = ViewBindings.findChildViewById(rootView, id);
      if (priceView5 == null) {
        break missingId;
      }

      id = R.id.priceView60;
      PriceFluctuateView priceView60 = ViewBindings.findChildViewById(rootView, id);
      if (priceView60 == null) {
        break missingId;
      }

      id = R.id.priceViewToday;
      PriceFluctuateView priceViewToday = ViewBindings.findChildViewById(rootView, id);
      if (priceViewToday == null) {
        break missingId;
      }

      // The root is cast after the three price views are found and before rvPrice and tvPriceIntro
      // are checked. A root that is not a RelativeLayout therefore throws ClassCastException at
      // this point rather than reporting a later missing child.
      RelativeLayout rootRelativeLayout = (RelativeLayout) rootView;

      id = R.id.rvPrice;
      RecyclerView rvPrice = ViewBindings.findChildViewById(rootView, id);
      if (rvPrice == null) {
        break missingId;
      }

      id = R.id.tvPriceIntro;
      BoldTextView tvPriceIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceIntro == null) {
        break missingId;
      }

      return new FragmentTradePriceRangeBinding(rootRelativeLayout, llChangeInfo, priceView5,
          priceView60, priceViewToday, rvPrice, tvPriceIntro);
    }
    // Example: if the first four lookups succeed and rvPrice is absent, id is R.id.rvPrice and the
    // message ends in id/rvPrice.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
