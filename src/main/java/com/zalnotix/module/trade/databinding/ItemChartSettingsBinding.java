/*
 * Wraps the chart-settings row from item_chart_settings. inflate creates the tree and hands its
 * root to bind. bind checks four required children in order and wraps the LinearLayout root. The
 * first missing child ends binding with a NullPointerException carrying that child's resource
 * name.
 */
package com.zalnotix.module.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.trade.R;

/**
 * Holds only the LinearLayout root, so children are reached through getRoot.
 */
public final class ItemChartSettingsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ItemChartSettingsBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChartSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChartSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false gives the row parent-specific layout params
    // without adding it. addView below does the adding when requested, and it needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_chart_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChartSettingsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; id holds the first one that is missing.
    int id;
    // A null lookup breaks out of this block to the throw below. Falling through to the return
    // inside the block means all four children were found.
    missingId: {
      id = R.id.actionIv;
      ImageView actionIv = ViewBindings.findChildViewById(rootView, id);
      if (actionIv == null) {
        break missingId;
      }

      id = R.id.ivEnter;
      ImageView ivEnter = ViewBindings.findChildViewById(rootView, id);
      if (ivEnter == null) {
        break missingId;
      }

      id = R.id.labelTv;
      TextView labelTv = ViewBindings.findChildViewById(rootView, id);
      if (labelTv == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      // The cast needs the inflated root to be a LinearLayout, otherwise it throws
      // ClassCastException.
      return new ItemChartSettingsBinding((LinearLayout) rootView);
    }
    // If, say, labelTv is absent, id still holds R.id.labelTv from the last assignment, and that
    // name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
