/*
 * Binds the camera screen layout to typed view references. inflate builds R.layout.activity_camera
 * and hands its root to bind. bind looks up twelve required children by id and passes them, with
 * the root, to the constructor. The resulting object only holds these final references, and
 * getRoot exposes the top ConstraintLayout. bind also accepts a tree inflated elsewhere, as long
 * as it contains every required id; otherwise it throws before any binding exists.
 */
package com.zalnotix.module.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.base.widgets.BoldTextView;
import com.zalnotix.module.core.R;
import com.zalnotix.module.core.ui.PhotoButtonView;
import com.zalnotix.module.core.widgets.CameraTitle;
import com.wildma.idcardcamera.camera.CameraPreview;

public final class ActivityCameraBinding implements ViewBinding {
  /**
   * Top view of the layout; bind casts the root it is given to ConstraintLayout, so a layout with
   * any other root type fails there.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CameraPreview cameraPreview;

  @NonNull
  public final FrameLayout flPreview;

  @NonNull
  public final ImageView ivMask;

  @NonNull
  public final ImageView ivResult;

  @NonNull
  public final PhotoButtonView phvAlbum;

  @NonNull
  public final BoldTextView phvDone;

  @NonNull
  public final BoldTextView phvRetake;

  @NonNull
  public final PhotoButtonView phvTake;

  @NonNull
  public final CameraTitle titleView;

  @NonNull
  public final TextView tvDesContent;

  @NonNull
  public final TextView tvDesTitle;

  @NonNull
  public final TextView tvGuideCheck;

  /**
   * Does no lookup or checking of its own; going through bind is what guarantees every argument
   * was found under the same root.
   */
  public ActivityCameraBinding(@NonNull ConstraintLayout rootView,
      @NonNull CameraPreview cameraPreview, @NonNull FrameLayout flPreview,
      @NonNull ImageView ivMask, @NonNull ImageView ivResult, @NonNull PhotoButtonView phvAlbum,
      @NonNull BoldTextView phvDone, @NonNull BoldTextView phvRetake,
      @NonNull PhotoButtonView phvTake, @NonNull CameraTitle titleView,
      @NonNull TextView tvDesContent, @NonNull TextView tvDesTitle,
      @NonNull TextView tvGuideCheck) {
    this.rootView = rootView;
    this.cameraPreview = cameraPreview;
    this.flPreview = flPreview;
    this.ivMask = ivMask;
    this.ivResult = ivResult;
    this.phvAlbum = phvAlbum;
    this.phvDone = phvDone;
    this.phvRetake = phvRetake;
    this.phvTake = phvTake;
    this.titleView = titleView;
    this.tvDesContent = tvDesContent;
    this.tvDesTitle = tvDesTitle;
    this.tvGuideCheck = tvGuideCheck;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater build layout params for the root from the
    // parent, yet still returns the layout's own root rather than the parent; attaching is then
    // done by hand. When attachToParent is true, parent must be non-null because addView is called
    // on it.
    View root = inflater.inflate(R.layout.activity_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraBinding bind(@NonNull View rootView) {
    // Look up every required child; on the first missing one, id holds its resource id.
    int id;
    // Each failed lookup breaks out of this block to the throw below, so reaching the return means
    // all twelve were found. Lookups run in this fixed order, so when several ids are absent only
    // the earliest is reported, e.g. cameraPreview before flPreview.
    missingId: {
      id = R.id.cameraPreview;
      CameraPreview cameraPreview = ViewBindings.findChildViewById(rootView, id);
      if (cameraPreview == null) {
        break missingId;
      }

      id = R.id.flPreview;
      FrameLayout flPreview = ViewBindings.findChildViewById(rootView, id);
      if (flPreview == null) {
        break missingId;
      }

      id = R.id.ivMask;
      ImageView ivMask = ViewBindings.findChildViewById(rootView, id);
      if (ivMask == null) {
        break missingId;
      }

      id = R.id.ivResult;
      ImageView ivResult = ViewBindings.findChildViewById(rootView, id);
      if (ivResult == null) {
        break missingId;
      }

      id = R.id.phvAlbum;
      PhotoButtonView phvAlbum = ViewBindings.findChildViewById(rootView, id);
      if (phvAlbum == null) {
        break missingId;
      }

      id = R.id.phvDone;
      BoldTextView phvDone = ViewBindings.findChildViewById(rootView, id);
      if (phvDone == null) {
        break missingId;
      }

      id = R.id.phvRetake;
      BoldTextView phvRetake = ViewBindings.findChildViewById(rootView, id);
      if (phvRetake == null) {
        break missingId;
      }

      id = R.id.phvTake;
      PhotoButtonView phvTake = ViewBindings.findChildViewById(rootView, id);
      if (phvTake == null) {
        break missingId;
      }

      id = R.id.titleView;
      CameraTitle titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tvDesContent;
      TextView tvDesContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDesContent == null) {
        break missingId;
      }

      id = R.id.tvDesTitle;
      TextView tvDesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDesTitle == null) {
        break missingId;
      }

      id = R.id.tvGuideCheck;
      TextView tvGuideCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideCheck == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException rather than the
      // missing-view error.
      return new ActivityCameraBinding((ConstraintLayout) rootView, cameraPreview, flPreview,
          ivMask, ivResult, phvAlbum, phvDone, phvRetake, phvTake, titleView, tvDesContent,
          tvDesTitle, tvGuideCheck);
    }
    // getResourceName turns the numeric id into its full package:id/entry name, so an absent
    // flPreview yields a message ending in id/flPreview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
