/*
 * Binds the deposit-guide layout after inflating it into a caller-supplied parent, which then
 * serves as the root. bind requires a banner pager, two text buttons, a carousel and a constraint
 * container, in that order. It throws NullPointerException naming the first one that is absent.
 * The four exposed children are renamed from their IDs, for example bannerDeposit becomes
 * depositBanner.
 */
package com.zalnotix.module.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.base.widgets.BoldTextView;
import com.zalnotix.module.trade.R;
import com.zalnotix.module.trade.position.view.CarouselView;
import com.zhpan.bannerview.BannerViewPager;

public final class WidgetPositionDepositViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final BannerViewPager depositBanner;

  /**
   * Bound from R.id.btnNegative; positiveButton comes from R.id.btnPositive.
   */
  @NonNull
  public final BoldTextView negativeButton;

  @NonNull
  public final BoldTextView positiveButton;

  /**
   * Bound from R.id.carouselDeposit, which is looked up after both buttons.
   */
  @NonNull
  public final CarouselView depositCarousel;

  public WidgetPositionDepositViewBinding(@NonNull View rootView,
      @NonNull BannerViewPager depositBanner, @NonNull BoldTextView negativeButton,
      @NonNull BoldTextView positiveButton, @NonNull CarouselView depositCarousel) {
    this.rootView = rootView;
    this.depositBanner = depositBanner;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
    this.depositCarousel = depositCarousel;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetPositionDepositViewBinding bind(@NonNull View rootView) {
    // Tracks the ID being searched; should btnPositive be missing, it still holds R.id.btnPositive
    // when control reaches the throw.
    int id;
    missingId: {
      id = R.id.bannerDeposit;
      BannerViewPager bannerDeposit = ViewBindings.findChildViewById(rootView, id);
      if (bannerDeposit == null) {
        break missingId;
      }

      id = R.id.btnNegative;
      BoldTextView btnNegative = ViewBindings.findChildViewById(rootView, id);
      if (btnNegative == null) {
        break missingId;
      }

      id = R.id.btnPositive;
      BoldTextView btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.carouselDeposit;
      CarouselView carouselDeposit = ViewBindings.findChildViewById(rootView, id);
      if (carouselDeposit == null) {
        break missingId;
      }

      // cslDepositGuide is the last required child; bind fails on it like the others, but the
      // constructor takes no argument for it.
      id = R.id.cslDepositGuide;
      ConstraintLayout cslDepositGuide = ViewBindings.findChildViewById(rootView, id);
      if (cslDepositGuide == null) {
        break missingId;
      }

      return new WidgetPositionDepositViewBinding(rootView, bannerDeposit, btnNegative, btnPositive,
          carouselDeposit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static WidgetPositionDepositViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent and returns it, so bind searches parent's
    // subtree and stores parent as rootView.
    inflater.inflate(R.layout.widget_position_deposit_view, parent);
    return bind(parent);
  }
}
