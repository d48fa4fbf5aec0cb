/*
 * Binds the views of the act_entry_order_close_info layout to typed fields so callers can reach
 * them without repeated lookups. A caller gets an instance from one of the inflate overloads,
 * which inflate the layout and pass its root to bind, or calls bind directly on a view it has
 * already inflated. bind resolves every required id beneath the root and throws a
 * NullPointerException naming the first one that is absent. Otherwise it hands the found views to
 * the constructor, which stores them in final fields. The instance keeps no other state, and
 * getRoot returns the root LinearLayout for the caller to display.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.base.widgets.BoldTextView;
import com.zalnotix.module.base.widgets.ContentTextView;
import com.zalnotix.module.base.widgets.MonospacedTextView;
import com.zalnotix.module.core.widgets.ColorPlTextView;
import com.zalnotix.module.trade.R;
import com.zalnotix.module.trade.widgets.OrderHeadView;
import com.zalnotix.module.trade.widgets.OrderMenuTipView;
import com.zalnotix.module.trade.widgets.OrderMenuView;
import com.zalnotix.module.trade.widgets.TradeDetailTitle;

/**
 * Holds one final reference per exposed view, set once in the constructor, so the fields can never
 * be pointed at different views after construction.
 */
public final class ActEntryOrderCloseInfoBinding implements ViewBinding {
  /**
   * Root of the inflated layout, cast from the view given to bind; that view must be a
   * LinearLayout or the cast in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View closeDivider1;

  @NonNull
  public final View closeDivider2;

  @NonNull
  public final View dividerPrice;

  @NonNull
  public final ImageView ivCloseTip;

  /**
   * The mv fields hold views found under ids spelled the same as the field names; bind assigns
   * each lookup to its declared type, so a layout that uses another view class under one of these
   * ids fails there with ClassCastException.
   */
  @NonNull
  public final OrderMenuView mvAutoClose;

  @NonNull
  public final OrderMenuView mvClosePL;

  @NonNull
  public final OrderMenuView mvCloseTime;

  @NonNull
  public final OrderMenuView mvCloseValue;

  @NonNull
  public final OrderMenuView mvExpiryTime;

  @NonNull
  public final OrderMenuView mvMargin;

  @NonNull
  public final OrderMenuView mvOpenTime;

  @NonNull
  public final OrderMenuView mvOpenValue;

  /**
   * Unlike its neighbours this field is an OrderMenuTipView, and the lookup in bind expects
   * exactly that type or a subclass of it.
   */
  @NonNull
  public final OrderMenuTipView mvOverFund;

  @NonNull
  public final OrderMenuView mvStopLoss;

  @NonNull
  public final OrderMenuView mvTakeProfit;

  @NonNull
  public final OrderMenuView mvTrailStopLoss;

  @NonNull
  public final View orderDivider;

  @NonNull
  public final OrderHeadView ovHeader;

  @NonNull
  public final View priceBottomDivider;

  /**
   * Only the view itself is bound; nothing in this class sets an adapter or layout manager on it,
   * so the caller must supply both before any items can appear.
   */
  @NonNull
  public final RecyclerView rvCompanyEvents;

  /**
   * Looked up under R.id.titleView, unlike ActEntryOrderInfoBinding, whose field of the same name
   * comes from R.id.titleViewOrder.
   */
  @NonNull
  public final TradeDetailTitle titleView;

  @NonNull
  public final BoldTextView tvCancelStatus;

  @NonNull
  public final MonospacedTextView tvClosePrice;

  @NonNull
  public final TextView tvCloseReason;

  @NonNull
  public final ContentTextView tvCloseReasonDesc;

  @NonNull
  public final ContentTextView tvIdNumberDesc;

  @NonNull
  public final ColorPlTextView tvNetPl;

  @NonNull
  public final TextView tvNetPlName;

  @NonNull
  public final MonospacedTextView tvOpeningPrice;

  @NonNull
  public final TextView tvOpeningPriceName;

  @NonNull
  public final TextView tvOrderId;

  @NonNull
  public final BoldTextView tvOrderPrice;

  @NonNull
  public final TextView tvOrderPriceDesc;

  @NonNull
  public final TextView tvOrderType;

  public ActEntryOrderCloseInfoBinding(@NonNull LinearLayout rootView,
      @NonNull View closeDivider1, @NonNull View closeDivider2, @NonNull View dividerPrice,
      @NonNull ImageView ivCloseTip, @NonNull OrderMenuView mvAutoClose,
      @NonNull OrderMenuView mvClosePL, @NonNull OrderMenuView mvCloseTime,
      @NonNull OrderMenuView mvCloseValue, @NonNull OrderMenuView mvExpiryTime,
      @NonNull OrderMenuView mvMargin, @NonNull OrderMenuView mvOpenTime,
      @NonNull OrderMenuView mvOpenValue, @NonNull OrderMenuTipView mvOverFund,
      @NonNull OrderMenuView mvStopLoss, @NonNull OrderMenuView mvTakeProfit,
      @NonNull OrderMenuView mvTrailStopLoss, @NonNull View orderDivider,
      @NonNull OrderHeadView ovHeader, @NonNull View priceBottomDivider,
      @NonNull RecyclerView rvCompanyEvents,
      @NonNull TradeDetailTitle titleView, @NonNull BoldTextView tvCancelStatus,
      @NonNull MonospacedTextView tvClosePrice, @NonNull TextView tvCloseReason,
      @NonNull ContentTextView tvCloseReasonDesc, @NonNull ContentTextView tvIdNumberDesc,
      @NonNull ColorPlTextView tvNetPl, @NonNull TextView tvNetPlName,
      @NonNull MonospacedTextView tvOpeningPrice, @NonNull TextView tvOpeningPriceName,
      @NonNull TextView tvOrderId, @NonNull BoldTextView tvOrderPrice,
      @NonNull TextView tvOrderPriceDesc, @NonNull TextView tvOrderType) {
    this.rootView = rootView;
    this.closeDivider1 = closeDivider1;
    this.closeDivider2 = closeDivider2;
    this.dividerPrice = dividerPrice;
    this.ivCloseTip = ivCloseTip;
    this.mvAutoClose = mvAutoClose;
    this.mvClosePL = mvClosePL;
    this.mvCloseTime = mvCloseTime;
    this.mvCloseValue = mvCloseValue;
    this.mvExpiryTime = mvExpiryTime;
    this.mvMargin = mvMargin;
    this.mvOpenTime = mvOpenTime;
    this.mvOpenValue = mvOpenValue;
    this.mvOverFund = mvOverFund;
    this.mvStopLoss = mvStopLoss;
    this.mvTakeProfit = mvTakeProfit;
    this.mvTrailStopLoss = mvTrailStopLoss;
    this.orderDivider = orderDivider;
    this.ovHeader = ovHeader;
    this.priceBottomDivider = priceBottomDivider;
    this.rvCompanyEvents = rvCompanyEvents;
    this.titleView = titleView;
    this.tvCancelStatus = tvCancelStatus;
    this.tvClosePrice = tvClosePrice;
    this.tvCloseReason = tvCloseReason;
    this.tvCloseReasonDesc = tvCloseReasonDesc;
    this.tvIdNumberDesc = tvIdNumberDesc;
    this.tvNetPl = tvNetPl;
    this.tvNetPlName = tvNetPlName;
    this.tvOpeningPrice = tvOpeningPrice;
    this.tvOpeningPriceName = tvOpeningPriceName;
    this.tvOrderId = tvOrderId;
    this.tvOrderPrice = tvOrderPrice;
    this.tvOrderPriceDesc = tvOrderPriceDesc;
    this.tvOrderType = tvOrderType;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the same LinearLayout on every call, the one passed to the constructor.
    return rootView;
  }

  @NonNull
  public static ActEntryOrderCloseInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; with a null parent LayoutInflater does not build
    // layout params from the root element's layout_ attributes, so the container the caller later
    // adds the view to decides its size.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActEntryOrderCloseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout root rather than the parent,
    // and the parent serves only to build layout params; attaching, when asked, is done in the
    // next step.
    View root = inflater.inflate(R.layout.act_entry_order_close_info, parent, false);
    // attachToParent true needs a non-null parent; with null, addView is called on null and throws
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if an id is missing the exception is thrown while the root is
    // already a child of parent.
    return bind(root);
  }

  /**
   * Resolves each required id in a fixed order, from R.id.barrier to R.id.tvOrderTypeDesc, and
   * builds the binding only if every lookup succeeds; a layout change that removes any of these
   * ids makes bind throw.
   */
  @NonNull
  public static ActEntryOrderCloseInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path with id still
    // holding the id that was not found. For example, if R.id.mvMargin is absent, every earlier
    // lookup has already succeeded, the checks stop there, and the thrown message names the
    // mvMargin resource.
    missingId: {
      id = R.id.barrier;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // when nothing matches; its result is cast to the declared type on assignment.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.closeDivider1;
      View closeDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (closeDivider1 == null) {
        break missingId;
      }

      id = R.id.closeDivider2;
      View closeDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (closeDivider2 == null) {
        break missingId;
      }

      id = R.id.dividerPrice;
      View dividerPrice = ViewBindings.findChildViewById(rootView, id);
      if (dividerPrice == null) {
        break missingId;
      }

      id = R.id.dividerSymbol;
      View dividerSymbol = ViewBindings.findChildViewById(rootView, id);
      if (dividerSymbol == null) {
        break missingId;
      }

      id = R.id.guidelineOrderDetail;
      Guideline guidelineOrderDetail = ViewBindings.findChildViewById(rootView, id);
      if (guidelineOrderDetail == null) {
        break missingId;
      }

      id = R.id.ivCloseTip;
      ImageView ivCloseTip = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseTip == null) {
        break missingId;
      }

      id = R.id.mvAutoClose;
      OrderMenuView mvAutoClose = ViewBindings.findChildViewById(rootView, id);
      if (mvAutoClose == null) {
        break missingId;
      }

      id = R.id.mvClosePL;
      OrderMenuView mvClosePL = ViewBindings.findChildViewById(rootView, id);
      if (mvClosePL == null) {
        break missingId;
      }

      id = R.id.mvCloseTime;
      OrderMenuView mvCloseTime = ViewBindings.findChildViewById(rootView, id);
      if (mvCloseTime == null) {
        break missingId;
      }

      id = R.id.mvCloseValue;
      OrderMenuView mvCloseValue = ViewBindings.findChildViewById(rootView, id);
      if (mvCloseValue == null) {
        break missingId;
      }

      id = R.id.mvExpiryTime;
      OrderMenuView mvExpiryTime = ViewBindings.findChildViewById(rootView, id);
      if (mvExpiryTime == null) {
        break missingId;
      }

      id = R.id.mvMargin;
      OrderMenuView mvMargin = ViewBindings.findChildViewById(rootView, id);
      if (mvMargin == null) {
        break missingId;
      }

      id = R.id.mvOpenTime;
      OrderMenuView mvOpenTime = ViewBindings.findChildViewById(rootView, id);
      if (mvOpenTime == null) {
        break missingId;
      }

      id = R.id.mvOpenValue;
      OrderMenuView mvOpenValue = ViewBindings.findChildViewById(rootView, id);
      if (mvOpenValue == null) {
        break missingId;
      }

      id = R.id.mvOverFund;
      OrderMenuTipView mvOverFund = ViewBindings.findChildViewById(rootView, id);
      if (mvOverFund == null) {
        break missingId;
      }

      id = R.id.mvStopLoss;
      OrderMenuView mvStopLoss = ViewBindings.findChildViewById(rootView, id);
      if (mvStopLoss == null) {
        break missingId;
      }

      id = R.id.mvTakeProfit;
      OrderMenuView mvTakeProfit = ViewBindings.findChildViewById(rootView, id);
      if (mvTakeProfit == null) {
        break missingId;
      }

      id = R.id.mvTrailStopLoss;
      OrderMenuView mvTrailStopLoss = ViewBindings.findChildViewById(rootView, id);
      if (mvTrailStopLoss == null) {
        break missingId;
      }

      id = R.id.orderDivider;
      View orderDivider = ViewBindings.findChildViewById(rootView, id);
      if (orderDivider == null) {
        break missingId;
      }

      id = R.id.ovHeader;
      OrderHeadView ovHeader = ViewBindings.findChildViewById(rootView, id);
      if (ovHeader == null) {
        break missingId;
      }

      id = R.id.priceBottomDivider;
      View priceBottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (priceBottomDivider == null) {
        break missingId;
      }

      id = R.id.positionsCloseChartContainer;
      FragmentContainerView positionsCloseChartContainer = ViewBindings.findChildViewById(rootView, id);
      if (positionsCloseChartContainer == null) {
        break missingId;
      }

      id = R.id.rvCompanyEvents;
      RecyclerView rvCompanyEvents = ViewBindings.findChildViewById(rootView, id);
      if (rvCompanyEvents == null) {
        break missingId;
      }

      id = R.id.titleView;
      TradeDetailTitle titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tvCancelStatus;
      BoldTextView tvCancelStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelStatus == null) {
        break missingId;
      }

      id = R.id.tvClosePrice;
      MonospacedTextView tvClosePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvClosePrice == null) {
        break missingId;
      }

      id = R.id.tvClosePriceName;
      TextView tvClosePriceName = ViewBindings.findChildViewById(rootView, id);
      if (tvClosePriceName == null) {
        break missingId;
      }

      id = R.id.tvCloseReason;
      TextView tvCloseReason = ViewBindings.findChildViewById(rootView, id);
      if (tvCloseReason == null) {
        break missingId;
      }

      id = R.id.tvCloseReasonDesc;
      ContentTextView tvCloseReasonDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCloseReasonDesc == null) {
        break missingId;
      }

      id = R.id.tvIdNumberDesc;
      ContentTextView tvIdNumberDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvIdNumberDesc == null) {
        break missingId;
      }

      id = R.id.tvNetPl;
      ColorPlTextView tvNetPl = ViewBindings.findChildViewById(rootView, id);
      if (tvNetPl == null) {
        break missingId;
      }

      id = R.id.tvNetPlName;
      TextView tvNetPlName = ViewBindings.findChildViewById(rootView, id);
      if (tvNetPlName == null) {
        break missingId;
      }

      id = R.id.tvOpeningPrice;
      MonospacedTextView tvOpeningPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOpeningPrice == null) {
        break missingId;
      }

      id = R.id.tvOpeningPriceName;
      TextView tvOpeningPriceName = ViewBindings.findChildViewById(rootView, id);
      if (tvOpeningPriceName == null) {
        break missingId;
      }

      id = R.id.tvOrderId;
      TextView tvOrderId = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderId == null) {
        break missingId;
      }

      id = R.id.tvOrderPrice;
      BoldTextView tvOrderPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderPrice == null) {
        break missingId;
      }

      id = R.id.tvOrderPriceDesc;
      TextView tvOrderPriceDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderPriceDesc == null) {
        break missingId;
      }

      id = R.id.tvOrderType;
      TextView tvOrderType = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderType == null) {
        break missingId;
      }

      id = R.id.tvOrderTypeDesc;
      ContentTextView tvOrderTypeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTypeDesc == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded. The cast requires the layout root to be a
      // LinearLayout, and the arguments follow the constructor's parameter order exactly.
      return new ActEntryOrderCloseInfoBinding((LinearLayout) rootView, closeDivider1, closeDivider2,
          dividerPrice, ivCloseTip, mvAutoClose, mvClosePL, mvCloseTime, mvCloseValue, mvExpiryTime,
          mvMargin, mvOpenTime, mvOpenValue, mvOverFund, mvStopLoss, mvTakeProfit, mvTrailStopLoss,
          orderDivider, ovHeader, priceBottomDivider, rvCompanyEvents, titleView, tvCancelStatus, tvClosePrice,
          tvCloseReason, tvCloseReasonDesc, tvIdNumberDesc, tvNetPl, tvNetPlName, tvOpeningPrice,
          tvOpeningPriceName, tvOrderId, tvOrderPrice, tvOrderPriceDesc, tvOrderType);
    }
    // Reached only through a break, so id is the first absent view. getResourceName turns it into
    // the full package:type/entry name used in the message, and the NullPointerException
    // propagates to the caller of bind or inflate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
