/*
 * Binds layout_device_info, a ConstraintLayout root. bind requires eleven children and checks them
 * in a fixed order, but the binding keeps only five text views: tvAreaDesc, tvDeleteDevice,
 * tvIpAddressDesc, tvModelTitleDesc and tvTimeDesc. rlContent, titleView, tvArea, tvIpAddress,
 * tvModelTitle and tvTime are checked and then dropped. If a layout edit removes any of the
 * eleven, bind throws.
 */
package com.zalnotix.module.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.core.widgets.TitleView2;
import com.zalnotix.module.user.R;

public final class LayoutDeviceInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvAreaDesc;

  @NonNull
  public final TextView tvDeleteDevice;

  @NonNull
  public final TextView tvIpAddressDesc;

  @NonNull
  public final TextView tvModelTitleDesc;

  @NonNull
  public final TextView tvTimeDesc;

  public LayoutDeviceInfoBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvAreaDesc,
      @NonNull TextView tvDeleteDevice, @NonNull TextView tvIpAddressDesc,
      @NonNull TextView tvModelTitleDesc, @NonNull TextView tvTimeDesc) {
    this.rootView = rootView;
    this.tvAreaDesc = tvAreaDesc;
    this.tvDeleteDevice = tvDeleteDevice;
    this.tvIpAddressDesc = tvIpAddressDesc;
    this.tvModelTitleDesc = tvModelTitleDesc;
    this.tvTimeDesc = tvTimeDesc;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDeviceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returning the unattached root lets bind cast it to ConstraintLayout. parent is used for
    // layout params and, only when attachToParent is set, as the container it is added to.
    View root = inflater.inflate(R.layout.layout_device_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDeviceInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // rlContent and titleView are looked up first, so a missing container is reported before any
      // text view. Each lookup searches the subtree of each child of the root, so these views need
      // not be direct children.
      id = R.id.rlContent;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.titleView;
      TitleView2 titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tvArea;
      TextView tvArea = ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tvAreaDesc;
      TextView tvAreaDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAreaDesc == null) {
        break missingId;
      }

      id = R.id.tvDeleteDevice;
      TextView tvDeleteDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteDevice == null) {
        break missingId;
      }

      id = R.id.tvIpAddress;
      TextView tvIpAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvIpAddress == null) {
        break missingId;
      }

      id = R.id.tvIpAddressDesc;
      TextView tvIpAddressDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvIpAddressDesc == null) {
        break missingId;
      }

      id = R.id.tvModelTitle;
      TextView tvModelTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvModelTitle == null) {
        break missingId;
      }

      id = R.id.tvModelTitleDesc;
      TextView tvModelTitleDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvModelTitleDesc == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // This is the last of the eleven checks. If only tvTimeDesc is missing, the ten earlier
      // lookups pass, id ends as R.id.tvTimeDesc, and the exception names it.
      id = R.id.tvTimeDesc;
      TextView tvTimeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeDesc == null) {
        break missingId;
      }

      // Only five of the eleven views found go into the binding. The other six stay local to this
      // method and are discarded once the check has passed.
      return new LayoutDeviceInfoBinding((ConstraintLayout) rootView, tvAreaDesc, tvDeleteDevice,
          tvIpAddressDesc, tvModelTitleDesc, tvTimeDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
