/*
 * Binds widget_task_bonus_view2 and exposes its step container, tip group and icon, progress view,
 * countdown view and five text views. inflate attaches the layout to the given parent and binds
 * that parent. bind looks up thirteen ids in a fixed order. It either returns a binding that holds
 * ten of the found views or throws an exception naming the first missing id.
 */
package com.zalnotix.module.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.base.widgets.BoldTextView;
import com.zalnotix.module.core.widgets.OpCountDownView;
import com.zalnotix.module.user.R;
import com.zalnotix.module.user.widgets.BonusProgressView;

public final class WidgetTaskBonusView2Binding implements ViewBinding {
  /**
   * After inflate this is the parent ViewGroup, so getRoot returns the container the caller
   * supplied, not a new view.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final ConstraintLayout stepLayout;

  /**
   * This is a ConstraintLayout Group, so setting its visibility shows or hides every view the
   * layout references from it.
   */
  @NonNull
  public final Group tipGroup;

  @NonNull
  public final ImageView tipIcon;

  @NonNull
  public final BonusProgressView progressView;

  @NonNull
  public final OpCountDownView timerView;

  @NonNull
  public final BoldTextView actionText;

  @NonNull
  public final BoldTextView amountText;

  @NonNull
  public final BoldTextView stepText;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final BoldTextView titleText;

  /**
   * There are no runtime null checks here. Instances built directly, rather than through bind,
   * carry no guarantee that their fields are set.
   */
  public WidgetTaskBonusView2Binding(@NonNull View rootView,
      @NonNull ConstraintLayout stepLayout, @NonNull Group tipGroup, @NonNull ImageView tipIcon,
      @NonNull BonusProgressView progressView, @NonNull OpCountDownView timerView,
      @NonNull BoldTextView actionText, @NonNull BoldTextView amountText,
      @NonNull BoldTextView stepText, @NonNull TextView tipText,
      @NonNull BoldTextView titleText) {
    this.rootView = rootView;
    this.stepLayout = stepLayout;
    this.tipGroup = tipGroup;
    this.tipIcon = tipIcon;
    this.progressView = progressView;
    this.timerView = timerView;
    this.actionText = actionText;
    this.amountText = amountText;
    this.stepText = stepText;
    this.tipText = tipText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetTaskBonusView2Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent before inflating, because the layout is attached to parent and parent
    // is then used as the root for every lookup.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.widget_task_bonus_view2, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetTaskBonusView2Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // id is declared outside this labeled block so that, after any break, the code below still
    // knows which lookup failed.
    missingId: {
      id = R.id.cslStep;
      ConstraintLayout stepLayout = ViewBindings.findChildViewById(rootView, id);
      if (stepLayout == null) {
        break missingId;
      }

      // divider, flProgress and ivBg are checked for presence only. Each one must exist for bind
      // to succeed, but none of them is kept as a field.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.flProgress;
      FrameLayout flProgress = ViewBindings.findChildViewById(rootView, id);
      if (flProgress == null) {
        break missingId;
      }

      id = R.id.groupTip;
      Group tipGroup = ViewBindings.findChildViewById(rootView, id);
      if (tipGroup == null) {
        break missingId;
      }

      id = R.id.ivBg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivTip;
      ImageView tipIcon = ViewBindings.findChildViewById(rootView, id);
      if (tipIcon == null) {
        break missingId;
      }

      id = R.id.progressStep;
      BonusProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      // The assignment casts the found view to OpCountDownView. A timer view of another class
      // therefore throws ClassCastException instead of the missing-view exception.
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

      id = R.id.tvStep;
      BoldTextView stepText = ViewBindings.findChildViewById(rootView, id);
      if (stepText == null) {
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

      return new WidgetTaskBonusView2Binding(rootView, stepLayout, tipGroup, tipIcon, progressView,
          timerView, actionText, amountText, stepText, tipText, titleText);
    }
    // Reached only through a break. getResourceName gives the package:id/name form, so a layout
    // lacking cslStep reports cslStep no matter which other ids are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
