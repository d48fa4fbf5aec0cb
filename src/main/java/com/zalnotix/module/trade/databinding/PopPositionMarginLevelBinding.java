/*
 * Holds typed references into the pop_position_margin_level layout, whose root is a LinearLayout
 * containing a ConstraintLayout content area, an arrow image, a learn-margin text and an OK
 * button. Callers reach it through inflate or bind. bind checks five children in order:
 * cslContent, ivArrow, tvLearnMargin, tvOk and tvTip. It builds the holder only when all are found
 * and otherwise throws a NullPointerException with the missing resource name.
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
import com.zalnotix.module.trade.R;

public final class PopPositionMarginLevelBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final TextView learnMarginText;

  @NonNull
  public final BoldTextView okButton;

  /**
   * Parameter order differs from field order: arrowIcon comes first and rootView second, so
   * positional callers must follow this signature rather than the field list.
   */
  public PopPositionMarginLevelBinding(@NonNull ImageView arrowIcon,
      @NonNull LinearLayout rootView, @NonNull TextView learnMarginText,
      @NonNull ConstraintLayout contentLayout, @NonNull BoldTextView okButton) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.arrowIcon = arrowIcon;
    this.learnMarginText = learnMarginText;
    this.okButton = okButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static PopPositionMarginLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopPositionMarginLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attaching is done explicitly, so a
    // false flag leaves the view without a parent.
    View root = inflater.inflate(R.layout.pop_position_margin_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopPositionMarginLevelBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.cslContent;
      ConstraintLayout cslContent = ViewBindings.findChildViewById(rootView, id);
      if (cslContent == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.tvLearnMargin;
      TextView tvLearnMargin = ViewBindings.findChildViewById(rootView, id);
      if (tvLearnMargin == null) {
        break missingId;
      }

      id = R.id.tvOk;
      // The lookup is typed to the module's BoldTextView, so the layout's tvOk must be that widget
      // or a subclass, or the assignment fails with ClassCastException.
      BoldTextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      return new PopPositionMarginLevelBinding(ivArrow, (LinearLayout) rootView, tvLearnMargin,
          cslContent, tvOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
