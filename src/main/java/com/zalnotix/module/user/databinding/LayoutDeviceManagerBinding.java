/*
 * Binds layout_device_manager, a RelativeLayout root holding a RecyclerView, a TitleView2, a
 * ContentTextView and a plain TextView. All four children are looked up, and every one is stored
 * as a field. inflate creates the tree and bind validates it, so a binding exists only when all
 * four views are present.
 */
package com.zalnotix.module.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.base.widgets.ContentTextView;
import com.zalnotix.module.core.widgets.TitleView2;
import com.zalnotix.module.user.R;

public final class LayoutDeviceManagerBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvDevices;

  @NonNull
  public final TitleView2 titleView;

  @NonNull
  public final ContentTextView tvDesc;

  @NonNull
  public final TextView tvScanHistory;

  public LayoutDeviceManagerBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rvDevices, @NonNull TitleView2 titleView,
      @NonNull ContentTextView tvDesc, @NonNull TextView tvScanHistory) {
    this.rootView = rootView;
    this.rvDevices = rvDevices;
    this.titleView = titleView;
    this.tvDesc = tvDesc;
    this.tvScanHistory = tvScanHistory;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDeviceManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDeviceManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the return value for bind. parent supplies layout params,
    // and it must be non-null if attachToParent asks for the addView below.
    View root = inflater.inflate(R.layout.layout_device_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDeviceManagerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order. If rvDevices and titleView exist but tvDesc does not, the
      // third check breaks with id set to R.id.tvDesc, and the exception reports that resource
      // name.
      id = R.id.rvDevices;
      RecyclerView rvDevices = ViewBindings.findChildViewById(rootView, id);
      if (rvDevices == null) {
        break missingId;
      }

      id = R.id.titleView;
      TitleView2 titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      ContentTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvScanHistory;
      TextView tvScanHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvScanHistory == null) {
        break missingId;
      }

      // The cast assumes a RelativeLayout root. The four children passed in are the same instances
      // found above, so every field points into this one tree.
      return new LayoutDeviceManagerBinding((RelativeLayout) rootView, rvDevices, titleView, tvDesc,
          tvScanHistory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
