/*
 * Binds the views of the dialog_common_verified_success layout to typed final fields. Callers
 * either inflate the layout, which passes the new root to bind, or call bind on an existing tree.
 * bind resolves twelve child ids one after another and constructs the binding only when all are
 * found. Failing that, it throws with the name of the id where it stopped. The root must be a
 * LinearLayout for the final cast to succeed.
 */
package com.zalnotix.module.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.base.widgets.BoldTextView;
import com.zalnotix.module.core.R;

public final class DialogCommonVerifiedSuccessBinding implements ViewBinding {
  /**
   * Root of the bound tree, produced by casting bind's argument to LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BoldTextView btnNegative;

  @NonNull
  public final BoldTextView btnPositive;

  /**
   * A ConstraintLayout Group. Setting its visibility applies to every view it references, so one
   * call shows or hides a set of views together.
   */
  @NonNull
  public final Group groupDef;

  /**
   * A second ConstraintLayout Group, looked up right after groupDef. Like groupDef, it is not
   * itself a drawn view but controls the views it references.
   */
  @NonNull
  public final Group groupOperation;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewPlaceHolder;

  public DialogCommonVerifiedSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull BoldTextView btnNegative, @NonNull TextView btnOperationNegative,
      @NonNull TextView btnOperationPositive, @NonNull BoldTextView btnPositive,
      @NonNull Group groupDef, @NonNull Group groupOperation, @NonNull ImageView ivOperation,
      @NonNull TextView tvContent, @NonNull TextView tvDesc, @NonNull TextView tvTitle,
      @NonNull View viewPlaceHolder) {
    this.rootView = rootView;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.groupDef = groupDef;
    this.groupOperation = groupOperation;
    this.tvContent = tvContent;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
    this.viewPlaceHolder = viewPlaceHolder;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonVerifiedSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root carries no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonVerifiedSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so inflate returns the layout's root, not the parent. The parent only
    // contributes layout params here.
    View root = inflater.inflate(R.layout.dialog_common_verified_success, parent, false);
    if (attachToParent) {
      // Only when attachToParent is true. That case needs a non-null parent, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonVerifiedSuccessBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource name.
    int id;
    missingId: {
      // Twelve lookups run in this fixed sequence and stop at the first null. For example, if
      // btnNegative and btnOperationNegative are found but btnOperationPositive is not, id holds
      // R.id.btnOperationPositive when control leaves the block.
      id = R.id.btnNegative;
      BoldTextView btnNegative = ViewBindings.findChildViewById(rootView, id);
      if (btnNegative == null) {
        break missingId;
      }

      id = R.id.btnOperationNegative;
      TextView btnOperationNegative = ViewBindings.findChildViewById(rootView, id);
      if (btnOperationNegative == null) {
        break missingId;
      }

      id = R.id.btnOperationPositive;
      TextView btnOperationPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnOperationPositive == null) {
        break missingId;
      }

      id = R.id.btnPositive;
      BoldTextView btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.groupDef;
      // findChildViewById is generic, so the result is returned already typed as Group with no
      // explicit cast here.
      Group groupDef = ViewBindings.findChildViewById(rootView, id);
      if (groupDef == null) {
        break missingId;
      }

      id = R.id.groupOperation;
      Group groupOperation = ViewBindings.findChildViewById(rootView, id);
      if (groupOperation == null) {
        break missingId;
      }

      id = R.id.ivOperation;
      ImageView ivOperation = ViewBindings.findChildViewById(rootView, id);
      if (ivOperation == null) {
        break missingId;
      }

      id = R.id.ivState;
      ImageView ivState = ViewBindings.findChildViewById(rootView, id);
      if (ivState == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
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

      // Runs only once all twelve lookups succeeded. A root that is not a LinearLayout then throws
      // ClassCastException instead of the missing-view error.
      return new DialogCommonVerifiedSuccessBinding((LinearLayout) rootView, btnNegative,
          btnOperationNegative, btnOperationPositive, btnPositive, groupDef, groupOperation,
          ivOperation, tvContent, tvDesc, tvTitle, viewPlaceHolder);
    }
    // Turns the numeric id left by the failed lookup into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
