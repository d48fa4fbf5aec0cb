/*
 * Gives typed access to the views of widget_task_bonus_view. inflate attaches that layout to the
 * parent and then binds the parent. bind looks up ten ids in order and builds the binding only
 * when all of them are found; otherwise it throws an exception naming the first missing id.
 */
package com.zalnotix.module.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.base.widgets.BoldTextView;
import com.zalnotix.module.core.widgets.OpCountDownView;
import com.zalnotix.module.user.R;
import com.zalnotix.module.user.widgets.TaskProgressView;

/**
 * Binding for widget_task_bonus_view, where progressStep is a TaskProgressView. flProgress is
 * required by bind but not kept as a field.
 */
public final class WidgetTaskBonusViewBinding implements ViewBinding {
  /**
   * After inflate this is the parent ViewGroup, and getRoot returns it as is.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView infoIcon;

  @NonNull
  public final ImageView tipIcon;

  @NonNull
  public final TaskProgressView progressView;

  @NonNull
  public final OpCountDownView timerView;

  @NonNull
  public final BoldTextView actionText;

  @NonNull
  public final BoldTextView amountText;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final BoldTextView titleText;

  /**
   * Stores the references without checking them; the NonNull annotations are not enforced at
   * runtime.
   */
  public WidgetTaskBonusViewBinding(@NonNull View rootView, @NonNull ImageView ivBg, @NonNull ImageView infoIcon,
      @NonNull ImageView tipIcon, @NonNull TaskProgressView progressView,
      @NonNull OpCountDownView timerView, @NonNull BoldTextView actionText,
      @NonNull BoldTextView amountText, @NonNull TextView tipText,
      @NonNull BoldTextView titleText) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.infoIcon = infoIcon;
    this.tipIcon = tipIcon;
    this.progressView = progressView;
    this.timerView = timerView;
    this.actionText = actionText;
    this.amountText = amountText;
    this.tipText = tipText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetTaskBonusViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Throws with the message parent before inflating, since the layout is attached under parent
    // and parent is then searched by bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.widget_task_bonus_view, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetTaskBonusViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // id lives outside this labeled block, so after a break it still holds the id whose lookup
    // returned null.
    missingId: {
      // flProgress is looked up first. A layout that lacks it reports flProgress even if later ids
      // are also missing.
      id = R.id.flProgress;
      FrameLayout flProgress = ViewBindings.findChildViewById(rootView, id);
      if (flProgress == null) {
        break missingId;
      }

      id = R.id.ivBg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivInfo;
      ImageView infoIcon = ViewBindings.findChildViewById(rootView, id);
      if (infoIcon == null) {
        break missingId;
      }

      id = R.id.ivTip;
      ImageView tipIcon = ViewBindings.findChildViewById(rootView, id);
      if (tipIcon == null) {
        break missingId;
      }

      id = R.id.progressStep;
      // The found view is cast to TaskProgressView at this assignment. A progressStep of any other
      // class throws ClassCastException here.
      TaskProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.timer;
      OpCountDownView timerView = ViewBindings.findChildViewById(rootView, id);
      if (timerView == null) {
        break missingId;
      }

      id = R.id.tvAction;
      BoldTextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      BoldTextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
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

      return new WidgetTaskBonusViewBinding(rootView, ivBg, infoIcon, tipIcon, progressView, timerView,
          actionText, amountText, tipText, titleText);
    }
    // getResourceName converts the failing id to package:id/name, and that name is appended to the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
