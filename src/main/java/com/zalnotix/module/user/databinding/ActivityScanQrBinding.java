/*
 * Binds the QR scanning layout's views to typed fields for the scanning screen. The inflate
 * overloads inflate the layout and pass the root to bind, and bind can also be called on a root
 * inflated elsewhere. bind requires five ids but keeps only three of them. It throws on the first
 * absent id, naming it.
 */
package com.zalnotix.module.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.user.R;

public final class ActivityScanQrBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout scanFrame;

  @NonNull
  public final ImageView closeScanIcon;

  @NonNull
  public final ImageView scanLineImage;

  public ActivityScanQrBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout scanFrame,
      @NonNull ImageView closeScanIcon, @NonNull ImageView scanLineImage) {
    this.rootView = rootView;
    this.scanFrame = scanFrame;
    this.closeScanIcon = closeScanIcon;
    this.scanLineImage = scanLineImage;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanQrBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is returned detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attaching is left to the next lines. attachToParent
    // set to true with a null parent fails at addView with NullPointerException.
    View root = inflater.inflate(R.layout.activity_scan_qr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanQrBinding bind(@NonNull View rootView) {
    int id;
    // A miss breaks out of this labeled block past the return. id then still holds the id that
    // failed, which the code after the block reports.
    missingId: {
      id = R.id.flScan;
      FrameLayout scanFrame = ViewBindings.findChildViewById(rootView, id);
      if (scanFrame == null) {
        break missingId;
      }

      id = R.id.ivCloseScan;
      ImageView closeScanIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeScanIcon == null) {
        break missingId;
      }

      id = R.id.ivScanLine;
      ImageView scanLineImage = ViewBindings.findChildViewById(rootView, id);
      if (scanLineImage == null) {
        break missingId;
      }

      // ivScanRect and tvScanTitle are required to be present but are only checked. Neither is
      // stored, so callers cannot reach them through this binding.
      id = R.id.ivScanRect;
      ImageView ivScanRect = ViewBindings.findChildViewById(rootView, id);
      if (ivScanRect == null) {
        break missingId;
      }

      id = R.id.tvScanTitle;
      TextView tvScanTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvScanTitle == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; any other root type throws ClassCastException.
      return new ActivityScanQrBinding((RelativeLayout) rootView, scanFrame, closeScanIcon,
          scanLineImage);
    }
    // The failing id is resolved to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
