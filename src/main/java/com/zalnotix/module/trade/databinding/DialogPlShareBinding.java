/*
 * Binds the dialog_pl_share layout to typed view references. inflate builds the view tree and
 * passes its root to bind. bind looks up 25 children by id and throws as soon as one is absent;
 * otherwise it builds an immutable instance. That instance keeps the LinearLayout root plus 16 of
 * those children in final fields. The other nine children are checked for presence only, so the
 * layout must still contain them even though nothing here exposes them.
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
import com.zalnotix.module.base.widgets.LoadingLayout;
import com.zalnotix.module.base.widgets.MonospacedTextView;
import com.zalnotix.module.core.widgets.SharesView;
import com.zalnotix.module.trade.R;
import com.zalnotix.module.trade.widgets.chart.ZalnotixOrderTrendView;

public final class DialogPlShareBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the inflated root to that class, so the layout's top
   * element must be a LinearLayout or a subclass of it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BoldTextView btnCancel;

  @NonNull
  public final ConstraintLayout cslShareContent;

  @NonNull
  public final ImageView ivLogo;

  /**
   * Filled from the child whose id is ivQRCode, which differs in case from this field's name;
   * search the layout by the id, not the field name.
   */
  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final LoadingLayout loadingLayout;

  @NonNull
  public final ZalnotixOrderTrendView mtvTrendView;

  @NonNull
  public final SharesView shareView;

  @NonNull
  public final BoldTextView tvCurrentLeverage;

  @NonNull
  public final TextView tvDemoType;

  @NonNull
  public final MonospacedTextView tvPl;

  @NonNull
  public final TextView tvPlDesc;

  @NonNull
  public final BoldTextView tvPlTitle;

  @NonNull
  public final TextView tvShareAmount;

  @NonNull
  public final TextView tvShareRatio;

  @NonNull
  public final BoldTextView tvSymbolDirection;

  @NonNull
  public final BoldTextView tvSymbolName;

  public DialogPlShareBinding(@NonNull LinearLayout rootView, @NonNull BoldTextView btnCancel,
      @NonNull ConstraintLayout cslShareContent, @NonNull ImageView ivLogo,
      @NonNull ImageView ivQrCode, @NonNull LoadingLayout loadingLayout,
      @NonNull ZalnotixOrderTrendView mtvTrendView, @NonNull SharesView shareView,
      @NonNull BoldTextView tvCurrentLeverage, @NonNull TextView tvDemoType,
      @NonNull MonospacedTextView tvPl, @NonNull TextView tvPlDesc, @NonNull BoldTextView tvPlTitle,
      @NonNull TextView tvShareAmount, @NonNull TextView tvShareRatio,
      @NonNull BoldTextView tvSymbolDirection, @NonNull BoldTextView tvSymbolName) {
    // Stores the references without checking them: the NonNull annotations are only a contract,
    // and bind is the path that first confirms every view exists.
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.cslShareContent = cslShareContent;
    this.ivLogo = ivLogo;
    this.ivQrCode = ivQrCode;
    this.loadingLayout = loadingLayout;
    this.mtvTrendView = mtvTrendView;
    this.shareView = shareView;
    this.tvCurrentLeverage = tvCurrentLeverage;
    this.tvDemoType = tvDemoType;
    this.tvPl = tvPl;
    this.tvPlDesc = tvPlDesc;
    this.tvPlTitle = tvPlTitle;
    this.tvShareAmount = tvShareAmount;
    this.tvShareRatio = tvShareRatio;
    this.tvSymbolDirection = tvSymbolDirection;
    this.tvSymbolName = tvSymbolName;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the same object as the public rootView field, widened to View as the ViewBinding
    // interface requires.
    return rootView;
  }

  @NonNull
  public static DialogPlShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so the root's layout_ attributes are not resolved against any
    // container; use the three-argument form when the destination parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPlShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps LayoutInflater returning the inflated root rather than the parent, which
    // bind needs. The parent is still supplied so that the root's layout parameters are built for
    // that container.
    View root = inflater.inflate(R.layout.dialog_pl_share, parent, false);
    // When attachToParent is true, parent must be non-null, because it is dereferenced here; the
    // view is added only after inflation has finished.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPlShareBinding bind(@NonNull View rootView) {
    // Every required child must exist; otherwise the first missing id is reported.
    int id;
    // Each lookup first stores its id and then breaks out of this block if the view is absent,
    // which skips the return and reaches the throw with that id still held. For example, if both
    // ivHead and tvPl are missing, only ivHead is reported because it is checked first.
    missingId: {
      id = R.id.btnCancel;
      // findChildViewById searches the root's descendants, and assigning its generic result to
      // BoldTextView casts it. An element with this id but a different class therefore fails with
      // ClassCastException, not with the missing-view error.
      BoldTextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      // The layout must also contain cslShare, dividerBottom, dividerQRCode, the four store
      // images, ivHead and llShareType; they are checked here and then dropped, so no field holds
      // them.
      id = R.id.cslShare;
      ConstraintLayout cslShare = ViewBindings.findChildViewById(rootView, id);
      if (cslShare == null) {
        break missingId;
      }

      id = R.id.cslShareContent;
      ConstraintLayout cslShareContent = ViewBindings.findChildViewById(rootView, id);
      if (cslShareContent == null) {
        break missingId;
      }

      id = R.id.dividerBottom;
      View dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = R.id.dividerQRCode;
      View dividerQRCode = ViewBindings.findChildViewById(rootView, id);
      if (dividerQRCode == null) {
        break missingId;
      }

      id = R.id.ivAppleStore;
      ImageView ivAppleStore = ViewBindings.findChildViewById(rootView, id);
      if (ivAppleStore == null) {
        break missingId;
      }

      id = R.id.ivGooglePlay;
      ImageView ivGooglePlay = ViewBindings.findChildViewById(rootView, id);
      if (ivGooglePlay == null) {
        break missingId;
      }

      id = R.id.ivHead;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ivMacStore;
      ImageView ivMacStore = ViewBindings.findChildViewById(rootView, id);
      if (ivMacStore == null) {
        break missingId;
      }

      id = R.id.ivQRCode;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.ivWinStore;
      ImageView ivWinStore = ViewBindings.findChildViewById(rootView, id);
      if (ivWinStore == null) {
        break missingId;
      }

      id = R.id.llShareType;
      LinearLayout llShareType = ViewBindings.findChildViewById(rootView, id);
      if (llShareType == null) {
        break missingId;
      }

      id = R.id.loadingLayout;
      LoadingLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.mtvTrendView;
      ZalnotixOrderTrendView mtvTrendView = ViewBindings.findChildViewById(rootView, id);
      if (mtvTrendView == null) {
        break missingId;
      }

      id = R.id.shareView;
      SharesView shareView = ViewBindings.findChildViewById(rootView, id);
      if (shareView == null) {
        break missingId;
      }

      id = R.id.tvCurrentLeverage;
      BoldTextView tvCurrentLeverage = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentLeverage == null) {
        break missingId;
      }

      id = R.id.tvDemoType;
      TextView tvDemoType = ViewBindings.findChildViewById(rootView, id);
      if (tvDemoType == null) {
        break missingId;
      }

      id = R.id.tvPl;
      MonospacedTextView tvPl = ViewBindings.findChildViewById(rootView, id);
      if (tvPl == null) {
        break missingId;
      }

      id = R.id.tvPlDesc;
      TextView tvPlDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPlDesc == null) {
        break missingId;
      }

      id = R.id.tvPlTitle;
      BoldTextView tvPlTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPlTitle == null) {
        break missingId;
      }

      id = R.id.tvShareAmount;
      TextView tvShareAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvShareAmount == null) {
        break missingId;
      }

      id = R.id.tvShareRatio;
      TextView tvShareRatio = ViewBindings.findChildViewById(rootView, id);
      if (tvShareRatio == null) {
        break missingId;
      }

      id = R.id.tvSymbolDirection;
      BoldTextView tvSymbolDirection = ViewBindings.findChildViewById(rootView, id);
      if (tvSymbolDirection == null) {
        break missingId;
      }

      id = R.id.tvSymbolName;
      BoldTextView tvSymbolName = ViewBindings.findChildViewById(rootView, id);
      if (tvSymbolName == null) {
        break missingId;
      }

      // Reached only after all 25 lookups succeed; the constructor arguments follow the field
      // order, not the lookup order.
      return new DialogPlShareBinding((LinearLayout) rootView, btnCancel, cslShareContent, ivLogo,
          ivQrCode, loadingLayout, mtvTrendView, shareView, tvCurrentLeverage, tvDemoType, tvPl,
          tvPlDesc, tvPlTitle, tvShareAmount, tvShareRatio, tvSymbolDirection, tvSymbolName);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message; id is
    // the last value assigned above, which is the failing lookup.
    String missingId = rootView.getResources().getResourceName(id);
    // This is an unchecked exception, so a layout that is missing a view fails at bind time rather
    // than when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
