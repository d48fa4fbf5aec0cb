/*
 * Wraps the item_inner_company_detail layout as a ViewBinding with a RelativeLayout root. Both
 * inflate overloads end in bind, which requires eventDivider, ivEventInfo, tvLeftName and
 * tvRightDesc in that order and throws on the first one missing. The binding keeps only the root.
 */
package com.zalnotix.module.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.base.widgets.BoldTextView;
import com.zalnotix.module.trade.R;

public final class ItemInnerCompanyDetailBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public ItemInnerCompanyDetailBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInnerCompanyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInnerCompanyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching happens below and needs parent to be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_inner_company_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInnerCompanyDetailBinding bind(@NonNull View rootView) {
    // Fails with the id of the first required child view that is missing.
    int id;
    // Leaving the block by break skips the return, so the lines after it run only for a missing
    // child.
    missingId: {
      id = R.id.eventDivider;
      View eventDivider = ViewBindings.findChildViewById(rootView, id);
      if (eventDivider == null) {
        break missingId;
      }

      id = R.id.ivEventInfo;
      ImageView ivEventInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivEventInfo == null) {
        break missingId;
      }

      // The root is cast between the image and text checks, so a root that is not a RelativeLayout
      // throws ClassCastException before tvLeftName is looked up.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.tvLeftName;
      TextView tvLeftName = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftName == null) {
        break missingId;
      }

      id = R.id.tvRightDesc;
      BoldTextView tvRightDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvRightDesc == null) {
        break missingId;
      }

      return new ItemInnerCompanyDetailBinding(rlRoot);
    }
    // Example: with eventDivider and ivEventInfo present but tvLeftName missing, id is
    // R.id.tvLeftName, and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
