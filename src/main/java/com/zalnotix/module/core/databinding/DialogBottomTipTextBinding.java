/*
 * Binds the views of the dialog_bottom_tip_text layout to typed final fields. The inflate methods
 * build the tree and hand its root to bind, which looks up each required child id in a fixed order
 * and constructs the binding only once all are found. A missing id ends the lookup with an
 * exception.
 */
package com.zalnotix.module.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.base.widgets.BoldTextView;
import com.zalnotix.module.base.widgets.ContentTextView;
import com.zalnotix.module.core.R;
import com.zalnotix.module.core.widgets.HeadDragBar;

public final class DialogBottomTipTextBinding implements ViewBinding {
  /**
   * Root of the bound tree, cast from the view given to bind, so that view must be a
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BoldTextView btnPositive;

  /**
   * Found by id like the other children, and typed as the module's HeadDragBar widget. bind's
   * generic lookup returns it already cast to that type.
   */
  @NonNull
  public final HeadDragBar clHeadBarRoot;

  @NonNull
  public final ContentTextView tvContent;

  @NonNull
  public final ContentTextView tvStrongTip;

  @NonNull
  public final ContentTextView tvSubContent;

  @NonNull
  public final BoldTextView tvTitle;

  public DialogBottomTipTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull BoldTextView btnPositive, @NonNull HeadDragBar clHeadBarRoot,
      @NonNull ContentTextView tvContent, @NonNull ContentTextView tvStrongTip,
      @NonNull ContentTextView tvSubContent, @NonNull BoldTextView tvTitle) {
    this.rootView = rootView;
    this.btnPositive = btnPositive;
    this.clHeadBarRoot = clHeadBarRoot;
    this.tvContent = tvContent;
    this.tvStrongTip = tvStrongTip;
    this.tvSubContent = tvSubContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomTipTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent and no attachment, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomTipTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps the return value as the inflated root instead of the parent. Attaching,
    // when asked, is done separately below.
    View root = inflater.inflate(R.layout.dialog_bottom_tip_text, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomTipTextBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource name.
    int id;
    missingId: {
      // ViewBindings.findChildViewById searches the root's descendants and yields null when none
      // has the id. Lookups run top to bottom, so if both btnPositive and tvTitle are absent, the
      // message names btnPositive.
      id = R.id.btnPositive;
      BoldTextView btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.clHeadBarRoot;
      HeadDragBar clHeadBarRoot = ViewBindings.findChildViewById(rootView, id);
      if (clHeadBarRoot == null) {
        break missingId;
      }

      id = R.id.scrollContent;
      ScrollView scrollContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollContent == null) {
        break missingId;
      }

      id = R.id.tvContent;
      ContentTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvStrongTip;
      ContentTextView tvStrongTip = ViewBindings.findChildViewById(rootView, id);
      if (tvStrongTip == null) {
        break missingId;
      }

      id = R.id.tvSubContent;
      ContentTextView tvSubContent = ViewBindings.findChildViewById(rootView, id);
      if (tvSubContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast runs only after all seven ids are found. A root of the wrong type therefore fails
      // with ClassCastException rather than the missing-view error.
      return new DialogBottomTipTextBinding((ConstraintLayout) rootView, btnPositive,
          clHeadBarRoot, tvContent, tvStrongTip, tvSubContent, tvTitle);
    }
    // getResourceName gives the full package:type/entry name, so the message shows which id was
    // absent, not just its integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
