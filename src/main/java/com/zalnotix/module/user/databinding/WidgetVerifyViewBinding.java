/*
 * Binds widget_verify_view and stores each of its seven required children in a field. inflate
 * attaches the layout to the parent and then binds that parent. bind looks up the ids in a fixed
 * order and returns the binding only when all of them are present.
 */
package com.zalnotix.module.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.base.widgets.BoldTextView;
import com.zalnotix.module.user.R;

public final class WidgetVerifyViewBinding implements ViewBinding {
  /**
   * After inflate this is the parent ViewGroup, and getRoot returns it unchanged.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final BoldTextView actionText;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final BoldTextView statusText;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final BoldTextView titleText;

  /**
   * The references are stored without checks. Only bind guarantees that every field points at a
   * view found under rootView.
   */
  public WidgetVerifyViewBinding(@NonNull View rootView, @NonNull ImageView backgroundImage,
      @NonNull ImageView iconImage, @NonNull BoldTextView actionText,
      @NonNull TextView contentText, @NonNull BoldTextView statusText,
      @NonNull TextView tipText, @NonNull BoldTextView titleText) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.iconImage = iconImage;
    this.actionText = actionText;
    this.contentText = contentText;
    this.statusText = statusText;
    this.tipText = tipText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetVerifyViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent before inflating, because the layout is attached under parent and
    // parent is then searched by bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.widget_verify_view, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetVerifyViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // id sits outside the labeled block, so after a break it names the lookup that returned null.
    missingId: {
      id = R.id.ivBg;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.tvAction;
      BoldTextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      // tvStatus must be a BoldTextView, while tvContent and tvTip only need to be TextView. A
      // view of a mismatched class throws ClassCastException at its assignment.
      id = R.id.tvStatus;
      BoldTextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      BoldTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new WidgetVerifyViewBinding(rootView, backgroundImage, iconImage, actionText,
          contentText, statusText, tipText, titleText);
    }
    // getResourceName turns the failing id into package:id/name. A layout missing ivIcon and
    // tvTip, for example, reports ivIcon because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
