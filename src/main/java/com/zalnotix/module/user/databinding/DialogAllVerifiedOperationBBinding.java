/*
 * Wraps the views of the dialog_all_verified_operation_b layout in one object, so callers reach
 * them through typed fields instead of repeated lookups. Callers get an instance from inflate,
 * which inflates the layout and passes its root to bind, or they call bind themselves on a root
 * they already inflated. bind fetches fourteen children by id in a fixed order and throws at the
 * first one it cannot find. When all are found, it stores nine of them and the root in final
 * fields. getRoot returns that same root LinearLayout.
 */
package com.zalnotix.module.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.zalnotix.module.base.widgets.BoldTextView;
import com.zalnotix.module.user.R;
import com.zalnotix.module.user.widgets.BonusProgressView;
import com.zalnotix.module.user.widgets.TaskProgressView;

public final class DialogAllVerifiedOperationBBinding implements ViewBinding {
  /**
   * The layout's root view, returned by getRoot; bind fills it by casting the view it was given to
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BoldTextView btnPositive;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LottieAnimationView ivIcon;

  @NonNull
  public final ImageView ivOperation;

  @NonNull
  public final Layer layerContentBg;

  @NonNull
  public final BonusProgressView progress;

  @NonNull
  public final TaskProgressView progressTask;

  @NonNull
  public final BoldTextView tvContent;

  @NonNull
  public final TextView tvProgressStep;

  public DialogAllVerifiedOperationBBinding(@NonNull LinearLayout rootView,
      @NonNull BoldTextView btnPositive, @NonNull ImageView ivClose,
      @NonNull LottieAnimationView ivIcon, @NonNull ImageView ivOperation,
      @NonNull Layer layerContentBg, @NonNull BonusProgressView progress,
      @NonNull TaskProgressView progressTask, @NonNull BoldTextView tvContent,
      @NonNull TextView tvProgressStep) {
    this.rootView = rootView;
    this.btnPositive = btnPositive;
    this.ivClose = ivClose;
    this.ivIcon = ivIcon;
    this.ivOperation = ivOperation;
    this.layerContentBg = layerContentBg;
    this.progress = progress;
    this.progressTask = progressTask;
    this.tvContent = tvContent;
    this.tvProgressStep = tvProgressStep;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAllVerifiedOperationBBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no container to build layout parameters for the root,
    // so the root's layout_* attributes are not applied until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAllVerifiedOperationBBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false, so the root gets layout parameters from the
    // parent without being added to it yet; adding happens below, and only on request.
    View root = inflater.inflate(R.layout.dialog_all_verified_operation_b, parent, false);
    // If attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAllVerifiedOperationBBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // barrierProgress is looked up only to require it: it goes to no field, yet a layout without
      // it still makes bind throw.
      id = R.id.barrierProgress;
      Barrier barrierProgress = ViewBindings.findChildViewById(rootView, id);
      if (barrierProgress == null) {
        break missingId;
      }

      id = R.id.btnPositive;
      BoldTextView btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      LottieAnimationView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivOperation;
      ImageView ivOperation = ViewBindings.findChildViewById(rootView, id);
      if (ivOperation == null) {
        break missingId;
      }

      // ivStatus is required here too, like scrollContent, tvStatus and viewPlaceHolder below, but
      // none of them is kept in a field.
      id = R.id.ivStatus;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.layerContentBg;
      Layer layerContentBg = ViewBindings.findChildViewById(rootView, id);
      if (layerContentBg == null) {
        break missingId;
      }

      id = R.id.progress;
      BonusProgressView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progressTask;
      TaskProgressView progressTask = ViewBindings.findChildViewById(rootView, id);
      if (progressTask == null) {
        break missingId;
      }

      id = R.id.scrollContent;
      ScrollView scrollContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollContent == null) {
        break missingId;
      }

      id = R.id.tvContent;
      BoldTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvProgressStep;
      TextView tvProgressStep = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressStep == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.viewPlaceHolder;
      View viewPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (viewPlaceHolder == null) {
        break missingId;
      }

      // The cast runs only after every lookup has passed, so a root that is not a LinearLayout
      // fails here with a ClassCastException instead of the missing-view error.
      return new DialogAllVerifiedOperationBBinding((LinearLayout) rootView, btnPositive, ivClose,
          ivIcon, ivOperation, layerContentBg, progress, progressTask, tvContent, tvProgressStep);
    }
    // Only a break reaches this line, so id still holds the id of the first child not found. For
    // example, if ivIcon is absent, the lookups of barrierProgress, btnPositive and ivClose
    // succeed, id is left at R.id.ivIcon, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
