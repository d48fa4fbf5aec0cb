/*
 * Inflates and binds the widget_index_dashboard layout, a ConstraintLayout root with two images
 * and several text views. Either inflate overload leads to bind. bind checks eight ids in a fixed
 * order, and the first one missing aborts binding with its resource name. Six of the found views
 * are stored as fields; tvLeft and tvRight are checked for presence only. The root is then cast to
 * ConstraintLayout.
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

public final class WidgetIndexDashboardBinding implements ViewBinding {
  /**
   * The layout root itself, cast from the view handed to bind.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDashLine;

  @NonNull
  public final ImageView ivPointer;

  @NonNull
  public final TextView tvDirection;

  @NonNull
  public final BoldTextView tvOpinionDown;

  @NonNull
  public final BoldTextView tvOpinionMiddle;

  @NonNull
  public final BoldTextView tvOpinionUp;

  public WidgetIndexDashboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDashLine, @NonNull ImageView ivPointer, @NonNull TextView tvDirection,
      @NonNull BoldTextView tvOpinionDown, @NonNull BoldTextView tvOpinionMiddle,
      @NonNull BoldTextView tvOpinionUp) {
    this.rootView = rootView;
    this.ivDashLine = ivDashLine;
    this.ivPointer = ivPointer;
    this.tvDirection = tvDirection;
    this.tvOpinionDown = tvOpinionDown;
    this.tvOpinionMiddle = tvOpinionMiddle;
    this.tvOpinionUp = tvOpinionUp;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetIndexDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and without attaching, leaving the caller to add the root
    // somewhere.
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches, since attachToRoot is false; parent only provides layout params,
   * and addView attaches the root when attachToParent is true. attachToParent true with a null
   * parent makes addView throw a NullPointerException.
   */
  @NonNull
  public static WidgetIndexDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_index_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetIndexDashboardBinding bind(@NonNull View rootView) {
    int id;
    // Check order is ivDashLine, ivPointer, tvDirection, tvLeft, tvOpinionDown, tvOpinionMiddle,
    // tvOpinionUp, tvRight. A missing tvLeft is reported even if later views such as tvRight are
    // also absent.
    missingId: {
      id = R.id.ivDashLine;
      ImageView ivDashLine = ViewBindings.findChildViewById(rootView, id);
      if (ivDashLine == null) {
        break missingId;
      }

      id = R.id.ivPointer;
      ImageView ivPointer = ViewBindings.findChildViewById(rootView, id);
      if (ivPointer == null) {
        break missingId;
      }

      id = R.id.tvDirection;
      TextView tvDirection = ViewBindings.findChildViewById(rootView, id);
      if (tvDirection == null) {
        break missingId;
      }

      // tvLeft is required to exist but is not passed to the constructor, so it has no field.
      id = R.id.tvLeft;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tvOpinionDown;
      BoldTextView tvOpinionDown = ViewBindings.findChildViewById(rootView, id);
      if (tvOpinionDown == null) {
        break missingId;
      }

      id = R.id.tvOpinionMiddle;
      BoldTextView tvOpinionMiddle = ViewBindings.findChildViewById(rootView, id);
      if (tvOpinionMiddle == null) {
        break missingId;
      }

      id = R.id.tvOpinionUp;
      BoldTextView tvOpinionUp = ViewBindings.findChildViewById(rootView, id);
      if (tvOpinionUp == null) {
        break missingId;
      }

      // tvRight, like tvLeft, is checked but not kept; it is the last lookup, so an absent tvRight
      // is reported only when all seven earlier views exist.
      id = R.id.tvRight;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      // ClassCastException here means the inflated or supplied root is not a ConstraintLayout; it
      // is raised only after all eight lookups pass.
      return new WidgetIndexDashboardBinding((ConstraintLayout) rootView, ivDashLine, ivPointer,
          tvDirection, tvOpinionDown, tvOpinionMiddle, tvOpinionUp);
    }
    // getResourceName turns the failing int id into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
