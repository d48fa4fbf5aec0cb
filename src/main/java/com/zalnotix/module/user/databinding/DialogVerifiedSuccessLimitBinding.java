/*
 * Maps the dialog_verified_success_limit layout, whose root is a LinearLayout, to typed fields.
 * inflate builds the tree and delegates to bind. bind checks eleven child ids in order, stopping
 * at the first absent one, then passes nine of the found views and the cast root to the
 * constructor. The instance holds no state beyond these final references, and getRoot returns the
 * LinearLayout.
 */
package com.zalnotix.module.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.base.widgets.BoldTextView;
import com.zalnotix.module.base.widgets.DrawableTextView;
import com.zalnotix.module.user.R;
import com.zalnotix.module.user.widgets.BonusProgressView;

public final class DialogVerifiedSuccessLimitBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BoldTextView btnNegative;

  @NonNull
  public final BoldTextView btnPositive;

  @NonNull
  public final Group groupProgress;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final BonusProgressView progressStep;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final DrawableTextView tvProgressTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as a plain View, so bind accepts any view class under this id.
   */
  @NonNull
  public final View viewPlaceHolder;

  public DialogVerifiedSuccessLimitBinding(@NonNull LinearLayout rootView,
      @NonNull BoldTextView btnNegative, @NonNull BoldTextView btnPositive,
      @NonNull Group groupProgress, @NonNull ImageView ivClose,
      @NonNull BonusProgressView progressStep, @NonNull TextView tvDesc,
      @NonNull DrawableTextView tvProgressTitle, @NonNull TextView tvTitle,
      @NonNull View viewPlaceHolder) {
    this.rootView = rootView;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.groupProgress = groupProgress;
    this.ivClose = ivClose;
    this.progressStep = progressStep;
    this.tvDesc = tvDesc;
    this.tvProgressTitle = tvProgressTitle;
    this.tvTitle = tvTitle;
    this.viewPlaceHolder = viewPlaceHolder;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVerifiedSuccessLimitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVerifiedSuccessLimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attach false yields layout parameters suited to it while
    // still returning the inflated root for bind.
    View root = inflater.inflate(R.layout.dialog_verified_success_limit, parent, false);
    // A true attachToParent with a null parent fails at addView, since no null check comes first.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVerifiedSuccessLimitBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // id always holds the lookup that failed. If btnNegative, btnPositive, groupProgress and
    // ivClose are found but ivState is not, the message names ivState.
    missingId: {
      id = R.id.btnNegative;
      // The found view is cast to BoldTextView on assignment. A different widget class under this
      // id raises ClassCastException instead of the missing-view error.
      BoldTextView btnNegative = ViewBindings.findChildViewById(rootView, id);
      if (btnNegative == null) {
        break missingId;
      }

      id = R.id.btnPositive;
      BoldTextView btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.groupProgress;
      // Group is a View subclass in ConstraintLayout, so it is found by id like an ordinary child.
      Group groupProgress = ViewBindings.findChildViewById(rootView, id);
      if (groupProgress == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // ivState and layerProgressBg must exist or bind throws. Neither is handed to the
      // constructor.
      id = R.id.ivState;
      ImageView ivState = ViewBindings.findChildViewById(rootView, id);
      if (ivState == null) {
        break missingId;
      }

      id = R.id.layerProgressBg;
      Layer layerProgressBg = ViewBindings.findChildViewById(rootView, id);
      if (layerProgressBg == null) {
        break missingId;
      }

      id = R.id.progressStep;
      BonusProgressView progressStep = ViewBindings.findChildViewById(rootView, id);
      if (progressStep == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvProgressTitle;
      DrawableTextView tvProgressTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressTitle == null) {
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

      // The root must be a LinearLayout, or this cast throws ClassCastException after every lookup
      // has succeeded.
      return new DialogVerifiedSuccessLimitBinding((LinearLayout) rootView, btnNegative, btnPositive,
          groupProgress, ivClose, progressStep, tvDesc, tvProgressTitle, tvTitle, viewPlaceHolder);
    }
    // Converts the failing id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
