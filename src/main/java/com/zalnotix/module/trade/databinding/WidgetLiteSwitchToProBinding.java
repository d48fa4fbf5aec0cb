/*
 * Binds the lite-to-pro switch widget. inflate adds widget_lite_switch_to_pro into the caller's
 * parent, and bind checks that five children exist beneath it but keeps only tvCommit as a field,
 * with the parent as rootView. Any missing child, even one that is not kept, makes bind throw a
 * NullPointerException naming that child.
 */
package com.zalnotix.module.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.base.widgets.BoldTextView;
import com.zalnotix.module.trade.R;

public final class WidgetLiteSwitchToProBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final BoldTextView tvCommit;

  public WidgetLiteSwitchToProBinding(@NonNull View rootView, @NonNull BoldTextView tvCommit) {
    this.rootView = rootView;
    this.tvCommit = tvCommit;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetLiteSwitchToProBinding bind(@NonNull View rootView) {
    int id;
    // ivShadow, llContent, tvContent and tvTitle are looked up only so that bind fails without
    // them; the binding drops them after the checks, so callers who need them must look them up
    // from getRoot.
    missingId: {
      id = R.id.ivShadow;
      ImageView ivShadow = ViewBindings.findChildViewById(rootView, id);
      if (ivShadow == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tvCommit;
      BoldTextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new WidgetLiteSwitchToProBinding(rootView, tvCommit);
    }
    // getResourceName turns the id left by the failed lookup into a full name of the form
    // package:id/tvTitle, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static WidgetLiteSwitchToProBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails fast here, before any inflation, because the @NonNull annotation alone
    // does not stop it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.widget_lite_switch_to_pro, parent);
    return bind(parent);
  }
}
