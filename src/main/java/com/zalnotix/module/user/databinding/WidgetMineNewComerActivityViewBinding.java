/*
 * Binds the newcomer activity widget: a tip container, two images, a countdown view and four bold
 * text views. inflate adds the layout's views into the given parent and binds against that parent.
 * bind requires ten child views, including a Barrier and a divider, but stores only eight. Any
 * missing child raises a NullPointerException naming the first absent id in lookup order.
 */
package com.zalnotix.module.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.base.widgets.BoldTextView;
import com.zalnotix.module.core.widgets.OpCountDownView;
import com.zalnotix.module.user.R;

public final class WidgetMineNewComerActivityViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  /**
   * This ConstraintLayout is a child of the widget, separate from rootView, which is whatever
   * container was passed in.
   */
  @NonNull
  public final ConstraintLayout cslTip;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivTip;

  /**
   * Typed as OpCountDownView so callers can use its own methods without casting.
   */
  @NonNull
  public final OpCountDownView timer;

  @NonNull
  public final BoldTextView tvAction;

  @NonNull
  public final BoldTextView tvTaskTitle;

  @NonNull
  public final BoldTextView tvTip;

  @NonNull
  public final BoldTextView tvTitle;

  public WidgetMineNewComerActivityViewBinding(@NonNull View rootView,
      @NonNull ConstraintLayout cslTip, @NonNull ImageView ivBg, @NonNull ImageView ivTip,
      @NonNull OpCountDownView timer, @NonNull BoldTextView tvAction,
      @NonNull BoldTextView tvTaskTitle, @NonNull BoldTextView tvTip,
      @NonNull BoldTextView tvTitle) {
    this.rootView = rootView;
    this.cslTip = cslTip;
    this.ivBg = ivBg;
    this.ivTip = ivTip;
    this.timer = timer;
    this.tvAction = tvAction;
    this.tvTaskTitle = tvTaskTitle;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
  }

  @SuppressWarnings("NullableProblems")
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @SuppressWarnings("NullableProblems")
  @NonNull
  public static WidgetMineNewComerActivityViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with the message "parent" when no container is given, since the annotation is not
    // enforced at runtime.
    if (parent == null) { throw new NullPointerException("parent"); }
    // Views are attached to parent, which bind then treats as the root.
    inflater.inflate(R.layout.widget_mine_new_comer_activity_view, parent);
    return bind(parent);
  }

  @SuppressWarnings("NullableProblems")
  @NonNull
  public static WidgetMineNewComerActivityViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // barrier is required but not stored; its only effect here is to make binding fail when the
      // layout lacks it.
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.cslTip;
      ConstraintLayout cslTip = ViewBindings.findChildViewById(rootView, id);
      if (cslTip == null) {
        break missingId;
      }

      // divider is looked up as a plain View, so any view type with this id passes; it too is a
      // presence check only.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ivBg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivTip;
      ImageView ivTip = ViewBindings.findChildViewById(rootView, id);
      if (ivTip == null) {
        break missingId;
      }

      // Lookup order matters for error reporting: a layout missing both timer and tvAction reports
      // timer.
      id = R.id.timer;
      OpCountDownView timer = ViewBindings.findChildViewById(rootView, id);
      if (timer == null) {
        break missingId;
      }

      id = R.id.tvAction;
      BoldTextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tvTaskTitle;
      BoldTextView tvTaskTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskTitle == null) {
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

      // Only eight views are passed on; barrier and divider were checked above but are not
      // reachable through the binding.
      return new WidgetMineNewComerActivityViewBinding(rootView, cslTip, ivBg, ivTip, timer,
          tvAction, tvTaskTitle, tvTip, tvTitle);
    }
    // The resource name is joined onto a fixed prefix, giving a message such as "Missing required
    // view with ID: " followed by the package, ":id/" and the entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
