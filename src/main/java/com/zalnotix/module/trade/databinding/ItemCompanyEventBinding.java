/*
 * Wraps the company-event row from item_company_event. inflate creates the tree and bind checks
 * three required children in order. One child is the project's CompanyEventView, and the others
 * are a plain View and a TextView. Only the LinearLayout root is kept on the binding. A missing
 * child ends bind with a NullPointerException that names its resource.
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

import com.zalnotix.module.trade.R;
import com.zalnotix.module.trade.widgets.CompanyEventView;

/**
 * Stores only the LinearLayout root; children must be found again from getRoot.
 */
public final class ItemCompanyEventBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ItemCompanyEventBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCompanyEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCompanyEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; attaching is the separate addView step, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_company_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCompanyEventBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; id holds the first one that is missing.
    int id;
    // Each null lookup breaks out of this block, so only complete layouts reach the return inside
    // it.
    missingId: {
      id = R.id.bottomLine;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.cevEventBlock;
      // The lookup result is cast to CompanyEventView on assignment, so a view with this id of
      // another type throws ClassCastException.
      CompanyEventView cevEventBlock = ViewBindings.findChildViewById(rootView, id);
      if (cevEventBlock == null) {
        break missingId;
      }

      id = R.id.tvCompanyAreaTitle;
      TextView tvCompanyAreaTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyAreaTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise the cast throws.
      return new ItemCompanyEventBinding((LinearLayout) rootView);
    }
    // If cevEventBlock is missing, id holds R.id.cevEventBlock and the message names that
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
