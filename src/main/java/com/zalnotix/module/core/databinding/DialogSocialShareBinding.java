/*
 * Wraps the dialog_social_share layout as a ViewBinding, exposing its LinearLayout root and nine
 * child views, among them the custom BoldTextView and SharesView types. inflate inflates the
 * layout detached and funnels into bind, which is also the entry point for a view inflated
 * elsewhere. bind resolves nineteen children by ID in a fixed order and aborts with an exception
 * naming the first missing one. On success it passes nine of them to the constructor.
 */
package com.zalnotix.module.core.databinding;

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
import com.zalnotix.module.core.R;
import com.zalnotix.module.core.widgets.SharesView;

public final class DialogSocialShareBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * BoldTextView fields are resolved with the generic findChildViewById, so a view of another
   * class under that ID fails with ClassCastException at the assignment in bind rather than coming
   * back null.
   */
  @NonNull
  public final BoldTextView btnCancel;

  @NonNull
  public final ConstraintLayout cslShareContent;

  @NonNull
  public final ImageView ivChart;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivQRCode;

  @NonNull
  public final ImageView ivTopHead;

  @NonNull
  public final SharesView shareView;

  @NonNull
  public final TextView tvSymbol;

  @NonNull
  public final BoldTextView tvSymbolName;

  /**
   * Parameter order must match the call in bind. Swapping two ImageView arguments such as ivChart
   * and ivLogo would still compile but would bind the wrong views.
   */
  public DialogSocialShareBinding(@NonNull LinearLayout rootView, @NonNull BoldTextView btnCancel,
      @NonNull ConstraintLayout cslShareContent, @NonNull ImageView ivChart,
      @NonNull ImageView ivLogo, @NonNull ImageView ivQRCode, @NonNull ImageView ivTopHead,
      @NonNull SharesView shareView, @NonNull TextView tvSymbol,
      @NonNull BoldTextView tvSymbolName) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.cslShareContent = cslShareContent;
    this.ivChart = ivChart;
    this.ivLogo = ivLogo;
    this.ivQRCode = ivQRCode;
    this.ivTopHead = ivTopHead;
    this.shareView = shareView;
    this.tvSymbol = tvSymbol;
    this.tvSymbolName = tvSymbolName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent, so the root gets no parent layout params and is not
   * attached.
   */
  @NonNull
  public static DialogSocialShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSocialShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached. When attachToParent is true, parent must be non-null because addView is
    // called on it, and the root is added as the parent's last child.
    View root = inflater.inflate(R.layout.dialog_social_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSocialShareBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id before testing, so the throw below reports the exact child that
    // failed. For example, if dividerQRCode is absent, the message names dividerQRCode and nothing
    // after it is checked.
    missingId: {
      id = R.id.btnCancel;
      BoldTextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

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

      id = R.id.ivChart;
      ImageView ivChart = ViewBindings.findChildViewById(rootView, id);
      if (ivChart == null) {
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
      ImageView ivQRCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQRCode == null) {
        break missingId;
      }

      id = R.id.ivTopHead;
      ImageView ivTopHead = ViewBindings.findChildViewById(rootView, id);
      if (ivTopHead == null) {
        break missingId;
      }

      id = R.id.ivWinStore;
      ImageView ivWinStore = ViewBindings.findChildViewById(rootView, id);
      if (ivWinStore == null) {
        break missingId;
      }

      id = R.id.shareView;
      SharesView shareView = ViewBindings.findChildViewById(rootView, id);
      if (shareView == null) {
        break missingId;
      }

      id = R.id.tvStatement;
      TextView tvStatement = ViewBindings.findChildViewById(rootView, id);
      if (tvStatement == null) {
        break missingId;
      }

      id = R.id.tvSymbol;
      TextView tvSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvSymbol == null) {
        break missingId;
      }

      id = R.id.tvSymbolName;
      BoldTextView tvSymbolName = ViewBindings.findChildViewById(rootView, id);
      if (tvSymbolName == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded. The cast requires the layout's root to
      // be a LinearLayout.
      return new DialogSocialShareBinding((LinearLayout) rootView, btnCancel, cslShareContent,
          ivChart, ivLogo, ivQRCode, ivTopHead, shareView, tvSymbol, tvSymbolName);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
