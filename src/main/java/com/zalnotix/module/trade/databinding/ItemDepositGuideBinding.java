/*
 * Wraps the deposit-guide row from item_deposit_guide. inflate builds the tree and bind checks
 * four children in order. Unlike a root-only binding, it keeps the image, two content texts and
 * the BoldTextView title as public fields beside the LinearLayout root, so callers use them
 * directly. A missing child ends binding with a NullPointerException naming its resource.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.base.widgets.BoldTextView;
import com.zalnotix.module.trade.R;

/**
 * The four child fields are assigned once in the constructor and are final, so a binding always
 * refers to the views found by bind.
 */
public final class ItemDepositGuideBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvContentTip;

  @NonNull
  public final BoldTextView tvTitle;

  /**
   * The arguments are stored as given; bind is the one shown caller, and it only passes views it
   * has checked for null.
   */
  public ItemDepositGuideBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImg,
      @NonNull TextView tvContent, @NonNull TextView tvContentTip, @NonNull BoldTextView tvTitle) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.tvContent = tvContent;
    this.tvContentTip = tvContentTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDepositGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller adds the returned root wherever needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDepositGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params here, and the addView below attaches only when asked,
    // requiring a non-null parent in that case.
    View root = inflater.inflate(R.layout.item_deposit_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDepositGuideBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; id holds the first one that is missing.
    int id;
    // Each break skips the return inside this block, so the throw runs only after a failed lookup.
    missingId: {
      id = R.id.ivImg;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvContentTip;
      TextView tvContentTip = ViewBindings.findChildViewById(rootView, id);
      if (tvContentTip == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      // tvTitle is cast to BoldTextView on assignment, so a different view class with this id
      // throws ClassCastException.
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The found children are handed straight to the constructor, so the fields hold the same
      // views located above, and the root must be a LinearLayout for the cast.
      return new ItemDepositGuideBinding((LinearLayout) rootView, ivImg, tvContent, tvContentTip,
          tvTitle);
    }
    // If tvContentTip is absent, id still holds R.id.tvContentTip and its resource name goes into
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
