/*
 * Wraps the item_ob_img layout, a lone ImageView root, as a ViewBinding; inflate builds the view
 * without attaching it, adds it to parent when asked, then passes it to bind.
 */
package com.zalnotix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalnotix.mobile.R;

public final class ItemObImgBinding implements ViewBinding {
  @NonNull
  public final ImageView rootView;

  public ItemObImgBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemObImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemObImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here, so the explicit addView below controls it; parent still
    // supplies layout params, and a null parent with attachToParent true throws on addView.
    View root = inflater.inflate(R.layout.item_ob_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemObImgBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemObImgBinding((ImageView) rootView);
  }
}
