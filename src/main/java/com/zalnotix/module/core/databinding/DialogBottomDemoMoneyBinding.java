/*
 * Binds the bottom demo-money dialog layout. bind verifies six children beneath the LinearLayout
 * root and keeps three of them as fields next to the root: btnNegative, tvMoney and
 * viewPlaceHolder. ivState, tvContent and tvTitle must exist but get no field. inflate is the
 * usual entry point, and bind works on any existing tree carrying the same ids.
 */
package com.zalnotix.module.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.core.R;

public final class DialogBottomDemoMoneyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnNegative;

  @NonNull
  public final TextView tvMoney;

  /**
   * Typed only as View, so the layout may use any view class for this id.
   */
  @NonNull
  public final View viewPlaceHolder;

  public DialogBottomDemoMoneyBinding(@NonNull LinearLayout rootView, @NonNull Button btnNegative,
      @NonNull TextView tvMoney, @NonNull View viewPlaceHolder) {
    this.rootView = rootView;
    this.btnNegative = btnNegative;
    this.tvMoney = tvMoney;
    this.viewPlaceHolder = viewPlaceHolder;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomDemoMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomDemoMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the layout's own root; attaching with a
    // null parent would fail at addView.
    View root = inflater.inflate(R.layout.dialog_bottom_demo_money, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomDemoMoneyBinding bind(@NonNull View rootView) {
    // Look up every required child; on the first missing one, id holds its resource id.
    int id;
    // Reaching the return requires all six lookups to succeed. The first null breaks to the throw
    // with id still set to that child's resource id, e.g. an absent tvContent leaves id at
    // R.id.tvContent.
    missingId: {
      id = R.id.btnNegative;
      // Assigning to Button casts the found view, so a different widget class under this id throws
      // ClassCastException.
      Button btnNegative = ViewBindings.findChildViewById(rootView, id);
      if (btnNegative == null) {
        break missingId;
      }

      id = R.id.ivState;
      ImageView ivState = ViewBindings.findChildViewById(rootView, id);
      if (ivState == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvMoney;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewPlaceHolder;
      View viewPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (viewPlaceHolder == null) {
        break missingId;
      }

      // Casting the root requires it to be a LinearLayout.
      return new DialogBottomDemoMoneyBinding((LinearLayout) rootView, btnNegative, tvMoney,
          viewPlaceHolder);
    }
    // The message uses the full resource name of the first absent child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
