/*
 * Binds the reward-options layout to typed view references. inflate attaches the layout's views
 * directly to the given parent and then binds that parent, so the parent itself becomes the root.
 * bind can also be called on a view that already holds these children. bind looks each child up by
 * ID and stops at the first one it cannot find, so the constructor only ever receives non-null
 * views.
 */
package com.zalnotix.module.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.base.widgets.ContentTextView;
import com.zalnotix.module.trade.R;

public final class WidgetstRewardOptionsViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final ImageView iconInfoImage;

  @NonNull
  public final View labelClickView;

  @NonNull
  public final LinearLayout recRewardLayout;

  @NonNull
  public final ContentTextView recRewardTipText;

  @NonNull
  public final TextView rewardOptionText;

  @NonNull
  public final TextView rewardOptionLabelText;

  @NonNull
  public final TextView useText;

  public WidgetstRewardOptionsViewBinding(@NonNull View rootView, @NonNull ImageView arrowImage,
      @NonNull ImageView iconInfoImage, @NonNull View labelClickView,
      @NonNull LinearLayout recRewardLayout, @NonNull ContentTextView recRewardTipText,
      @NonNull TextView rewardOptionText, @NonNull TextView rewardOptionLabelText,
      @NonNull TextView useText) {
    this.rootView = rootView;
    this.arrowImage = arrowImage;
    this.iconInfoImage = iconInfoImage;
    this.labelClickView = labelClickView;
    this.recRewardLayout = recRewardLayout;
    this.recRewardTipText = recRewardTipText;
    this.rewardOptionText = rewardOptionText;
    this.rewardOptionLabelText = rewardOptionLabelText;
    this.useText = useText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetstRewardOptionsViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is checked here even though it is annotated @NonNull, because the layout is
    // attached to it and there is no other root to bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, this two-argument inflate attaches the new views to the parent,
    // which is why the next line binds the parent rather than a separate layout root.
    inflater.inflate(R.layout.widgetst_reward_options_view, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetstRewardOptionsViewBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that, after a break, it still holds the ID whose
    // lookup failed.
    int id;
    // The views are looked up in a fixed order, and a break skips the return and falls through to
    // the error below, so only the first missing view is reported.
    missingId: {
      id = R.id.ivArrow;
      ImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.ivIconInfo;
      ImageView iconInfoImage = ViewBindings.findChildViewById(rootView, id);
      if (iconInfoImage == null) {
        break missingId;
      }

      // The red dot must be present, like llLabelRoot and llRewardOption, but none of these three
      // is passed to the constructor or kept as a field.
      id = R.id.ivRedDot;
      ImageView ivRedDot = ViewBindings.findChildViewById(rootView, id);
      if (ivRedDot == null) {
        break missingId;
      }

      id = R.id.labelClickView;
      View labelClickView = ViewBindings.findChildViewById(rootView, id);
      if (labelClickView == null) {
        break missingId;
      }

      id = R.id.llLabelRoot;
      ConstraintLayout llLabelRoot = ViewBindings.findChildViewById(rootView, id);
      if (llLabelRoot == null) {
        break missingId;
      }

      id = R.id.llRecReward;
      LinearLayout recRewardLayout = ViewBindings.findChildViewById(rootView, id);
      if (recRewardLayout == null) {
        break missingId;
      }

      id = R.id.llRewardOption;
      ConstraintLayout llRewardOption = ViewBindings.findChildViewById(rootView, id);
      if (llRewardOption == null) {
        break missingId;
      }

      id = R.id.tvRecRewardTip;
      ContentTextView recRewardTipText = ViewBindings.findChildViewById(rootView, id);
      if (recRewardTipText == null) {
        break missingId;
      }

      id = R.id.tvRewardOption;
      TextView rewardOptionText = ViewBindings.findChildViewById(rootView, id);
      if (rewardOptionText == null) {
        break missingId;
      }

      id = R.id.tvRewardOptionLabel;
      TextView rewardOptionLabelText = ViewBindings.findChildViewById(rootView, id);
      if (rewardOptionLabelText == null) {
        break missingId;
      }

      id = R.id.tvUse;
      TextView useText = ViewBindings.findChildViewById(rootView, id);
      if (useText == null) {
        break missingId;
      }

      return new WidgetstRewardOptionsViewBinding(rootView, arrowImage, iconInfoImage,
          labelClickView, recRewardLayout, recRewardTipText, rewardOptionText,
          rewardOptionLabelText, useText);
    }
    // The numeric ID is turned into its resource name, so a missing arrow gives "Missing required
    // view with ID: " followed by the qualified name of ivArrow.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
