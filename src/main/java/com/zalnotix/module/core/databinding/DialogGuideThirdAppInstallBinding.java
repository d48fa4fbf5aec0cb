/*
 * Holds typed references to the title, two buttons and two plain views of the
 * dialog_guide_third_app_install layout. Both inflate overloads inflate the layout and pass its
 * root to bind. bind looks up the five required children in order, then either builds the binding
 * or throws a NullPointerException naming the first one missing.
 */
package com.zalnotix.module.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.base.widgets.BoldTextView;
import com.zalnotix.module.core.R;

/**
 * All six references are final and assigned once; the object carries no other state.
 */
public final class DialogGuideThirdAppInstallBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BoldTextView btnNegative;

  @NonNull
  public final BoldTextView btnPositive;

  /**
   * positiveView and viewPlaceHolder are typed only as View, so callers must cast them to use any
   * widget-specific methods.
   */
  @NonNull
  public final View positiveView;

  @NonNull
  public final BoldTextView tvTitle;

  @NonNull
  public final View viewPlaceHolder;

  public DialogGuideThirdAppInstallBinding(@NonNull LinearLayout rootView,
      @NonNull BoldTextView btnNegative, @NonNull BoldTextView btnPositive,
      @NonNull View positiveView, @NonNull BoldTextView tvTitle, @NonNull View viewPlaceHolder) {
    this.rootView = rootView;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.positiveView = positiveView;
    this.tvTitle = tvTitle;
    this.viewPlaceHolder = viewPlaceHolder;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGuideThirdAppInstallBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root gets no layout params from a parent
    // and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGuideThirdAppInstallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view below keeps inflating and attaching as two steps.
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_guide_third_app_install, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order btnNegative, btnPositive, positiveView, tvTitle, viewPlaceHolder. If
   * both tvTitle and viewPlaceHolder are missing, the error names tvTitle because it is checked
   * first.
   */
  @NonNull
  public static DialogGuideThirdAppInstallBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.btnNegative;
      BoldTextView btnNegative = ViewBindings.findChildViewById(rootView, id);
      if (btnNegative == null) {
        break missingId;
      }

      id = R.id.btnPositive;
      BoldTextView btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.positiveView;
      View positiveView = ViewBindings.findChildViewById(rootView, id);
      if (positiveView == null) {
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

      // The root cast requires the inflated layout's top element to be a LinearLayout.
      return new DialogGuideThirdAppInstallBinding((LinearLayout) rootView, btnNegative, btnPositive,
          positiveView, tvTitle, viewPlaceHolder);
    }
    // Converts the last ID assigned before the break into its resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
