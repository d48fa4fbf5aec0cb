/*
 * Binds a verification panel inflated directly into a caller's parent, with a state icon, a title
 * and description, two bold buttons and a step guide. bind requires thirteen children but keeps
 * only six of them as fields. The barrier, the guide container, the step titles and the first and
 * third step descriptions are checked for presence and then dropped. A missing child ends binding
 * with an exception naming its resource.
 */
package com.zalnotix.module.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.base.widgets.BoldTextView;
import com.zalnotix.module.trade.R;

public final class WidgetPositionVerifyViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final BoldTextView btnNegative;

  @NonNull
  public final BoldTextView btnPositive;

  @NonNull
  public final ImageView ivState;

  @NonNull
  public final TextView tvStateDesc;

  @NonNull
  public final BoldTextView tvStateTitle;

  /**
   * Of the three step descriptions, only this one is exposed; the other two are only checked for
   * presence.
   */
  @NonNull
  public final TextView tvStep2Desc;

  public WidgetPositionVerifyViewBinding(@NonNull View rootView,
      @NonNull BoldTextView btnNegative, @NonNull BoldTextView btnPositive,
      @NonNull ImageView ivState, @NonNull TextView tvStateDesc,
      @NonNull BoldTextView tvStateTitle, @NonNull TextView tvStep2Desc) {
    this.rootView = rootView;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.ivState = ivState;
    this.tvStateDesc = tvStateDesc;
    this.tvStateTitle = tvStateTitle;
    this.tvStep2Desc = tvStep2Desc;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetPositionVerifyViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The null check is explicit because the annotation alone does not stop a null at runtime.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The content is added into parent and the parent is then bound, so getRoot returns the
    // caller's own view group.
    inflater.inflate(R.layout.widget_position_verify_view, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetPositionVerifyViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.barrierStepDesc;
      // A Barrier is a ConstraintLayout helper view, yet it still has to be found by ID like any
      // other child.
      Barrier barrierStepDesc = ViewBindings.findChildViewById(rootView, id);
      if (barrierStepDesc == null) {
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

      // Looked up only to confirm the layout contains it; a layout without cslVerifyGuide fails
      // here even though the binding never exposes that view.
      id = R.id.cslVerifyGuide;
      ConstraintLayout cslVerifyGuide = ViewBindings.findChildViewById(rootView, id);
      if (cslVerifyGuide == null) {
        break missingId;
      }

      id = R.id.ivState;
      ImageView ivState = ViewBindings.findChildViewById(rootView, id);
      if (ivState == null) {
        break missingId;
      }

      id = R.id.tvStateDesc;
      TextView tvStateDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvStateDesc == null) {
        break missingId;
      }

      id = R.id.tvStateTitle;
      BoldTextView tvStateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStateTitle == null) {
        break missingId;
      }

      id = R.id.tvStep1;
      BoldTextView tvStep1 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep1 == null) {
        break missingId;
      }

      id = R.id.tvStep1Desc;
      TextView tvStep1Desc = ViewBindings.findChildViewById(rootView, id);
      if (tvStep1Desc == null) {
        break missingId;
      }

      id = R.id.tvStep2;
      BoldTextView tvStep2 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep2 == null) {
        break missingId;
      }

      id = R.id.tvStep2Desc;
      TextView tvStep2Desc = ViewBindings.findChildViewById(rootView, id);
      if (tvStep2Desc == null) {
        break missingId;
      }

      id = R.id.tvStep3;
      BoldTextView tvStep3 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep3 == null) {
        break missingId;
      }

      id = R.id.tvStep3Desc;
      TextView tvStep3Desc = ViewBindings.findChildViewById(rootView, id);
      if (tvStep3Desc == null) {
        break missingId;
      }

      // Reaching this point means all thirteen lookups succeeded; only the six exposed views are
      // passed on.
      return new WidgetPositionVerifyViewBinding(rootView, btnNegative, btnPositive, ivState,
          tvStateDesc, tvStateTitle, tvStep2Desc);
    }
    // id holds the last ID assigned, which is the one that failed; for example, a missing tvStep3
    // leaves R.id.tvStep3 in id after eleven successful lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
