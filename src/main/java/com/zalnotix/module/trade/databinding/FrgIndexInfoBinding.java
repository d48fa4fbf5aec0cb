/*
 * Holds typed references to the views of the frg_index_info layout, which is a ConstraintLayout
 * root with six required child views. Callers get an instance either from one of the inflate
 * overloads or by passing an existing view tree to bind. Both paths end in bind, which looks up
 * every child by ID and stops at the first one it cannot find. So an instance that is returned
 * never holds a null field.
 */
package com.zalnotix.module.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.base.widgets.BoldTextView;
import com.zalnotix.module.base.widgets.ContentTextView;
import com.zalnotix.module.trade.R;
import com.zalnotix.module.trade.widgets.DashBoardView;
import com.zalnotix.module.trade.widgets.IndexTabView;
import com.zalnotix.module.trade.widgets.RegisterMaskView;

public final class FrgIndexInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final DashBoardView dbvDashBoard;

  @NonNull
  public final IndexTabView itvSwitchType;

  @NonNull
  public final RegisterMaskView rmvMask;

  @NonNull
  public final RecyclerView rvIndex;

  @NonNull
  public final BoldTextView tvTitle;

  @NonNull
  public final ContentTextView tvUpdateTime;

  /**
   * Only bind calls this with views it has already checked as non-null. Building an instance
   * directly skips those checks.
   */
  public FrgIndexInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull DashBoardView dbvDashBoard, @NonNull IndexTabView itvSwitchType,
      @NonNull RegisterMaskView rmvMask, @NonNull RecyclerView rvIndex,
      @NonNull BoldTextView tvTitle, @NonNull ContentTextView tvUpdateTime) {
    this.rootView = rootView;
    this.dbvDashBoard = dbvDashBoard;
    this.itvSwitchType = itvSwitchType;
    this.rmvMask = rmvMask;
    this.rvIndex = rvIndex;
    this.tvTitle = tvTitle;
    this.tvUpdateTime = tvUpdateTime;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FrgIndexInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach request. The root therefore gets no layout params derived
    // from a parent and stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrgIndexInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching
    // happens separately below. Because of that, attachToParent set to true needs a non-null
    // parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.frg_index_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrgIndexInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching. A null result breaks out of this labelled
    // block while id still names that view. Only the first missing view is reported, and the views
    // after it are not searched.
    missingId: {
      id = R.id.dbvDashBoard;
      DashBoardView dbvDashBoard = ViewBindings.findChildViewById(rootView, id);
      if (dbvDashBoard == null) {
        break missingId;
      }

      id = R.id.itvSwitchType;
      IndexTabView itvSwitchType = ViewBindings.findChildViewById(rootView, id);
      if (itvSwitchType == null) {
        break missingId;
      }

      id = R.id.rmvMask;
      RegisterMaskView rmvMask = ViewBindings.findChildViewById(rootView, id);
      if (rmvMask == null) {
        break missingId;
      }

      id = R.id.rvIndex;
      RecyclerView rvIndex = ViewBindings.findChildViewById(rootView, id);
      if (rvIndex == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUpdateTime;
      ContentTextView tvUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateTime == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, so a root of any other type throws
      // ClassCastException.
      return new FrgIndexInfoBinding((ConstraintLayout) rootView, dbvDashBoard, itvSwitchType,
          rmvMask, rvIndex, tvTitle, tvUpdateTime);
    }
    // Example: if rvIndex is absent, id still holds R.id.rvIndex. getResourceName turns it into
    // the full resource name, in the form package:id/rvIndex, and that text ends the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
