/*
 * Binds the leverage selection dialog layout, whose root is a LinearLayout, and stores only that
 * root. Before building the object, bind checks that eight child views exist, from ivCloseDialog
 * through viewPlaceHolder, so a layout lacking any of them fails when bound instead of later. The
 * inflate overloads create the tree from the dialog layout and pass it to bind.
 */
package com.zalnotix.module.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.base.widgets.BoldTextView;
import com.zalnotix.module.trade.R;

public final class DialogSelectLeverageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public DialogSelectLeverageBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectLeverageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectLeverageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive layout params, and attaching
    // happens only through addView when attachToParent is true, which then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_select_leverage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectLeverageBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    // A failed lookup breaks out of this block, skipping the return and leaving id set to the
    // missing view's ID.
    missingId: {
      id = R.id.ivCloseDialog;
      ImageView ivCloseDialog = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseDialog == null) {
        break missingId;
      }

      id = R.id.ivEnter;
      ImageView ivEnter = ViewBindings.findChildViewById(rootView, id);
      if (ivEnter == null) {
        break missingId;
      }

      id = R.id.ivProLeft;
      ImageView ivProLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivProLeft == null) {
        break missingId;
      }

      id = R.id.rlProAccount;
      RelativeLayout rlProAccount = ViewBindings.findChildViewById(rootView, id);
      if (rlProAccount == null) {
        break missingId;
      }

      id = R.id.rvLeverages;
      RecyclerView rvLeverages = ViewBindings.findChildViewById(rootView, id);
      if (rvLeverages == null) {
        break missingId;
      }

      id = R.id.tvProContent;
      TextView tvProContent = ViewBindings.findChildViewById(rootView, id);
      if (tvProContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewPlaceHolder;
      // Looked up as a plain View, so any view class carrying this ID passes the check.
      View viewPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (viewPlaceHolder == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a LinearLayout.
      return new DialogSelectLeverageBinding((LinearLayout) rootView);
    }
    // For example, if the first seven IDs resolve but viewPlaceHolder does not, id holds
    // R.id.viewPlaceHolder and the exception message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
