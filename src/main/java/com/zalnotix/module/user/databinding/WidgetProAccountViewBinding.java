/*
 * Binds widget_pro_account_view and exposes only its background image and its action text. inflate
 * attaches the layout to a parent and binds that parent. bind checks seven child ids in order and
 * throws on the first one that is absent.
 */
package com.zalnotix.module.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.base.widgets.BoldTextView;
import com.zalnotix.module.user.R;

public final class WidgetProAccountViewBinding implements ViewBinding {
  /**
   * Holds either the parent passed to inflate or the view given to bind, and getRoot returns it.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final BoldTextView actionText;

  public WidgetProAccountViewBinding(@NonNull View rootView, @NonNull ImageView backgroundImage,
      @NonNull BoldTextView actionText) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.actionText = actionText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetProAccountViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaching the layout makes parent the root whose descendants bind searches.
    inflater.inflate(R.layout.widget_pro_account_view, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetProAccountViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.ivBg;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      // ivPro, tvContent, tvSubTip, tvTip and tvTitle are required here but not stored. A layout
      // that lacks any of them makes bind throw, even though the binding never exposes those
      // views.
      id = R.id.ivPro;
      ImageView ivPro = ViewBindings.findChildViewById(rootView, id);
      if (ivPro == null) {
        break missingId;
      }

      id = R.id.tvAction;
      BoldTextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = R.id.tvContent;
      BoldTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvSubTip;
      BoldTextView tvSubTip = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTip == null) {
        break missingId;
      }

      id = R.id.tvTip;
      BoldTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new WidgetProAccountViewBinding(rootView, backgroundImage, actionText);
    }
    // After a break, id still holds the last id tried, which is the one that was missing.
    // getResourceName turns it into package:id/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
