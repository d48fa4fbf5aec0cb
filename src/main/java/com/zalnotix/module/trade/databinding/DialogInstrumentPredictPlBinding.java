/*
 * Binds the predicted profit-and-loss dialog layout, whose root is a LinearLayout. It exposes a
 * confirm button, a progress view, two plain views, a tip text and four monospaced value texts.
 * The inflate overloads build the tree from dialog_instrument_predict_pl and pass it to bind,
 * which resolves sixteen ids in a fixed order and throws on the first one that is absent. Seven of
 * those ids (divider, llTipRoot, tvCalculateTip, tvLeftQuantity, tvPredictPlTitle,
 * tvPriceFluctuateTitle, tvTitle) are required for bind to succeed but are not kept as fields.
 */
package com.zalnotix.module.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.base.widgets.BoldTextView;
import com.zalnotix.module.base.widgets.ContentTextView;
import com.zalnotix.module.base.widgets.MonospacedTextView;
import com.zalnotix.module.trade.R;
import com.zalnotix.module.trade.widgets.PredictPlProgressView;

public final class DialogInstrumentPredictPlBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BoldTextView btnPositive;

  @NonNull
  public final PredictPlProgressView ppvProgressView;

  /**
   * Typed as plain View because bind looks it up without a narrower widget type, so callers get
   * only View methods on it.
   */
  @NonNull
  public final View priceFluctuateDivider;

  @NonNull
  public final TextView tvConvertTip;

  @NonNull
  public final MonospacedTextView tvPredictPl;

  @NonNull
  public final MonospacedTextView tvPriceFluctuate;

  @NonNull
  public final MonospacedTextView tvPriceFluctuateValue;

  @NonNull
  public final MonospacedTextView tvQuantityNumber;

  /**
   * Also a plain View; like priceFluctuateDivider, it must exist in the layout for bind to return.
   */
  @NonNull
  public final View viewPlaceHolder;

  /**
   * Parameter order matches the field order and the argument order in bind. Swapping two
   * MonospacedTextView arguments would still compile but would point fields at the wrong views.
   */
  public DialogInstrumentPredictPlBinding(@NonNull LinearLayout rootView,
      @NonNull BoldTextView btnPositive, @NonNull PredictPlProgressView ppvProgressView,
      @NonNull View priceFluctuateDivider, @NonNull TextView tvConvertTip,
      @NonNull MonospacedTextView tvPredictPl, @NonNull MonospacedTextView tvPriceFluctuate,
      @NonNull MonospacedTextView tvPriceFluctuateValue,
      @NonNull MonospacedTextView tvQuantityNumber, @NonNull View viewPlaceHolder) {
    this.rootView = rootView;
    this.btnPositive = btnPositive;
    this.ppvProgressView = ppvProgressView;
    this.priceFluctuateDivider = priceFluctuateDivider;
    this.tvConvertTip = tvConvertTip;
    this.tvPredictPl = tvPredictPl;
    this.tvPriceFluctuate = tvPriceFluctuate;
    this.tvPriceFluctuateValue = tvPriceFluctuateValue;
    this.tvQuantityNumber = tvQuantityNumber;
    this.viewPlaceHolder = viewPlaceHolder;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInstrumentPredictPlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInstrumentPredictPlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView, so bind always sees the dialog's own LinearLayout root and not
    // the parent.
    View root = inflater.inflate(R.layout.dialog_instrument_predict_pl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInstrumentPredictPlBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order listed, so when several ids are absent the exception names the
    // earliest one; for example, btnPositive is reported before divider.
    missingId: {
      id = R.id.btnPositive;
      BoldTextView btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      // Found under the generic View type, so a view of any class with this id satisfies the
      // check.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.llTipRoot;
      LinearLayout llTipRoot = ViewBindings.findChildViewById(rootView, id);
      if (llTipRoot == null) {
        break missingId;
      }

      id = R.id.ppvProgressView;
      PredictPlProgressView ppvProgressView = ViewBindings.findChildViewById(rootView, id);
      if (ppvProgressView == null) {
        break missingId;
      }

      id = R.id.priceFluctuateDivider;
      View priceFluctuateDivider = ViewBindings.findChildViewById(rootView, id);
      if (priceFluctuateDivider == null) {
        break missingId;
      }

      id = R.id.tvCalculateTip;
      TextView tvCalculateTip = ViewBindings.findChildViewById(rootView, id);
      if (tvCalculateTip == null) {
        break missingId;
      }

      id = R.id.tvConvertTip;
      TextView tvConvertTip = ViewBindings.findChildViewById(rootView, id);
      if (tvConvertTip == null) {
        break missingId;
      }

      id = R.id.tvLeftQuantity;
      TextView tvLeftQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftQuantity == null) {
        break missingId;
      }

      id = R.id.tvPredictPl;
      MonospacedTextView tvPredictPl = ViewBindings.findChildViewById(rootView, id);
      if (tvPredictPl == null) {
        break missingId;
      }

      id = R.id.tvPredictPlTitle;
      TextView tvPredictPlTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPredictPlTitle == null) {
        break missingId;
      }

      id = R.id.tvPriceFluctuate;
      MonospacedTextView tvPriceFluctuate = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceFluctuate == null) {
        break missingId;
      }

      id = R.id.tvPriceFluctuateTitle;
      TextView tvPriceFluctuateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceFluctuateTitle == null) {
        break missingId;
      }

      id = R.id.tvPriceFluctuateValue;
      MonospacedTextView tvPriceFluctuateValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceFluctuateValue == null) {
        break missingId;
      }

      id = R.id.tvQuantityNumber;
      MonospacedTextView tvQuantityNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantityNumber == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      // Looked up as ContentTextView. Because findChildViewById is generic, a view of an unrelated
      // class under this id fails here with ClassCastException rather than with the missing-id
      // message.
      ContentTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewPlaceHolder;
      View viewPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (viewPlaceHolder == null) {
        break missingId;
      }

      // The LinearLayout cast requires the tree passed to bind to have a LinearLayout at its top;
      // any other root type throws ClassCastException here.
      return new DialogInstrumentPredictPlBinding((LinearLayout) rootView, btnPositive,
          ppvProgressView, priceFluctuateDivider, tvConvertTip, tvPredictPl, tvPriceFluctuate,
          tvPriceFluctuateValue, tvQuantityNumber, viewPlaceHolder);
    }
    // Reached only through a break, with id still holding the failed lookup; getResourceName turns
    // it into a readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
