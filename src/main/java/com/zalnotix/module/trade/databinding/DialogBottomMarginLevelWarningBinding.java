/*
 * Gives typed access to the views of the dialog_bottom_margin_level_warning layout through the
 * same inflate-then-bind path as the other bindings here. bind looks up ten child IDs in order
 * and, unlike the other two bindings, passes every one of them to the constructor, so each
 * required view is also a field. The root must be a ConstraintLayout, and a missing child ends in
 * an exception rather than a partial binding.
 */
package com.zalnotix.module.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.base.widgets.BoldTextView;
import com.zalnotix.module.base.widgets.ContentTextView;
import com.zalnotix.module.trade.R;

public final class DialogBottomMarginLevelWarningBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Both buttons share BoldTextView with tvTitle; the ContentTextView and ImageView fields
   * likewise keep their layout types, so no cast is needed.
   */
  @NonNull
  public final BoldTextView btnNegative;

  @NonNull
  public final BoldTextView btnPositive;

  /**
   * clNotShow shares the root's ConstraintLayout type but is a separate view, found by ID among
   * the root's children rather than by the cast applied to the root.
   */
  @NonNull
  public final ConstraintLayout clNotShow;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivState;

  @NonNull
  public final ContentTextView tvContent;

  @NonNull
  public final ContentTextView tvDeclaration;

  @NonNull
  public final ContentTextView tvTip;

  @NonNull
  public final BoldTextView tvTitle;

  /**
   * Stores the ten views and root without checks; passing same-typed arguments out of order, for
   * example btnNegative and btnPositive, compiles but swaps the views.
   */
  public DialogBottomMarginLevelWarningBinding(@NonNull ConstraintLayout rootView,
      @NonNull BoldTextView btnNegative, @NonNull BoldTextView btnPositive,
      @NonNull ConstraintLayout clNotShow, @NonNull ImageView ivCheck, @NonNull ImageView ivClose,
      @NonNull ImageView ivState, @NonNull ContentTextView tvContent,
      @NonNull ContentTextView tvDeclaration, @NonNull ContentTextView tvTip,
      @NonNull BoldTextView tvTitle) {
    this.rootView = rootView;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.clNotShow = clNotShow;
    this.ivCheck = ivCheck;
    this.ivClose = ivClose;
    this.ivState = ivState;
    this.tvContent = tvContent;
    this.tvDeclaration = tvDeclaration;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomMarginLevelWarningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomMarginLevelWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses the parent only for layout parameters; addView attaches afterwards, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_bottom_margin_level_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomMarginLevelWarningBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    // Each failed check breaks with id at that lookup; for example, with btnNegative and
    // btnPositive present but clNotShow absent, the third lookup breaks and id is R.id.clNotShow.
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

      id = R.id.clNotShow;
      ConstraintLayout clNotShow = ViewBindings.findChildViewById(rootView, id);
      if (clNotShow == null) {
        break missingId;
      }

      id = R.id.ivCheck;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivState;
      ImageView ivState = ViewBindings.findChildViewById(rootView, id);
      if (ivState == null) {
        break missingId;
      }

      id = R.id.tvContent;
      ContentTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvDeclaration;
      ContentTextView tvDeclaration = ViewBindings.findChildViewById(rootView, id);
      if (tvDeclaration == null) {
        break missingId;
      }

      id = R.id.tvTip;
      ContentTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all ten views were found; the cast throws ClassCastException if bind was
      // given anything other than a ConstraintLayout.
      return new DialogBottomMarginLevelWarningBinding((ConstraintLayout) rootView, btnNegative,
          btnPositive, clNotShow, ivCheck, ivClose, ivState, tvContent, tvDeclaration, tvTip,
          tvTitle);
    }
    // getResourceName gives the ID's full package:id/name string for the message; the
    // NullPointerException below is thrown instead of returning a partly filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
