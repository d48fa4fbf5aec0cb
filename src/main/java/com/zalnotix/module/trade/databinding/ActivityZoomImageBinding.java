/*
 * Binds the zoom-image layout: a FrameLayout root and the PinchImageView that shows the image.
 * inflate creates the tree and calls bind. bind resolves ivSrc and throws with its resource name
 * when the layout lacks it.
 */
package com.zalnotix.module.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.base.widgets.PinchImageView;
import com.zalnotix.module.trade.R;

public final class ActivityZoomImageBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final PinchImageView ivSrc;

  public ActivityZoomImageBinding(@NonNull FrameLayout rootView, @NonNull PinchImageView ivSrc) {
    this.rootView = rootView;
    this.ivSrc = ivSrc;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityZoomImageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no container layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityZoomImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the FrameLayout root; attaching happens below only if
    // requested and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_zoom_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityZoomImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivSrc;
      PinchImageView ivSrc = ViewBindings.findChildViewById(rootView, id);
      if (ivSrc == null) {
        break missingId;
      }

      // ClassCastException results if the layout root is not a FrameLayout.
      return new ActivityZoomImageBinding((FrameLayout) rootView, ivSrc);
    }
    // id is R.id.ivSrc here, the only lookup, so the message always names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
