/*
 * Binds the trade-detail layout, whose root is a LoadingLayout, and exposes only that root. bind
 * still requires a flDetailContent child somewhere under the root, and throws with its resource
 * name when it is absent.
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

import com.zalnotix.module.base.widgets.LoadingLayout;
import com.zalnotix.module.trade.R;

public final class ActivityTradeDetailBinding implements ViewBinding {
  @NonNull
  public final LoadingLayout rootView;

  public ActivityTradeDetailBinding(@NonNull LoadingLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTradeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTradeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the LoadingLayout root rather than parent; attaching, if
    // requested, follows and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_trade_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTradeDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is recorded before the lookup so the error path can name it.
      id = R.id.flDetailContent;
      FrameLayout flDetailContent = ViewBindings.findChildViewById(rootView, id);
      if (flDetailContent == null) {
        break missingId;
      }

      // The root must be a LoadingLayout or this cast throws ClassCastException.
      return new ActivityTradeDetailBinding((LoadingLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
