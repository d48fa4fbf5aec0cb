/*
 * Binds the dialog_frg_base_bottom layout, exposing its ConstraintLayout root, two FrameLayouts
 * and an ImageView. inflate builds the tree, optionally attaches it, and delegates to bind, which
 * resolves clHeadBarRoot, flContainer and ivHeadBar in that order. The constructor runs only after
 * all three lookups succeed; otherwise bind throws with the resource name of the first id it could
 * not find.
 */
package com.zalnotix.module.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.base.R;

public final class DialogFrgBaseBottomBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout clHeadBarRoot;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView ivHeadBar;

  public DialogFrgBaseBottomBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout clHeadBarRoot, @NonNull FrameLayout flContainer,
      @NonNull ImageView ivHeadBar) {
    this.rootView = rootView;
    this.clHeadBarRoot = clHeadBarRoot;
    this.flContainer = flContainer;
    this.ivHeadBar = ivHeadBar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFrgBaseBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFrgBaseBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached lets one path serve both the detached and attached cases; parent only
    // contributes layout parameters at this step.
    View root = inflater.inflate(R.layout.dialog_frg_base_bottom, parent, false);
    // addView is called on parent directly, so attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFrgBaseBottomBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.clHeadBarRoot;
      // The inferred type forces a cast, so a view with this id that is not a FrameLayout throws
      // ClassCastException here.
      FrameLayout clHeadBarRoot = ViewBindings.findChildViewById(rootView, id);
      if (clHeadBarRoot == null) {
        break missingId;
      }

      id = R.id.flContainer;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.ivHeadBar;
      ImageView ivHeadBar = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadBar == null) {
        break missingId;
      }

      // Casting the root fails with ClassCastException when the layout's top element is not a
      // ConstraintLayout, even though every child was found.
      return new DialogFrgBaseBottomBinding((ConstraintLayout) rootView, clHeadBarRoot, flContainer,
          ivHeadBar);
    }
    // Example: clHeadBarRoot and flContainer present but ivHeadBar absent makes the third break
    // fire with id still at R.id.ivHeadBar, and the exception names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
