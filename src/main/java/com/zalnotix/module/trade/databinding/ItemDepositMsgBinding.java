/*
 * Wraps the deposit-message layout item_deposit_msg, which is inflated straight into a
 * caller-supplied parent. The parent itself becomes the binding's root. bind checks three children
 * and keeps the two text views as fields. A missing child, or a null parent, ends with a
 * NullPointerException.
 */
package com.zalnotix.module.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.trade.R;

public final class ItemDepositMsgBinding implements ViewBinding {
  /**
   * Typed as a plain View because the root is whatever parent the layout was inflated into, not a
   * view from the layout.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDeposit;

  public ItemDepositMsgBinding(@NonNull View rootView, @NonNull TextView tvContent,
      @NonNull TextView tvDeposit) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvDeposit = tvDeposit;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDepositMsgBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check fails fast with a clear message even though the parameter is annotated
    // non-null.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating with a parent and no attach flag adds the layout's views to parent, so bind below
    // searches the parent for them.
    inflater.inflate(R.layout.item_deposit_msg, parent);
    // Binds the parent, not a new root, so getRoot later returns the caller's container.
    return bind(parent);
  }

  @NonNull
  public static ItemDepositMsgBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; id holds the first one that is missing.
    int id;
    missingId: {
      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvDeposit;
      TextView tvDeposit = ViewBindings.findChildViewById(rootView, id);
      if (tvDeposit == null) {
        break missingId;
      }

      // No cast is needed because rootView is stored as a plain View, so any parent type works.
      return new ItemDepositMsgBinding(rootView, tvContent, tvDeposit);
    }
    // For example, a missing tvDeposit leaves id at R.id.tvDeposit, and that resource name appears
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
