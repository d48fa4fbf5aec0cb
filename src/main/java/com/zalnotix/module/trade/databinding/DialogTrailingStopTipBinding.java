/*
 * Wraps the dialog_trailing_stop_tip layout in an object holding typed references to its
 * ScrollView root and five child views. Both inflate methods inflate the layout and end in bind,
 * and callers can also pass an already inflated view straight to bind. bind resolves every
 * required child by ID before building the instance. A layout lacking any of those children fails
 * with a NullPointerException that names the missing resource.
 */
package com.zalnotix.module.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.zalnotix.module.base.widgets.BoldTextView;
import com.zalnotix.module.base.widgets.ContentTextView;
import com.zalnotix.module.core.widgets.RectTabLayout;
import com.zalnotix.module.trade.R;

public final class DialogTrailingStopTipBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final BoldTextView btnPositive;

  @NonNull
  public final RectTabLayout dtlDirectionType;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LottieAnimationView lottieAnimationView;

  @NonNull
  public final ContentTextView tvHighLight;

  public DialogTrailingStopTipBinding(@NonNull ScrollView rootView,
      @NonNull BoldTextView btnPositive, @NonNull RectTabLayout dtlDirectionType,
      @NonNull ImageView ivClose, @NonNull LottieAnimationView lottieAnimationView,
      @NonNull ContentTextView tvHighLight) {
    this.rootView = rootView;
    this.btnPositive = btnPositive;
    this.dtlDirectionType = dtlDirectionType;
    this.ivClose = ivClose;
    this.lottieAnimationView = lottieAnimationView;
    this.tvHighLight = tvHighLight;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTrailingStopTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false), so the root gets no layout params from a container
    // and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTrailingStopTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to build layout params for the root, with attach false.
    // Attaching happens through addView below, so parent must not be null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.dialog_trailing_stop_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTrailingStopTipBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path with id still
    // holding the ID that was not found. For example, if ivClose is absent, id equals R.id.ivClose
    // and the message names that resource.
    missingId: {
      id = R.id.btnPositive;
      BoldTextView btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.dtlDirectionType;
      RectTabLayout dtlDirectionType = ViewBindings.findChildViewById(rootView, id);
      if (dtlDirectionType == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.lottieAnimationView;
      LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView == null) {
        break missingId;
      }

      // tvDesc and tvTitle must exist but are not kept on the binding; their lookups only make
      // bind fail on a layout without them.
      id = R.id.tvDesc;
      ContentTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvHighLight;
      ContentTextView tvHighLight = ViewBindings.findChildViewById(rootView, id);
      if (tvHighLight == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ScrollView; any other root type fails here
      // with a ClassCastException.
      return new DialogTrailingStopTipBinding((ScrollView) rootView, btnPositive, dtlDirectionType,
          ivClose, lottieAnimationView, tvHighLight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
