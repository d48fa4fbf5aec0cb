/*
 * Binds the dialog_bonus_in_open_position layout, whose root is a LinearLayout. Inflation always
 * goes through bind. bind checks that seven child ids exist and throws a NullPointerException
 * naming the first one that is missing. The only field it keeps is the root, so callers must find
 * child views themselves.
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

import com.zalnotix.module.base.widgets.BoldTextView;
import com.zalnotix.module.trade.R;

public final class DialogBonusInOpenPositionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public DialogBonusInOpenPositionBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBonusInOpenPositionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBonusInOpenPositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, which keeps the result the same whether or not a
    // parent was given. The addView call below attaches it only when the caller asks.
    View root = inflater.inflate(R.layout.dialog_bonus_in_open_position, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBonusInOpenPositionBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order, and a break leaves id at the failing one. If both
    // btnPositive and tvDesc are absent, only btnPositive is reported.
    missingId: {
      id = R.id.btnNegative;
      BoldTextView btnNegative = ViewBindings.findChildViewById(rootView, id);
      if (btnNegative == null) {
        break missingId;
      }

      id = R.id.btnPositive;
      BoldTextView btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      // This id and the next use underscore names, unlike the others. The R.id names must match
      // the layout's ids exactly or the lookup returns null.
      id = R.id.iv_content;
      ImageView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewPlaceHolder;
      View viewPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (viewPlaceHolder == null) {
        break missingId;
      }

      // This cast requires the layout's root to be a LinearLayout.
      return new DialogBonusInOpenPositionBinding((LinearLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
