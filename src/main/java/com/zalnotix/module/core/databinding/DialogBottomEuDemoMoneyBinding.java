/*
 * Binds the EU demo-money bottom dialog. inflate builds R.layout.dialog_bottom_eu_demo_money, and
 * bind checks ten children under the LinearLayout root, keeping seven references. The kept ones
 * are btnPositive, clStep2Root, ivClose, rvQuestions, tvMoney, tvStep2Title and tvTitle.
 * ivStateStep2, tvStep2Content and viewPlaceHolder are only required to exist. Any lookup that
 * fails aborts the whole binding with an exception naming that id.
 */
package com.zalnotix.module.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.base.widgets.MaxHeightRecyclerView;
import com.zalnotix.module.core.R;

public final class DialogBottomEuDemoMoneyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnPositive;

  @NonNull
  public final ConstraintLayout clStep2Root;

  @NonNull
  public final ImageView ivClose;

  /**
   * Declared with the exact widget class; assigning the lookup result inserts a cast, so the
   * layout must use MaxHeightRecyclerView or a subclass for this id or bind throws
   * ClassCastException.
   */
  @NonNull
  public final MaxHeightRecyclerView rvQuestions;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvStep2Title;

  @NonNull
  public final TextView tvTitle;

  public DialogBottomEuDemoMoneyBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnPositive, @NonNull ConstraintLayout clStep2Root,
      @NonNull ImageView ivClose, @NonNull MaxHeightRecyclerView rvQuestions,
      @NonNull TextView tvMoney, @NonNull TextView tvStep2Title, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnPositive = btnPositive;
    this.clStep2Root = clStep2Root;
    this.ivClose = ivClose;
    this.rvQuestions = rvQuestions;
    this.tvMoney = tvMoney;
    this.tvStep2Title = tvStep2Title;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomEuDemoMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomEuDemoMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false keeps the parent's layout params for the root while returning
    // the root itself; with attachToParent true, the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.dialog_bottom_eu_demo_money, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomEuDemoMoneyBinding bind(@NonNull View rootView) {
    // Look up every required child; on the first missing one, id holds its resource id.
    int id;
    // Ten lookups run in this order and stop at the first null, e.g. a layout lacking both
    // ivStateStep2 and tvStep2Content reports ivStateStep2. The unkept ids are checked in the same
    // sequence as the kept ones.
    missingId: {
      id = R.id.btnPositive;
      Button btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.clStep2Root;
      // Typed as ConstraintLayout, so a different container class under clStep2Root fails the
      // assignment cast.
      ConstraintLayout clStep2Root = ViewBindings.findChildViewById(rootView, id);
      if (clStep2Root == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivStateStep2;
      ImageView ivStateStep2 = ViewBindings.findChildViewById(rootView, id);
      if (ivStateStep2 == null) {
        break missingId;
      }

      id = R.id.rvQuestions;
      MaxHeightRecyclerView rvQuestions = ViewBindings.findChildViewById(rootView, id);
      if (rvQuestions == null) {
        break missingId;
      }

      id = R.id.tvMoney;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tvStep2Content;
      TextView tvStep2Content = ViewBindings.findChildViewById(rootView, id);
      if (tvStep2Content == null) {
        break missingId;
      }

      id = R.id.tvStep2Title;
      TextView tvStep2Title = ViewBindings.findChildViewById(rootView, id);
      if (tvStep2Title == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewPlaceHolder;
      View viewPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (viewPlaceHolder == null) {
        break missingId;
      }

      // Only seven of the ten found views are passed on; the root cast requires a LinearLayout.
      return new DialogBottomEuDemoMoneyBinding((LinearLayout) rootView, btnPositive, clStep2Root,
          ivClose, rvQuestions, tvMoney, tvStep2Title, tvTitle);
    }
    // getResourceName yields the package:id/entry form, so an absent rvQuestions produces a
    // message ending in id/rvQuestions.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
