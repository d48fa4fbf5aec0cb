/*
 * Binds the dialog_auto_close_agreement layout and exposes its head bar layout, cancel text and
 * confirm text as fields that callers can use to set listeners. The inflate overloads inflate the
 * layout and then call bind. bind requires six ids to be present, stops at the first one that is
 * missing, and throws an error that names it. The root itself must be a ConstraintLayout.
 */
package com.zalnotix.module.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.base.widgets.BoldTextView;
import com.zalnotix.module.trade.R;

public final class DialogAutoCloseAgreementBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This field is filled from id clHeadBarRoot. The field names here differ from the layout ids,
   * such as tvCancel for cancelView, so search by id when editing the layout.
   */
  @NonNull
  public final ConstraintLayout headBarRoot;

  @NonNull
  public final TextView cancelView;

  @NonNull
  public final TextView confirmView;

  public DialogAutoCloseAgreementBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout headBarRoot, @NonNull TextView cancelView,
      @NonNull TextView confirmView) {
    this.rootView = rootView;
    this.headBarRoot = headBarRoot;
    this.cancelView = cancelView;
    this.confirmView = confirmView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAutoCloseAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAutoCloseAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params can be computed. Attaching is done manually
    // afterwards, which means parent cannot be null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_auto_close_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAutoCloseAgreementBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block turns each failed lookup into a jump past the return. id keeps the value
    // of the last id tried, so the exception names exactly the view that broke the chain.
    missingId: {
      id = R.id.clHeadBarRoot;
      ConstraintLayout headBarRoot = ViewBindings.findChildViewById(rootView, id);
      if (headBarRoot == null) {
        break missingId;
      }

      id = R.id.ivHeadBar;
      ImageView ivHeadBar = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadBar == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView cancelView = ViewBindings.findChildViewById(rootView, id);
      if (cancelView == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView confirmView = ViewBindings.findChildViewById(rootView, id);
      if (confirmView == null) {
        break missingId;
      }

      id = R.id.tvContent;
      BoldTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The argument order must match the constructor. cancelView and confirmView are both
      // TextView, so swapping them would still compile and would bind the wrong buttons.
      return new DialogAutoCloseAgreementBinding((ConstraintLayout) rootView, headBarRoot,
          cancelView, confirmView);
    }
    // This line is reached only through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
