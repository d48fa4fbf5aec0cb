/*
 * Binds the dialog_tax_info layout, whose root is a ConstraintLayout, and exposes only its
 * btnPositive text view and ivClose image. bind demands five ids, so ivIcon, tvContent and tvTitle
 * must exist even though no field keeps them. Any miss ends in an exception naming that id.
 * inflate creates the tree and passes it to bind.
 */
package com.zalnotix.module.user.databinding;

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

import com.zalnotix.module.user.R;

public final class DialogTaxInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView btnPositive;

  @NonNull
  public final ImageView ivClose;

  /**
   * Keeps the two views bind passes in; the other checked views are not stored.
   */
  public DialogTaxInfoBinding(@NonNull ConstraintLayout root, @NonNull TextView btnPositive,
      @NonNull ImageView ivClose) {
    this.root = root;
    this.btnPositive = btnPositive;
    this.ivClose = ivClose;
  }

  @NonNull
  @Override
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static DialogTaxInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTaxInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes the root's layout params here, because attaching happens
    // separately below.
    View root = inflater.inflate(R.layout.dialog_tax_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTaxInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnPositive;
      TextView btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // If btnPositive and ivClose resolve but ivIcon does not, the break leaves id at R.id.ivIcon
      // and the message names it.
      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so the layout's top view must be one; otherwise bind
      // fails with a ClassCastException.
      return new DialogTaxInfoBinding((ConstraintLayout) rootView, btnPositive, ivClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
