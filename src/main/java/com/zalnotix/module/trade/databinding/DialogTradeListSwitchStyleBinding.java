/*
 * Binds the dialog_trade_list_switch_style layout, which offers four display styles named Large,
 * Point, Simple and Square. Each style has an ImageView and a LinearLayout, exposed as matching
 * fields under a ConstraintLayout root. inflate builds the tree and calls bind, which resolves all
 * eight style views and a title by id, in a fixed order, before constructing the binding. A
 * missing view stops the lookups at once and throws with that view's resource name.
 */
package com.zalnotix.module.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.base.widgets.BoldTextView;
import com.zalnotix.module.trade.R;

public final class DialogTradeListSwitchStyleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The four ImageView fields pair with the four LinearLayout fields below by suffix; for example,
   * ivStyleLarge belongs to the same style as llStyleLarge.
   */
  @NonNull
  public final ImageView ivStyleLarge;

  @NonNull
  public final ImageView ivStylePoint;

  @NonNull
  public final ImageView ivStyleSimple;

  @NonNull
  public final ImageView ivStyleSquare;

  @NonNull
  public final LinearLayout llStyleLarge;

  @NonNull
  public final LinearLayout llStylePoint;

  @NonNull
  public final LinearLayout llStyleSimple;

  @NonNull
  public final LinearLayout llStyleSquare;

  /**
   * The parameters are grouped by type, the images before the layouts, and not by style. A caller
   * building this object directly must keep that order, because every argument of the same type is
   * interchangeable to the compiler.
   */
  public DialogTradeListSwitchStyleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivStyleLarge, @NonNull ImageView ivStylePoint,
      @NonNull ImageView ivStyleSimple, @NonNull ImageView ivStyleSquare,
      @NonNull LinearLayout llStyleLarge, @NonNull LinearLayout llStylePoint,
      @NonNull LinearLayout llStyleSimple, @NonNull LinearLayout llStyleSquare) {
    this.rootView = rootView;
    this.ivStyleLarge = ivStyleLarge;
    this.ivStylePoint = ivStylePoint;
    this.ivStyleSimple = ivStyleSimple;
    this.ivStyleSquare = ivStyleSquare;
    this.llStyleLarge = llStyleLarge;
    this.llStylePoint = llStylePoint;
    this.llStyleSimple = llStyleSimple;
    this.llStyleSquare = llStyleSquare;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTradeListSwitchStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTradeListSwitchStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater size the root for that parent
    // while bind still receives the root itself. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_trade_list_switch_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTradeListSwitchStyleBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    missingId: {
      // The ImageViews are checked first, then the LinearLayouts, then the title. The first view
      // found absent is the one reported, even when several are missing.
      id = R.id.ivStyleLarge;
      ImageView ivStyleLarge = ViewBindings.findChildViewById(rootView, id);
      if (ivStyleLarge == null) {
        break missingId;
      }

      id = R.id.ivStylePoint;
      ImageView ivStylePoint = ViewBindings.findChildViewById(rootView, id);
      if (ivStylePoint == null) {
        break missingId;
      }

      id = R.id.ivStyleSimple;
      ImageView ivStyleSimple = ViewBindings.findChildViewById(rootView, id);
      if (ivStyleSimple == null) {
        break missingId;
      }

      id = R.id.ivStyleSquare;
      ImageView ivStyleSquare = ViewBindings.findChildViewById(rootView, id);
      if (ivStyleSquare == null) {
        break missingId;
      }

      id = R.id.llStyleLarge;
      LinearLayout llStyleLarge = ViewBindings.findChildViewById(rootView, id);
      if (llStyleLarge == null) {
        break missingId;
      }

      id = R.id.llStylePoint;
      LinearLayout llStylePoint = ViewBindings.findChildViewById(rootView, id);
      if (llStylePoint == null) {
        break missingId;
      }

      id = R.id.llStyleSimple;
      LinearLayout llStyleSimple = ViewBindings.findChildViewById(rootView, id);
      if (llStyleSimple == null) {
        break missingId;
      }

      id = R.id.llStyleSquare;
      LinearLayout llStyleSquare = ViewBindings.findChildViewById(rootView, id);
      if (llStyleSquare == null) {
        break missingId;
      }

      // The title must exist for bind to succeed, though the binding exposes no field for it.
      id = R.id.tvTitle;
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The arguments follow the constructor's grouping by type. Reordering two same-typed
      // arguments would compile but would wire the wrong view to a field.
      return new DialogTradeListSwitchStyleBinding((ConstraintLayout) rootView, ivStyleLarge,
          ivStylePoint, ivStyleSimple, ivStyleSquare, llStyleLarge, llStylePoint, llStyleSimple,
          llStyleSquare);
    }
    // id still holds the failed lookup. For example, if only llStylePoint is missing, that id's
    // resource name is the one put in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
