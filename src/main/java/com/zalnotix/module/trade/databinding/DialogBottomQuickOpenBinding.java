/*
 * Binds the dialog_bottom_quick_open layout, whose root is a LinearLayout. inflate creates the
 * tree and passes the root to bind. bind requires ten children to be present in a fixed order. It
 * keeps six of them, among them an animation view and a scroll container, in public final fields
 * next to the root. A missing child stops binding with a NullPointerException naming its id.
 */
package com.zalnotix.module.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.zalnotix.module.base.widgets.BoldTextView;
import com.zalnotix.module.base.widgets.ContentTextView;
import com.zalnotix.module.trade.R;

public final class DialogBottomQuickOpenBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BoldTextView btnCommit;

  @NonNull
  public final BoldTextView btnNegative;

  @NonNull
  public final BoldTextView btnPositive;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final ScrollView scrollview;

  /**
   * Typed as a plain View, so bind accepts any view class under this id.
   */
  @NonNull
  public final View viewPlaceHolder;

  /**
   * The fields are assigned in parameter order, and bind passes the views in that same order.
   */
  public DialogBottomQuickOpenBinding(@NonNull LinearLayout rootView,
      @NonNull BoldTextView btnCommit, @NonNull BoldTextView btnNegative,
      @NonNull BoldTextView btnPositive, @NonNull LottieAnimationView lottieView,
      @NonNull ScrollView scrollview, @NonNull View viewPlaceHolder) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.lottieView = lottieView;
    this.scrollview = scrollview;
    this.viewPlaceHolder = viewPlaceHolder;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomQuickOpenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomQuickOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout root itself. A given parent only
    // supplies layout params. Attaching happens through addView when attachToParent is true, and
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_bottom_quick_open, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomQuickOpenBinding bind(@NonNull View rootView) {
    // Every required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.barrier;
      // barrier, llContent, tvContent and tvTitle must exist but are not stored, so removing any
      // of them from the layout still makes bind throw.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.btnCommit;
      BoldTextView btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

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

      id = R.id.llContent;
      ConstraintLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.lottieView;
      // If the layout gives lottieView a different view class, the assignment fails with
      // ClassCastException rather than the missing-id exception.
      LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.scrollview;
      ScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.tvContent;
      ContentTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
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

      // Reached only when all ten lookups succeed. The cast to LinearLayout throws
      // ClassCastException if the layout root is a different class.
      return new DialogBottomQuickOpenBinding((LinearLayout) rootView, btnCommit, btnNegative,
          btnPositive, lottieView, scrollview, viewPlaceHolder);
    }
    // Reached only through break, with id set to the first failing id. For example, with btnCommit
    // absent the message names btnCommit, and btnNegative and the later ids are never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
