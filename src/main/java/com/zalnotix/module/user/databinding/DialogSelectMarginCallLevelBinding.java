/*
 * Binds the dialog_select_margin_call_level layout but exposes only its LinearLayout root. bind
 * still requires five views to be present: ivCloseDialog, rvSelectMarginCall, tvSure, tvTitle and
 * viewPlaceHolder. A layout that lacks any of them fails at bind time with an exception naming the
 * first one absent.
 */
package com.zalnotix.module.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.base.widgets.BoldTextView;
import com.zalnotix.module.user.R;

public final class DialogSelectMarginCallLevelBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  /**
   * Holds only the root; the child views that bind checks are not stored anywhere in the binding.
   */
  public DialogSelectMarginCallLevelBinding(@NonNull LinearLayout root) {
    this.root = root;
  }

  @NonNull
  @Override
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static DialogSelectMarginCallLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectMarginCallLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach off, so the parent only supplies layout params until addView runs.
    View root = inflater.inflate(R.layout.dialog_select_margin_call_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectMarginCallLevelBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes the shared id variable first, so after a break id names the first of the
    // five views not found beneath rootView.
    missingId: {
      id = R.id.ivCloseDialog;
      ImageView ivCloseDialog = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseDialog == null) {
        break missingId;
      }

      id = R.id.rvSelectMarginCall;
      RecyclerView rvSelectMarginCall = ViewBindings.findChildViewById(rootView, id);
      if (rvSelectMarginCall == null) {
        break missingId;
      }

      id = R.id.tvSure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewPlaceHolder;
      View viewPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (viewPlaceHolder == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the found views are dropped once the check has
      // passed.
      return new DialogSelectMarginCallLevelBinding((LinearLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
