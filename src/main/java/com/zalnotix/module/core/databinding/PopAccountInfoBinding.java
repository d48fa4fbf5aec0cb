/*
 * Binds the pop_account_info layout, a LinearLayout holding a demo block and a real block, each
 * with an equity label and a monospaced equity value. The inflate methods inflate the layout and
 * pass its root to bind, which checks eight child ids in order, casts the root to LinearLayout and
 * stores the root, the two blocks and their four equity views. The demo and real heading views
 * must exist but are not kept.
 */
package com.zalnotix.module.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.base.widgets.BoldTextView;
import com.zalnotix.module.base.widgets.MonospacedTextView;
import com.zalnotix.module.core.R;

public final class PopAccountInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * rlDemo and rlReal are the two containers; each holds its own label and value pair.
   */
  @NonNull
  public final ConstraintLayout rlDemo;

  @NonNull
  public final ConstraintLayout rlReal;

  @NonNull
  public final TextView tvDemoEquity;

  /**
   * The value views are the monospaced type, while their labels are plain TextViews.
   */
  @NonNull
  public final MonospacedTextView tvDemoEquityValue;

  @NonNull
  public final TextView tvRealEquity;

  @NonNull
  public final MonospacedTextView tvRealEquityValue;

  public PopAccountInfoBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout rlDemo,
      @NonNull ConstraintLayout rlReal, @NonNull TextView tvDemoEquity,
      @NonNull MonospacedTextView tvDemoEquityValue, @NonNull TextView tvRealEquity,
      @NonNull MonospacedTextView tvRealEquityValue) {
    this.rootView = rootView;
    this.rlDemo = rlDemo;
    this.rlReal = rlReal;
    this.tvDemoEquity = tvDemoEquity;
    this.tvDemoEquityValue = tvDemoEquityValue;
    this.tvRealEquity = tvRealEquity;
    this.tvRealEquityValue = tvRealEquityValue;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static PopAccountInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached form: no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopAccountInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the inflater returns this layout's root instead of the parent;
    // attaching, if requested, happens afterwards.
    View root = inflater.inflate(R.layout.pop_account_info, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent ends in a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopAccountInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id always holds the id being searched, so a break carries it out; if rlDemo and rlReal are
    // found but tvDemo is not, id is R.id.tvDemo and the thrown message names it.
    missingId: {
      id = R.id.rlDemo;
      ConstraintLayout rlDemo = ViewBindings.findChildViewById(rootView, id);
      if (rlDemo == null) {
        break missingId;
      }

      id = R.id.rlReal;
      ConstraintLayout rlReal = ViewBindings.findChildViewById(rootView, id);
      if (rlReal == null) {
        break missingId;
      }

      // tvDemo and tvReal are required even though the constructor does not receive them.
      id = R.id.tvDemo;
      BoldTextView tvDemo = ViewBindings.findChildViewById(rootView, id);
      if (tvDemo == null) {
        break missingId;
      }

      id = R.id.tvDemoEquity;
      TextView tvDemoEquity = ViewBindings.findChildViewById(rootView, id);
      if (tvDemoEquity == null) {
        break missingId;
      }

      id = R.id.tvDemoEquityValue;
      MonospacedTextView tvDemoEquityValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDemoEquityValue == null) {
        break missingId;
      }

      id = R.id.tvReal;
      BoldTextView tvReal = ViewBindings.findChildViewById(rootView, id);
      if (tvReal == null) {
        break missingId;
      }

      id = R.id.tvRealEquity;
      TextView tvRealEquity = ViewBindings.findChildViewById(rootView, id);
      if (tvRealEquity == null) {
        break missingId;
      }

      id = R.id.tvRealEquityValue;
      MonospacedTextView tvRealEquityValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRealEquityValue == null) {
        break missingId;
      }

      // The root must be a LinearLayout; another root type fails this cast only after all eight
      // ids were found.
      return new PopAccountInfoBinding((LinearLayout) rootView, rlDemo, rlReal, tvDemoEquity,
          tvDemoEquityValue, tvRealEquity, tvRealEquityValue);
    }
    // The message carries the full resource name of the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
